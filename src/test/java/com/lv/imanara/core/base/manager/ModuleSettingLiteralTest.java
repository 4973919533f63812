package com.lv.imanara.core.base.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.lv.imanara.core.module.data.TabBarItemData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import jp.co.valvilio.pointpartner.partnersdk.PartnerSdkTestSupport;

/** 同梱の設定とリテラル（MAApplication が起動時に ModuleSettingManager / LiteralManager を init する） */
@RunWith(RobolectricTestRunner.class)
public class ModuleSettingLiteralTest {

    // アプリ（MAApplication）の起動ごとに、SDKのシングルトンを新しいプロセスの状態に戻す
    @After
    public void tearDown() throws Exception {
        // Runs after every test, including one that fails, so a singleton left by this test never
        // reaches the next application start.
        PartnerSdkTestSupport.reset();
    }

    @Test
    public void settingsGiveTheTabBarAndThePlatformHost() {
        // The tab list comes from the bundled settings. An empty list throws at get(0) before any
        // assert runs.
        List<TabBarItemData> tabs = ModuleSettingManager.getInstance().getTabBarItemDataList();
        assertEquals("ポイントカード", tabs.get(0).getTitle());
        assertEquals("transTop", tabs.get(0).getReflectionMethodName());
        // Only the host suffix is checked. A value without a scheme has no host, so this line
        // would throw instead of failing.
        assertTrue(Uri.parse(ModuleSettingManager.MA_BAAS_API_DOMAIN).getHost().endsWith(".example"));
    }

    @Test
    public void everyLiteralKeyTheCodeReadsIsPresent() throws IOException {
        // Matches only calls whose single argument is one string literal. Keys passed as variables
        // or built by concatenation are not checked.
        Pattern call = Pattern.compile("getStr\\(\\s*\"([^\"]+)\"\\s*\\)");
        TreeSet<String> missing = new TreeSet<>();
        List<Path> sources = new ArrayList<>();
        // The path is relative, so the test must run with the module directory as its working
        // directory.
        try (Stream<Path> walk = Files.walk(Paths.get("src/main/java/com/lv"))) {
            walk.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).forEach(sources::add);
        }
        for (Path source : sources) {
            Matcher m = call.matcher(new String(Files.readAllBytes(source), StandardCharsets.UTF_8));
            while (m.find()) {
                // An empty result counts as missing, so a key that is present with an empty value
                // is reported too.
                if (LiteralManager.getInstance().getStr(m.group(1)).isEmpty()) {
                    missing.add(m.group(1));
                }
            }
        }
        // Guards against a wrong working directory: with no sources found, the missing set stays
        // empty and the check below would pass with nothing tested.
        assertTrue(sources.size() > 100);
        // Comparing the TreeSet's text puts the missing keys, sorted, into the failure message.
        assertEquals("[]", missing.toString());
    }
}
