package com.lv.imanara.core.base.manager;

import android.content.Context;

import com.google.gson.Gson;
import com.lv.imanara.core.base.util.AssetUtil;
import com.lv.imanara.core.base.util.LogUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 画面の文言（リテラル）。アプリに同梱した assets/literal.json を init で読み込む
 */
public class LiteralManager {

    private static final String LITERAL_FILE_NAME = "literal.json";

    private static final LiteralManager instance = new LiteralManager();

    private LiteralFile literalFile = new LiteralFile();

    public static LiteralManager getInstance() {
        return instance;
    }

    private LiteralManager() {
    }

    /**
     * リテラルファイルを読み込む
     */
    public void init(Context context) throws IOException {
        LiteralFile file = new Gson().fromJson(AssetUtil.getAssetsFile(context, LITERAL_FILE_NAME), LiteralFile.class);
        literalFile = file != null ? file : new LiteralFile();
        LogUtil.d("LiteralManager init version:" + literalFile.version);
    }

    /**
     * 文言を取得する。無いキーは空文字
     */
    public String getStr(String key) {
        String str = literalFile.literals.get(key);
        if (str == null) {
            LogUtil.e("LiteralManager リテラルがありません:" + key);
            return "";
        }
        return str;
    }

    public String getLiteralFileVersion() {
        return literalFile.version;
    }

    // リテラルファイル（JSON）の形
    private static class LiteralFile {
        String version;
        Map<String, String> literals = new HashMap<>();
    }
}
