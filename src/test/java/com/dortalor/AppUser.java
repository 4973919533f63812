package com.dortalor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.lv.imanara.core.module.data.ModuleSettingListItem;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import jp.co.valvilio.pointpartner.partnersdk.PartnerSdkTestSupport;

/**
 * Uses the app as a person would under Robolectric: opens the manifest's launcher activity, waits while the app works
 * (main looper and its own threads) until it opens the next screen, and reads what a screen shows.
 */
public final class AppUser {
    private AppUser() {
    }

    /**
     * A new start of the app's process. Robolectric keeps static fields from test to test of one JVM (the pom gives each
     * test class a JVM of its own), so the partner SDK's process-wide configuration, made once by MAApplication.onCreate,
     * is cleared; then the manifest's Application is created (the test class needs @LazyApplication(LazyLoad.ON) when
     * it has more than one test), with the start-up provider (Joda's time zones) that Android creates at process start
     * and Robolectric does not.
     */
    public static Application newProcess() throws Exception {
        PartnerSdkTestSupport.reset();
        Application app = RuntimeEnvironment.getApplication();
        // The authority must match the manifest's start-up provider: the package name plus
        // .androidx-startup.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // the battery state, which Android keeps as a sticky broadcast from the phone's start and Robolectric does not
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
        return app;
    }

    /** The launcher activity of the manifest, started as the home screen starts it. */
    public static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Null when the manifest has no launcher activity, and open then fails.
        return open(launcher);
    }

    /** Builds the activity that an intent names and brings it to the front. */
    public static Activity open(Intent intent) throws Exception {
        // The intent must name a component; an implicit intent fails here with a
        // NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // The activity is created, resumed and made visible, so its views are laid out before
        // texts or screenshot read them.
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** Lets the app run until it starts another activity; that activity's intent. */
    public static Intent awaitStarted(long seconds) throws InterruptedException {
        // A wall-clock deadline, because the app's own threads run in real time. The main looper
        // is idled in 50 ms rounds until then.
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each call takes the next started intent off the queue, so an intent passed over here
            // is gone.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // a request to the system (e.g. the notification permission) is no screen of the app
            if (started != null && started.getComponent() != null) return started;
            Thread.sleep(50);
        }
        throw new AssertionError("no screen opened within " + seconds + " s");
    }

    /** Lets the app run until it shows a dialog over the activity. */
    public static Dialog awaitDialog(Activity activity, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = dialogOf(activity);
            if (dialog != null) return dialog;
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog within " + seconds + " s");
    }

    /** Hands the result of a screen back to the activity that started it for a result. */
    public static void returnResult(Activity caller, Intent started, Activity finished) {
        // Must run after the finished screen set its result. A screen that set none gives
        // RESULT_CANCELED and a null intent.
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
    }

    /** The texts that a person sees: the screen's, then those of a dialog over it. */
    public static List<String> texts(Activity activity) {
        // Only visible views are read, depth first, in child order.
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = dialogOf(activity);
        if (dialog != null) collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    /**
     * What the user sees: the screen's texts and those of every dialog showing, wherever it was opened (the marketing
     * SDK's in-app message may show over any screen).
     */
    public static String seen(Activity activity) {
        List<String> texts = texts(activity);
        // getShownDialogs can list dialogs already dismissed, so isShowing filters those out.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts.toString();
    }

    /** Lets the app run until the condition holds (30 s at most). */
    public static void await(String what, BooleanSupplier done) throws InterruptedException {
        // The condition is checked before the looper runs, so a condition already true returns at
        // once.
        long end = System.currentTimeMillis() + 30000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Taps the row of a settings-list input (prefecture, municipality, category) that shows this text. */
    public static void tapRow(ListView list, String text) {
        // Items must be ModuleSettingListItem or the cast fails. The first row whose value equals
        // the text is tapped.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(((ModuleSettingListItem) list.getAdapter().getItem(i)).getValue())) {
                // The row view is built fresh from the adapter, because the list may not have laid
                // that row out.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
                // Runs the work the click posted before returning.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The dialog showing over this activity, if any. */
    public static Dialog dialogOf(Activity activity) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog's context is often a theme wrapper around the activity, so base contexts
            // are unwrapped until the activity or a non-wrapper is reached.
            Context context = dialog.getContext();
            while (context instanceof ContextWrapper && context != activity) context = ((ContextWrapper) context).getBaseContext();
            // The first showing dialog of this activity is returned; if there are several, the
            // later ones are not seen.
            if (context == activity && dialog.isShowing()) return dialog;
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden or gone view hides its whole subtree, so its children are skipped too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Text is trimmed and blank texts dropped; newlines inside a text stay.
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    /** Draws the screen (and a dialog over it, centred) into a PNG. Needs @GraphicsMode(NATIVE). */
    public static void screenshot(Activity activity, File png) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // At least 1×1, because createBitmap rejects a zero size, as before the first layout.
        int width = Math.max(decor.getWidth(), 1), height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White first, so a transparent window background does not come out as empty pixels.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        Dialog dialog = dialogOf(activity);
        if (dialog != null) {
            View over = dialog.getWindow().getDecorView();
            // Darkens the whole screen before the dialog is drawn on top, as the system's dim
            // would.
            canvas.drawColor(0x99000000);
            canvas.save();
            // Centred. For example, a 1080×1920 screen and a 900×600 dialog give an offset of (90,
            // 660).
            canvas.translate((width - over.getWidth()) / 2f, (height - over.getHeight()) / 2f);
            over.draw(canvas);
            // Undoes the translate so nothing drawn later is shifted.
            canvas.restore();
        }
        // Creates the folder when it is missing.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // The quality value is ignored for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
