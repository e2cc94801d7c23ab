/*
 * Fetches the device's OAID, VAID and AAID through the MSA mdid SDK and caches them in a JSON file
 * that is XOR-encrypted and then Base64-encoded. requestIds reads the cache first, from external
 * storage when it is readable and otherwise from internal storage. It starts the SDK only when the
 * cache lacks a supported result with a non-empty OAID. The SDK's OnSupport callback on this same
 * object fills the fields, rewrites the cache and notifies the listener. A listener is notified at
 * most once and then cleared, so it has to be set before requestIds to see the result.
 */
package app.device.id;

import android.Manifest;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

import app.common.AppUtils;
import app.common.FileUtils;
import app.client.core.common.BackgroundExecutor;
import app.support.common.io.FileWriteUtils;
import app.common.util.permission.PermissionUtils;
import app.support.common.util.Base64Utils;
import com.xxlib.utils.log.Logger;
import app.support.common.util.XorCipher;

import org.json.JSONObject;

public class MsaDeviceIdHelper implements IIdentifierListener {

    public static String TAG = "MSADeviceUtils";

    /**
     * Set once a result is in hand: a usable cache, any SDK init code other than the asynchronous
     * one, or a finished OnSupport. requestIds dispatches right away only when this is set.
     */
    public boolean initialized;
    public boolean supported;
    /**
     * These start as empty strings, and OnSupport also turns null SDK values into empty strings.
     */
    public String oaid = "";
    public String vaid = "";
    public String aaid = "";
    /**
     * One-shot result listener; dispatchResult clears it after each call.
     */
    public IIdentifierListener listener;
    public static MsaDeviceIdHelper instance;
    /**
     * Both paths are built when the class loads, so AppUtils.getContext() must already return a
     * context by then. The file holds Base64 text of the XOR-encrypted JSON.
     */
    public static final String INTERNAL_CONFIG_PATH = AppUtils.getContext().getFilesDir().getPath() + "/.flamingo/device/msa.config";
    public static final String EXTERNAL_CONFIG_PATH = Environment.getExternalStorageDirectory().getPath() + "/.flamingo/device/msa.config";

    /**
     * Creates the single instance on the first call; the class lock is held for both the check and
     * the return.
     */
    public static MsaDeviceIdHelper getInstance() {
        synchronized (MsaDeviceIdHelper.class) {
            if (instance == null) {
                synchronized (MsaDeviceIdHelper.class) {
                    instance = new MsaDeviceIdHelper();
                }
            }
            return instance;
        }
    }

