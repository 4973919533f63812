package com.lv.imanara.core.base.util;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * HTML中の {{Keyword}} を登録した値に置き換える
 */
public class MustacheConverter {

    /**
     * Keys may contain letters, digits, '_', '.' and '-', and spaces inside the braces are
     * allowed: "{{ name }}" looks up "name".
     */
    private static final Pattern KEYWORD_PATTERN = Pattern.compile("\\{\\{\\s*([A-Za-z0-9_.\\-]+)\\s*\\}\\}");

    private final Map<String, String> keywords = new HashMap<>();

    public void addKeyword(String key, String value) {
        keywords.put(key, value);
    }

    /**
     * Map のエントリをまとめてキーワードとして登録する（Map 以外は無視）
     */
    public void addList(Object list) {
        if (list instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) list).entrySet()) {
                // Keys are stringified; a null value later converts to an empty string.
                keywords.put(String.valueOf(entry.getKey()),
                        entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
    }

    public void clear() {
        keywords.clear();
    }

    /**
     * 登録済みのキーワードを置き換える。未登録のキーワードは空文字になる
     */
    public String convert2(String html) {
        if (html == null) {
            return null;
        }
        Matcher matcher = KEYWORD_PATTERN.matcher(html);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String value = keywords.get(matcher.group(1));
            // quoteReplacement keeps '$' and '\' in values literal instead of treating them as
            // group references.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(value == null ? "" : value));
        }
        matcher.appendTail(sb);
        return sb.toString();
    }
}
