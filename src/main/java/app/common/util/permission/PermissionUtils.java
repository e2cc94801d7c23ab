package app.common.util.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.util.common.prefs.PrefsUtil;
import com.ll.llgame.core.manager.ActivityStack;

/**
 * Runtime permissions: whether they are held, and asking the user for them.
 */
public final class PermissionUtils {

    public interface PermissionRequestCallback {
        void onResult(String[] granted, String[] denied);
    }

    public static boolean hasPermission(Context context, String permission) {
        return context != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the user was already asked for the permission group saved under key (and refused):
     * the time of that answer is kept under key (DownloadProgressBar, PermissionChecker.handleRequestedPermissions).
     */
    public static boolean hasRequested(String key) {
        return PrefsUtil.getLong(key, 0L) != 0L;
    }

    public static boolean isRequested(String key) {
        return hasRequested(key);
    }

    public static void requestPermission(Context context, PermissionRequest request, PermissionRequestCallback callback) {
        requestPermissions(context, request.getPermissions(), callback);
    }

    public static void requestPermissions(Context context, PermissionRequest request, PermissionRequestCallback callback) {
        requestPermissions(context, request.getPermissions(), callback);
    }

    /**
     * Asks for the permissions not held yet, from the given page (or the page on top); the
     * callback gets the granted and the denied ones. Nothing to ask: it is called at once.
     */
    public static void requestPermissions(Context context, String[] permissions, PermissionRequestCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                missing.add(permission);
            }
        }
        Activity activity = context instanceof Activity ? (Activity) context : ActivityStack.getTopActivity();
        if (missing.isEmpty() || !(activity instanceof FragmentActivity)) {
            split(activity != null ? activity : context, permissions, callback);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.all = permissions;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, "PermissionUtils").commitAllowingStateLoss();
    }

    private static void split(Context context, String[] permissions, PermissionRequestCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (hasPermission(context, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
            }
        }
        if (callback != null) {
            callback.onResult(granted.toArray(new String[0]), denied.toArray(new String[0]));
        }
    }

    /**
     * Asks the system once, hands the answer on, and removes itself.
     */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        String[] all;
        PermissionRequestCallback callback;

        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onAnswer);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(permissions);
        }

        private void onAnswer(Map<String, Boolean> answer) {
            Context context = requireContext();
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            split(context, all, callback);
        }
    }
}
