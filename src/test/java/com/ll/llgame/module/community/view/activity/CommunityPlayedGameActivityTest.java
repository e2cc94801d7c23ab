package com.ll.llgame.module.community.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.home.model.DownloadSoftItem;
import backend.BackendRule;
import backend.BackendTestKit;

@RunWith(RobolectricTestRunner.class)
public class CommunityPlayedGameActivityTest {
    @Rule
    public BackendRule rule = new BackendRule();

    @Test
    public void theGamesAUserPostedAboutAreListed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityPlayedGameActivity.class);
        intent.putExtra("INTNEN_UIN", 20002L);
        CommunityPlayedGameActivity activity = Robolectric.buildActivity(CommunityPlayedGameActivity.class, intent).setup().get();
        RecyclerView list = BackendTestKit.findList(activity.getWindow().getDecorView());
        BackendTestKit.waitFor(() -> list.getAdapter() != null && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == 1);
        DownloadSoftItem item = (DownloadSoftItem) ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().get(0);
        assertEquals("星河传说", item.getSoftData().getBase().getAppName());
    }
}
