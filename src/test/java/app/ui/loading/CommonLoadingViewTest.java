package app.ui.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import app.core.widget.dialog.loading.LoadingConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The loading dialog (CommonLoadingView; nothing in the program shows one, so the test builds it
 * as a caller would, from its parameters): it shows its message and goes away on a tap only when
 * its parameters allow it.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonLoadingViewTest {
    private ActivityController<Activity> controller;

    @After
    public void tearDown() {
        controller.close();
    }

    private CommonLoadingView show(String message, boolean dismissOnClick) {
        controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        LoadingConfig.LoadingParams params = new LoadingConfig.LoadingParams();
        params.message = message;
        params.dismissOnClick = dismissOnClick;
        CommonLoadingView dialog = new CommonLoadingView(activity, params);
        dialog.show();
        return dialog;
    }

    @Test
    public void showsItsMessageAndHidesOnATap() {
        CommonLoadingView dialog = show("Saving", true);

        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, dialog.messageView.getVisibility());
        assertEquals("Saving", dialog.messageView.getText().toString());

        dialog.contentView.performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutDismissOnClickNeitherBackNorATapHidesIt() {
        CommonLoadingView dialog = show(null, false);
        assertEquals(View.GONE, dialog.messageView.getVisibility());

        dialog.onBackPressed();
        dialog.contentView.performClick();

        assertTrue(dialog.isShowing());
    }
}
