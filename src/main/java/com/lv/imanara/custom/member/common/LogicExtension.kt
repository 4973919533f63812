/*
 * Extension functions on Logic that each open one fixed web page by building a new HashMap of
 * string parameters and passing it to transWebContents. The page is named in one of two ways.
 * Functions that take a Context read a string resource and put it under PARAM_KEY_OUTSIDE_URL,
 * while the rest put a RedirectParam rawValue under PARAM_KEY_REDIRECT_PARAM. Three of the
 * resources are formatted with the literal "0100" and the CID read from User.getInstance() at call
 * time. No state is kept between calls, so the functions can be called in any order.
 */
package com.lv.imanara.custom.member.common

import android.content.Context
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.model.actor.User
import com.lv.imanara.custom.specific.RedirectParam
import com.dortalor.R

/**
 * getString(resId, args) formats the resource with Java format rules, so custom_confirm_login_id
 * needs placeholders for two arguments in this order: the "0100" literal first, then the CID. A
 * resource with fewer placeholders drops the extra arguments silently, because the formatter
 * ignores unused arguments.
 */
fun Logic.transTsuruhaConfirmLoginId(context: Context) {
    // A fresh map is made on each call, so no entry from an earlier navigation carries over. The
    // key strings are plain literals, and the compiler does not check them against what
    // transWebContents reads.
    val params: HashMap<String, String> = HashMap<String, String>()
    // The CID is read from User.getInstance() on every call and is not cached, so the formatted
    // text reflects whatever CID that instance holds at that moment.
    params.put(
        "PARAM_KEY_OUTSIDE_URL",
        context.getString(R.string.custom_confirm_login_id, "0100", User.getInstance().getCID())
    )
    transWebContents(params)
}

/**
 * Uses the same two-argument formatting as transTsuruhaConfirmLoginId, with only the resource
 * changed.
 */
fun Logic.transTsuruhaConfirmLoginPassword(context: Context) {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_OUTSIDE_URL",
        context.getString(R.string.custom_confirm_login_password, "0100", User.getInstance().getCID())
    )
    transWebContents(params)
}

/**
 * This is the third and last formatted resource; its placeholder order must be "0100" first, then
 * the CID.
 */
fun Logic.transTsuruhaConfirmCardHolderCheckError(context: Context) {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_OUTSIDE_URL",
        context.getString(
            R.string.custom_confirm_card_holder_check_error,
            "0100",
            User.getInstance().getCID()
        )
    )
    transWebContents(params)
}

/**
 * Unlike the confirm functions above, getString is called without arguments, so the resource text
 * is used as is and no user data enters the parameters.
 */
fun Logic.transMailNotReceive(context: Context) {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_OUTSIDE_URL",
        context.getString(R.string.custom_confirm_mail_not_receive)
    )
    transWebContents(params)
}

/**
 * From here the page is named by a RedirectParam constant's rawValue instead of a resource, so no
 * Context is needed.
 */
fun Logic.transTsuruhaPointCardMembershipRule() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_REDIRECT_PARAM",
        RedirectParam.POINT_CARD_MEMBERSHIP_RULE.rawValue
    )
    transWebContents(params)
}

fun Logic.transTsuruhaConfirmPostalCode() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_REDIRECT_PARAM",
        RedirectParam.CONFIRM_POSTAL_CODE.rawValue
    )
    transWebContents(params)
}

fun Logic.transTsuruhaRankRule() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_REDIRECT_PARAM",
        RedirectParam.RANK_RULE.rawValue
    )
    transWebContents(params)
}

fun Logic.transTsuruhaGroupEShop() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_REDIRECT_PARAM",
        RedirectParam.GROUP_E_SHOP.rawValue
    )
    transWebContents(params)
}

fun Logic.transTsuruhaGroupLiquorEShop() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_REDIRECT_PARAM",
        RedirectParam.GROUP_LIQUOR_E_SHOP.rawValue
    )
    transWebContents(params)
}

fun Logic.transTsuruhaFacebook() {
    val params: HashMap<String, String> = HashMap<String, String>()
    // The four functions starting here differ only in the RedirectParam constant they pass.
    params.put("PARAM_KEY_REDIRECT_PARAM", RedirectParam.FACEBOOK.rawValue)
    transWebContents(params)
}

fun Logic.transTsuruhaTwitter() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put("PARAM_KEY_REDIRECT_PARAM", RedirectParam.TWITTER.rawValue)
    transWebContents(params)
}

