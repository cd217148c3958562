/*
 * SocketAdapter that asks its factory for the real adapter once a socket matches, then caches that
 * adapter. Later calls for any socket reuse the cached delegate. Calls made before any socket has
 * matched return null or do nothing.
 */
package platform;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

public final class DelegatingSocketAdapter implements SocketAdapter {

    private SocketAdapter delegate;

    private final SocketAdapterFactory socketAdapterFactory;

    public DelegatingSocketAdapter(SocketAdapterFactory socketAdapterFactory) {
        this.socketAdapterFactory = socketAdapterFactory;
    }

    /**
     * synchronized so that only one delegate is created under concurrent calls. Once set, it is
     * returned for every socket without matching again.
     */
    private final synchronized SocketAdapter findDelegate(SSLSocket sSLSocket) {
        if (this.delegate == null && this.socketAdapterFactory.matchesSocket(sSLSocket)) {
            this.delegate = this.socketAdapterFactory.create(sSLSocket);
        }
        return this.delegate;
    }

    @Override
    public boolean matchesSocket(SSLSocket sSLSocket) {
        return this.socketAdapterFactory.matchesSocket(sSLSocket);
    }

    @Override
    public boolean isSupported() {
        // Always true, because the choice of adapter is deferred until a matching socket arrives.
        return true;
    }

    @Override
    public String getSelectedProtocol(SSLSocket sSLSocket) {
        SocketAdapter findDelegate = findDelegate(sSLSocket);
        if (findDelegate != null) {
            return findDelegate.getSelectedProtocol(sSLSocket);
        }
        // Null when no delegate exists yet, meaning no socket passed to this adapter has matched
        // so far.
        return null;
    }

    @Override
    public void configureTls(SSLSocket sSLSocket, String str, List<? extends Protocol> list) {
        SocketAdapter findDelegate = findDelegate(sSLSocket);
        if (findDelegate != null) {
            findDelegate.configureTls(sSLSocket, str, list);
        }
    }

    /**
     * Builds the real adapter. matchesSocket gates create, which findDelegate calls only for a
     * matching socket.
     */
    public interface SocketAdapterFactory {
        SocketAdapter create(SSLSocket sSLSocket);

        boolean matchesSocket(SSLSocket sSLSocket);
    }
}