    @Override
    public void OnSupport(boolean isSupport, IdSupplier _supplier) {
        // With no supplier, the listener is told with a null supplier, while the stored IDs, the
        // supported flag and the cache files stay as they were.
        if (_supplier == null) {
            dispatchResult(isSupport, _supplier);
            initialized = true;
            return;
        }
        oaid = _supplier.getOAID();
        vaid = _supplier.getVAID();
        aaid = _supplier.getAAID();
        if (oaid == null) {
            oaid = "";
        }
        if (vaid == null) {
            vaid = "";
        }
        if (aaid == null) {
            aaid = "";
        }
        supported = isSupport;
        try {
            String content;
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isSupport", isSupport);
            jsonObject.put("oaid", oaid);
            jsonObject.put("vaid", vaid);
            jsonObject.put("aaid", aaid);
            content = jsonObject.toString();
            Logger.e(TAG, "onSupport: " + content);
            // Encrypts with the XOR key and then Base64-encodes; loadIdsFromFile undoes these
            // steps in reverse order with the same key.
            String encodeContent = Base64Utils.encode(XorCipher.encrypt(content.getBytes(), content.getBytes().length, "MSA_CONFIG_KEY_PLACEHOLDER".getBytes()));
            // The external copy is written only with write permission, while the internal copy is
            // always attempted. Any exception is swallowed, so the listener below is still
            // notified.
            if (PermissionUtils.hasPermission(AppUtils.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                String storagePath = EXTERNAL_CONFIG_PATH;
                FileUtils.createDirs(storagePath);
                FileUtils.prepareFile(storagePath);
                FileWriteUtils.writeBytes(encodeContent.getBytes(), storagePath);
            }
            String internalPath = INTERNAL_CONFIG_PATH;
            FileUtils.createDirs(internalPath);
            FileUtils.prepareFile(internalPath);
            FileWriteUtils.writeBytes(encodeContent.getBytes(), internalPath);
        } catch (Exception ex) {
            if (Logger.debug) {
                ex.printStackTrace();
            }
        }
        // Dispatching after the fields are set lets the listener read them through the getters.
        dispatchResult(isSupport, _supplier);
        initialized = true;
    }

    public String getAaid() {
        return aaid;
    }

    public String getOaid() {
        return oaid;
    }

    public String getVaid() {
        return vaid;
    }

    /**
     * 请求获取Ids。
     * @param context       上下文。
     * @param useSyncThread 是否使用同步线程机制，由于会强行阻塞当前线程操作，非必要情况下，不能使用此方法。
     */
    public void requestIds(final Context context, boolean useSyncThread) {
        Runnable ids = new Runnable() {
            @Override
            public void run() {
                try {
                    loadFromStorage();
                    // A cached result is reused only when it says supported and has an OAID; an
                    // unsupported or empty cache sends the request to the SDK again.
                    if (supported && !TextUtils.isEmpty(oaid)) {
                        initialized = true;
                    } else {
                        initMdidSdk(context);
                    }
                } catch (Throwable ex) {
                    // On any failure the listener gets isSupport true and a null supplier. Because
                    // dispatchResult clears the listener, the call in finally reaches one only if
                    // a listener was set in between.
                    try {
                        if (Logger.debug) {
                            ex.printStackTrace();
                        }
                        dispatchResult(true, null);
                    } finally {
                        if (initialized) {
                            dispatchResult(true, null);
                        }
                    }
                    return;
                }
                // When the SDK answers asynchronously, initialized is still false here, and
                // OnSupport dispatches later instead.
                if (initialized) {
                    dispatchResult(true, null);
                }
            }
        };

        // The synchronous path runs the file reads and SDK setup on the caller's thread.
        if (useSyncThread) {
            ids.run();
        } else {
            BackgroundExecutor.getInstance().execute(ids);
        }
    }

    /**
     * External storage wins when it is readable and parses; the internal file is read only as a
     * fallback.
     */
    public final void loadFromStorage() {
        boolean loadRet = false;
        if (PermissionUtils.hasPermission(AppUtils.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            String storagePath = EXTERNAL_CONFIG_PATH;
            FileUtils.createDirs(storagePath);
            loadRet = loadIdsFromFile(storagePath);
        }
        if (!loadRet) {
            String internalPath = INTERNAL_CONFIG_PATH;
            FileUtils.createDirs(internalPath);
            loadIdsFromFile(internalPath);
        }
    }

    /**
     * Returns true only when the file decodes and parses as JSON. On success every field is
     * overwritten, with false or an empty string for missing keys.
     */
    public final boolean loadIdsFromFile(String mPath) {
        StringBuilder readFile = FileUtils.readFile(mPath, "utf-8");
        if (readFile == null) {
            Logger.e(TAG, "initFromFile: readFile null");
            return false;
        }
        try {
            byte[] decode = Base64Utils.decode(readFile.toString());
            // An empty decoded payload counts as no cache.
            if (decode == null || decode.length <= 0) {
                return false;
            }
            byte[] content = XorCipher.decrypt(decode, decode.length, "MSA_CONFIG_KEY_PLACEHOLDER".getBytes());
            String contentStr = new String(content);
            JSONObject jsonObject = new JSONObject(contentStr);
            Logger.e(TAG, "initFromFile: " + contentStr);
            supported = jsonObject.optBoolean("isSupport");
            oaid = jsonObject.optString("oaid");
            vaid = jsonObject.optString("vaid");
            aaid = jsonObject.optString("aaid");
            return true;
        } catch (Exception ex) {
            if (Logger.debug) {
                ex.printStackTrace();
            }
            return false;
        }
    }

    /**
     * Passes this object as the SDK listener. Every return code except 1008614 marks initialized,
     * so requestIds dispatches at once. For 1008614 the logged message says the IDs arrive later
     * through OnSupport, possibly on a worker thread.
     */
    public final void initMdidSdk(Context context) {
        int _ret = MdidSdkHelper.InitSdk(context, true, this);
        if (_ret == 1008612) {
            Logger.e(TAG, "不支持的设备");
            initialized = true;
        } else if (_ret == 1008613) {
            Logger.e(TAG, "加载配置文件出错");
            initialized = true;
        } else if (_ret == 1008611) {
            Logger.e(TAG, "不支持的设备厂商");
            initialized = true;
        } else if (_ret == 1008614) {
            Logger.e(TAG, "获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
        } else if (_ret == 1008615) {
            Logger.e(TAG, "反射调用出错");
            initialized = true;
        } else {
            Logger.e(TAG, "其他结果");
            initialized = true;
        }
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isSupported() {
        return supported;
    }

    /**
     * Shares the instance lock with setListener. Clearing the listener after the call limits each
     * listener to one result, and with no listener set the result is dropped.
     */
    public final synchronized void dispatchResult(boolean isSupport, IdSupplier _supplier) {
        if (listener != null) {
            listener.OnSupport(isSupport, _supplier);
        }
        listener = null;
    }

    /**
     * 设置结果回调，回调一次后即清除。
     */
    public synchronized void setListener(IIdentifierListener listener) {
        // Replaces any listener still waiting, so only the latest one is notified.
        this.listener = listener;
    }
}
