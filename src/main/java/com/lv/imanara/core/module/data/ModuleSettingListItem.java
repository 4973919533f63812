/*
 * Immutable entry with an id, order, name, value and color, set only through the constructors; the
 * shorter constructors set the fields they omit to null.
 */
package com.lv.imanara.core.module.data;

public class ModuleSettingListItem {

    private final String id;
    private final int order;
    private final String name;
    private final String value;
    private final String color;

    // 全フィールドを持つコンストラクタ
    public ModuleSettingListItem(String id, int order, String name, String value,
                                 String color) {
        super();
        this.id = id;
        this.order = order;
        this.name = name;
        this.value = value;
        this.color = color;
    }

    /**
     * Same as the full constructor with color left null.
     */
    public ModuleSettingListItem(String id, int order, String name, String value) {
        super();
        this.id = id;
        this.order = order;
        this.name = name;
        this.value = value;
        this.color = null;
    }

    /**
     * Package-private, so only classes in this package can build an item without a name or color.
     */
    ModuleSettingListItem(String id, int order, String value) {
        super();
        this.id = id;
        this.order = order;
        this.name = null;
        this.value = value;
        this.color = null;
    }

    /**
     * An unset name or color prints as 'null' inside the quotes.
     */
    @Override
    public String toString() {
        return "ModuleSettingListItem{" +
                "id='" + id + '\'' +
                ", order=" + order +
                ", name='" + name + '\'' +
                ", value='" + value + '\'' +
                ", color='" + color + '\'' +
                '}';
    }

    public String getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public int getOrder() {
        return order;
    }

    public String getValue() {
        return value;
    }

}
