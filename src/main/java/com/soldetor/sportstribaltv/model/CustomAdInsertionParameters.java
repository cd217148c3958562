/*
 * Supplies ad insertion parameters through the IAdInsertionParameters interface. The constructor
 * captures twelve location, consent, device and app values, and getParameters() copies them into a
 * new map on each call.
 */
package com.soldetor.sportstribaltv.model;

import com.redbeemedia.enigma.core.ads.IAdInsertionParameters;

import java.util.HashMap;
import java.util.Map;

public class CustomAdInsertionParameters implements IAdInsertionParameters {



    /**
     * No value is validated, so null strings pass through into the map as null values.
     */
    public CustomAdInsertionParameters(String latitude, String longitude, boolean mute, String consent, String deviceMake, String ifa, boolean gdprOptin, String appBundle, String appName, String appStoreUrl, String deviceType, String deviceModel) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.mute = mute;
        this.consent = consent;
        this.deviceMake = deviceMake;
        this.ifa = ifa;
        this.gdprOptin = gdprOptin;
        this.appBundle = appBundle;
        this.appName = appName;
        this.appStoreUrl = appStoreUrl;
        this.deviceType = deviceType;
        this.deviceModel = deviceModel;



    }

    private String latitude;
    private String longitude;
    private boolean mute;
    private String consent;
    private String deviceMake;
    private String ifa;
    private boolean gdprOptin;
    private String appBundle;
    private String appName;
    private String appStoreUrl;
    private String deviceType;
    private String deviceModel;

    @Override
    public Map<String, ?> getParameters() {
        // A new HashMap is built on each call, so callers cannot change this object's fields
        // through it; the keys are the literal strings below.
        Map<String, Object> params = new HashMap<>();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("consent", consent);
        params.put("deviceMake", deviceMake);
        params.put("ifa", ifa);

        // The two booleans go in as the strings "true" or "false", so every value in the map is a
        // String or null.
        params.put("mute",String.valueOf(mute));
        params.put("gdprOptin",String.valueOf(gdprOptin));
        params.put("appBundle", appBundle);
        params.put("appName", appName);
        params.put("appStoreUrl", appStoreUrl);
        params.put("deviceType", deviceType);
        params.put("deviceModel", deviceModel);

        return params;
    }
}
