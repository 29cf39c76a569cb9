/*
 * Holds one entry of the category menu: its id and name, the CategoryInfo it came from as a tag,
 * and a selection flag that starts false and is set by the fragment when the user picks an entry
 * or the first entry is chosen automatically.
 */
package com.galvodor.ui.modellib;

import com.galvodor.model.bean.CategoryInfo;

/**
 * 模型库左侧分类菜单的Content
 */

public class ModelMenuItem {

    private int id;

    private String name;

    private Object tag;

    private boolean selected;

    public ModelMenuItem(int id, String name) {
        this.id = id;
        this.name = name;
        this.selected = false;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by id alone, which the fragment relies on when it clears every entry but the
        // clicked one.
        return obj instanceof ModelMenuItem && ((ModelMenuItem) obj).id == getId();
    }

    public static ModelMenuItem fromCategoryInfo(CategoryInfo data) {
        // A null category yields a null entry, which convertData still adds to the menu list.
        if (data == null) {
            return null;
        }

        ModelMenuItem menuItem = new ModelMenuItem(data.getCate_id(), data.getName());
        menuItem.setTag(data);

        return menuItem;
    }
}
