package com.veltevio.chat_lib.game_sdk.module.red_package.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.veltevio.chat_lib.kouling.KouLingItem;
import com.veltevio.chat_lib.kouling.KouLingItemBase;
import com.veltevio.chat_lib.model.attachment.CustomLocalKouLingRecordAttachment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The kouling banner: sending a kouling's exact text claims it, any other text does not. */
@RunWith(RobolectricTestRunner.class)
public class KouLingScrollBannerViewTest {

    @Test
    public void sendingTheKoulingClaimsItAndKeepsAClaimLine() {
        KouLingScrollBannerView banner = new KouLingScrollBannerView(RuntimeEnvironment.getApplication());
        banner.attach("kl-1", null);
        KouLingItem item = new KouLingItem(1002);
        item.kouLing = "恭喜发财";
        ArrayList<KouLingItemBase> items = new ArrayList<>();
        items.add(item);
        banner.setData(items);
        assertEquals(View.VISIBLE, banner.getVisibility());

        assertFalse(banner.matchKouLing(1, 2, "测试群", "恭喜"));
        assertTrue(banner.matchKouLing(1, 2, "测试群", " 恭喜发财 "));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, banner.getVisibility());

        final List<IMMessage> kept = new ArrayList<>();
        NIMClient.getService(MsgService.class).pullMessageHistoryExType(
                MessageBuilder.createEmptyMessage("kl-1", SessionTypeEnum.Team, 0), 0, 0,
                QueryDirectionEnum.QUERY_NEW, null, true, false)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        kept.addAll(result);
                    }
                });
        assertEquals(1, kept.size());
        assertTrue(((CustomLocalKouLingRecordAttachment) kept.get(0).getAttachment()).getRecordText().contains("测试群"));
    }
}
