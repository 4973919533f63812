package com.lv.imanara.module.news;

import android.os.Bundle;
import android.text.TextUtils;

import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.InfoData;

/**
 * お知らせ詳細画面.
 * 一覧で選ばれたお知らせ（User#getSelectedNewsData）をキーワードとしてHTMLに渡す.
 * HTMLからはリンク表示（transWebContentsOfSelectedNewsData）と共有（showShareMenuBySelectedNewsData）を呼ぶ.
 */
public class NewsDetailActivity extends MACommonResourceHtmlActivity {
    private static final String SCREEN_NAME = "お知らせ詳細";

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarTitle(getStr("header_news"));
        setToolbarVisible(true);
    }

    @Override
    protected void onAddingKeywords() {
        InfoData info = User.getInstance().getSelectedNewsData(this);
        // With no stored selection, no keywords are added.
        if (info == null) {
            return;
        }
        // Title, text and link are HTML-encoded because they are placed into the page. Null
        // becomes an empty string.
        addKeyword("NEWS_TITLE", escape(info.getTitle()));
        addKeyword("NEWS_TEXT", escape(info.getText()));
        addKeyword("NEWS_LINK_URL", escape(info.getLink_url()));
        // A null created time gives an empty keyword. Otherwise the JST yyyyMMddHHmmss value is
        // reformatted for display.
        addKeyword("NEWS_CREATED", info.getCreated() == null ? "" : MADateTimeUtil.convertToJSTPresentationDateString(
                MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(info.getCreated())));
    }

    private static String escape(String s) {
        return s == null ? "" : TextUtils.htmlEncode(s);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }
}
