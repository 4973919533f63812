/*
 * Runs the Kao mileage entry flows for member screens: yearly registration, single-campaign
 * registration, the yearly entry status check and campaign list lookups. Each flow shows a
 * progress indicator and calls an MaBaasApiUtil method with the member's manage code, window id
 * and user agent. The reply goes to an rx Observer that hides the progress and then shows a
 * dialog, notifies a listener or starts another activity. The two registrations first ask the user
 * in an OK/Cancel dialog and call the API only on OK. Reply error codes are mapped to string
 * resources, and successful entries send analytics events.
 */
package com.lv.imanara.custom.kaomile

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.custom.amplitude.AmplitudeEventData
import com.lv.imanara.custom.amplitude.AmplitudeManager
import com.lv.imanara.custom.amplitude.EventProperty
import com.lv.imanara.custom.common.DateTimeUtil
import com.lv.imanara.custom.kaomile.api.KaoCampaignInfo
import com.lv.imanara.custom.kaomile.api.KaoEntryResultInfo
import com.lv.imanara.custom.kaomile.api.MaBaasApiGetKaoMileCampaignList
import com.lv.imanara.custom.kaomile.api.MaBaasApiGetKaoMileEntryStatusYearly
import com.lv.imanara.custom.kaomile.api.MaBaasApiRegisterKaoMileCampaign
import com.lv.imanara.custom.kaomile.api.MaBaasApiRegisterKaoMileYearly
import com.lv.imanara.custom.kaomile.view.KaoMileCampaignEntryActivity
import com.lv.imanara.custom.kaomile.view.KaoMileEntryYearlyActivity
import com.lv.imanara.custom.member.card.PointCardActivity
import com.lv.imanara.custom.member.common.CustomDialogUtil
import com.lv.imanara.kao.mile.confirm.MileConfirmActivity
import com.lv.imanara.yume.core.extension.hideProgress
import com.lv.imanara.yume.core.extension.showProgress
import com.dortalor.R
import rx.Observer

object KaoMileUtils {

    /**
     * Callback for entryKaoMileCampaign. It receives the whole reply after a matching entry result
     * was shown, or null after a request error.
     */
    interface OnRegisterKaoMileCampaignFinishListener {
        fun onFinished(result: MaBaasApiRegisterKaoMileCampaign?)
    }

    /**
     * Callback for campaign list lookups. It receives the reply's campaign list, or null after a
     * request error.
     */
    interface OnGetKaoMileCampaignListFinishListener {
        fun onFinished(campList: List<KaoCampaignInfo>?)
    }

