/*
 * Wraps an IBinder as an ObjectWrapper, handing RemoteProxy the binder together with a fixed
 * interface descriptor.
 */
package dynamic;

import android.os.IBinder;

import app.ipc.RemoteProxy;

/**
 * Client side of an ObjectWrapper living in another process.
 */
final class ObjectWrapperProxy extends RemoteProxy implements ObjectWrapper {

    ObjectWrapperProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
