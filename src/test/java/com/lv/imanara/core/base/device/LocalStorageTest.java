package com.lv.imanara.core.base.device;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import jp.co.valvilio.pointpartner.partnersdk.PartnerSdkTestSupport;

/** 初回起動で assets の html.zip を files/ に展開する（MAApplication#init） */
@RunWith(RobolectricTestRunner.class)
public class LocalStorageTest {

    // アプリ（MAApplication）の起動ごとに、SDKのシングルトンを新しいプロセスの状態に戻す
    @After
    public void tearDown() throws Exception {
        PartnerSdkTestSupport.reset();
    }

    @Test
    public void firstBootExpandsTheHtmlScreensIntoFiles() {
        // Getting the Application runs its start-up, which expands the zip, so the test needs no
        // set-up of its own.
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(LocalStorage.exists(context, "html/IntroductionActivity.html"));
        // Checks only that the file holds markup, not its exact content.
        assertTrue(LocalStorage.readFile(context, "html/IntroductionActivity.html").contains("<"));
    }

    @Test
    public void anEntryOutsideFilesIsRefused() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        // Written into files/ under the name that is then passed to deCompress.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(context.getFilesDir(), "evil.zip")))) {
            // This entry names the parent of files/; expanding it unchecked would write a file
            // beside files/.
            zip.putNextEntry(new ZipEntry("../outside.txt"));
            zip.write("x".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        try {
            LocalStorage.deCompress(context, "evil.zip");
            fail("展開できてしまった");
        } catch (IOException expected) {
            // The refusal must come before anything is written, so no file may exist beside
            // files/.
            assertFalse(new File(context.getFilesDir().getParentFile(), "outside.txt").exists());
        }
    }
}
