package com.lv.imanara.core.module.data;

import java.util.HashMap;
import java.util.Map;

/**
 * 会員属性をHTMLへ渡すためのデータ（Gson で JSON にする）
 */
public class MemberAttributeToJsonData {
    // 会員属性を登録済みか
    public boolean register;
    // 項目名 → 会員属性
    public Map<String, MemberAttributeData> member_attribute_data = new HashMap<>();
    // 複数選択の項目名 → 値
    public Map<String, String> member_attribute_multi_data = new HashMap<>();
}
