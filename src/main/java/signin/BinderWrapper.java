package signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import app.advertising.BinderProxy;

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

    // A request parcel that already carries this interface's token.
    public final Parcel obtainRequest() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    // Sends the request through the same transact-and-read path as the advertising proxies.
    public final Parcel transact(Parcel data, int code) throws RemoteException {
        return new BinderProxy(this.remote).transactAndRead(data, code);
    }

    // For calls without a result: the reply is checked for a remote exception and recycled.
    public final void dispatch(Parcel data, int code) {
        try {
            transact(data, code).recycle();
        } catch (RemoteException e) {
            throw e.rethrowAsRuntimeException();
        }
    }
}
