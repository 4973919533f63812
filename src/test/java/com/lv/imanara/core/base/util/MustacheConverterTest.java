package com.lv.imanara.core.base.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/** HTML画面の {{Keyword}} 置き換え（MACommonResourceHtmlActivity が使う形） */
public class MustacheConverterTest {

    @Test
    public void replacesKeywordsAndBlanksUnknownOnesKeepingDollarAndBackslash() {
        MustacheConverter converter = new MustacheConverter();
        converter.addKeyword("name", "山田");
        Map<String, String> list = new HashMap<>();
        list.put("point", "$1\\200");
        converter.addList(list);

        // The value is inserted as written, not read as a regex group or escape. Spaces inside the
        // braces are allowed, and an unknown keyword becomes nothing.
        assertEquals("<p>山田さん $1\\200pt []</p>",
                converter.convert2("<p>{{name}}さん {{ point }}pt [{{unknown}}]</p>"));
    }
}
