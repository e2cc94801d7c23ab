package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The screen sizes the main tabs are laid out by, and the context helpers behind them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenUtilsTest {

    @Test
    public void convertsDipAndReadsTheScreenOfTheAppContext() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(96, ScreenUtils.dipToPxInt(context, 48f));
        // Without a context the conversion gives -1, which rounds to 0 px.
        assertEquals(0, ScreenUtils.dipToPxInt(null, 48f));
        assertEquals(720, ScreenUtils.getScreenWidth());
        assertEquals(2f, ScreenUtils.getDensity(), 0f);
    }

    @Test
    public void findsTheActivityBehindWrappers() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        Context wrapped = new ContextWrapper(new ContextWrapper(activity));
        assertSame(activity, AppUtils.findActivity(wrapped));
        assertNull(AppUtils.findActivity(RuntimeEnvironment.getApplication()));
        assertNull(AppUtils.findActivity(null));
    }
}