    /**
     * Asks for confirmation, then registers the member for the current year. On success it sends
     * the completion event and shows an OK dialog. A reply whose entry_result is not ENTRY_OK's
     * value shows the message from getRKMYErrorCode. A null reply shows nothing beyond hiding the
     * progress.
     */
    @JvmStatic
    fun registKaoMileYearly(maActivity: MAActivity,campaignId : String? = null ) {
        // Cancel only dismisses the dialog, so no request is sent unless OK is pressed.
        DialogUtil.showOKCancelAndMessageDialog(maActivity, maActivity.getString(R.string.kao_mile_entry_str),
                DialogInterface.OnClickListener { dialog, which ->
                    maActivity.showProgress()

                    // A failed request shows the no-network dialog in addition to hiding the
                    // progress.
                    val onEntryKaoMileYearSubscriber = object : Observer<MaBaasApiRegisterKaoMileYearly?> {
                        override fun onCompleted() {
                            maActivity.hideProgress()
                        }

                        override fun onError(throwable: Throwable?) {
                            CustomDialogUtil.createNoNetwork(maActivity, null).show()
                            maActivity.hideProgress()
                        }

                        override fun onNext(result: MaBaasApiRegisterKaoMileYearly?) {
                            result?.run {
                                // A null or empty entry_result falls to the error branch.
                                // ENTRY_OK's value is "0", so only "0" counts as success.
                                if (!entry_result.isNullOrEmpty() && TextUtils.equals(entry_result, EntryStatus.ENTRY_OK.value)) {
                                    sendAmplitudeCompleteKaoMileageEntryAnnualEvent()
                                    DialogUtil.showOKDialog(maActivity, maActivity.getString(R.string.kao_mile_entry_OK_str), DialogInterface.OnClickListener { dialog, which ->
                                        if(campaignId == null){
                                            // This activity is finished only on this path, when no
                                            // campaignId was given. The campaign path leaves it
                                            // open.
                                            MileConfirmActivity.start(maActivity)
                                            maActivity.finish()
                                        }else{
                                            // Passes the id through the campaign list API to get a
                                            // KaoCampaignInfo before opening the detail screen.
                                            transCampaignDetail(maActivity,campaignId)
                                        }
                                    })
                                } else {
                                    DialogUtil.showAlertDialog(maActivity, getRKMYErrorCode(maActivity, err_code))
                                }
                            }
                        }
                    }

                    // Sends the year as text from getNowYear, together with the manage code from
                    // member attributes.
                    MaBaasApiUtil.execRegisterKaoMileYearly(getNowYear(), getManageCode(),
                            maActivity.windowId, maActivity.userAgent, onEntryKaoMileYearSubscriber) { it }
                }, DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
    }

    /**
     * Asks for confirmation, then registers the member for one campaign. The reply holds a list of
     * entry results, and only the one whose campaign_id equals campaignInfo.campaign_id is used.
     * With ENTRY_OK's value it sends the completion event with the campaign title and shows the
     * success alert. Otherwise it shows the message from getRKMCErrorCode. Either way the listener
     * then gets the reply, while a request error gives it null.
     */
    @JvmStatic
    fun entryKaoMileCampaign(maActivity: MAActivity, campaignInfo: KaoCampaignInfo, listener: OnRegisterKaoMileCampaignFinishListener) {
        DialogUtil.showOKCancelAndMessageDialog(maActivity, maActivity.getString(R.string.kao_mile_entry_str2),
                DialogInterface.OnClickListener { dialog, which ->
                    maActivity.showProgress()

                    val onEntryKaoMileCampaignSubscriber = object : Observer<MaBaasApiRegisterKaoMileCampaign> {
                        override fun onCompleted() {
                            maActivity.hideProgress()
                        }
                        override fun onError(throwable: Throwable) {
                            maActivity.hideProgress()
                            listener.onFinished(null)
                        }
                        override fun onNext(result: MaBaasApiRegisterKaoMileCampaign) {
                            // If the reply has no entry result list, or no entry matches the
                            // campaign, the return leaves onNext with no dialog and no listener
                            // call.
                            result.kaoEntryResultInfoList?.run {
                                val kaoEntryResultInfo = firstOrNull {
                                    TextUtils.equals(it.campaign_id, campaignInfo.campaign_id)
                                } ?: return

                                if (TextUtils.equals(kaoEntryResultInfo.entry_result, EntryStatus.ENTRY_OK.value)) {
                                    sendAmplitudeCompleteKaoMileageEntryCampaignEvent(campaignInfo.campaign_title)
                                    DialogUtil.showAlertDialog(maActivity, maActivity.getString(R.string.kao_mile_entry_OK_str2))
                                } else {
                                    DialogUtil.showAlertDialog(maActivity, getRKMCErrorCode(maActivity, kaoEntryResultInfo.err_code))
                                }
                                listener.onFinished(result)
                            }
                        }
                    }

                    MaBaasApiUtil.execRegisterKaoMileCampaign(campaignInfo.campaign_id, getManageCode(),
                            maActivity.windowId, maActivity.userAgent, onEntryKaoMileCampaignSubscriber) {it}
                }, DialogInterface.OnClickListener { dialog, which -> dialog.dismiss() })
    }

    /**
     * Returns the year of the current JST date-time as decimal text, used as the year parameter of
     * the yearly registration.
     */
    fun getNowYear(): String {
        // If getNowJSTDateTime() is null, the safe call makes the year null and toString() yields the
        // text "null", which is then sent as the year.
        return DateTimeUtil.getNowJSTDateTime()?.year.toString()
    }


    /**
     * Asks for the member's yearly entry status and routes from the point card screen. An
     * entry_status equal to ALREADY_ENTRY's value opens the confirmation screen, and any other
     * non-empty status opens the yearly entry screen. The given progress view is shown for the
     * call and hidden on completion or error.
     */
    @JvmStatic
    fun checkKaoMileEntryStatusYearly(maActivity: PointCardActivity, progress: View) {
        maActivity.showProgress(progress)
        MaBaasApiUtil.execGetKaoMileEntryStatusYearly(getManageCode(), maActivity.windowId,
                maActivity.userAgent, object : Observer<MaBaasApiGetKaoMileEntryStatusYearly> {
            override fun onCompleted() {
                maActivity.hideProgress(progress)
            }

            override fun onError(throwable: Throwable) {
                CustomDialogUtil.createNoNetwork(maActivity, null).show()
                maActivity.hideProgress(progress)
            }

            override fun onNext(result: MaBaasApiGetKaoMileEntryStatusYearly?) {
                if (result != null && !TextUtils.isEmpty(result.entry_status)) {
                    if (TextUtils.equals(EntryStatus.ALREADY_ENTRY.value, result.entry_status)) {
                        //登録結果表示
                        MileConfirmActivity.start(maActivity)
                    } else {
                        //登録画面へ
                        KaoMileEntryYearlyActivity.start(maActivity)
                    }
                } else {
                    // A null reply or empty status also goes to the confirmation screen, not the
                    // entry screen.
                    MileConfirmActivity.start(maActivity)
                }
            }
        }) { it }
    }


    /**
     * Fetches the campaign list and hands the reply's list to the listener, or null on a request
     * error, with progress shown on the activity meanwhile.
     */
    @JvmStatic
    fun getKaoMileCampaignList(maActivity: MAActivity, listener: OnGetKaoMileCampaignListFinishListener) {

        maActivity.showProgress()
        // This is the same request getKaoMailCampaignById sends, but with an empty first argument
        // where that method passes a campaign id.
        MaBaasApiUtil.execGetKaoMileCampaignList("", getManageCode(), maActivity.windowId, maActivity.userAgent,
            object : Observer<MaBaasApiGetKaoMileCampaignList> {
                override fun onCompleted() {
                    maActivity.hideProgress()
                }

                // Like onError in the other calls, this hides the progress indicator itself,
                // since onCompleted is not called after an error.
                override fun onError(throwable: Throwable) {
                    maActivity.hideProgress()
                    listener.onFinished(null)
                }

                override fun onNext(result: MaBaasApiGetKaoMileCampaignList) {
                    listener.onFinished(result.kaoCampaignInfoList)
                }
            }, { it })
    }

    /**
     * Sends the campaign detail view event, then opens the campaign entry screen for this
     * campaign.
     */
    @JvmStatic
    fun transCampaignDetail(maActivity: MAActivity, campaignInfo: KaoCampaignInfo) {
        AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("View Kao Mileage Campaign Detail", EventProperty()))
        KaoMileCampaignEntryActivity.start(maActivity, campaignInfo)
    }

