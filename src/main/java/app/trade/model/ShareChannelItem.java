/*
 * Row of view type 108 carrying a channel click listener from ShareChannelLayout and four ints
 * (count, price, status and total); it is neither a data item nor trackable.
 */
package app.trade.model;

import com.ll.llgame.view.widget.share.ShareChannelLayout;

import com.chad.library.adapter.base.entity.ListItemBase;

/**
 * Share channel item for list
 */
public final class ShareChannelItem extends ListItemBase {
    /**
     * Null until setChannel is called, and the setter also accepts null.
     */
    public ShareChannelLayout.OnChannelClickListener channel;
    /**
     * count, price and total have getters but no setters, so only direct field assignment changes
     * them; each starts at 0.
     */
    public int count;
    public int price;
    public int status;
    public int total;

    public ShareChannelItem() {
    }

    public final int getStatus() {
        return status;
    }

    public final int getPrice() {
        return price;
    }

    public final int getCount() {
        return count;
    }

    public final ShareChannelLayout.OnChannelClickListener getChannel() {
        return channel;
    }

    public final int getTotal() {
        return total;
    }

    /**
     * status is the only int here with a setter.
     */
    public final void setStatus(int status) {
        this.status = status;
    }

    public final void setChannel(ShareChannelLayout.OnChannelClickListener channel) {
        this.channel = channel;
    }

    @Override
    public int getItemType() {
        return 108;
    }

    @Override
    public boolean isDataItem() {
        return false;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public boolean isTrackable() {
        return false;
    }
}
