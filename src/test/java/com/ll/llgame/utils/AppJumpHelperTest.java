package com.ll.llgame.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.ll.llgame.module.common.view.widget.Action;
import app.model.DravoNiaItem;
import app.model.Jump;
import app.model.JumpInfo;
import com.ll.llgame.module.game_detail.view.activity.GameDetailActivity;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.view.activity.SimpleWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Banners, ads and messages open the page their jump type names. */
@RunWith(RobolectricTestRunner.class)
public class AppJumpHelperTest {

    private static Intent next() {
        Application app = RuntimeEnvironment.getApplication();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void anH5BannerOpensItsPageInTheWebView() {
        DravoNiaItem banner = DravoNiaItem.newBuilder().setTitle("活动")
                .setJumpInfo(JumpInfo.newBuilder().setJumpType(2).setUrl("http://h5.example/a.html")).build();
        assertTrue(AppJumpHelper.jump(RuntimeEnvironment.getApplication(), banner));
        Intent intent = next();
        assertEquals(SimpleWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://h5.example/a.html", intent.getStringExtra("webview_url"));
    }

    @Test
    public void aGameAdOpensTheGameDetailOfItsActionId() {
        DravoNiaItem ad = DravoNiaItem.newBuilder().setId(5)
                .setAction(Action.newBuilder().setType(1).setId(1001)).build();
        assertTrue(AppJumpHelper.jump(RuntimeEnvironment.getApplication(), ad));
        assertEquals(GameDetailActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void aMessageJumpToTheMineTabOpensTheMainScreenOnIt() {
        DravoNiaItem message = DravoNiaItem.newBuilder().setJump(Jump.newBuilder().setType(8)).build();
        assertTrue(AppJumpHelper.jump(RuntimeEnvironment.getApplication(), message));
        assertEquals(LLMainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void anUnknownTypeWithoutAnAddressOpensNothing() {
        DravoNiaItem item = DravoNiaItem.newBuilder().setJumpInfo(JumpInfo.newBuilder().setJumpType(99)).build();
        assertFalse(AppJumpHelper.jump(RuntimeEnvironment.getApplication(), item));
        assertNull(next());
    }
}
