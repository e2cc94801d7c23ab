package com.ll.llgame.view.widget.inputview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;
import com.ll.llgame.view.widget.ExtractEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The input panel (InputWidget; no page in the program lays one out, so the test puts it on a
 * plain page as a page would): what is typed goes to the send listener, expressions go into the
 * text and the delete cell takes a whole tag, and back puts the keyboard away first.
 */
@RunWith(RobolectricTestRunner.class)
public class InputWidgetTest {
    private ActivityController<Activity> controller;
    private InputWidget widget;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        widget = new InputWidget(activity, null);
        activity.setContentView(widget);
        widget.setActivity(activity);
    }

    @After
    public void tearDown() {
        controller.close();
    }

    private void click(int id) {
        widget.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sendHandsTheTypedTextToTheSendListener() {
        final String[] sent = new String[1];
        widget.setSendBtnClickListener(v -> sent[0] = widget.getEditString());
        ((EditText) widget.findViewById(R.id.gp_game_widget_input_edit_text)).append("hello there");

        click(R.id.gp_game_widget_input_send_btn);

        assertEquals("hello there", sent[0]);
    }

    @Test
    public void anExpressionGoesIntoTheTextAndDeleteTakesTheWholeTag() {
        click(R.id.gp_game_widget_input_expression_btn);
        View panel = widget.findViewById(R.id.gp_game_input_widget_expression_view);
        assertEquals(View.VISIBLE, panel.getVisibility());
        DiscoverPageViews.layout(widget);
        GridView grid = panel.findViewById(R.id.expression_gridview);
        EditText text = widget.findViewById(R.id.gp_game_widget_input_edit_text);
        text.append("ok");
        assertNotNull(((ImageView) grid.getAdapter().getView(0, null, grid)).getDrawable());

        grid.performItemClick(null, 0, 0);
        assertEquals("ok[emoji_smile]", text.getText().toString());

        // the page's last cell is the delete cell, after the 8 expressions
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        assertEquals("ok", text.getText().toString());

        // the expression button again goes back to the keyboard
        click(R.id.gp_game_widget_input_expression_btn);
        assertTrue(widget.isKeyboardShown());
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void backPutsTheKeyboardAwayBeforeThePageSeesIt() {
        widget.onTouchEditText();
        assertTrue(widget.isKeyboardShown());
        ExtractEditText text = widget.findViewById(R.id.gp_game_widget_input_edit_text);

        assertTrue(text.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(widget.isKeyboardShown());
        assertEquals(View.GONE, widget.getKPSwitchPanelFrameLayout().getVisibility());
        assertFalse(text.onKeyPreIme(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }
}
