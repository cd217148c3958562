/*
 * Android Handler subclass that adds nothing beyond the platform constructors. The no-argument
 * form binds to the calling thread's looper; the others take a given looper, or a looper plus a
 * callback.
 */
package app.ipc;

import android.os.Handler;
import android.os.Looper;

public class CallbackHandler extends Handler {
    public CallbackHandler() {
    }

    public CallbackHandler(Looper looper) {
        super(looper);
    }

    public CallbackHandler(Looper looper, Handler.Callback callback) {
        super(looper, callback);
    }
}
