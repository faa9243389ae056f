// Stand-in for BaseRecyclerViewAdapterHelper 2.x AbstractExpandableItem (not the real library).
package com.chad.library.adapter.base.entity;

import java.util.ArrayList;
import java.util.List;

/** An item whose sub items the adapter inserts after it when it is expanded. */
public abstract class AbstractExpandableItem<T> {
    private boolean expanded;
    private List<T> subItems;

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<T> getSubItems() {
        return subItems;
    }

    public void setSubItems(List<T> list) {
        subItems = list;
    }

    public void addSubItem(T subItem) {
        if (subItems == null) subItems = new ArrayList<>();
        subItems.add(subItem);
    }

    public int getSubItemPosition(T subItem) {
        return subItems == null ? -1 : subItems.indexOf(subItem);
    }

    public abstract int getLevel();
}
