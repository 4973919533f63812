package com.lv.imanara.module.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dortalor.AppUser;
import com.dortalor.R;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.custom.member.card.PointCardInitialActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import stubserver.PlatformApiHandler;
import stubserver.StubServer;
import za.co.riggaroo.materialhelptutorial.tutorial.MaterialTutorialActivity;

/** The start-up job: MAApplication from the manifest, then the launcher activity against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class OpeningActivityTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // The servers are up before newProcess boots a fresh application; the asserts below check
        // what that first boot left behind.
        StubServer.start();
        app = AppUser.newProcess();
    }

    @Test
    public void firstRunShowsIntroductionAndTermsThenTheFirstTabAndTheSecondRunGoesStraightThere() throws Exception {
        // the application has set up its local data on the first boot
        assertTrue(new File(app.getFilesDir(), "html/version.txt").exists());
        assertEquals("利用規約", LiteralManager.getInstance().getStr("header_terms_of_use"));
        assertFalse(ModuleSettingManager.getInstance().getTabBarItemDataList().isEmpty());
        assertTrue(app.getDatabasePath("imanara.db").exists());

        Activity opening = AppUser.launch();
        assertTrue(opening instanceof OpeningActivity);

        Intent tutorial = AppUser.awaitStarted(30);
        assertEquals(MaterialTutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        // the platform server has issued this install its id
        String installId = PreferencesManager.getInstallId();
        assertNotNull(PlatformApiHandler.current().member(installId));
        // the opening screen is paused under the introduction, gets its result, then resumes
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(opening);
        Activity intro = AppUser.open(tutorial);
        intro.findViewById(za.co.riggaroo.materialhelptutorial.R.id.mth_skip).performClick();
        // The result reaches the paused screen before onResume, the order in which Android
        // delivers onActivityResult.
        AppUser.returnResult(opening, tutorial, intro);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(opening);

        Intent terms = AppUser.awaitStarted(30);
        assertEquals(TermsOfUseActivity.class.getName(), terms.getComponent().getClassName());
        // the terms open once, not again from the resume
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        // This empties every started intent. An intent with no component is an implicit request to
        // the system, which is allowed. A second terms screen would fail here.
        for (Intent again; (again = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertNull(again.getComponent()); // a request to the system at most
        }
        Activity termsScreen = AppUser.open(terms);
        List<String> texts = AppUser.texts(termsScreen);
        assertTrue(texts.toString(), texts.contains("利用規約") && texts.contains("同意して始める"));
        termsScreen.findViewById(R.id.agree_button).performClick();
        AppUser.returnResult(opening, terms, termsScreen);

        Intent firstTab = AppUser.awaitStarted(30);
        assertEquals(PointCardInitialActivity.class.getName(), firstTab.getComponent().getClassName());
        Activity tab = AppUser.open(firstTab);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ah_bottom_navigation).getVisibility());
        assertTrue(AppUser.texts(tab).contains("ポイントカード"));

        // the second start goes straight to the first tab
        AppUser.launch();
        assertEquals(PointCardInitialActivity.class.getName(), AppUser.awaitStarted(30).getComponent().getClassName());
        assertEquals(installId, PreferencesManager.getInstallId());
    }
}
