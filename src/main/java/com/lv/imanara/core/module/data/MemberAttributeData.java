package com.lv.imanara.core.module.data;

import com.lv.imanara.core.base.manager.MemberAttributeManager;

/**
 * 会員属性1項目分のデータ（HTMLへJSONで渡す）
 */
public class MemberAttributeData {
    // 項目の設定
    public final MemberAttributeManager.Property property;
    // 保存されている値
    public final String value;
    // 選択肢（無い場合は null）
    public final Object master;

    /**
     * Gson reads these public fields by name, so renaming one changes the JSON key the HTML sees.
     */
    public MemberAttributeData(MemberAttributeManager.Property property, String value, Object master) {
        this.property = property;
        this.value = value;
        this.master = master;
    }
}
