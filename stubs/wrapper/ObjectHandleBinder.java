// Stand-in for play-services' object wrapper (a local object passed as a binder), written from its callers.
package wrapper;

import android.os.Binder;
import android.os.IBinder;

public class ObjectHandleBinder extends Binder implements ObjectHandle {

    public ObjectHandleBinder() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
