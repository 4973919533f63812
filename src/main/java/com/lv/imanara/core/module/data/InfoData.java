package com.lv.imanara.core.module.data;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

import java.io.Serializable;

/**
 * お知らせデータ（app_info の &lt;info&gt; 要素）
 */
@Root(name = "info", strict = false)
public class InfoData implements Serializable {

    private static final long serialVersionUID = 1L;

    // お知らせID
    @Element(name = "info_id", required = false)
    private String info_id;

    // タイトル
    @Element(name = "title", required = false)
    private String title;

    // 本文
    @Element(name = "text", required = false)
    private String text;

    // リンクURL
    @Element(name = "link_url", required = false)
    private String link_url;

    // 登録日時
    @Element(name = "created", required = false)
    private String created;

    /**
     * Any element missing from the XML leaves its field null, and strict = false ignores unknown
     * elements.
     */
    public String getInfo_id() {
        return info_id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getCreated() {
        return created;
    }

    /**
     * 共有用の文字列（タイトル、本文、リンクURLを改行でつなぐ。空の項目は入れない）
     */
    public String toShareString() {
        // Null and empty fields are skipped with no blank lines: title "A", empty text and link
        // "u" give "A\nu"; all empty gives "".
        StringBuilder sb = new StringBuilder();
        for (String s : new String[]{title, text, link_url}) {
            if (s != null && s.length() > 0) {
                if (sb.length() > 0) {
                    sb.append("\n");
                }
                sb.append(s);
            }
        }
        return sb.toString();
    }
}
