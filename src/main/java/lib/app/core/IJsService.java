package lib.app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The native side a small game's page talks to (SmallGameService binds it): call(method, params)
 * answers a JSON text. Only used inside the app's own process, so the binder is the service itself.
 */
public interface IJsService extends IInterface {

    String call(String method, String params);

    abstract class Stub extends Binder implements IJsService {

        @Override
        public IBinder asBinder() {
            return this;
        }

        /** The service behind binder (null for null). */
        public static IJsService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(IJsService.class.getName());
            if (local instanceof IJsService) {
                return (IJsService) local;
            }
            return binder instanceof IJsService ? (IJsService) binder : null;
        }

        public Stub() {
            attachInterface(this, IJsService.class.getName());
        }
    }
}
