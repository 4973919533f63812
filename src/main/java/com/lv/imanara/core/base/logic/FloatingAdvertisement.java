/*
 * Shows a floating commercial dialog built from ad fields stored in preferences, and reports views
 * and taps on it. showFloatingAdvertisementIfNeeded checks the resume flag. showCommercialDialog
 * then checks that the stored status is "success" and that an ad id exists, builds and shows the
 * dialog, and stamps the display time. A view report goes to the API when shouldSendCMView allows
 * it, and saveLatestSentInfo records it, so a repeat view of the same id is reported only after a
 * full day. Closing or cancelling clears the resume flag, while the detail button reports a click
 * and opens the link in a browser.
 */
package com.lv.imanara.core.base.logic;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.lv.imanara.core.base.manager.ApiConnectManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.module.data.AdvData;
import com.lv.imanara.custom.amplitude.AmplitudeEventData;
import com.lv.imanara.custom.amplitude.AmplitudeManager;
import com.lv.imanara.custom.amplitude.EventProperty;
import com.dortalor.R;
import com.squareup.picasso.Picasso;

import org.joda.time.DateTime;

public class FloatingAdvertisement {
    /**
     * Returns the shown dialog, or null when the resume flag is off or showCommercialDialog
     * declines, so callers must handle null.
     */
    public static AppCompatDialog showFloatingAdvertisementIfNeeded(final MAActivity activity) {
        AppCompatDialog ret = null;

        if (PreferencesManager.getCM_RESUME()) {
            ret = showCommercialDialog(activity);
        }

        return ret;
    }

    private static AppCompatDialog showCommercialDialog(final MAActivity activity) {
        LogUtil.d("showCommercialDialog");
        if (activity == null) {
            return null;
        }
        // equals is called on the literal, so a null stored status also returns null here instead
        // of throwing.
        if (!"success".equals(PreferencesManager.getCOMMERCIAL())) {
            return null;
        }

        final AdvData data = new AdvData(
                PreferencesManager.getCM_ID(),
                PreferencesManager.getCM_TEXT(),
                PreferencesManager.getCM_LINK(),
                PreferencesManager.getCM_IMAGE());

        // A null or empty id means no ad is stored, so no view is built or reported.
        if (TextUtils.isEmpty(data.getCmId())) {
            return null;
        }

        LogUtil.d("AdvData:" + data.toString());

        final AppCompatDialog dialog = new AppCompatDialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        // A back press or outside touch clears the resume flag, just like the close button, so a
        // later showFloatingAdvertisementIfNeeded returns null until the flag is set again.
        dialog.setOnCancelListener(dialog1 -> {
            PreferencesManager.setCM_RESUME(false);
            dialog1.dismiss();
        });

        LayoutInflater inflater = LayoutInflater.from(activity.getApplicationContext());
        // Inflated with a null parent, so the root's layout params are ignored; width and height
        // are forced on the window after show().
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.dialog_floating_ad, null);

        ImageView cmImage = layout.findViewById(R.id.cmImage);
        if (!TextUtils.isEmpty(data.getCmImageURL())) {
            cmImage.setVisibility(View.VISIBLE);

            // Picasso loads the image asynchronously and shows the no_image drawable if the load
            // fails.
            Picasso.with(activity)
                    .load(data.getCmImageURL())
                    .error(R.drawable.no_image)
                    .into(cmImage);

        } else {
            cmImage.setVisibility(View.GONE);
        }

