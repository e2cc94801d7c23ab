package com.veltevio.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.ll.llgame.R;
import com.veltevio.AppConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The pretender screen (nothing in the program opens it: hosted directly), set up from AppConfig. */
@RunWith(RobolectricTestRunner.class)
public class PretenderActivityTest {
    private ActivityController<PretenderActivity> controller;

    @After
    public void tearDown() {
        AppConfig config = AppConfig.getInstance();
        config.title = config.leftText = config.rightText = null;
        config.leftClickAction = config.rightClickAction = null;
        if (controller != null) {
            controller.close();
        }
    }

    private PretenderActivity open() {
        controller = Robolectric.buildActivity(PretenderActivity.class).setup();
        return controller.get();
    }

    @Test
    public void theTitleAndTheTwoActionsComeFromAppConfig() {
        List<String> taps = new ArrayList<>();
        AppConfig config = AppConfig.getInstance();
        config.title = "小游戏";
        config.leftText = "返回";
        config.rightText = "设置";
        config.leftClickAction = () -> taps.add("left");
        config.rightClickAction = () -> taps.add("right");

        PretenderActivity activity = open();
        assertEquals("小游戏", ((TextView) activity.findViewById(R.id.pretender_title)).getText().toString());
        TextView left = activity.findViewById(R.id.pretender_left_text);
        TextView right = activity.findViewById(R.id.pretender_right_text);
        assertEquals("返回", left.getText().toString());
        assertEquals("设置", right.getText().toString());

        right.performClick();
        // the action is read when tapped, not when the screen was set up
        config.leftClickAction = () -> taps.add("left, set later");
        left.performClick();
        assertEquals(List.of("right", "left, set later"), taps);
    }

    @Test
    public void anActionWithoutTextKeepsItsLayoutTextAndTakesNoTaps() {
        AppConfig.getInstance().rightText = "设置";
        AppConfig.getInstance().rightClickAction = () -> { };

        PretenderActivity activity = open();
        TextView left = activity.findViewById(R.id.pretender_left_text);
        assertEquals("", left.getText().toString());
        assertFalse(left.hasOnClickListeners());
    }
}
