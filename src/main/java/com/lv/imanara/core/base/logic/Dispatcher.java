/*
 * Routes URI strings coming from in-app web content. A call within about 100 ms of the previous
 * accepted one is dropped. A string matching MATCH_URL that is not an appassets address returns
 * false so the caller loads it as ordinary navigation. Every other string has its query parsed
 * into a map, a GA event sent from it, and the function named by its "method" parameter invoked
 * through CoreUtil. Returning true means the dispatcher consumed the URI.
 */
package com.lv.imanara.core.base.logic;

import android.net.Uri;

import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;

import java.util.HashMap;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 振り分けクラス
 */
public class Dispatcher {

    /**
     * partialMatchの判定するReg
     */
    public static final String MATCH_URL = "^(https?|ftp)(://[-_.!~*'()a-zA-Z0-9;/?:@&=+$,%#]+)$";

    public static final String REFLECT_PARAM_URL = "logic=Logic&method=finishAnime";
    private static final String REQUEST_PARAM_NAME_GA_EVENT = "GA_EVENT";
    private static final String REQUEST_PARAM_NAME_METHOD = "method";

    /**
     * URIをパースしMapにする
     */
    private static HashMap<String, String> parseURI(String uriParam) {
        // If a key repeats in the query, Uri.getQueryParameter gives its first value, so only that
        // one reaches the map.
        HashMap<String, String> params = new HashMap<>();
        Uri uri = Uri.parse(uriParam);
        Set<String> keys = uri.getQueryParameterNames();
        for (String key : keys) {
            params.put(key, uri.getQueryParameter(key));
        }
        return params;
    }

    /*
     * 連続して実行されるの防ぐ
     */
    private static boolean forbidDispatch = false;

    /**
     * Returns true and starts a new blocking window when no window is active, and false while one
     * is. For example, calls at 0 ms and 50 ms: the second is refused, while a call at 150 ms is
     * accepted.
     */
    private static boolean forbidDispatch() {
        if (forbidDispatch) {
            return false;
        }
        forbidDispatch = true;
        // 100ミリ秒後に実行を許可する
        final ForbidTimer timer = new ForbidTimer();
        // A new Timer is created for each accepted call and clears the flag after 100 ms.
        new Timer().schedule(timer, 100);
        return true;
    }

    private static class ForbidTimer extends TimerTask {
        @Override
        public void run() {
            forbidDispatch = false;
        }
    }

    /**
     * URIパラメータに応じて処理を振り分ける
     *
     * @param uriParam URIパラメータ
     * @return boolean
     */
    public static boolean dispatch(MAActivity activity, String uriParam) {
        LogUtil.e("Dispatcher#dispatch uriParam:" + uriParam);

        // A refused call still returns true, so the caller treats the URI as handled and does not
        // navigate to it.
        if (!forbidDispatch()) {
            // forbidDispatch
            LogUtil.i("forbidDispatch: It is dispatching. Close this event.");
            return true;
        }

        // Local asset addresses skip the URL test and are dispatched by their query parameters
        // like any non-URL string.
        if (uriParam.startsWith("https://appassets.androidplatform.net/")
                || uriParam.startsWith("http://appassets.androidplatform.net/")) {
            LogUtil.i("ローカルリソース読み込み");
        } else if (uriParam.matches(MATCH_URL)) {
            // partialMatch用のサイトに当てはまるなら遷移する
            LogUtil.i("パラメーターはURLのため、遷移する");
            // The blocking window has already started, so another dispatch within 100 ms is
            // refused even though this one was passed back for navigation.
            return false;
        }

        HashMap<String, String> paramMap = parseURI(uriParam);
        // GAイベント送信
        GoogleAnalyticsUtil.send(activity.getApplicationContext(), paramMap.get(REQUEST_PARAM_NAME_GA_EVENT));

        // The full parameter map, including GA_EVENT and method, is handed to the invoked
        // function.
        CoreUtil.CallFunction(paramMap.get(REQUEST_PARAM_NAME_METHOD), paramMap, activity);

        return true;
    }
}
