package com.ll.llgame.view.widget.inputview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ll.llgame.R;
import com.ll.llgame.module.main.view.fragment.DiscoverPageViews;
import com.ll.llgame.view.activity.PicChooseActivity;
import com.ll.llgame.view.event.PicChooseEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The picture strip of the input panel (AddPictureView inside InputWidget, on a plain page): the
 * add tile leads to the album picker and the pictures picked there show in the strip and in the
 * bar's count; a deleted picture leaves both.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPictureViewTest {
    private ActivityController<Activity> controller;
    private Activity activity;
    private InputWidget widget;
    private RecyclerView strip;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        widget = new InputWidget(activity, null);
        activity.setContentView(widget);
        widget.setActivity(activity);
        widget.findViewById(R.id.gp_game_widget_input_pic_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        strip = widget.findViewById(R.id.add_pic_recycler_view);
    }

    @After
    public void tearDown() {
        controller.close();
    }

    @Test
    public void picturesPickedInTheAlbumShowInTheStripAndTheCount() {
        DiscoverPageViews.layout(widget);
        strip.getChildAt(0).findViewById(R.id.gp_game_input_widget_add_pic_item_btn_add).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_choose_post_btn_2_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PicChooseActivity.class.getName(), picker.getComponent().getClassName());
        assertEquals(9, picker.getIntExtra("maxSelectCountExtraKey", 0));
        Intent result = new Intent().putStringArrayListExtra("photoPathListExtraKey",
                new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg")));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"), widget.getImageList());
        assertEquals(3, strip.getAdapter().getItemCount());
        TextView count = widget.findViewById(R.id.gp_game_widget_input_tv_pic_count);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("2", count.getText().toString());
    }

    @Test
    public void aDeletedPictureLeavesTheStripAndTheCount() {
        EventBus.getDefault().post(new PicChooseEvent().setRequestId(1)
                .setPathList(new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg"))));
        shadowOf(Looper.getMainLooper()).idle();
        DiscoverPageViews.layout(widget);
        assertEquals(2, strip.getAdapter().getItemCount());

        strip.getChildAt(0).findViewById(R.id.gp_game_input_widget_add_pic_item_btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(widget.getImageList().isEmpty());
        assertEquals(1, strip.getAdapter().getItemCount());
        assertEquals(View.GONE, widget.findViewById(R.id.gp_game_widget_input_tv_pic_count).getVisibility());
    }

    @Test
    public void aSecondTapOnTheDeleteOfTheLastPictureChangesNothing() {
        EventBus.getDefault().post(new PicChooseEvent().setRequestId(1)
                .setPathList(new ArrayList<>(Arrays.asList("/sdcard/DCIM/a.jpg", "/sdcard/DCIM/b.jpg"))));
        shadowOf(Looper.getMainLooper()).idle();
        DiscoverPageViews.layout(widget);
        View delete = strip.getChildAt(1).findViewById(R.id.gp_game_input_widget_add_pic_item_btn_delete);

        delete.performClick();
        delete.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("/sdcard/DCIM/a.jpg"), widget.getImageList());
        assertEquals("已选1张，还可添加8张",
                ((TextView) widget.findViewById(R.id.add_pic_tips)).getText().toString());
    }
}
