// Stand-in for the OneTrust consent SDK (not served by any registry): only what the app calls, no network.
package com.onetrust.otpublishers.headless.Public.DataModel;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * UI configuration of the consent views; the stand-in has no custom typefaces.
 */
public class OTConfiguration {
    private final Map<String, Typeface> otTypeFaceMap = new HashMap<>();

    public Typeface getOtTypeFaceMap(String fontName) {
        return otTypeFaceMap.get(fontName);
    }
}
