/*
 * Abstract binder base for the serving side of the advertising-id interface, exposing one zero
 * constant.
 */
package app.advertising;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdStub extends Binder implements AdvertisingIdInterface, IInterface {
    public static final int firstTransactionCode;

    static {
        firstTransactionCode = 0;
    }
}
