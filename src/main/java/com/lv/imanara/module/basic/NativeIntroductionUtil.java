/*
 * Launches the introduction tutorial. It builds one tutorial page per "introduction" module
 * setting entry, pairing the entry's name, value and color with foreground and background
 * drawables found by id-based resource names. It then starts the tutorial activity for a result
 * under REQUEST_CODE and logs the screen and a start event to analytics.
 */
package com.lv.imanara.module.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.module.data.ModuleSettingListItem;
import com.lv.imanara.custom.amplitude.AmplitudeEventData;
import com.lv.imanara.custom.amplitude.AmplitudeManager;

import java.util.ArrayList;

import za.co.riggaroo.materialhelptutorial.TutorialItem;
import za.co.riggaroo.materialhelptutorial.tutorial.MaterialTutorialActivity;

public class NativeIntroductionUtil {
    /**
     * Callers compare against this code in onActivityResult to recognize the tutorial's return.
     */
    public static final int REQUEST_CODE = 1000;
    private static final String SCREEN_NAME = "イントロ画面";

    private static ArrayList<TutorialItem> getTutorialItems(Context context) {

        ArrayList<ModuleSettingListItem> moduleSettingListItems = ModuleSettingManager.getList("introduction");
        ArrayList<TutorialItem> tutorialItems = new ArrayList<>();

        for (ModuleSettingListItem obj: moduleSettingListItems) {
            // For an entry with id 3, the drawables looked up are "tut_page_3_foreground" and
            // "tut_page_3_background".
            tutorialItems.add(new TutorialItem(obj.getName(), obj.getValue(), CoreUtil.createColorCode(obj.getColor()),
                    CoreUtil.getDrawableIdByDrawableIdString(context, "tut_page_" + obj.getId() + "_foreground"),
                    CoreUtil.getDrawableIdByDrawableIdString(context, "tut_page_" + obj.getId() + "_background")));
        }

        return tutorialItems;
    }

    private static Intent createIntent(Context context){
        Intent intent = new Intent(context, MaterialTutorialActivity.class);
        intent.putParcelableArrayListExtra("tutorial_items", getTutorialItems(context));
        return intent;
    }

    public static void startNativeIntroduction(Activity context){


        // The activity is started first; both analytics calls follow, one for the screen view and
        // one for the start event.
        context.startActivityForResult(createIntent(context), REQUEST_CODE);

        GoogleAnalyticsUtil.sendScreen(context.getApplicationContext(), SCREEN_NAME);
        AmplitudeManager.getInstance().sendEvent(new AmplitudeEventData("Start Viewing Tutorial"));
    }
}
