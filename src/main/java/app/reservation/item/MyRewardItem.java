package app.reservation.item;

import com.chad.library.adapter.base.entity.ListItemBase;

import app.proto.model.Reward;

/** A prize won by reserving a game (item type 3, HolderMyReward). */
public class MyRewardItem extends ListItemBase {
    private final Reward reward;

    public MyRewardItem(Reward reward) {
        this.reward = reward;
    }

    public Reward getReward() {
        return reward;
    }

    @Override
    public int getItemType() {
        return 3;
    }
}