    /**
     * Looks up a campaign by id and opens its detail screen with the first campaign in the reply.
     */
    @JvmStatic
    fun transCampaignDetail(maActivity: MAActivity, campaignId: String) {
        getKaoMailCampaignById(maActivity, campaignId, object : OnGetKaoMileCampaignListFinishListener{
            override fun onFinished(campList: List<KaoCampaignInfo>?) {
                // A null list, an empty list or a request error all leave this null and lead to
                // the no-network dialog.
                val kaoCampaignInfo = campList ?.firstOrNull()
                if(kaoCampaignInfo != null)
                    transCampaignDetail(maActivity,kaoCampaignInfo)
                else
                    DialogUtil.showNoNetworkDialog(maActivity as Activity?)
            }
        })
    }

    /**
     * Requests the campaign list for one campaignId, and handles progress and the listener the
     * same way as getKaoMileCampaignList.
     */
    private fun getKaoMailCampaignById(maActivity: MAActivity, campaignId : String ,listener: OnGetKaoMileCampaignListFinishListener) {

        maActivity.showProgress()
        MaBaasApiUtil.execGetKaoMileCampaignList(campaignId, getManageCode(), maActivity.windowId, maActivity.userAgent,
            object : Observer<MaBaasApiGetKaoMileCampaignList> {
                override fun onCompleted() {
                    maActivity.hideProgress()
                }

                override fun onError(throwable: Throwable) {
                    maActivity.hideProgress()
                    listener.onFinished(null)
                }

                override fun onNext(result: MaBaasApiGetKaoMileCampaignList) {
                    listener.onFinished(result.kaoCampaignInfoList)
                }
            }, { it })
    }

