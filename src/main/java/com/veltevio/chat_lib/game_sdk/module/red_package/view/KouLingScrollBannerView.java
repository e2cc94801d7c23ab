package com.veltevio.chat_lib.game_sdk.module.red_package.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.bean.NotifyItem;
import com.veltevio.chat_lib.game_sdk.module.main.adapter.KouLingViewPagerAdapter;
import com.veltevio.chat_lib.kouling.KouLingItem;
import com.veltevio.chat_lib.kouling.KouLingItemBase;
import com.veltevio.chat_lib.model.attachment.CustomLocalKouLingRecordAttachment;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The banner over a group chat: the next red package (count-down) and the kouling red packages,
 * one at a time, turning to the next every few seconds. Sending a kouling's text to the group
 * claims it: the entry leaves the banner and a claim line is kept in the chat on this device.
 */
public class KouLingScrollBannerView extends FrameLayout {
    private static final long TURN_MS = 3000;

    private final ArrayList<KouLingItemBase> items = new ArrayList<>();
    private final RecyclerView pager;
    private final KouLingViewPagerAdapter adapter;
    private String sessionId = "";
    private boolean running;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (items.size() > 1) {
                int current = ((LinearLayoutManager) pager.getLayoutManager()).findFirstVisibleItemPosition();
                pager.smoothScrollToPosition(current + 1);
            }
            tickNotify();
            postDelayed(this, TURN_MS);
        }
    };

    public KouLingScrollBannerView(Context context) {
        this(context, null);
    }

    public KouLingScrollBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new RecyclerView(context);
        pager.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(pager);
        adapter = new KouLingViewPagerAdapter(items);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    /** Binds the banner to the session the claim lines go to. */
    public void attach(String sessionId, Object owner) {
        this.sessionId = sessionId == null ? "" : sessionId;
    }

    public void setData(ArrayList<KouLingItemBase> list) {
        items.clear();
        items.addAll(list);
        changed();
    }

    public void addItem(KouLingItemBase item) {
        items.add(item);
        changed();
    }

    /** Removes the next-red-package entry. */
    public void clearNotify() {
        Iterator<KouLingItemBase> it = items.iterator();
        while (it.hasNext()) {
            if (it.next() instanceof NotifyItem) {
                it.remove();
            }
        }
        changed();
    }

    /** The count-down of the entries of this type shows time (seconds left). */
    public void updateCountDown(int time, int type) {
        for (int i = 0; i < items.size(); i++) {
            KouLingItemBase item = items.get(i);
            if (item.getViewType() == type && item instanceof NotifyItem) {
                ((NotifyItem) item).timeText = String.valueOf(time);
            }
        }
    }

    /**
     * The sent text matched a kouling of the banner: that red package is claimed. Returns whether
     * one matched.
     */
    public boolean matchKouLing(long groupId, long gameId, String groupName, String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        Iterator<KouLingItemBase> it = items.iterator();
        while (it.hasNext()) {
            KouLingItemBase item = it.next();
            if (item instanceof KouLingItem && content.trim().equals(((KouLingItem) item).kouLing)) {
                it.remove();
                changed();
                CustomLocalKouLingRecordAttachment record = new CustomLocalKouLingRecordAttachment();
                record.recordText = "你领取了" + groupName + "的口令红包";
                IMMessage message = MessageBuilder.createCustomMessage(sessionId, SessionTypeEnum.Team, record);
                NIMClient.getService(MsgService.class).saveMessageToLocal(message, true);
                return true;
            }
        }
        return false;
    }

    private void tickNotify() {
        long now = System.currentTimeMillis();
        for (KouLingItemBase item : new ArrayList<>(items)) {
            if (item instanceof NotifyItem) {
                NotifyItem notify = (NotifyItem) item;
                long left = (notify.endTime - now) / 1000;
                if (left > 0 && notify.getCountDownListener() != null) {
                    notify.getCountDownListener().onTick((int) left);
                }
            }
        }
    }

    private void changed() {
        adapter.notifyDataSetChanged();
        setVisibility(items.isEmpty() ? GONE : VISIBLE);
        if (items.size() > 1) {
            pager.scrollToPosition(items.size() * 1000);
        }
    }

    public void resume() {
        if (!running) {
            running = true;
            postDelayed(turn, TURN_MS);
        }
    }

    public void pause() {
        running = false;
        removeCallbacks(turn);
    }

    public void release() {
        pause();
        items.clear();
        adapter.notifyDataSetChanged();
        setVisibility(View.GONE);
    }
}
