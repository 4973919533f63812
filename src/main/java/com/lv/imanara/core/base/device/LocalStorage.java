package com.lv.imanara.core.base.device;

import android.content.Context;

import com.lv.imanara.core.base.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * アプリ内ストレージ（files ディレクトリ）の操作
 */
public class LocalStorage {

    // アセットからコピーするファイル
    private static final String[] ASSET_FILES = {"html.zip"};

    // WebViewAssetLoader が files/html を配信するURL
    private static final String LOCAL_STORAGE_URI_PATH_TO_HTML = "https://appassets.androidplatform.net/html/";

    /**
     * アセットのファイルを files ディレクトリにコピーする
     */
    public static void copyFromAssets(Context context) throws IOException {
        // Each asset overwrites any file of the same name in files. An IOException on one file
        // stops the files after it.
        for (String fileName : ASSET_FILES) {
            try (InputStream in = context.getAssets().open(fileName);
                 OutputStream out = new FileOutputStream(new File(context.getFilesDir(), fileName))) {
                copy(in, out);
            }
            LogUtil.d("LocalStorage copyFromAssets:" + fileName);
        }
    }

    /**
     * files ディレクトリの zip ファイルを files ディレクトリに展開する
     */
    public static void deCompress(Context context, String zipName) throws IOException {
        File filesDir = context.getFilesDir();
        // The trailing separator makes the prefix check need a path inside the directory, so a
        // sibling such as "files2" does not pass as "files".
        String rootPath = filesDir.getCanonicalPath() + File.separator;
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(new File(filesDir, zipName)))) {
            ZipEntry entry;
            while ((entry = zin.getNextEntry()) != null) {
                File target = new File(filesDir, entry.getName());
                // files ディレクトリの外へは展開しない
                if (!target.getCanonicalPath().startsWith(rootPath)) {
                    throw new IOException("不正なzipエントリ:" + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    // A zip can list a file before, or without, its directory entry, so parents
                    // are made for every file.
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        // ZipInputStream reports -1 at the end of the current entry, so copy
                        // writes only this entry.
                        copy(zin, out);
                    }
                }
                zin.closeEntry();
            }
        }
    }

    /**
     * files ディレクトリからの相対パスのファイルがあるか
     */
    public static boolean exists(Context context, String relPath) {
        // This is false for a directory as well as for a missing path.
        return new File(context.getFilesDir(), relPath).isFile();
    }

    /**
     * files ディレクトリからの相対パスのファイルをUTF-8で読む。読めない場合は null
     */
    public static String readFile(Context context, String relPath) {
        try (InputStream in = new FileInputStream(new File(context.getFilesDir(), relPath))) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            copy(in, out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            LogUtil.e("LocalStorage readFile:" + relPath + ":" + e);
            return null;
        }
    }

    public static String getLocalStorageURIPathToHTML() {
        return LOCAL_STORAGE_URI_PATH_TO_HTML;
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
