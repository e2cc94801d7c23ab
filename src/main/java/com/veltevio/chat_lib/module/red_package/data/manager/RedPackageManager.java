package com.veltevio.chat_lib.module.red_package.data.manager;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.veltevio.chat_lib.model.RedPackageInfoModel;
import com.veltevio.chat_lib.model.attachment.RedPackageAttachable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The opening results of red package messages on this device: kept in the message's local
 * extension, so they stay with the message the messaging service keeps.
 */
public final class RedPackageManager {
    private static final RedPackageManager instance = new RedPackageManager();
    private static final String KEY_STATUS = "redPackageStatus";
    private static final String KEY_MONEY = "redPackageMoney";
    private static final String KEY_TIP = "redPackageTip";
    private static final String KEY_REPLY = "redPackageReply";

    private RedPackageManager() {
    }

    public static RedPackageManager getInstance() {
        return instance;
    }

    public static RedPackageManager get() {
        return instance;
    }

    /** 1 when this device opened the red package, else 0. */
    public int getOpenState(IMMessage message) {
        RedPackageInfoModel info = getRedPackageInfo(message);
        return info != null && info.getRedPackageStatus() == 1 ? 1 : 0;
    }

    public int getRedPackageId(IMMessage message) {
        if (message.getAttachment() instanceof RedPackageAttachable) {
            return ((RedPackageAttachable) message.getAttachment()).getRedPackageId();
        }
        return 0;
    }

    /** What ties an opening to the message the red package came in: the message's id. */
    public String sign(IMMessage message) {
        return message.getUuid();
    }

    public void saveRedPackageInfo(IMMessage message, RedPackageInfoModel info) {
        Map<String, Object> extension = message.getLocalExtension() == null
                ? new HashMap<String, Object>() : new HashMap<>(message.getLocalExtension());
        extension.put(KEY_STATUS, info.getRedPackageStatus());
        extension.put(KEY_MONEY, info.getRedPackageMoney());
        extension.put(KEY_TIP, info.getRedPackageTip());
        extension.put(KEY_REPLY, String.join("\n", info.getRedPackageReply()));
        message.setLocalExtension(extension);
    }

    /** The kept result, or null when this device has not opened it. */
    public RedPackageInfoModel getRedPackageInfo(IMMessage message) {
        Map<String, Object> extension = message.getLocalExtension();
        if (extension == null || !extension.containsKey(KEY_STATUS)) {
            return null;
        }
        RedPackageInfoModel info = new RedPackageInfoModel();
        info.setRedPackageStatus(((Number) extension.get(KEY_STATUS)).intValue());
        Object money = extension.get(KEY_MONEY);
        info.setRedPackageMoney(money instanceof Number ? ((Number) money).longValue() : 0);
        Object tip = extension.get(KEY_TIP);
        info.setRedPackageTip(tip == null ? "" : tip.toString());
        Object reply = extension.get(KEY_REPLY);
        ArrayList<String> replies = new ArrayList<>();
        if (reply != null && !reply.toString().isEmpty()) {
            replies.addAll(Arrays.asList(reply.toString().split("\n")));
        }
        info.setRedPackageReply(replies);
        return info;
    }
}
