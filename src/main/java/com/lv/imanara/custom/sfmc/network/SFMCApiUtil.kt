/*
 * Queries a SOAP retrieve service for entries whose user_id equals the member's card number and
 * hands the parsed Results list to an RxJava Observer. createBodyXml builds the envelope, and
 * execDataExtension posts it with OkHttp on a new thread. It then parses the reply with Simple XML
 * into the SFMCAPiResult tree and delivers the outcome on the Android main thread.
 */
package com.lv.imanara.custom.sfmc.network

import android.content.Context
import android.text.TextUtils

import com.lv.imanara.custom.member.common.MemberInfo
import com.dortalor.R
import com.squareup.okhttp.MediaType
import com.squareup.okhttp.OkHttpClient
import com.squareup.okhttp.Protocol
import com.squareup.okhttp.Request
import com.squareup.okhttp.RequestBody

import java.util.ArrayList

import org.simpleframework.xml.core.Persister

import rx.Observer
import rx.Single
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.Subscriptions

/**
 * Data Extension utility
 */
object SFMCApiUtil {
    //create api xml on post body
    @Suppress("RECEIVER_NULL_TO_NOT_NULL_TYPE")
    private fun createBodyXml(context:Context):String {
        val instance = MemberInfo.getInstance(context)
        val cardNumber = instance.cardNumber
        // A null or empty card number yields an empty string, which execDataExtension takes as the
        // signal to skip the network call.
        if (cardNumber == null || cardNumber.isEmpty()) {
            return ""
        }
        // The card number is escaped for XML text, so a value such as A&B goes into the filter as
        // A&amp;B.
        val cardNumberSafe = TextUtils.htmlEncode(instance.cardNumber)

        // Username and password come from string resources and are sent as plain text in a
        // WS-Security UsernameToken. The body asks for four named properties and filters with
        // equals on user_id.
        return "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
                                                   "xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\" " +
                                                   "xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\">\n"+
                     " <soapenv:Header>\n"+
                     " <wsse:Security soapenv:mustUnderstand=\"1\" xmlns:wsse=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd\">\n"+
                     " <wsse:UsernameToken wsu:Id=\"UsernameToken-24440876\" xmlns:wsu=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-utility-1.0.xsd\">\n"+
                     " <wsse:Username>"+context.getString(R.string.sfmc_api_user)+"</wsse:Username>\n" +
                     " <wsse:Password Type=\"http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-username-token-profile-1.0#PasswordText\">"+context.getString(R.string.sfmc_api_base)+"</wsse:Password>\n"+
                     " </wsse:UsernameToken>\n"+
                     " </wsse:Security>\n"+
                     " </soapenv:Header>\n"+
                     " <soapenv:Body>\n"+
                     " <RetrieveRequestMsg xmlns=\"http://exacttarget.com/wsdl/partnerAPI\">\n"+
                     " <RetrieveRequest>\n"+
                     " <ObjectType>DataExtensionObject[通知履歴_ツルハ_de]</ObjectType>\n"+
                     " <Properties>user_id</Properties>\n"+
                     " <Properties>日時</Properties>\n"+
                     " <Properties>本文</Properties>\n"+
                     " <Properties>遷移先URL</Properties>\n"+
                     " <Filter xsi:type=\"SimpleFilterPart\">\n"+
                     " <Property>user_id</Property>\n"+
                     " <SimpleOperator>equals</SimpleOperator>\n"+
                     " <Value>"+cardNumberSafe+"</Value>\n"+
                     " </Filter>\n"+
                     " </RetrieveRequest>\n"+
                     " </RetrieveRequestMsg>\n"+
                     " </soapenv:Body>\n"+
                     "</soapenv:Envelope>"
    }

    //Notification execute
    fun execDataExtension(context: Context, observer: Observer<ArrayList<DEResult>>): Subscription {
        val bodyXml = createBodyXml(context)
        // With no card number there is nothing to ask for: only onCompleted is signalled.
        if (bodyXml == null || bodyXml.isEmpty()) {
            observer.onCompleted()
            // This happens synchronously on the calling thread, before any scheduler is involved,
            // and the returned subscription holds nothing to cancel.
            return Subscriptions.empty()
        }
        val body = RequestBody.create(MediaType.parse("text/xml"), bodyXml)
        val endpointUrl = context.getString(R.string.sfmc_data_extension_endpoint)

        // The SOAPAction header marks the post as a Retrieve call on the endpoint taken from
        // string resources.
        val request = Request.Builder()
                .url(endpointUrl)
                .header("Content-Type", "text/xml; charset=utf-8")
                .header("SOAPAction", "Retrieve")
                .post(body)
                .build()

        val client = OkHttpClient()
        // The client is limited to HTTP/1.1, so HTTP/2 is never negotiated with the endpoint.
        client.protocols = listOf(Protocol.HTTP_1_1)
        // Nothing runs until subscribe. The blocking call and the parsing happen on a fresh
        // thread, and the observer gets onNext then onCompleted, or onError, on the main thread.
        val disposable = Single.create(Single.OnSubscribe<ArrayList<DEResult>> { singleSubscriber ->
            // execute api
            try {
                val response = client.newCall(request).execute()
                // parse xml
                val responseBody = response.body().string()
                // Every mapped element is optional and unknown ones are skipped, so a reply
                // lacking the expected parts parses into null fields rather than throwing.
                val resultApi = Persister().read(SFMCAPiResult::class.java, responseBody) as SFMCAPiResult
                // A response with no Results elements leaves the list null, so it ends in the
                // parse err error rather than an empty list.
                if (resultApi.soapBody != null && resultApi.soapBody?.retrieveResponseMsg != null &&
                        resultApi.soapBody?.retrieveResponseMsg?.results != null)
                {
                    singleSubscriber.onSuccess(resultApi.soapBody?.retrieveResponseMsg?.results)
                    return@OnSubscribe
                }
                singleSubscriber.onError(Exception("parse err"))
            } catch (e: Exception) {
                // Network, read, parse and cast failures all reach the observer as onError with
                // the original exception.
                singleSubscriber.onError(e)
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        return disposable
    }

}
