package app.client.core.feature.doppelganger.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps the outcome codes of the multi-boxing prepare flow (504-509: the box app's reply was
 * missing or unusable) and the games it launched, for statistics.
 */
public final class StatRecorder {
    private static final String TAG = "DoppelgangerTag";
    private static final StatRecorder INSTANCE = new StatRecorder();

    private final List<Integer> codes = Collections.synchronizedList(new ArrayList<>());
    private final List<String> packages = Collections.synchronizedList(new ArrayList<>());

    private StatRecorder() {
    }

    public static StatRecorder getInstance() {
        return INSTANCE;
    }

    public void recordCode(int code) {
        Log.i(TAG, "prepare finished with code " + code);
        codes.add(code);
    }

    public void recordPackage(String packageName) {
        Log.i(TAG, "launch " + packageName);
        packages.add(packageName);
    }

    public List<Integer> getCodes() {
        return new ArrayList<>(codes);
    }

    public List<String> getPackages() {
        return new ArrayList<>(packages);
    }
}
