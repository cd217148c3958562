/*
 * Server-side base for a Binder interface. It registers itself under a descriptor, and onTransact
 * checks that each user-range call carries that descriptor before handing it to handleTransaction.
 * Subclasses override handleTransaction; the default returns false, which marks the code as
 * unknown.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
    protected RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    protected boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the user call range are system transactions handled by Binder itself.
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            // System codes that Binder does not handle still fall through to handleTransaction,
            // without the interface check.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the caller's token does not match, so
            // such calls never reach handleTransaction.
            data.enforceInterface(getInterfaceDescriptor());
        }
        return handleTransaction(code, data, reply, flags);
    }
}
