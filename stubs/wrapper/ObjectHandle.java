// Stand-in for play-services' dynamic object wrapper interface (IObjectWrapper), written from its callers.
package wrapper;

import android.os.IInterface;

public interface ObjectHandle extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";
}
