package com.lv.imanara.core.base.logic;

/**
 * WebView(JS)へ送るメッセージ（JSON文字列）
 */
public class MessageForWebView {
    public final String message;

    public MessageForWebView(String json) {
        message = json;
    }
}
