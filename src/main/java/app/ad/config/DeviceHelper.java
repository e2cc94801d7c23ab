/*
 * Finds the device's brand-specific configuration. It reads the bundled "brand.json" through
 * SplashAdData.readConfigData, lower-cases Build.BRAND, and looks that brand up as a key in the
 * JSON object. The singleton is created lazily by DeviceHelperFactory, and loadBrand must run
 * before the getters return anything but empty strings.
 */
package app.ad.config;

import android.os.Build;
import android.util.Log;

import app.game.core.model.SplashAdData;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DeviceHelper {
    public static final Companion companion = new Companion(null);
    /**
     * Kotlin's lazy runs DeviceHelperFactory on the first getValue(), so no DeviceHelper exists
     * until Companion.getInstance() is called.
     */
    public static final Lazy<DeviceHelper> instance = LazyKt.lazy(DeviceHelperFactory.INSTANCE);
    /**
     * Stays "" until loadBrand finds an entry for the device brand.
     */
    public String brandConfig = "";
    public String deviceBrand = "";

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final DeviceHelper getInstance() {
            return (DeviceHelper) DeviceHelper.getInstance().getValue();
        }
    }

    public static final Lazy getInstance() {
        return instance;
    }

    public final String getDeviceBrand() {
        return this.deviceBrand;
    }

    public final String getBrandConfig() {
        return this.brandConfig;
    }

    public DeviceHelper() {
    }

    /**
     * For example, BRAND "Xiaomi" becomes deviceBrand "xiaomi", and brandConfig is set to the
     * string stored under "xiaomi". A missing key only prints a trace and leaves brandConfig
     * unchanged, while any other failure is rethrown.
     */
    public final void loadBrand() {
        try {
            String brandJsonString = SplashAdData.readConfigData("brand.json");
            JSONObject brandJson = new JSONObject(brandJsonString);
            String brand = Build.BRAND;
            Intrinsics.checkNotNullExpressionValue(brand, "BRAND");
            // toLowerCase() with no argument uses the default locale. Keys in brand.json must be
            // lower-case to match.
            String lowerCaseBrand = brand.toLowerCase();
            Intrinsics.checkNotNullExpressionValue(lowerCaseBrand, "this as java.lang.String).toLowerCase()");
            this.deviceBrand = lowerCaseBrand;
            Log.i("DeviceHelper", Intrinsics.stringPlus("phone brand:", this.deviceBrand));
            try {
                String string = brandJson.getString(this.deviceBrand);
                Intrinsics.checkNotNullExpressionValue(string, "brandJson.getString(deviceBrand)");
                this.brandConfig = string;
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        } catch (Throwable thrown) {
            // The rethrow keeps the original exception type, for example a JSONException from
            // parsing the file, without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