    /**
     * Maps a yearly registration error code to its message by comparing the code with each enum's
     * string value. RKMY100 to RKMY103 each have their own string, and any other code gets the
     * generic one. For example "RKMY102" returns yearly_entry_error_RKMY102, and "X" returns
     * yearly_entry_error_OTHER.
     */
    fun getRKMYErrorCode(maActivity: MAActivity, errorCode: String): String {

        val errorMessage: String

        if (errorCode == YearlyEntryAPIError.RKMY100.value) {
            errorMessage = maActivity.getString(R.string.yearly_entry_error_RKMY100)
        } else if (errorCode == YearlyEntryAPIError.RKMY101.value) {
            errorMessage = maActivity.getString(R.string.yearly_entry_error_RKMY101)
        } else if (errorCode == YearlyEntryAPIError.RKMY102.value) {
            errorMessage = maActivity.getString(R.string.yearly_entry_error_RKMY102)
        } else if (errorCode == YearlyEntryAPIError.RKMY103.value) {
            errorMessage = maActivity.getString(R.string.yearly_entry_error_RKMY103)
        } else {
            errorMessage = maActivity.getString(R.string.yearly_entry_error_OTHER)
        }
        return errorMessage
    }


    /**
     * Maps a campaign registration error code to its message in the same way. RKMC100 to RKMC106
     * each have their own string, and any other code, for example "RKMC107", gets
     * campaign_entry_error_OTHER.
     */
    fun getRKMCErrorCode(maActivity: MAActivity, errorCode: String): String {

        val errorMessage: String

        if (errorCode == CampaignEntryAPIError.RKMC100.value) {
            errorMessage = maActivity.getString(R.string.campaign_entry_error_RKMC100)
        } else if (errorCode == CampaignEntryAPIError.RKMC101.value) {
            errorMessage = maActivity.getString(R.string.campaign_entry_error_RKMC101)
        } else if (errorCode == CampaignEntryAPIError.RKMC102.value) {
            errorMessage = maActivity.getString(R.string.campaign_entry_error_RKMC102)
        } else if (errorCode == CampaignEntryAPIError.RKMC103.value) {
            errorMessage = maActivity.getString(R.string.campaign_entry_error_RKMC103)
        } else if (errorCode == CampaignEntryAPIError.RKMC104.value) {
            errorMessage = maActivity.getString(R.string.campaign_entry_error_RKMC104)
        } else if (errorCode == CampaignEntryAPIError.RKMC105.value) {
            errorMessage = maActivity.getString(R.string.campaign_entry_error_RKMC105)
        } else if (errorCode == CampaignEntryAPIError.RKMC106.value) {
            errorMessage = maActivity.getString(R.string.campaign_entry_error_RKMC106)
        } else {
            errorMessage = maActivity.getString(R.string.campaign_entry_error_OTHER)
        }
        return errorMessage
    }

