package signin;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Client-side IInterface over a remote IBinder. asBinder returns that remote binder, not this
 * object.
 */
public class BinderWrapper implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderWrapper(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
