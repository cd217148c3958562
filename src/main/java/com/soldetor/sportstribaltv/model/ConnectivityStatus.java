/*
 * Reduces Android's NetworkInfo to one of three connection states.
 */
package com.soldetor.sportstribaltv.model;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public enum ConnectivityStatus {
    NOT_CONNECTED,
    WIFI,
    MOBILE;

    /**
     * A null or disconnected network, and any connected type other than Wi-Fi or mobile, all map
     * to NOT_CONNECTED.
     */
    public static ConnectivityStatus fromNetworkInfo(NetworkInfo networkInfo) {
        if (null != networkInfo && networkInfo.isConnectedOrConnecting()) {
            switch (networkInfo.getType()) {
                case ConnectivityManager.TYPE_WIFI:
                    return WIFI;
                case ConnectivityManager.TYPE_MOBILE:
                    return MOBILE;
                default:
                    return NOT_CONNECTED;
            }
        }

        return NOT_CONNECTED;
    }
}
