package com.veltevio.basic_lib.widget;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
}
