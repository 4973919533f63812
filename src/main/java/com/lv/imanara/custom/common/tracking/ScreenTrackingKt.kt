/*
 * Each screen's Activity gets its own sendScreen extension, which reports that screen's name
 * through GoogleAnalyticsUtil.sendScreen and passes the activity itself as the first argument. All
 * the functions share one name, and Kotlin picks the right one from the receiver type. Most names
 * come from ScreenTracking, while a few are inline literals. JvmName fixes the Java class name, so
 * Java code calls ScreenTrackingKt.sendScreen(activity).
 */
@file:JvmName("ScreenTrackingKt")

package com.lv.imanara.custom.common.tracking

import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.custom.coupon.CouponDetailActivity
import com.lv.imanara.custom.coupon.CouponListActivity
import com.lv.imanara.custom.member.card.PointCardActivity
import com.lv.imanara.custom.member.card.PointCardInitialActivity
import com.lv.imanara.custom.member.card.SeniorBenefitsActivity
import com.lv.imanara.custom.member.confirm.CardConfirmActivity
import com.lv.imanara.custom.member.etc.EtcActivity
import com.lv.imanara.custom.member.login.LoginActivity
import com.lv.imanara.custom.member.mail.ChangeMailActivity
import com.lv.imanara.custom.member.mail.SendMailActivity
import com.lv.imanara.custom.member.mypage.MyPageActivity
import com.lv.imanara.custom.member.password.ChangePasswordActivity
import com.lv.imanara.custom.member.register.AppRegisterActivity
import com.lv.imanara.custom.member.register.CardRegisterActivity
import com.lv.imanara.custom.member.register.CardRegisterHelper
import com.lv.imanara.custom.member.scan.ScanActivity

internal fun PointCardInitialActivity.sendScreen() {
    GoogleAnalyticsUtil.sendScreen(this, ScreenTracking.POINT_CARD_INITIAL)
}

internal fun PointCardActivity.sendScreen() {
    GoogleAnalyticsUtil.sendScreen(this, ScreenTracking.POINT_CARD)
}

internal fun LoginActivity.sendScreen() {
    GoogleAnalyticsUtil.sendScreen(this, ScreenTracking.LOGIN)
}

internal fun ScanActivity.sendScreen() {
    GoogleAnalyticsUtil.sendScreen(this, ScreenTracking.CARD_SCAN)
}

internal fun CardConfirmActivity.sendScreen() {
    GoogleAnalyticsUtil.sendScreen(this, ScreenTracking.CONFIRM_CARD_HOLDER)
}

internal fun SendMailActivity.sendScreen() {
    GoogleAnalyticsUtil.sendScreen(this, ScreenTracking.SEND_MAIL)
}

/**
 * This is the only extension that takes an argument. One activity covers three registration cases,
 * so the name is read from helper.status at call time, and the status must be set before this
 * runs.
 */
internal fun CardRegisterActivity.sendScreen(helper: CardRegisterHelper) {
    // The when is used as a value with no else branch, so it must cover every RegisterStatus. A
    // new status will not compile until it gets a name here. For example, Possession sends
    // CARD_REG_MEMBER.
    val screenName = when (helper.status) {
        CardRegisterHelper.RegisterStatus.Newcomer -> ScreenTracking.REGISTER_MEMBER
        CardRegisterHelper.RegisterStatus.Possession -> ScreenTracking.CARD_REGISTER_MEMBER
        CardRegisterHelper.RegisterStatus.Registered -> ScreenTracking.UPDATE_MEMBER
    }
    GoogleAnalyticsUtil.sendScreen(this, screenName)
}

internal fun MyPageActivity.sendScreen() {
    GoogleAnalyticsUtil.sendScreen(this, ScreenTracking.MY_PAGE)
}

internal fun ChangeMailActivity.sendScreen() {
    GoogleAnalyticsUtil.sendScreen(this, ScreenTracking.CHANGE_MAIL)
}

internal fun ChangePasswordActivity.sendScreen() {
    GoogleAnalyticsUtil.sendScreen(this, ScreenTracking.CHANGE_PASSOWRD)
}

/**
 * The coupon and Etc screens pass literals instead of ScreenTracking constants, so renaming them
 * means editing each call.
 */
internal fun CouponListActivity.sendScreen() {
    GoogleAnalyticsUtil.sendScreen(this, "共通クーポン一覧")
}

internal fun CouponDetailActivity.sendScreen() {
    GoogleAnalyticsUtil.sendScreen(this, "共通クーポン一覧")
}

internal fun EtcActivity.sendScreen() {
    GoogleAnalyticsUtil.sendScreen(this, "INFO画面")
}

internal fun AppRegisterActivity.sendScreen() {
    GoogleAnalyticsUtil.sendScreen(this, ScreenTracking.APP_REGISTER_MEMBER)
}

internal fun SeniorBenefitsActivity.sendScreen() {
    GoogleAnalyticsUtil.sendScreen(this, ScreenTracking.SENIOR_BENEFITS)
}
