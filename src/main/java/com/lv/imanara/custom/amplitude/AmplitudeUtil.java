/*
 * Converts raw app values into label strings for analytics properties: coupon type codes become
 * English names, app schemes become brand labels, a notice category ID becomes a category name
 * chosen by its position in the category list, and HTML-tagged rank text becomes a short rank
 * name. Each method is static and keeps no state. Unmatched type codes and schemes are returned
 * unchanged, while an unmatched category gives "Shop".
 */
package com.lv.imanara.custom.amplitude;

import com.lv.imanara.custom.benefits.BenefitCategoryUtil;
import com.lv.imanara.module.benefits.BenefitCategory;

import java.util.List;

public class AmplitudeUtil {

    /**
     * Coupon type codes that obtainCouponPropertyType compares as strings; any other code, null
     * included, is returned unchanged.
     */
    private static final String GENERAL = "1";                  /* 全員クーポン */
    private static final String SPECIFIC = "2";                 /* 指定クーポン */
    private static final String VISIT_GENERAL = "3";            /* 来店クーポン */
    private static final String VISIT_SPECIFIC = "4";           /* 来店指定クーポン */
    private static final String SHOP = "8";                     /* ショップ */

    /**
     * Scheme fragments are matched with contains, so a scheme with extra text before or after a
     * fragment still matches.
     */
    private static final String SCHEME_DRUGSTORE_WELLNESS = "jp.co.tsuruhahd.wellnessdrug";
    private static final String SCHEME_LADY_DRUG = "jp.co.tsuruhahd.ladydrug";
    private static final String SCHEME_WANTS = "jp.co.tsuruhahd.wantsdrug";
    private static final String SCHEME_TSURUHA = "jp.co.tsuruhahd.tsuruhadrug";
    private static final String SCHEME_KUSURI_FUKUTARO = "jp.co.tsuruhahd.fukutarodrug";
    private static final String SCHEME_KYORINDO = "jp.co.tsuruhahd.kyorindodrug";
    private static final String SCHEME_BD_DRUGSTORE = "jp.co.tsuruhahd.bddrug";

    /**
     * Maps a coupon type code to its English property name, so "3" gives "visit_general". equals
     * is called on the constant, so a null type reaches the else branch and null is returned.
     */
    public static String obtainCouponPropertyType(final String type) {
        if (GENERAL.equals(type)) {
            return "general";
        } else if (SPECIFIC.equals(type)) {
            return "specific";
        } else if (VISIT_GENERAL.equals(type)) {
            return "visit_general";
        } else if (VISIT_SPECIFIC.equals(type)) {
            return "visit_specific";
        } else if (SHOP.equals(type)) {
            return "shop";
        } else {
            return type;
        }
    }

    /**
     * Picks the brand label by a substring test, and the first matching branch wins, so the order
     * of these checks decides the label. A null scheme gives an empty string and an unmatched
     * scheme is returned as it is.
     */
    public static String obtainAppGenre(final String scheme) {
        if (scheme == null) {
            return "";

        } else if (scheme.contains(SCHEME_TSURUHA)) {
            return "ブランドA";

        } else if (scheme.contains(SCHEME_KUSURI_FUKUTARO)) {
            return "ブランドB";

        } else if (scheme.contains(SCHEME_DRUGSTORE_WELLNESS)) {
            return "ブランドC";

        } else if (scheme.contains(SCHEME_WANTS)) {
            return "ブランドD";

        } else if (scheme.contains(SCHEME_LADY_DRUG)) {
            return "ブランドE";

        } else if (scheme.contains(SCHEME_KYORINDO)) {
            return "ブランドF";

        } else if (scheme.contains(SCHEME_BD_DRUGSTORE)) {
            return "ブランドG";

        }

        return scheme;
    }

    /**
     * お知らせカテゴリーIDをString値に変換する
     */
    public static String obtainInformationCategory(final String categoryId) {
        // The label depends on where the matching category sits in this list, not on its ID. A
        // match at index 2 gives "Event". A match at index 4 or later falls out of the inner
        // checks and the loop goes on, so it ends with "Shop", as no match does.
        List<BenefitCategory> benefitCategoryList = BenefitCategoryUtil.Companion.getCategoryList();
        for (int i = 0; i < benefitCategoryList.size(); i++) {
            if (benefitCategoryList.get(i).getId().equals(categoryId)) {
                if (i == 0) {
                    return "New";
                } else if (i == 1) {
                    return "Campaign";
                } else if (i == 2) {
                    return "Event";
                } else if (i == 3) {
                    return "Recommend";
                }
            }
        }
        return "Shop";
    }

    public static String obtainSuitableRank(final String code) {
        if (code == null) {
            return "";
        }

        // Takes the text between the first "<b>" and the first "</b>". For "<b>ゴールド会員</b>", start
        // is 0 and end is 9, so substring(3, 9) is "ゴールド会員", which is then shortened to "ゴールド".
        final String startCode = "<b>";
        final String endCode = "</b>";
        final int start = code.indexOf(startCode);
        final int end = code.indexOf(endCode);
        // If either tag is missing, indexOf returns -1 and no rank can be taken, so "" is returned;
        // for example, without "</b>" the end index is -1.
        if (start < 0 || end < start + startCode.length()) {
            return "";
        }
        // The check above guarantees end >= start + 3, so substring cannot throw, and "<b></b>"
        // gives an empty rank.
        String rank = code.substring(start + startCode.length(), end);

        // The three known rank names are shortened, and any other text between the tags is
        // returned untouched.
        if ("一般会員".equals(rank)) {
            rank = "一般";
        } else if ("ゴールド会員".equals(rank)) {
            rank = "ゴールド";
        } else if ("プラチナ会員".equals(rank)) {
            rank = "プラチナ";
        }

        return rank;
    }
}
