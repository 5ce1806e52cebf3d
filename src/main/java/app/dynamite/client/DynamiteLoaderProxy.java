/*
 * Client proxy for the remote module loader interface. Each method writes a handle, a module name
 * and either a version or an enabled flag with a timeout into a request parcel, sends it under a
 * fixed transaction code and turns the returned binder into an ObjectHandle. The codes used are 2,
 * 4, 7 and 8, and the argument order in each parcel must match what the remote side reads.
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

public final class DynamiteLoaderProxy extends BinderWrapper {
    /**
     * Throws RemoteException if the transaction fails across the process boundary.
     */
    public final ObjectHandle loadModuleWithCache(ObjectHandleBinder handle, String moduleName, int version, ObjectHandleBinder cacheHandle) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelCodec.writeInterface(parcel, handle);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        // For code 8 the cache handle goes last, after the version.
        ParcelCodec.writeInterface(parcel, cacheHandle);
        return PathBuilder.fromBinder(transact(parcel, 8));
    }

    public final ObjectHandle loadModule(ObjectHandleBinder handle, String moduleName, int version) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelCodec.writeInterface(parcel, handle);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        return PathBuilder.fromBinder(transact(parcel, 2));
    }

    public final ObjectHandle loadModuleWithTimeout(ObjectHandleBinder handle, String moduleName, boolean enabled, long timeout) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelCodec.writeInterface(parcel, handle);
        parcel.writeString(moduleName);
        // The boolean is sent as an int, 1 for true and 0 for false.
        parcel.writeInt(enabled ? 1 : 0);
        parcel.writeLong(timeout);
        return PathBuilder.fromBinder(transact(parcel, 7));
    }

    public DynamiteLoaderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoader");
    }

    /**
     * Writes the same arguments as loadModule but sends code 4 instead of 2.
     */
    public final ObjectHandle loadModuleLegacy(ObjectHandleBinder handle, String moduleName, int version) throws RemoteException {
        Parcel parcel = obtainRequest();
        ParcelCodec.writeInterface(parcel, handle);
        parcel.writeString(moduleName);
        parcel.writeInt(version);
        return PathBuilder.fromBinder(transact(parcel, 4));
    }
}
