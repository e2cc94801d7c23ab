package app.pay.data;

import com.chad.library.adapter.base.entity.ListItemBase;

import app.model.Item;

/**
 * One entry of an open-server list (GameOpenServerAdapter, view type 2): the server item as the
 * service sent it, the text shown (game or server name), the opening time in milliseconds and the
 * server id a reminder is kept under.
 */
public final class PayOrderData extends ListItemBase {
    private Item openData;
    private String content = "";
    private long createTime;
    private long amount;

    @Override
    public int getItemType() {
        return 2;
    }

    public Item getOpenData() {
        return openData;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getAmount() {
        return amount;
    }

    public static final class Builder {
        private final PayOrderData data = new PayOrderData();

        public Builder setOpenData(Item openData) {
            data.openData = openData;
            return this;
        }

        public Builder setContent(String content) {
            data.content = content;
            return this;
        }

        public Builder setCreateTime(long createTime) {
            data.createTime = createTime;
            return this;
        }

        public Builder setAmount(long amount) {
            data.amount = amount;
            return this;
        }

        public PayOrderData build() {
            return data;
        }
    }
}
