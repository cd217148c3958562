/*
 * Reports the device's current connection as a NetworkType. On API 23 and later it reads the
 * capabilities of the active network; on older releases it maps the legacy NetworkInfo through
 * typeOf. A missing connectivity service, a missing active network, or a network without internet
 * capability all come back as NOT_CONNECTED.
 */
package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

public class NetworkMonitor {

    private final Context context;

    public NetworkMonitor(Context context) {
        this.context = context;
    }

    public static NetworkType typeOf(NetworkInfo info) {
        // A null info or one neither connected nor connecting gives NOT_CONNECTED before the type
        // is examined.
        if (info == null || !info.isConnectedOrConnecting()) {
            return NetworkType.NOT_CONNECTED;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkType.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkType.MOBILE;
            // The dummy network type counts as no connection; any other unlisted type, such as
            // ethernet, falls to OTHER.
            case ConnectivityManager.TYPE_DUMMY:
                return NetworkType.NOT_CONNECTED;
            default:
                return NetworkType.OTHER;
        }
    }

    public NetworkType getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return NetworkType.NOT_CONNECTED;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            NetworkCapabilities info = manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (info != null) {
                // A network without internet capability is NOT_CONNECTED whatever its transport.
                if (!info.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
                    return NetworkType.NOT_CONNECTED;
                }
                // Wi-Fi is tested before cellular, so a network reporting both transports counts
                // as WIFI.
                if (info.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return NetworkType.WIFI;
                }
                if (info.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return NetworkType.MOBILE;
                }
                if (info.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                        || info.hasTransport(NetworkCapabilities.TRANSPORT_LOWPAN)
                        || info.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                        || info.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        || info.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE)) {
                    return NetworkType.OTHER;
                }
            }
            // Reached when there is no active network or its transport is none of those listed
            // above.
            return NetworkType.NOT_CONNECTED;
        } else {
            NetworkInfo info = manager.getActiveNetworkInfo();
            return typeOf(info);
        }
    }
}
