/*
 * Static helper that reports whether the device is online by asking a newly built NetworkMonitor
 * for its network type.
 */
package core;

import android.content.Context;

import network.NetworkMonitor;
import network.NetworkType;

public final class ConnectivityChecker {

    private ConnectivityChecker() {
    }

    /**
     * True when the active network is usable for internet traffic.
     */
    public static boolean isConnected(Context context) {
        // Any network type other than NOT_CONNECTED counts as connected.
        return new NetworkMonitor(context).getNetworkType() != NetworkType.NOT_CONNECTED;
    }
}
