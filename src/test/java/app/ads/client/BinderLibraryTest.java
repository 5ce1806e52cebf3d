/*
 * Exercises the proxies and stubs in-process. Each proxy test hands the proxy a local Binder whose
 * onTransact checks the interface token and records codes and arguments; each stub test calls the
 * stub through call and reads its reply. Unknown codes must make transact return false, which call
 * turns into null. The sign-in test also needs Robolectric's main looper, because the coordinator
 * delivers results through a Handler.
 */
package app.ads.client;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import app.advertising.AdvertisingIdProxy;
import app.dynamite.client.DynamiteLoaderProxy;
import app.dynamite.client.DynamiteLoaderV2Proxy;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import coordination.SignInCoordinator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import signin.SignInResponse;
import wrapper.ObjectHandleBinder;

/** Binder proxies, stubs and parcel readers of the bundled Google library code. */
@RunWith(RobolectricTestRunner.class)
public class BinderLibraryTest {
    private static final String GMS = "com.google.android.gms.";

    /** Sends one call to a binder; null when the binder rejects the code. */
    private static Parcel call(IBinder binder, String descriptor, int code, Parcelable typed, int... ints) throws RemoteException {
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        // Ints are written before the typed object; no test passes both.
        for (int i : ints) data.writeInt(i);
        if (typed != null) data.writeTypedObject(typed, 0);
        // transact returns false when a stub does not handle the code, which the assertNull checks
        // rely on.
        return binder.transact(code, data, reply, 0) ? reply : null;
    }

