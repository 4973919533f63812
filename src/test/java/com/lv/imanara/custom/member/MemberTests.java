package com.lv.imanara.custom.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dortalor.R;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.custom.member.card.PointCardActivity;
import com.lv.imanara.custom.member.login.LoginActivity;
import com.lv.imanara.custom.member.login.LoginViewModel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the member tests share: waiting for the stand-in server's answer on the main looper, log-in and the point card, the shown dialog's text. */
public final class MemberTests {
    private MemberTests() {
    }

    /**
     * Polls up to 500 × 20 ms, about 10 s. idleFor advances the paused main looper's clock so
     * posted and delayed tasks run; sleep gives background threads real time for the server round
     * trip.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Runs whatever the last answer posted; the assert then fails with "timed out" if the
        // condition never held.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** the message of the last shown dialog on screen that has one, or null (the marketing SDK's pop-up has none) */
    public static String dialogMessage() {
        // Newest first, skipping dismissed dialogs and those without message text.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            TextView message = dialog.isShowing() ? dialog.findViewById(android.R.id.message) : null;
            if (message != null && message.getText().length() > 0) return message.getText().toString();
        }
        return null;
    }

    /** logs in on the app's log-in screen (auto-login on) and returns that screen, finished */
    public static LoginActivity logIn(String loginId, String password) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("INTENT_KEY_NEXT_ACTIVITY", LoginActivity.NextActivity.NONE);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        LoginViewModel form = new ViewModelProvider(activity).get(LoginViewModel.class);
        form.getLoginId().setValue(loginId);
        form.getPassword().setValue(password);
        activity.findViewById(R.id.custom_login_login_button).performClick();
        // A refused log-in never finishes the screen, so it fails here with a timeout instead of
        // returning.
        waitFor(activity::isFinishing);
        return activity;
    }

    /** the point card that the seeded member reaches after logging in */
    public static PointCardActivity pointCard() throws InterruptedException {
        LoginActivity login = logIn("member@example.com", "password123");
        // next() checks that this transition from the finished log-in screen started
        // PointCardActivity.
        new Logic(login).transTop(null);
        return next(login, PointCardActivity.class);
    }

    /** the activity the given one started last, built and shown */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so consecutive calls return
        // successive starts; the class check makes a wrong screen fail here.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** taps the positive button of the dialog on screen */
    public static void tapDialogOk() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted, so the next dialog or state exists before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
