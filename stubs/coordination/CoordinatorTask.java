// Stand-in for play-services-base's sign-in coordinator task, written from SignInCallbacksStub.
package coordination;

import signin.SignInResponse;

public final class CoordinatorTask implements Runnable {
    public final int action;
    public final SignInCoordinator coordinator;
    public final SignInResponse response;

    public CoordinatorTask(int action, SignInCoordinator coordinator, SignInResponse response) {
        this.action = action;
        this.coordinator = coordinator;
        this.response = response;
    }

    @Override
    public void run() {
        // Action 0 hands the sign-in response to the coordinator.
        if (action != 0) {
            throw new IllegalStateException("Unknown coordinator action " + action);
        }
        coordinator.onSignInResponse(response);
    }
}
