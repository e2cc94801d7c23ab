package app.base.device.system;

import java.lang.reflect.Method;

/** Facts about the system the app runs on. */
public class SystemChecker {

    /**
     * HarmonyOS keeps the Android API and names itself through com.huawei.system.BuildEx: its
     * getOsBrand() answers "harmony". Any other system lacks that class, or answers otherwise.
     */
    public static boolean isHarmony() {
        try {
            Class<?> buildEx = Class.forName("com.huawei.system.BuildEx");
            Method getOsBrand = buildEx.getMethod("getOsBrand");
            return "harmony".equalsIgnoreCase(String.valueOf(getOsBrand.invoke(buildEx)));
        } catch (Throwable e) {
            return false;
        }
    }
}
