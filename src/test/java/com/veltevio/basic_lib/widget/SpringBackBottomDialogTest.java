package com.veltevio.basic_lib.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.veltevio.basic_lib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bottom sheet dialog that springs back: built on a screen and shown. */
@RunWith(RobolectricTestRunner.class)
public class SpringBackBottomDialogTest {

    @Test
    public void dialogIsBuiltOnAScreenAndShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpringBackBottomDialog dialog = new SpringBackBottomDialog(activity);

        dialog.show();

        assertTrue(dialog.isShowing());
    }

    @Test
    public void contentGoesIntoTheSheet() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpringBackBottomDialog dialog = new SpringBackBottomDialog(activity);
        View content = new View(activity);

        dialog.setContentView(content);
        dialog.show();

        assertEquals(R.id.sub, ((ViewGroup) content.getParent()).getId());
    }

    @Test
    public void tapOutsideKeepsTheDialogWhenToldNotToCancel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SpringBackBottomDialog dialog = new SpringBackBottomDialog(activity);
        dialog.setContentView(new View(activity));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        dialog.findViewById(R.id.touch_outside).performClick();

        assertTrue(dialog.isShowing());
    }
}
