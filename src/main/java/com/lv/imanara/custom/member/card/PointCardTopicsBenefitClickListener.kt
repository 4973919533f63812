/*
 * When a topics benefit is tapped, logs an analytics event and opens the benefit's detail through
 * BenefitsUtil with the source "top".
 */
package com.lv.imanara.custom.member.card

import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.maapi.result.entity.BenefitData
import com.lv.imanara.custom.benefits.CategoryBenefitListAdapter
import com.lv.imanara.module.benefits.BenefitsUtil

internal class PointCardTopicsBenefitClickListener(
    private val activity: PointCardActivity
) : CategoryBenefitListAdapter.OnItemClickListener {

    override fun onClick(benefit: BenefitData) {
        // The label is built as type, underscore, then ID: benefitType "B" with benefitId "5"
        // gives "B_5".
        GoogleAnalyticsUtil.send(
            activity, "POINTCARD_BTN_TOPICS_DETAIL",
            benefit.benefitType + "_" + benefit.benefitId
        )
        BenefitsUtil.seeDetail(activity, benefit, false, "top")
    }
}