fun Logic.transTsuruhaLine() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put("PARAM_KEY_REDIRECT_PARAM", RedirectParam.LINE.rawValue)
    transWebContents(params)
}

fun Logic.transTsuruhaInstagram() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put("PARAM_KEY_REDIRECT_PARAM", RedirectParam.INSTAGRAM.rawValue)
    transWebContents(params)
}

fun Logic.transTsuruhaHowTo() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put("PARAM_KEY_REDIRECT_PARAM", RedirectParam.HOW_TO.rawValue)
    // transTsuruhaHowTo and transTsuruhaFaq are the only functions that set PARAM_KEY_BROWSE_TYPE.
    // Its value "int" is passed as a string like every other entry, and every other function
    // leaves this key out.
    params.put("PARAM_KEY_BROWSE_TYPE", "int")
    transWebContents(params)
}

/**
 * Same shape as transTsuruhaHowTo, including the browse type entry.
 */
fun Logic.transTsuruhaFaq() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put("PARAM_KEY_REDIRECT_PARAM", RedirectParam.FAQ.rawValue)
    params.put("PARAM_KEY_BROWSE_TYPE", "int")
    transWebContents(params)
}

/**
 * Returns to a resource under PARAM_KEY_OUTSIDE_URL, read without format arguments, as in
 * transMailNotReceive.
 */
fun Logic.transTsuruhaMemberInfoFaq(context: Context) {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_OUTSIDE_URL",
        context.getString(R.string.custom_no_member_faq)
    )
    transWebContents(params)
}


/**
 * Also uses an unformatted resource, so the URL is whatever custom_real_card_link holds.
 */
fun Logic.transRealCardLink(context: Context) {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_OUTSIDE_URL",
        context.getString(R.string.custom_real_card_link)
    )
    transWebContents(params)
}

/**
 * Each remaining function puts exactly one RedirectParam entry and no browse type, so
 * transWebContents receives a map of size one.
 */
fun Logic.transTsuruhaCustomerSupport() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_REDIRECT_PARAM",
        RedirectParam.CUSTOMER_SUPPORT.rawValue
    )
    transWebContents(params)
}

fun Logic.transTsuruhaRule() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put("PARAM_KEY_REDIRECT_PARAM", RedirectParam.RULE.rawValue)
    transWebContents(params)
}

fun Logic.transTsuruhaPrivacyPolicy() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_REDIRECT_PARAM",
        RedirectParam.PRIVACY_POLICY.rawValue
    )
    transWebContents(params)
}

fun Logic.transTsuruhaRakutenPointCardHelp() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_REDIRECT_PARAM",
        RedirectParam.RAKUTEN_POINT_CARD_HELP.rawValue
    )
    transWebContents(params)
}

fun Logic.transSeniorBenefits() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_REDIRECT_PARAM",
        RedirectParam.SENIOR_BENEFITS.rawValue
    )
    transWebContents(params)
}

fun Logic.transTsuruhaOfficialHp() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_REDIRECT_PARAM",
        RedirectParam.OFFICIAL_HP.rawValue
    )
    transWebContents(params)
}

fun Logic.transTsuruhaKurashiRhythm() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_REDIRECT_PARAM",
        RedirectParam.KURASHI_RHYTHM.rawValue
    )
    transWebContents(params)
}

fun Logic.transTsuruhaLoginSupport() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_REDIRECT_PARAM",
        RedirectParam.LOGIN_SUPPORT.rawValue
    )
    transWebContents(params)
}

fun Logic.transTsuruhaYumeCouponHelp() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_REDIRECT_PARAM",
        RedirectParam.YUME_COUPON_HELP.rawValue
    )
    transWebContents(params)
}

fun Logic.transTsuruhaShopChirashi() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_REDIRECT_PARAM",
        RedirectParam.SHOP_CHIRASHI.rawValue
    )
    transWebContents(params)
}

fun Logic.transJobInfo() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_REDIRECT_PARAM",
        RedirectParam.JOB_INFO.rawValue
    )
    transWebContents(params)
}

/**
 * Last of the redirect helpers. A new page follows the same shape: one RedirectParam constant
 * under the exact PARAM_KEY_REDIRECT_PARAM literal.
 */
fun Logic.transHappayInfo() {
    val params: HashMap<String, String> = HashMap<String, String>()
    params.put(
        "PARAM_KEY_REDIRECT_PARAM",
        RedirectParam.HAPPAY_INFO.rawValue
    )
    transWebContents(params)
}
