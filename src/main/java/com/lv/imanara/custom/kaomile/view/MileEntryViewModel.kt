/*
 * Holds the LiveData that the campaign entry layout binds to: the title, text, campaign period and
 * entry button. init fills every value from a campaign. update recomputes only the entry status
 * and the button values from an entry result. Both paths derive the button text and its enabled
 * state from isEntered.
 */
package com.lv.imanara.custom.kaomile.view

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.custom.kaomile.KaoMileUtils
import com.lv.imanara.custom.kaomile.api.KaoCampaignInfo
import com.lv.imanara.custom.kaomile.api.KaoEntryResultInfo

class MileEntryViewModel(app : Application) : AndroidViewModel(app){
    var app = app
    var title = MutableLiveData<String>()   // データバインディング
    var text = MutableLiveData<String>()
    var campaignPeriod = MutableLiveData<String>()
    var entryButtonText = MutableLiveData<String>()
    var entryButtonIsEnabled =  MutableLiveData<Boolean>(false)
    var campaignPeriodIsVisible = MutableLiveData<Boolean>(false)
    private var entryStatus: String? = null

    fun init(info: KaoCampaignInfo?) {
        title.value = info?.campaign_title
        text.value = info?.campaign_text
        campaignPeriod.value = getCampaignPeriod(info?.campaign_start_day, info?.campaign_close_day)
        // The period row is hidden when either day is missing, because getCampaignPeriod then
        // returns an empty string.
        campaignPeriodIsVisible.value = !campaignPeriod.value.isNullOrEmpty()
        entryStatus = info?.entry_status
        entryButtonText.value = buildEntryButtonText()
        entryButtonIsEnabled.value = !isEntered()
    }

    fun update(info: KaoEntryResultInfo) {
        entryStatus = KaoMileUtils.getEntryStatus(info)
        entryButtonText.value = buildEntryButtonText()
        entryButtonIsEnabled.value = !isEntered()
    }

    /**
     * Counts as entered only when the status equals ALREADY_ENTRY's value. A null, empty or other
     * status keeps the button enabled and labelled エントリー.
     */
    private fun isEntered(): Boolean {
        return !entryStatus.isNullOrEmpty() && entryStatus == KaoMileUtils.EntryStatus.ALREADY_ENTRY.value
    }

    private fun buildEntryButtonText() : String {
        return if (isEntered()) "エントリー済み" else "エントリー"
    }

    private fun getCampaignPeriod(startDay: String?, closeDay: String?): String {
        return if (startDay.isNullOrEmpty() || closeDay.isNullOrEmpty()) ""
        else "キャンペーン期間："  + (convertDate(startDay) ?: "") + "～" + (convertDate(closeDay) ?: "")
    }

    private fun convertDate(dateStr: String?): String? {
        if (dateStr.isNullOrEmpty()) return ""
        return MADateTimeUtil.convertToJSTString(MADateTimeUtil.convertFromJSTString(dateStr, "yyyy-MM-dd HH:mm:ss"), "M月d日")
    }
}
