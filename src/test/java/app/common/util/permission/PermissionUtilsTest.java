package app.common.util.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import app.data.model.PermissionChecker;
import app.data.model.PermissionReporter;

/** Runtime permissions: held or not, and remembering a refusal so the next ask goes to the settings. */
@RunWith(RobolectricTestRunner.class)
public class PermissionUtilsTest {

    @Test
    public void heldPermissionsAnswerAtOnceSplitIntoGrantedAndDenied() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        String[][] answer = new String[2][];

        PermissionUtils.requestPermissions(app,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                (granted, denied) -> { answer[0] = granted; answer[1] = denied; });

        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, answer[0]);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, answer[1]);
        assertEquals(Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                PermissionReporter.getDeniedPermissionNames(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void refusedStorageIsRememberedGrantedIsNot() {
        List<String> asked = java.util.Arrays.asList(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
        assertFalse(PermissionUtils.hasRequested("KEY_OF_REQUEST_PERMISSION_STORAGE"));

        PermissionChecker.handleRequestedPermissions(asked, new String[]{Manifest.permission.CAMERA});

        assertTrue(PermissionUtils.hasRequested("KEY_OF_REQUEST_PERMISSION_STORAGE"));
        assertFalse(PermissionUtils.hasRequested("KEY_OF_REQUEST_PERMISSION_CAMERA"));
    }
}
