package app.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;

import com.ll.llgame.databinding.WidgetShareDialogBinding;

import java.util.ArrayList;

import app.common.ToastUtil;
import app.share.model.ShareParams;

/**
 * The share panel: a bottom dialog of share channels (ShareChannelLayout). Channels 1 to 4 are
 * share scenes handed to ShareManager with the params; channel 6 copies the page link. (community;
 * the share dialog the callers name ShareDialog, ShareDialogUtils, ShareDialogHelper,
 * ShareDialogFactory and ShareHelper)
 */
public final class ShareDialog extends Dialog {
    private static final int CHANNEL_COPY_LINK = 6;

    private final ShareParams params;

    private ShareDialog(Activity activity, ShareParams params, String title, boolean withCopy) {
        super(activity);
        this.params = params;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WidgetShareDialogBinding binding = WidgetShareDialogBinding.inflate(activity.getLayoutInflater());
        setContentView(binding.getRoot());
        if (TextUtils.isEmpty(title)) {
            binding.label.setText("分享到");
        } else {
            binding.label.setText(title);
        }
        ArrayList<Integer> channels = new ArrayList<>(binding.channelLayout.channels);
        if (withCopy) {
            channels.add(CHANNEL_COPY_LINK);
        }
        binding.channelLayout.updateChannels(channels);
        binding.channelLayout.setShareChannelClick(this::onChannel);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private void onChannel(int channel) {
        dismiss();
        if (channel == CHANNEL_COPY_LINK) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("link", params.getWebpageUrl()));
            ToastUtil.show("链接已复制");
        } else {
            ShareManager.getInstance().share(params, channel);
        }
    }

    public static ShareDialog create(Activity activity, ShareParams params) {
        return new ShareDialog(activity, params, null, false);
    }

    public static ShareDialog createWithCopy(Activity activity, ShareParams params) {
        return new ShareDialog(activity, params, null, true);
    }

    public static ShareDialog createShareDialog(Activity activity, ShareParams params) {
        return create(activity, params);
    }

    public static ShareDialog createShareDialog(Activity activity, ShareParams params, String title) {
        return new ShareDialog(activity, params, title, false);
    }

    public static ShareDialog createShareDialogWithCopy(Activity activity, ShareParams params) {
        return createWithCopy(activity, params);
    }
}
