package com.lv.imanara.module.member;

import android.os.Bundle;

import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;

/**
 * 会員属性情報の登録・編集画面.
 * 現在の会員属性は親クラスが {"member_attribute": …} としてHTMLへ送る.
 * HTMLは method=updateMemberAttribute（入力値を属性キーで渡す）と
 * method=didFinishRegistMemberAttributeView（起動時の登録を終える）を呼ぶ.
 */
public class MemberAttributeEditorActivity extends MACommonResourceHtmlActivity {
    private static final String SCREEN_NAME = "会員属性登録";
    /** 起動画面（OpeningActivity）から開かれた時 "true" */
    private static final String KEY_CALL_FROM_OPENING = "KEY_CALL_FROM_OPENING";

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarTitle(getStr("header_member_attribute_editor"));
        setToolbarVisible(true);
        // Hides only the tab bar here. The up button is turned off later in onPostCreate, after
        // the base class adds it.
        if (isCalledFromOpening()) {
            hideTabBar();
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // 起動時の登録画面は戻る先がないので、戻るボタン（MAActivity#onCreate で付く）とタブバーを出さない
        if (isCalledFromOpening()) {
            enableToolbarUpButton(false);
        }
    }

    /**
     * Only the exact string "true" counts. A missing extra or any other value means a normal
     * launch.
     */
    private boolean isCalledFromOpening() {
        return "true".equals(getIntent().getStringExtra(KEY_CALL_FROM_OPENING));
    }

    @Override
    protected void onAddingKeywords() {
        // Passed to the HTML as the text "true" or "false".
        addKeyword("CALL_FROM_OPENING", String.valueOf(isCalledFromOpening()));
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }
}
