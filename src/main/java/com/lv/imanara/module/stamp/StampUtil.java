/*
 * Builds display strings for stamp cards and stamp rallies from date strings and counts, pulling
 * localized text through MAActivity.getStr, and toggles how a floating action button is anchored.
 * Each string method rejects a null activity with IllegalArgumentException before doing any work.
 * Dates are parsed by MADateTimeUtil.convertFromJSTyyyyMMddHHmmss and checked with
 * isFutureDateTime, which chooses between a formatted date and an expired or finished message.
 */
package com.lv.imanara.module.stamp;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.dortalor.R;

import org.joda.time.DateTime;

public class StampUtil {

    private StampUtil() {

    }

    /**
     * Returns the deadline prefix and a space, then either the formatted deadline or the expired
     * text, depending on whether isFutureDateTime accepts the parsed value.
     */
    public static String toPresentationCardExpireDate(String cardExpireDate, MAActivity mContext) {
        if(mContext == null) {
            throw new IllegalArgumentException("toPresentationCardExpireDate maActivity null");
        }

        final DateTime expireDateTime = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(cardExpireDate);
        final StringBuilder sb = new StringBuilder();
        sb.append(mContext.getStr("prize_exchange_deadline_prefix")).append(" ");
        if (MADateTimeUtil.isFutureDateTime(expireDateTime)) {
            sb.append(MADateTimeUtil.convertToJSTPresentationDateTimeString(expireDateTime));
        } else {
            sb.append(mContext.getStr("prize_exchange_deadline_expired"));
        }
        return sb.toString();
    }

    public static String toPresentationStampCollectableTerm(
            String stampCollectableStartDate, String stampCollectableEndDate, MAActivity mContext, boolean isStampRally) {


        if(mContext == null) {
            throw new IllegalArgumentException("toPresentationStampCollectableTerm maActivity null");
        }

        final DateTime startDatetime = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(stampCollectableStartDate);
        final DateTime endDateTime = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(stampCollectableEndDate);

        final StringBuilder sb = new StringBuilder();
        if(!isStampRally) {
            sb.append(mContext.getStr("stamp_card_collectable_term_prefix")).append(" ");
        } else {
            sb.append(mContext.getStr("stamp_rally_collectable_term_prefix")).append(" ");
        }

        // The end time is pushed to the last millisecond of its second. An end of 12:00:00 is
        // therefore checked as 12:00:00.999, so the term stays open through that whole second
        // instead of closing at its start.
        if (MADateTimeUtil.isFutureDateTime(endDateTime.plusSeconds(1).minusMillis(1))) {
            sb.append(MADateTimeUtil.convertToJSTPresentationDateTimeString(startDatetime));
            sb.append(" ～ ");
            sb.append(MADateTimeUtil.convertToJSTPresentationDateTimeString(endDateTime));
        } else {
            if(!isStampRally) {
                sb.append(mContext.getStr("stamp_card_collectable_term_finished"));
            } else {
                sb.append(mContext.getStr("stamp_rally_collectable_term_finished"));
            }
        }
        return sb.toString();
    }


    public static String toPointString(int point, MAActivity mContext) {
        if(mContext == null) {
            throw new IllegalArgumentException("toPointString maActivity null");
        }
        // No separator is inserted, so 5 becomes "5" followed directly by the units_of_stamp text.
        return point + mContext.getStr("units_of_stamp");
    }

    public static String toPresentationAlreadyCompletedCount(int alreadyCompletedCount, String stampCardName, MAActivity mContext) {
        if(mContext == null) {
            throw new IllegalArgumentException("toPointString maActivity null");
        }
        // A negative count yields null instead of a string, so callers must handle null. Zero is
        // still formatted.
        if(alreadyCompletedCount < 0) {
            return null;
        }
        // Joins the prefix, the card name, a space, the count and the suffix. A null stampCardName
        // appears as the text "null" through string concatenation.
        return mContext.getStr("stamp_card_completed_count_prefix")
                + stampCardName + " " + alreadyCompletedCount + mContext.getStr("stamp_card_completed_count_suffix");
    }

    public static String toPrizeExchangeString(int totalExchangableNum, int exchangeableAfterDays, boolean isStampRally, MAActivity mContext) {
        if(mContext == null) {
            throw new IllegalArgumentException("toPointString maActivity null");
        }
        final StringBuilder sb = new StringBuilder();
        // Zero exchangeable prizes switches to an after-N-days message using
        // exchangeableAfterDays, with rally or card wording. Any other value, negatives included,
        // reports the exchangeable count.
        if(totalExchangableNum == 0) {
            if(isStampRally) {
                sb.append(mContext.getStr("stamp_rally_will_be_able_to_exchange_after_prefix")).append(exchangeableAfterDays).append(mContext.getStr("stamp_rally_will_be_able_to_exchange_after_suffix"));
            } else {
                sb.append(mContext.getStr("stamp_card_will_be_able_to_exchange_after_prefix")).append(exchangeableAfterDays).append(mContext.getStr("stamp_card_will_be_able_to_exchange_after_suffix"));
            }
        } else {
            sb.append(mContext.getStr("prize_exchangable_number_of_times_prefix")).append(totalExchangableNum).append(mContext.getStr("prize_exchangable_number_of_times_suffix"));
        }
        return sb.toString();
    }

    /**
     * When shown, new layout params anchor the button to the bottom end of R.id.app_bar, with
     * fab_margin truncated to whole pixels on all sides. When hidden, the anchor is cleared so the
     * CoordinatorLayout stops positioning it against the app bar.
     */
    public static void setFabVisibility(final FloatingActionButton fab, boolean isVisibility) {
        if (isVisibility) {
            final CoordinatorLayout.LayoutParams p =
                    new CoordinatorLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            p.anchorGravity = Gravity.END | Gravity.BOTTOM;
            p.setAnchorId(R.id.app_bar);
            int margin = (int) fab.getContext().getResources().getDimension(R.dimen.fab_margin);
            p.setMargins(margin, margin, margin, margin);
            fab.setLayoutParams(p);
            fab.setVisibility(View.VISIBLE);
        } else {
            final CoordinatorLayout.LayoutParams p =
                    (CoordinatorLayout.LayoutParams) fab.getLayoutParams();
            p.setAnchorId(View.NO_ID);
            fab.setLayoutParams(p);
            fab.setVisibility(View.GONE);
        }
    }
}
