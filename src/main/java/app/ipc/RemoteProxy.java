/*
 * Client-side base for a Binder interface. Subclasses get a parcel already stamped with the
 * interface descriptor from obtainParcel, fill it, and pass it to transactAndRead. That method
 * sends the parcel over the binder and returns the reply, after rethrowing any exception the
 * remote side wrote.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {

    private final IBinder binder;

    private final String descriptor;

    protected RemoteProxy(IBinder binder2, String descriptor2) {
        this.binder = binder2;
        this.descriptor = descriptor2;
    }

    // Always recycles data; the returned reply must be recycled by the caller.
    protected final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flags 0 makes a blocking two-way call, so reply is filled by the time transact
            // returns.
            this.binder.transact(code, data, reply, 0);
            // readException throws, as a RuntimeException, any exception the remote side wrote;
            // the catch below recycles reply before passing it on.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    protected final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
