// Stand-in for play-services-base's sign-in account result parcel, written from its callers.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class AccountResult extends OneFieldParcel {
    public static final Parcelable.Creator<AccountResult> CREATOR =
            creator(0, SafeParcelReader::readInt, AccountResult::new, AccountResult[]::new);
    public final int connectionResultCode;

    public AccountResult(int connectionResultCode) {
        this.connectionResultCode = connectionResultCode;
    }

    @Override
    protected void writeField(Parcel parcel, int flags) {
        SafeParcelWriter.writeInt(parcel, 1, connectionResultCode);
    }
}
