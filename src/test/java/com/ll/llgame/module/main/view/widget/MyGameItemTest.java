package com.ll.llgame.module.main.view.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.proto.GameProtos;
import com.ll.llgame.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import android.content.pm.PackageInfo;

import app.model.Base;
import app.model.GameInfo;

/**
 * One game of the user's list: nothing in the program builds MyGameItem, so the test hosts it in a
 * plain page. It shows the game's name and its NEW badge until the game is opened; a tap opens the
 * game's page and the badge no longer applies on the next bind.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGameItemTest {
    private ActivityController<Activity> controller;

    @After
    public void tearDown() {
        if (controller != null) {
            controller.close();
        }
    }

    @Test
    public void showsTheGameAndATapOpensItAndDropsTheNewBadge() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        MyGameItem item = new MyGameItem(controller.get(), null);
        controller.get().setContentView(item);
        GameProtos.GameEntry entry = GameProtos.GameEntry.newBuilder()
                .setGameInfo(GameInfo.newBuilder().setAppId(4101).setBase(Base.newBuilder()
                        .setAppName("星河传说").setPackageName("com.example.xinghe").setIcon("http://h5.backend.invalid/icon/4101.png")))
                .addTag(1).build();

        item.setMySoftData(entry);
        ImageView tag = item.findViewById(R.id.my_game_tag);
        assertEquals("星河传说", ((TextView) item.findViewById(R.id.my_game_name)).getText().toString());
        assertEquals(ImageView.VISIBLE, tag.getVisibility());
        assertEquals(R.drawable.icon_label_new, shadowOf(tag.getDrawable()).getCreatedFromResId());

        item.performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(4101L, page.getLongExtra("INTENT_KEY_ID", 0));
        assertEquals("com.example.xinghe", page.getStringExtra("INTENT_KEY_PKG_NAME"));

        item.setMySoftData(entry);
        assertEquals(ImageView.GONE, tag.getVisibility());
    }

    /** Of the tags that apply the last wins; recommend and try-play apply only while not installed. */
    @Test
    public void theLastApplyingTagWinsAndAnInstalledGameDropsRecommend() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        MyGameItem item = new MyGameItem(controller.get(), null);
        controller.get().setContentView(item);
        GameProtos.GameEntry entry = GameProtos.GameEntry.newBuilder()
                .setGameInfo(GameInfo.newBuilder().setAppId(4102).setBase(Base.newBuilder()
                        .setAppName("三国战略").setPackageName("com.example.sanguo")))
                .addTag(4).addTag(2).build();
        ImageView tag = item.findViewById(R.id.my_game_tag);

        item.setMySoftData(entry);
        assertEquals(R.drawable.icon_label_recommend, shadowOf(tag.getDrawable()).getCreatedFromResId());

        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.sanguo";
        shadowOf(controller.get().getPackageManager()).installPackage(installed);
        item.setMySoftData(entry);
        assertEquals(ImageView.GONE, tag.getVisibility());
    }
}
