package com.veltevio.chat_lib.module.red_package.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.veltevio.chat_lib.model.RedPackageInfoModel;
import com.veltevio.chat_lib.model.attachment.CustomAttachment;
import com.veltevio.chat_lib.model.attachment.CustomLocalKouLingRecordAttachment;
import com.veltevio.chat_lib.model.attachment.CustomOfficialRedPackageAttachment;
import com.veltevio.chat_lib.model.attachment.CustomUserRedPackageAttachment;
import com.veltevio.chat_lib.presenter.KouLingRedPackagePresenter;

import java.util.Locale;

/**
 * The popups of a red package message: the cover (who sent it, and the button that opens it) and
 * the result (the amount got, and thank-you lines to put into the input box).
 */
public abstract class RedPackagePopUp extends CenterPopupView {
    protected final KouLingRedPackagePresenter presenter;
    private final boolean cover;

    protected RedPackagePopUp(Context context, KouLingRedPackagePresenter presenter, boolean cover) {
        super(context);
        this.presenter = presenter;
        this.cover = cover;
    }

    @Override
    protected void addInnerContent() {
        getPopupContainer().addView(build(getContext(), presenter, cover, this::dismiss), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** The content of a red package popup (close: what closes the popup or overlay holding it). */
    public static LinearLayout build(Context context, KouLingRedPackagePresenter presenter, boolean cover, Runnable close) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        content.setBackgroundColor(Color.rgb(0xE8, 0x4A, 0x3C));
        content.setPadding(48, 48, 48, 48);
        content.addView(text(context, title(presenter), 18));
        if (cover) {
            TextView open = text(context, "開", 28);
            open.setBackgroundColor(Color.rgb(0xF5, 0xC8, 0x5A));
            open.setPadding(40, 20, 40, 20);
            open.setOnClickListener(v -> {
                close.run();
                presenter.open();
            });
            content.addView(open);
        } else {
            content.addView(text(context, result(presenter), 24));
            RedPackageInfoModel info = presenter.getResult();
            if (info != null) {
                for (String line : info.getRedPackageReply()) {
                    TextView reply = text(context, line, 14);
                    reply.setOnClickListener(v -> {
                        close.run();
                        presenter.reply((TextView) v);
                    });
                    content.addView(reply);
                }
            }
        }
        return content;
    }

    private static TextView text(Context context, String value, int size) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(size);
        view.setTextColor(Color.WHITE);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 16, 0, 16);
        return view;
    }

    private static String title(KouLingRedPackagePresenter presenter) {
        CustomAttachment attachment = presenter.getAttachment();
        if (attachment instanceof CustomOfficialRedPackageAttachment) {
            return ((CustomOfficialRedPackageAttachment) attachment).title;
        }
        if (attachment instanceof CustomUserRedPackageAttachment) {
            CustomUserRedPackageAttachment user = (CustomUserRedPackageAttachment) attachment;
            return user.userName + ": " + user.desc;
        }
        if (attachment instanceof CustomLocalKouLingRecordAttachment) {
            return ((CustomLocalKouLingRecordAttachment) attachment).getRecordText();
        }
        return "";
    }

    private static String result(KouLingRedPackagePresenter presenter) {
        RedPackageInfoModel info = presenter.getResult();
        if (info == null) {
            return "";
        }
        long money = info.getRedPackageMoney();
        return String.format(Locale.US, "%d.%02d", money / 100, money % 100);
    }
}
