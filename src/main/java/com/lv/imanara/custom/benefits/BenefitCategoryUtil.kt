package com.lv.imanara.custom.benefits

import com.lv.imanara.module.benefits.BenefitCategory

class BenefitCategoryUtil {
    companion object {
        /**
         * 特典一覧のタブ（orderはScreenTracking.BENEFITのキー）
         */
        const val CATEGORY_ID_NEW = "497"
        const val CATEGORY_ID_ATHLETE_CH = "500"
        const val CATEGORY_ID_HEALTH_NAVI = "501"

        /**
         * A new list is built on each call. The three constants are also used to fetch by
         * category, so changing one of those IDs affects both.
         */
        fun getCategoryList(): List<BenefitCategory> = listOf(
            BenefitCategory(CATEGORY_ID_NEW, "新着", 1),
            BenefitCategory("498", "キャンペーン", 2),
            BenefitCategory("499", "ブランド", 3),
            BenefitCategory(CATEGORY_ID_ATHLETE_CH, "アスリートch", 4),
            BenefitCategory(CATEGORY_ID_HEALTH_NAVI, "健康ナビ", 5),
            BenefitCategory("502", "イベント", 6),
            BenefitCategory("503", "おすすめ商品", 7)
        )
    }
}
