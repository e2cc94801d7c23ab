package com.ll.llgame.module.gift.view.holder;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.ll.llgame.R;
import com.ll.llgame.module.gift.model.GiftData;

import app.common.ToastUtil;

/**
 * A row of the gift lists: the gift's name, a line about it and, on the right, its code or state.
 */
public abstract class GiftRowHolder extends BaseViewHolder<GiftData> {
    protected final TextView titleText;
    protected final TextView descText;
    protected final TextView codeText;

    protected GiftRowHolder(View itemView) {
        super(itemView);
        titleText = itemView.findViewById(R.id.gift_title);
        descText = itemView.findViewById(R.id.gift_desc);
        codeText = itemView.findViewById(R.id.gift_code);
    }

    /** Puts code on the clipboard and says so; an empty code copies nothing. */
    public static boolean copyCode(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("gift code", code));
        ToastUtil.show("礼包码已复制：" + code);
        return true;
    }
}
