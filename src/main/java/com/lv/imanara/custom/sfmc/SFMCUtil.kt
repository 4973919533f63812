package com.lv.imanara.custom.sfmc

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.google.firebase.messaging.RemoteMessage
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.custom.common.CustomBaseActivity
import com.lv.imanara.custom.coupon.CouponDetailActivity
import com.lv.imanara.custom.coupon.CouponListActivity
import com.lv.imanara.custom.member.common.MemberInfo
import com.lv.imanara.module.basic.OpeningActivity
import com.lv.imanara.module.benefits.BenefitsListActivity
import com.lv.imanara.module.benefits.PickUpBenefitsListActivity
import com.dortalor.R
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.messages.iam.InAppMessage
import com.salesforce.marketingcloud.messages.iam.InAppMessageManager
import com.salesforce.marketingcloud.messages.push.PushMessageManager
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk

import org.joda.time.DateTime

import kotlin.random.Random

object SFMCUtil {
    fun generatePushModuleConfig(context: Context): MarketingCloudConfig{
        val builder = MarketingCloudConfig.builder()
        builder.setApplicationId(context.getString(R.string.sfmc_application_id))
        builder.setAccessToken(context.getString(R.string.sfmc_access_token))
        builder.setSenderId(context.getString(R.string.sfmc_sender_id))
        builder.setMid(context.getString(R.string.sfmc_mid))
        builder.setAnalyticsEnabled(true)
        builder.setPiAnalyticsEnabled(true)
        builder.setUseLegacyPiIdentifier(false)
        builder.setInboxEnabled(true)
        // SDK registration waits until a contact key is set; updateProfile's setProfileId is the
        // only call in this file that supplies one.
        builder.setDelayRegistrationUntilContactKeyIsSet(true)
        builder.setMarketingCloudServerUrl(context.getString(R.string.sfmc_endpoint))
        builder.setNotificationCustomizationOptions(
            NotificationCustomizationOptions.create(
                R.drawable.gcm_icon,
                { context1, pushMessage ->
                    val intent = Intent(context1, OpeningActivity::class.java)
                    // A time-seeded random request code gives each notification its own
                    // PendingIntent, so FLAG_UPDATE_CURRENT does not overwrite an earlier
                    // notification's extras.
                    val requestCode = Random(DateTime.now().millis).nextInt()
                    val bundle = Bundle()
                    // Copies every payload entry into a Bundle passed to OpeningActivity under one
                    // extra, so the opening screen can read the push data. A null payload leaves
                    // the Bundle empty.
                    pushMessage.payload()?.let {
                        for (entry in it) {
                            bundle.putString(
                                entry.key, entry.value
                            )
                        }
                    }
                    intent.putExtra("this_is_FCM_key", bundle)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    PendingIntent.getActivity(
                        context1,
                        requestCode,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    )
                },
                { context1, _ ->
                    NotificationManager.createDefaultNotificationChannel(context1)
                })
        )

        builder.setUrlHandler { context12, url, _ ->
            val requestCode = Random(DateTime.now().millis).nextInt()
            when {
                url.isNullOrEmpty() -> PendingIntent.getActivity(
                    context12,
                    requestCode,
                    Intent(context12, OpeningActivity::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                url.startsWith("https://applink/topics") -> context12?.let { generatePendingIntentTopics(url, it, requestCode) }
                !url.startsWith("https://applink/coupon") -> PendingIntent.getActivity(
                    context12,
                    requestCode,
                    Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )

                else -> context12?.let { generatePendingIntentCoupon(url, it, requestCode) }
            }
        }

        return builder.build(context)
    }

    fun updateProfile(context: Context) {
        val memberInfo = MemberInfo.getInstance(context)
        // Only a logged-in member with a non-null card number updates the profile. The card number
        // serves as both the profile id and "SubscriberKey".
        if (memberInfo.loginStatus() == MemberInfo.LoginStatus.Login){
            SFMCSdk.requestSdk { sdk ->
                val moduleIdentity = sdk.identity
                memberInfo.cardNumber?.let { contactKey ->
                    moduleIdentity.setProfileId(contactKey)
                    moduleIdentity.setProfileAttribute("SubscriberKey", contactKey)
                    moduleIdentity.setProfileAttribute("tsuruhadrug", "true")
                    // Cleared here and set back to "true" by updateLogoutAttr, so the attribute
                    // tracks the latest login state sent.
                    moduleIdentity.setProfileAttribute("logout", "false")
                }
            }
        }
    }

    fun updateLogoutAttr(){
        SFMCSdk.requestSdk { mp ->
            val moduleIdentity = mp.identity
            moduleIdentity.setProfileAttribute("logout", "true")
        }
    }

    fun setupInSfmc() {
        SFMCSdk.requestSdk { sdk ->
            sdk.mp { pushModuleInterface ->
                pushModuleInterface.pushMessageManager.enablePush()
                // Both lifecycle callbacks are empty. shouldShowMessage logs the body and always
                // returns true, so every in-app message is displayed.
                pushModuleInterface.inAppMessageManager.setInAppMessageListener(object: InAppMessageManager.EventListener{
                    override fun didCloseMessage(message: InAppMessage) {}

                    override fun didShowMessage(message: InAppMessage) {}

                    override fun shouldShowMessage(message: InAppMessage): Boolean {
                        LogUtil.d("${message.body()}")
                        return true
                    }
                })
            }
        }
    }

    /**
     * Non-String values are dropped because Bundle.getString returns null for them. Only String
     * entries are passed to the SDK's check.
     */
    fun isMarketingCloudPush(bundle: Bundle): Boolean {
        val myMap: MutableMap<String, String> = mutableMapOf()
        val iterator: Iterator<String> = bundle.keySet().iterator()
        while (iterator.hasNext()) {
            val key = iterator.next()
            bundle.getString(key)?.let {
                myMap[key] = it
            }
        }
        return PushMessageManager.isMarketingCloudPush(myMap)
    }

    fun handlingSfmcMessage(context: Context, remoteMessage: RemoteMessage): Boolean {
        // The returned value reflects only whether the message is a Marketing Cloud push, not
        // whether handleMessage succeeded.
        return if (PushMessageManager.isMarketingCloudPush(remoteMessage)) {
            SFMCSdk.requestSdk { sdk ->
                sdk.mp { pushModuleInterface ->
                    pushModuleInterface.pushMessageManager.handleMessage(remoteMessage)
                }
            }
            true
        } else {
            false
        }
    }

    private fun substringLastPath(url: String): String {
        return url.substring(url.lastIndexOf("/") + 1)
    }

    fun transTopics(url: String, activity: MAActivity) {
        val titleId = substringLastPath(url)
        if (titleId == "topics") {
            Logic(activity).transBenefitsList(hashMapOf("source" to "top") as HashMap<String, String>)
        } else {
            val requestParam: HashMap<String, String> = HashMap()
            requestParam["templateID"] = titleId
            Logic(activity).transPickUpBenefitsList(requestParam)
        }
    }

    fun transCoupon(url: String, activity: MAActivity) {
        val couponId = substringLastPath(url)
        // A bare coupon link opens the common coupon list. Otherwise the last segment is passed to
        // CouponDetailActivity as the coupon id.
        if (couponId == "coupon") {
            Logic(activity).transCommonCouponList(hashMapOf("source" to "top") as HashMap<String, String>)
        } else {
            CouponDetailActivity.start(activity, couponId)
        }
    }

    private fun generatePendingIntentTopics(url: String, context: Context, requestCode: Int): PendingIntent {
        val intent: Intent
        val titleId =  substringLastPath(url)
        // Mirrors transTopics for notification taps, passing the id as the "templateID" extra
        // instead of through Logic.
        if (titleId == "topics") {
            intent = Intent(context, BenefitsListActivity::class.java)
        } else {
            intent = Intent(context, PickUpBenefitsListActivity::class.java)
            intent.putExtra("templateID", titleId)
        }
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    private fun generatePendingIntentCoupon(url: String, context: Context, requestCode: Int): PendingIntent {
        val intent : Intent
        val couponId = substringLastPath(url)
        if (couponId == "coupon") {
            intent = Intent(context, CouponListActivity::class.java)
            intent.putExtra(
                "INTENT_KEY_TAB_BAR_ORDER",
                CustomBaseActivity.getOrderOfTabBar("CC01")
            )
            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing CouponListActivity in the task and
            // removes the activities above it.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        } else {
            intent = Intent(context, CouponDetailActivity::class.java)
            // The coupon id travels as "INTENT_KEY_TEMPLATE_ID", matching the detail screen's
            // extra name, not the "templateID" key used for topics.
            intent.putExtra("INTENT_KEY_TEMPLATE_ID", couponId)
        }
        return PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
