/*
 * Binder interface for a wrapped object. The stub's asInterface returns the same-process
 * implementation directly and wraps a remote binder in a proxy.
 */
package dynamic;

import android.os.IBinder;
import android.os.IInterface;

import app.ipc.RemoteStub;

public interface ObjectWrapper extends IInterface {

	public static abstract class ObjectWrapperStub extends RemoteStub implements ObjectWrapper {

		public ObjectWrapperStub() {
			super("com.google.android.gms.dynamic.IObjectWrapper");
		}

		public static ObjectWrapper asInterface(IBinder binder) {
			// A null binder yields null, not a proxy.
			if (binder == null) {
				return null;
			}
			IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
			if (local instanceof ObjectWrapper) {
				return (ObjectWrapper) local;
			} else {
				return new ObjectWrapperProxy(binder);
			}
		}
	}
}
