package com.veltevio.chat_lib.presenter;

import android.widget.TextView;

import com.veltevio.chat_lib.model.RedPackageInfoModel;
import com.veltevio.chat_lib.model.attachment.CustomAttachment;
import com.veltevio.chat_lib.model.attachment.CustomOfficialRedPackageAttachment;
import com.veltevio.chat_lib.model.attachment.CustomUserRedPackageAttachment;
import com.veltevio.chat_lib.model.attachment.RedPackageAttachable;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Opens a red package for the popups of a red package message and hands the result to the
 * message's holder (which keeps it and shows the result popup).
 */
public class KouLingRedPackagePresenter {

    public interface KouLingResultListener {
        void onOpenSuccess();

        /** A thank-you line of the result popup was picked. */
        void onReply(TextView view);
    }

    private CustomAttachment attachment;
    private KouLingResultListener listener;

    public void setAttachment(CustomAttachment attachment) {
        this.attachment = attachment;
    }

    public CustomAttachment getAttachment() {
        return attachment;
    }

    public void setListener(KouLingResultListener listener) {
        this.listener = listener;
    }

    public KouLingResultListener getListener() {
        return listener;
    }

    /** The result of opening, or null before it was opened. */
    public RedPackageInfoModel getResult() {
        return attachment instanceof RedPackageAttachable ? ((RedPackageAttachable) attachment).getRedPackageInfo() : null;
    }

    /** Opens the red package (once): it gets its amount and thank-you lines; the listener is told. */
    public void open() {
        if (!(attachment instanceof RedPackageAttachable)) {
            return;
        }
        RedPackageAttachable red = (RedPackageAttachable) attachment;
        if (red.getRedPackageInfo() != null && red.getRedPackageInfo().getRedPackageStatus() == 1) {
            return;
        }
        long amount = 0;
        String replies = "";
        if (attachment instanceof CustomOfficialRedPackageAttachment) {
            amount = ((CustomOfficialRedPackageAttachment) attachment).amount;
            replies = ((CustomOfficialRedPackageAttachment) attachment).replies;
        } else if (attachment instanceof CustomUserRedPackageAttachment) {
            amount = ((CustomUserRedPackageAttachment) attachment).amount;
            replies = ((CustomUserRedPackageAttachment) attachment).replies;
        }
        RedPackageInfoModel info = new RedPackageInfoModel();
        info.setRedPackageStatus(1);
        info.setRedPackageMoney(amount);
        ArrayList<String> list = new ArrayList<>();
        if (replies != null && !replies.isEmpty()) {
            list.addAll(Arrays.asList(replies.split("\n")));
        }
        info.setRedPackageReply(list);
        red.setRedPackageInfo(info);
        if (listener != null) {
            listener.onOpenSuccess();
        }
    }

    public void reply(TextView view) {
        if (listener != null) {
            listener.onReply(view);
        }
    }
}
