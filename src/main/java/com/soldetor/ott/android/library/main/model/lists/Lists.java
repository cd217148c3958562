/*
 * Describes one selectable list; all of its fields are set once through the constructor. Only the
 * ID has a getter, so the name, type and images are held here but not exposed.
 */
package com.soldetor.ott.android.library.main.model.lists;

import com.soldetor.ott.android.library.main.model.guide.Image;

import java.util.Map;

/**
 * A named list the user can pick, such as a channel favourites list. ID "0" is the app's own
 * all-channels list.
 */
public class Lists {

    private String ID;
    private String name;
    private TypeList type;
    private Map<String, Image> images;

    public Lists(String ID, String name, TypeList type, Map<String, Image> images) {
        this.ID = ID;
        this.name = name;
        this.type = type;
        this.images = images;
    }

    public String getID() {
        return ID;
    }
}
