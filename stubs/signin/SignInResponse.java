// Stand-in for play-services-base's sign-in response parcel, written from its callers.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInResponse extends OneFieldParcel {
    public static final Parcelable.Creator<SignInResponse> CREATOR = creator(null,
            (parcel, header) -> SafeParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR),
            SignInResponse::new, SignInResponse[]::new);
    public final ConnectionResult connectionResult;

    public SignInResponse(ConnectionResult connectionResult) {
        this.connectionResult = connectionResult;
    }

    @Override
    protected void writeField(Parcel parcel, int flags) {
        SafeParcelWriter.writeParcelable(parcel, 1, connectionResult, flags, false);
    }
}
