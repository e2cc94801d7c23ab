package app.ui.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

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
        LoadingConfig.viewProviderClass = null;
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

    /** An app's provider of the dialog's views, made from a Context. */
    public static final class ContextProvider implements LoadingConfig.LoadingViewProvider {
        private final Context context;
        private FrameLayout content;
        private View loading;
        private TextView message;

        public ContextProvider(Context context) {
            this.context = context;
        }

        @Override
        public void init(Dialog dialog) {
        }

        @Override
        public View createView() {
            content = new FrameLayout(context);
            loading = new View(context);
            message = new TextView(context);
            content.addView(loading);
            content.addView(message);
            return content;
        }

        @Override
        public View getContentView() {
            return content;
        }

        @Override
        public View getLoadingView() {
            return loading;
        }

        @Override
        public TextView getMessageView() {
            return message;
        }
    }

    @Test
    public void aProviderClassMadeFromAContextGivesTheDialogItsViews() {
        LoadingConfig.viewProviderClass = ContextProvider.class;
        CommonLoadingView dialog = show("Saving", false);

        assertTrue(dialog.loadingView instanceof ContextProvider);
        assertEquals("Saving", dialog.messageView.getText().toString());
    }
}
