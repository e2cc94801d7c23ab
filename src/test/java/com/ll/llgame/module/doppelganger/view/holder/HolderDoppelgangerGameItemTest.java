package com.ll.llgame.module.doppelganger.view.holder;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.ll.llgame.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.model.AppInfo;
import app.model.SoftData;
import shared.game.client.feature.doppelganger.model.DoppelgangerItem;

/** A row of the multi-boxing list: the description and open-server lines, and the uninstall button. */
@RunWith(RobolectricTestRunner.class)
public class HolderDoppelgangerGameItemTest {

    private static HolderDoppelgangerGameItem bind(String desc, String openTime, boolean installed) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = LayoutInflater.from(activity).inflate(R.layout.holder_doppelganger_game_item, null, false);
        HolderDoppelgangerGameItem holder = new HolderDoppelgangerGameItem(view);
        DoppelgangerItem item = new DoppelgangerItem(SoftData.newBuilder()
                .setBase(AppInfo.newBuilder().setAppName("仙侠传").setPackageName("com.example.xianxia").setGameId(7))
                .build());
        item.description = desc;
        item.openServerTime = openTime;
        item.setInstalled(installed);
        holder.setData(item);
        return holder;
    }

    @Test
    public void bothLinesShowWithASeparator() {
        HolderDoppelgangerGameItem holder = bind("abc", "10:00", true);
        assertEquals("abc ·", holder.binding.subtitleText.getText().toString());
        assertEquals("10:00开服", holder.binding.dateText.getText().toString());
        assertEquals(View.VISIBLE, holder.binding.uninstallButton.getVisibility());
    }

    @Test
    public void noLinesKeepTheirSpaceAndNoUninstallWithoutADoppelganger() {
        HolderDoppelgangerGameItem holder = bind("", "", false);
        assertEquals(View.INVISIBLE, holder.binding.subtitleText.getVisibility());
        assertEquals(View.GONE, holder.binding.dateText.getVisibility());
        assertEquals(View.GONE, holder.binding.uninstallButton.getVisibility());
    }
}
