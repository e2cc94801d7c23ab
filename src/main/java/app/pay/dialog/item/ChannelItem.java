/*
 * Grid entry for one payment channel: setChannel stores the channel and resolves its display name
 * from string resources and its icon from an asset file. getItemType returns 1, which PayDialog
 * uses to give the entry one grid column and a side gap.
 */
package app.pay.dialog.item;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.ll.llgame.R;

import asset.drawable.AssetDrawableLoader;
import app.common.AppUtils;
import com.xxlib.utils.log.Logger;
import app.model.PayChannel;
import com.chad.library.adapter.base.entity.ListItemBase;

public class ChannelItem extends ListItemBase {
	public PayChannel channel;

	public PayChannel getChannel() {
		return channel;
	}

	public String channelName;

	public String getChannelName() {
		return channelName;
	}

	public Drawable icon;

	public Drawable getIcon() {
		return icon;
	}

	public final void loadChannelInfo() {
		String iconName;
		// channel must be non-null, since a switch on a null enum throws NullPointerException; the
		// four cases below share one name and icon.
		switch (channel) {
			case XXPAYChannel_AliPay:
				channelName = AppUtils.getContext().getString(R.string.pay_channel_ali);
				iconName = "icon_channel_alipay.png";
				break;
			case XXPAYChannel_HeePay:
			case XXPAYChannel_SwiftpassPay:
			case XXPAYChannel_IPayNow:
			case XXPAYChannel_Cmbc:
				channelName = AppUtils.getContext().getString(R.string.pay_channel_wechat);
				iconName = "icon_channel_wechat.png";
				break;
			case XXPAYChannel_QrCodePay:
				channelName = AppUtils.getContext().getString(R.string.pay_channel_qrcode);
				iconName = "icon_channel_qr_code.png";
				break;
			case XXPAYChannel_YinHangkaPay:
				channelName = "银行卡";
				iconName = "icon_channel_bank_card.png";
				break;
			// Unknown channels are logged and keep any name and icon from an earlier setChannel;
			// the empty icon name skips loading.
			default:
				Logger.e("PayData", "invalid ChannelInfo : " + channel);
				iconName = "";
		}
		if (!TextUtils.isEmpty(iconName)) {
			icon = AssetDrawableLoader.loadAssetDrawable(iconName, AppUtils.getContext());
		}
	}

	public ChannelItem setChannel(PayChannel channel) {
		this.channel = channel;
		loadChannelInfo();
		return this;
	}

	@Override
	public int getItemType() {
		return 1;
	}

	@Override
	public boolean isVisible() {
		return true;
	}

	@Override
	public boolean isClickable() {
		return true;
	}

	@Override
	public boolean isSelected() {
		return false;
	}

	public ChannelItem setSpan(int s) {
		return this;
	}

	public ChannelItem setKey(String s) {
		return this;
	}
}
