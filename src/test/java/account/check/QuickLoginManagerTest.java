package account.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One-pass sign-in is not offered without the carrier's service: the switch-account button fails at once. */
@RunWith(RobolectricTestRunner.class)
public class QuickLoginManagerTest {

    @Test
    public void unsupportedOnePassFailsAtOnce() {
        QuickLoginManager manager = QuickLoginManager.getInstance();
        int[] calls = new int[2];
        QuickLoginManager.QuickLoginCallback callback = new QuickLoginManager.QuickLoginCallback() {
            @Override
            public void onSuccess() {
                calls[0]++;
            }

            @Override
            public void onFailure() {
                calls[1]++;
            }
        };
        assertFalse(manager.isSupported());
        assertFalse(manager.quickLogin(callback));
        manager.showOnePassLogin(callback);
        assertEquals(0, calls[0]);
        assertEquals(1, calls[1]);
    }
}
