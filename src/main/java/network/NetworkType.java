/*
 * Connection kinds reported by NetworkMonitor, from none to any non-Wi-Fi, non-cellular transport.
 */
package network;

public enum NetworkType {
    NOT_CONNECTED,
    WIFI,
    MOBILE,
    OTHER,
}
