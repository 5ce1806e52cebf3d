// Stand-in for play-services' object wrapper stub's asInterface on a reply, written from its callers.
package support;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import wrapper.ObjectHandle;

public final class PathBuilder {
    // Reads the returned binder and recycles the reply; a local handle comes back as itself.
    public static ObjectHandle fromBinder(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(ObjectHandle.DESCRIPTOR);
        return local instanceof ObjectHandle ? (ObjectHandle) local : () -> binder;
    }
}