    /**
     * Reduces one campaign entry result to a status value. A successful entry, or error RKMC103 or
     * RKMC106, gives ALREADY_ENTRY's "1", and anything else gives NOT_ENTRY's "0". For example
     * entry_result "1" with err_code "RKMC104" returns "0".
     */
    @JvmStatic
    fun getEntryStatus(info: KaoEntryResultInfo): String {

        return when {
            info.entry_result == EntryStatus.ENTRY_OK.value -> {
                EntryStatus.ALREADY_ENTRY.value
            }
            // An entry that failed with one of these two codes still counts as registered.
            info.err_code == CampaignEntryAPIError.RKMC103.value || info.err_code == CampaignEntryAPIError.RKMC106.value -> {
                EntryStatus.ALREADY_ENTRY.value
            }
            else -> EntryStatus.NOT_ENTRY.value
        }
    }

    /**
     * Reads the member attribute stored under attribute_manage_code. Every API call in this object
     * sends this value.
     */
    fun getManageCode(): String {
        return MemberAttributeManager.getValue("attribute_manage_code")
    }

    /**
     * Sends the annual entry start event without properties.
     */
    @JvmStatic
    fun sendAmplitudeStartKaoMileageEntryAnnualEvent() {
        AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Start Kao Mileage Entry Annual"))
    }

    @JvmStatic
    fun sendAmplitudeCompleteKaoMileageEntryAnnualEvent() {
        AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Complete Kao Mileage Entry Annual"))
    }

    /**
     * Sends the campaign entry start event with the campaign name under Campaign_Name. A null name
     * is passed to addEventProperty unchanged.
     */
    @JvmStatic
    fun sendAmplitudeStartKaoMileageEntryCampaignEvent(campaignName: String?) {
        val eventProperty = EventProperty()
        eventProperty.addEventProperty("Campaign_Name", campaignName)
        AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Start Kao Mileage Entry Campaign", eventProperty))
    }

    /**
     * entryKaoMileCampaign sends this on success, with the campaign title as Campaign_Name.
     */
    @JvmStatic
    fun sendAmplitudeCompleteKaoMileageEntryCampaignEvent(campaignName: String?) {
        val eventProperty = EventProperty()
        eventProperty.addEventProperty("Campaign_Name", campaignName)
        AmplitudeManager.getInstance().sendEvent(AmplitudeEventData("Complete Kao Mileage Entry Campaign", eventProperty))
    }

    /**
     * 登録状態
     */
    enum class EntryStatus private constructor(val value: String) {
        /**
         * Values are compared as strings. ENTRY_OK and NOT_ENTRY share "0", and ENTRY_NG and
         * ALREADY_ENTRY share "1", so entry results and entry statuses use the same two codes.
         */
        ENTRY_OK("0"), ENTRY_NG("1"), NOT_ENTRY("0"), ALREADY_ENTRY("1")
    }

    /**
     * 年エントリーエラーコード
     */
    enum class YearlyEntryAPIError private constructor(val value: String) {
        /**
         * Each value equals its name, and getRKMYErrorCode matches reply err_code text against
         * these values.
         */
        RKMY100("RKMY100"), RKMY101("RKMY101"), RKMY102("RKMY102"), RKMY103("RKMY103")
    }

    /**
     * キャンペーンエントリーエラーコード
     */
    enum class CampaignEntryAPIError private constructor(val value: String) {
        /**
         * getRKMCErrorCode maps all seven codes to messages, and getEntryStatus also reads RKMC103
         * and RKMC106 as registered.
         */
        RKMC100("RKMC100"), RKMC101("RKMC101"), RKMC102("RKMC102"), RKMC103("RKMC103"),
        RKMC104("RKMC104"), RKMC105("RKMC105"), RKMC106("RKMC106")
    }
}
