// Stand-in for play-services-base's sign-in callbacks base class, written from SignInCallbacksStub.
package signin;

public class SignInCallbacksBase extends SignInCallbacksStub {
}
