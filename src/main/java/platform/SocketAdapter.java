/*
 * Per-platform TLS hook that reports whether it is supported and whether it matches a socket. It
 * configures TLS on an SSLSocket from a string and a protocol list, and reads back the protocol
 * that was selected.
 */
package platform;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public interface SocketAdapter {
    void configureTls(SSLSocket sSLSocket, String str, List<? extends Protocol> list);

    String getSelectedProtocol(SSLSocket sSLSocket);

    boolean isSupported();

    boolean matchesSocket(SSLSocket sSLSocket);

}
