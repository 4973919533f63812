package com.lv.imanara.module.basic;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.dortalor.AppUser;
import com.google.gson.JsonObject;
import com.lv.imanara.core.base.manager.LiteralManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubserver.PlatformApiHandler;
import stubserver.StubServer;

/** The start-up job's error path: the platform server answers that this version must be updated. */
@RunWith(RobolectricTestRunner.class)
public class OpeningActivityVersionUpTest {

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        AppUser.newProcess();
    }

    @Test
    public void aForcedVersionUpAnswerShowsTheVersionUpDialogAndGoesNoFurther() throws Exception {
        // The seed's required version is changed in place. The finally puts the old value back so
        // other tests reading the same seed get the normal answer.
        JsonObject app = PlatformApiHandler.current().seed().getAsJsonObject("app");
        String required = app.get("required_app_version").getAsString();
        // The test expects the forced update dialog from this raised required version.
        app.addProperty("required_app_version", "99.0.0");
        try {
            Activity opening = AppUser.launch();
            Dialog dialog = AppUser.awaitDialog(opening, 30);
            List<String> texts = AppUser.texts(opening);
            assertTrue(texts.toString(), texts.contains(LiteralManager.getInstance().getStr("dlg_new_version_exit")));
            assertTrue(texts.toString(), texts.contains("アップデート") && texts.contains("終了"));

            // "終了" leaves the app: no next screen opens
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // The sleep and idle give a delayed start the time to be queued. The null below then
            // shows none came after 終了.
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
            assertNull(shadowOf(opening).getNextStartedActivity());
        } finally {
            app.addProperty("required_app_version", required);
        }
    }
}
