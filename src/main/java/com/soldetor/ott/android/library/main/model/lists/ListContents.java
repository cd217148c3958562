/*
 * Wraps the entries of one list. getItems returns the stored list itself, not a copy.
 */
package com.soldetor.ott.android.library.main.model.lists;

import java.util.List;

/**
 * The entries of one list.
 */
public class ListContents {

    private List<ListItemAsset> items;

    public List<ListItemAsset> getItems() {
        return items;
    }
}
