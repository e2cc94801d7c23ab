package app.device.info;

import android.content.Context;
import android.provider.Settings;

import java.util.UUID;

import app.channel.AppConfig;
import app.common.AppUtils;
import app.device.id.MsaDeviceIdHelper;
import app.proto.message.ClientInfo;
import app.util.common.prefs.PrefsUtil;

/**
 * What the app tells web pages and the server about this device and install: a per-install uuid
 * (also the fdid), the app version and product, the MSA ids (oaid, vaid, aaid), the IMEI and the
 * Android id.
 */
public final class DeviceInfo {
    private static final String KEY_DEVICE_UUID = "KEY_DEVICE_UUID";

    private DeviceInfo() {
    }

    public static ClientInfo getClientInfo() {
        Context context = AppUtils.getContext();
        String uuid = getUuid();
        MsaDeviceIdHelper msa = MsaDeviceIdHelper.getInstance();
        String imei = com.brinetec.android.plugin.util.DeviceInfo.getDeviceId(context);
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return ClientInfo.newBuilder()
                .setUuid(uuid)
                .setFdid(uuid)
                .setVersion(AppUtils.getVersionName(context))
                .setPlatformType(AppConfig.appProduct)
                .setOaid(nonNull(msa.getOaid()))
                .setVaid(nonNull(msa.getVaid()))
                .setAaid(nonNull(msa.getAaid()))
                .setImei(nonNull(imei))
                .setDeviceId(nonNull(androidId))
                .build();
    }

    /** Made once per install and kept. */
    public static synchronized String getUuid() {
        String uuid = PrefsUtil.getString(KEY_DEVICE_UUID, "");
        if (uuid == null || uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString();
            PrefsUtil.putString(KEY_DEVICE_UUID, uuid);
        }
        return uuid;
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
