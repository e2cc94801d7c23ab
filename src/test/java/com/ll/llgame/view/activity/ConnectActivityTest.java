package com.ll.llgame.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** jumpToPage of a web page: a screen named by the page opens with the page's parameters; an unknown one does not. */
@RunWith(RobolectricTestRunner.class)
public class ConnectActivityTest {

    @Test
    public void namedScreenOpensWithParams() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = ConnectActivity.createIntent(context, "SimpleWebViewActivity", "{\"id\":7}");
        assertNotNull(intent);
        assertEquals(SimpleWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("{\"id\":7}", intent.getStringExtra(ConnectActivity.EXTRA_PAGE_PARAMS));
    }

    @Test
    public void unknownScreenGivesNull() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(ConnectActivity.createIntent(context, "NoSuchActivity", ""));
        assertNull(ConnectActivity.createIntent(context, "", ""));
    }
}
