/*
 * Binder stub that receives sign-in callback transactions from Google Play services. onTransact
 * checks the interface token, reads each known payload, and answers with a no-exception reply.
 * Only code 8 acts on its payload, posting a CoordinatorTask with the SignInResponse to the
 * coordinator's handler. Unknown codes return false.
 */
package signin;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.ConnectionResult;

import coordination.CoordinatorTask;
import coordination.SignInCoordinator;

import signin.AccountResult;
import signin.SignInCallbacksBase;
import signin.SignInEvent;
import signin.SignInResponse;

public class SignInCallbacksStub extends Binder implements IInterface {
    public SignInCallbacksStub() {
        // Registers this object under the descriptor, so queryLocalInterface returns it for
        // in-process callers and enforceInterface can check incoming tokens.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 16777215 is IBinder.LAST_CALL_TRANSACTION. Higher codes are system transactions for the
        // Binder base class; if it does not handle one, the switch below reaches default and
        // returns false.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the caller's interface token differs
            // from this descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // The cast requires the runtime object to be a SignInCallbacksBase subclass, and code 8
        // further requires a SignInCoordinator.
        SignInCallbacksBase callbacks = (SignInCallbacksBase) this;
        // Payloads that are not handled are still read so the parcel is consumed.
        switch (code) {
            case 3:
                ConnectionResult connectionStatus = ParcelHelper.readTyped(data, ConnectionResult.CREATOR);
                AccountResult accountResult = ParcelHelper.readTyped(data, AccountResult.CREATOR);
                break;
            case 4:
            case 6:
                Status status = ParcelHelper.readTyped(data, Status.CREATOR);
                break;
            case 7:
                Status accountStatus = ParcelHelper.readTyped(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = ParcelHelper.readTyped(data, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                SignInResponse response = ParcelHelper.readTyped(data, SignInResponse.CREATOR);
                SignInCoordinator coordinator = (SignInCoordinator) callbacks;
                // Posting moves the work off the binder thread onto the coordinator handler's
                // thread.
                coordinator.handler.post(new CoordinatorTask(0, coordinator, response));
                break;
            case 9:
                SignInEvent event = ParcelHelper.readTyped(data, SignInEvent.CREATOR);
                break;
            default:
                return false;
        }
        // Writing no exception lets the caller's readException succeed before the reply is treated
        // as returned.
        reply.writeNoException();
        return true;
    }
}
