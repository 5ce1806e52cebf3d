/*
 * Client proxy for the second version of the remote module loader. Both methods write the same
 * handle, module name, version and cache handle, differ only in transaction code, 3 or 2, and turn
 * the returned binder into an ObjectHandle.
 */
package app.dynamite.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import signin.BinderWrapper;
import ipc.ParcelCodec;
import support.PathBuilder;
import wrapper.ObjectHandle;
import wrapper.ObjectHandleBinder;

public final class DynamiteLoaderV2Proxy extends BinderWrapper {
    public final ObjectHandle loadModuleWithCache(ObjectHandleBinder handle, String moduleName, int version, ObjectHandleBinder cacheHandle) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelCodec.writeInterface(parcel, handle);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        // The parameter order matches loadModule below; only the code sent differs.
        ParcelCodec.writeInterface(parcel, cacheHandle);
        return PathBuilder.fromBinder(transact(parcel, 3));
    }

    public final ObjectHandle loadModule(ObjectHandleBinder handle, String moduleName, int version, ObjectHandleBinder cacheHandle) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelCodec.writeInterface(parcel, handle);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        ParcelCodec.writeInterface(parcel, cacheHandle);
        return PathBuilder.fromBinder(transact(parcel, 2));
    }

    public DynamiteLoaderV2Proxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2");
    }
}
