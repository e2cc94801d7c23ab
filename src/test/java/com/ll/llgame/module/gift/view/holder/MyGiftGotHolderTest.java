package com.ll.llgame.module.gift.view.holder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.ll.llgame.R;
import com.ll.llgame.module.gift.model.GiftData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.model.GiftItem;

/** Gifts: a tap on a claimed gift's code copies it; a gift without a code copies nothing. */
@RunWith(RobolectricTestRunner.class)
public class MyGiftGotHolderTest {

    private static MyGiftGotHolder holder(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.holder_my_gift_has_got, new FrameLayout(context), false);
        return new MyGiftGotHolder(view);
    }

    @Test
    public void aTapOnTheCodeCopiesIt() {
        Context context = RuntimeEnvironment.getApplication();
        MyGiftGotHolder holder = holder(context);
        holder.setData(new GiftData(GiftData.TYPE_GOT, GiftItem.newBuilder().setName("新手礼包")
                .setGameName("星河传说").setCode("LL-2026-XYZ").build()));
        holder.codeText.performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("LL-2026-XYZ", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("LL-2026-XYZ", holder.codeText.getText().toString());
    }

    @Test
    public void anEmptyCodeCopiesNothing() {
        Context context = RuntimeEnvironment.getApplication();
        assertFalse(GiftRowHolder.copyCode(context, ""));
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertNull(clipboard.getPrimaryClip());
    }
}
