/*
 * Reads a whole asset file into one string, decoding it with the platform default charset.
 */
package com.lv.imanara.core.base.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class AssetUtil {
    public static String getAssetsFile(Context context, String fileName) throws IOException {
        AssetManager assetManager = context.getResources().getAssets();
        InputStream in   = assetManager.open(fileName);
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        String text;
        StringBuilder sb = new StringBuilder();
        while ((text = br.readLine()) != null) {
            // Every line gets a trailing newline, so an empty asset gives an empty string, a last
            // line without a newline gains one, and \r\n endings become \n.
            sb.append(text).append('\n');
        }
        br.close();
        return sb.toString();
    }
}
