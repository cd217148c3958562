// Stand-in for the Red Bee Enigma core library's R class: a library's ids are the app's merged ids.
package com.redbeemedia.enigma.core;

public final class R {
    public static final class id {
        public static final int text = com.sportstribal.androidtv.prod.R.id.text;
        public static final int title = com.sportstribal.androidtv.prod.R.id.title;
    }
}