    @Test
    public void advertisingIdProxyAsksWithItsCodes() throws Exception {
        List<Integer> codes = new ArrayList<>();
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws when the token differs, so every proxy call must write
                // this descriptor first.
                data.enforceInterface(GMS + "ads.identifier.internal.IAdvertisingIdService");
                codes.add(code);
                reply.writeNoException();
                if (code == 1) reply.writeString("id-42");
                else reply.writeInt(code == 2 ? data.readInt() : 0);
                return true;
            }
        };
        AdvertisingIdProxy proxy = new AdvertisingIdProxy(service);
        assertEquals("id-42", proxy.getAdvertisingId());
        assertTrue(proxy.isAdTrackingLimited());
        // The tracking-enabled query uses code 6, whose reply of 0 reads as false.
        assertFalse(proxy.isAdTrackingEnabled());
        // Three queries make three transactions, in call order, with no caching and no extra round
        // trips.
        assertEquals(Arrays.asList(1, 2, 6), codes);
    }

    @Test
    public void dynamiteLoadersWriteCodesAndArgumentsInOrder() throws Exception {
        ObjectHandleBinder handle = new ObjectHandleBinder(), cache = new ObjectHandleBinder();
        ObjectHandleBinder module = new ObjectHandleBinder();
        List<String> calls = new ArrayList<>();
        class Loader extends Binder {
            final String descriptor;
            Loader(String descriptor) { this.descriptor = descriptor; }
            @Override
            protected boolean onTransact(int code, Parcel d, Parcel reply, int flags) {
                d.enforceInterface(descriptor);
                // Each loader call starts with the object handle, the module name and an int; the
                // log entry records whether the handle arrived as the same binder.
                String call = code + ":" + (d.readStrongBinder() == handle) + "," + d.readString() + "," + d.readInt();
                if (code == 7) call += "," + d.readLong();
                else if (d.dataAvail() > 0) call += "," + (d.readStrongBinder() == cache);
                calls.add(call);
                reply.writeNoException();
                reply.writeStrongBinder(module);
                return true;
            }
        }
        DynamiteLoaderProxy v1 = new DynamiteLoaderProxy(new Loader(GMS + "dynamite.IDynamiteLoader"));
        assertSame(module, v1.loadModule(handle, "m", 3));
        v1.loadModuleLegacy(handle, "m", 4);
        v1.loadModuleWithTimeout(handle, "m", true, 500L);
        v1.loadModuleWithCache(handle, "m", 5, cache);
        DynamiteLoaderV2Proxy v2 = new DynamiteLoaderV2Proxy(new Loader(GMS + "dynamite.IDynamiteLoaderV2"));
        v2.loadModule(handle, "m", 6, cache);
        assertSame(module, v2.loadModuleWithCache(handle, "m", 7, cache));
        // The true timeout flag arrives as the int 1 and the 500 ms as a long. The v1 legacy (4)
        // and cache (8) calls and the v2 codes 2 and 3 pin each method's transaction code.
        assertEquals(Arrays.asList("2:true,m,3", "4:true,m,4", "7:true,m,1,500", "8:true,m,5,true",
                "2:true,m,6,true", "3:true,m,7,true"), calls);
    }

    /**
     * Extends the stub and implements the handler itself, so dispatched calls land in log.
     */
    static class Video extends VideoLifecycleStub implements VideoLifecycleHandler {
        final StringBuilder log = new StringBuilder();
        public void onVideoStart() { log.append("start "); }
        public void onVideoPlay() { log.append("play "); }
        public void onVideoPause() { log.append("pause "); }
        public void onVideoEnd() { log.append("end "); }
        public void onVideoMute(boolean muted) { log.append("mute=" + muted); }
    }

    @Test
    public void videoLifecycleStubDispatchesCodesToItsHandler() throws Exception {
        Video video = new Video();
        String descriptor = GMS + "ads.internal.client.IVideoLifecycleCallbacks";
        for (int code = 1; code <= 4; code++) call(video, descriptor, code, null).readException();
        // Code 5 carries one int argument; 7 is nonzero and so arrives as muted=true.
        call(video, descriptor, 5, null, 7).readException();
        assertEquals("start play pause end mute=true", video.log.toString());
        // Code 6 is past the five callbacks and must be refused.
        assertNull(call(video, descriptor, 6, null));
    }

    @Test
    public void liteSdkInfoStubAnswersCodesOneAndTwo() throws Exception {
        IBinder creator = new Binder();
        LiteSdkInfoStub info = new LiteSdkInfoStub() {
            public SdkVersionParcel getLiteSdkVersion() { return new SdkVersionParcel(221); }
            public adsdk.AdapterCreator getAdapterCreator() { return () -> creator; }
        };
        String descriptor = GMS + "ads.internal.client.ILiteSdkInfo";
        // asInterface hands back a local stub itself instead of wrapping it in a proxy.
        assertSame(info, LiteSdkInfoStub.asInterface(info));
        Parcel reply = call(info, descriptor, 2, null);
        reply.readException();
        assertSame(creator, reply.readStrongBinder());
        reply = call(info, descriptor, 1, null);
        reply.readException();
        // Only the leading int of the version reply is checked.
        assertEquals(1, reply.readInt());
        assertNull(call(info, descriptor, 3, null));
    }

    @Test
    public void signInCallbacksPostTheResponseAndRejectUnknownCodes() throws Exception {
        List<ConnectionResult> results = new ArrayList<>();
        SignInCoordinator coordinator = new SignInCoordinator(new Handler(Looper.getMainLooper()), new SignInCoordinator.Listener() {
            public void onSignInSucceeded(SignInResponse response) { results.add(response.connectionResult); }
            public void onSignInFailed(ConnectionResult result) { results.add(result); }
        });
        String descriptor = GMS + "signin.internal.ISignInCallbacks";
        call(coordinator, descriptor, 8, new SignInResponse(new ConnectionResult(ConnectionResult.SUCCESS))).readException();
        // Nothing is delivered synchronously, because the coordinator posts the response to its
        // main-looper Handler.
        assertTrue(results.isEmpty());
        // Running the main looper's queued messages delivers the posted success.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.get(0).isSuccess());
        // Code 4 with a Status is accepted without an exception; no result is asserted for it.
        call(coordinator, descriptor, 4, new Status(0)).readException();
        assertNull(call(coordinator, descriptor, 5, null));
    }

    @Test
    public void adInfoCreatorReadsFieldsByIdAndSkipsUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Fields are written out of id order, including an id 9 the creator does not know, to show
        // that it reads by id rather than by position.
        SafeParcelWriter.writeString(parcel, 3, "banner", false);
        SafeParcelWriter.writeInt(parcel, 9, 77);
        SafeParcelWriter.writeLong(parcel, 4, 1234L);
        SafeParcelWriter.writeInt(parcel, 1, 2);
        SafeParcelWriter.writeInt(parcel, 2, 5);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        AdInfo info = (AdInfo) new AdInfoCreator().createFromParcel(parcel);
        assertEquals(2, info.kind);
        assertEquals(5, info.status);
        assertEquals(1234L, info.timeMillis);
        assertEquals("banner", info.label);
        // The read position at the end of the data shows the unknown field was skipped, not left
        // unread.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