        TextView cmTextView = layout.findViewById(R.id.text);
        cmTextView.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));

        // Whitespace-only text such as "  " counts as empty and hides the text view.
        if (TextUtils.isEmpty(data.getCmText()) || data.getCmText().trim().equals("")) {
            cmTextView.setVisibility(View.GONE);
        } else {
            cmTextView.setVisibility(View.VISIBLE);
            cmTextView.setText(data.getCmText());
        }

        Button button_detail = layout.findViewById(R.id.detail_button);
        // A link that is empty after trimming hides the detail button, leaving only close.
        if (data.getCmLink().trim().equals("")) {
            button_detail.setVisibility(View.GONE);
        } else {
            button_detail.setVisibility(View.VISIBLE);
            button_detail.setText(activity.getStr("see_detail"));
            // The click is reported to the API, Google Analytics and Amplitude before the browser
            // opens.
            button_detail.setOnClickListener(v -> {
                ApiConnectManager.getInstance().sendCMClick(
                        activity.getWindowId(),
                        data.getCmId(),
                        activity.getUserAgent());
                GoogleAnalyticsUtil.send(
                        activity.getApplicationContext(),
                        "TAPPED_AD_LINK",
                        data.getCmId());

                sendFloatingDetailAmplitudeEvent(data);

                CoreUtil.startWebBrowser(activity, data.getCmLink(), null, false, null);
                // dismiss() does not fire the cancel listener, so this path leaves CM_RESUME
                // unchanged, unlike close and cancel.
                dialog.dismiss();
            });
        }

        Button button_close = layout.findViewById(R.id.close_button);
        button_close.setVisibility(View.VISIBLE);
        // The close button is always visible and, unlike the detail button, clears the resume flag
        // before dismissing.
        button_close.setText(activity.getStr("button_close"));
        button_close.setOnClickListener(v -> {
            GoogleAnalyticsUtil.send(activity.getApplicationContext(),
                    "FLOATING_BTN_CLOSE");
            PreferencesManager.setCM_RESUME(false);
            dialog.dismiss();
        });

        dialog.setContentView(layout);
        dialog.show();

        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // MATCH_PARENT width makes the dialog span the screen, and WRAP_CONTENT height sizes it to
        // the shown views.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);

        // The display time is saved on every show, whether or not a view report is sent below.
        PreferencesManager.setCM_TIME(MADateTimeUtil.nowJSTDateTime().getMillis());

        if (data.getCmId().length() > 0 && shouldSendCMView(
                data.getCmId(),
                PreferencesManager.getLatestCMViewSentCmid(),
                PreferencesManager.getLatestCMViewSentMillis(), MADateTimeUtil.nowJSTDateTime())) {
            // The report and the saved time each read the clock separately, so the stored millis
            // can be slightly later than the time checked.
            ApiConnectManager.getInstance().sendCMView(activity.getWindowId(), data.getCmId(), activity.getUserAgent());
            saveLatestSentInfo(data.getCmId(), MADateTimeUtil.nowJSTDateTime());
        }

        sendFloatingAmplitudeEvent(data.getCmText());

        return dialog;
    }

    /**
     * True for a new id, or when at least one day has passed. Example with the same id, last sent
     * yesterday at 10:00: at 09:59 today, base minus one day is 09:59 yesterday, which is before
     * 10:00, so false; at 10:00 today the values are equal, so true. A null lastSentCmid also
     * gives true.
     */
    static boolean shouldSendCMView(String readCmid, String lastSentCmid, long lastSentMillis, DateTime baseDateTime) {
        return !readCmid.equals(lastSentCmid) || (baseDateTime.minusDays(1).getMillis() >= lastSentMillis);
    }

    /**
     * Runs only after a send, so the one-day window counts from the last report, not the last
     * display.
     */
    private static void saveLatestSentInfo(String lastCmid, DateTime baseDateTime) {
        PreferencesManager.setLatestCMViewSentCmid(lastCmid);
        PreferencesManager.setLatestCMViewSentMillis(baseDateTime.getMillis());
    }

    /**
     * Amplitudeにフローティングのイベントを送信します。
     */
    private static void sendFloatingAmplitudeEvent(String floatingName) {
        EventProperty eventProperty = new EventProperty();
        // The ad text, not its id, is sent as the name, so an ad with empty text reports an empty
        // name.
        eventProperty.addEventProperty("Floating_Name", floatingName);

        AmplitudeManager.getInstance().sendEvent(
                new AmplitudeEventData(
                        "View Floating",
                        eventProperty
                ));
    }

    /**
     * Amplitudeにフローティング詳細をタップしたイベントを送信します。
     */
    private static void sendFloatingDetailAmplitudeEvent(AdvData advData) {
        EventProperty eventProperty = new EventProperty();
        eventProperty.addEventProperty("Floating_Name", advData.getCmText());
        // The link is sent as shown, with no trimming.
        eventProperty.addEventProperty("URL", advData.getCmLink());

        AmplitudeManager.getInstance().sendEvent(
                new AmplitudeEventData(
                        "View Floating Detail",
                        eventProperty
                ));
    }
}
