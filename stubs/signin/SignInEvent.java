// Stand-in for play-services-base's sign-in consent result parcel, written from its callers.
package signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class SignInEvent extends OneFieldParcel {
    public static final Parcelable.Creator<SignInEvent> CREATOR =
            creator(null, SafeParcelReader::createString, SignInEvent::new, SignInEvent[]::new);
    public final String token;

    public SignInEvent(String token) {
        this.token = token;
    }

    @Override
    protected void writeField(Parcel parcel, int flags) {
        SafeParcelWriter.writeString(parcel, 1, token, false);
    }
}
