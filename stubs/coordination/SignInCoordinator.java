// Stand-in for play-services-base's sign-in coordinator, written from its callers.
package coordination;

import android.os.Handler;

import com.google.android.gms.common.ConnectionResult;

import signin.SignInCallbacksBase;
import signin.SignInResponse;

public class SignInCoordinator extends SignInCallbacksBase {
    public final Handler handler;
    public final Listener listener;

    public interface Listener {
        void onSignInSucceeded(SignInResponse response);

        void onSignInFailed(ConnectionResult result);
    }

    public SignInCoordinator(Handler handler, Listener listener) {
        this.handler = handler;
        this.listener = listener;
    }

    // Runs on the handler's thread: a successful result completes the sign-in, any other fails it.
    public void onSignInResponse(SignInResponse response) {
        ConnectionResult result = response.connectionResult;
        if (result != null && result.isSuccess()) {
            listener.onSignInSucceeded(response);
        } else {
            listener.onSignInFailed(result);
        }
    }
}
