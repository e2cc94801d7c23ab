/*
 * Fills the base feedback screen's item list with six categories: account, game, recharge, trade,
 * price protection and other. Each category is paired with its protobuf feedback type and starts
 * unchecked.
 */
package module.feedback;

import com.ll.llgame.module.settings.view.activity.BaseFeedbackActivity;
import com.proto.msg.FeedbackProto;

import java.util.ArrayList;

/**
 * @desc 问题反馈
 */
public final class FeedbackActivity extends BaseFeedbackActivity {

    @Override
    protected void initFeedbackItems() {
        // Each block takes the list from getFeedbackItems and appends one new item to it.
        ArrayList<FeedbackItem> list1 = getFeedbackItems();
        FeedbackItem item1 = new FeedbackItem();
        item1.setName("账号问题");
        item1.setChecked(false);
        // The type is the enum value that ties this label to its protobuf feedback category.
        item1.setType(FeedbackProto.FeedbackType.XXFeedBackTypeAccount);
        list1.add(item1);

        ArrayList<FeedbackItem> list2 = getFeedbackItems();
        FeedbackItem item2 = new FeedbackItem();
        item2.setName("游戏问题");
        item2.setChecked(false);
        item2.setType(FeedbackProto.FeedbackType.XXFeedBackTypeGame);
        list2.add(item2);

        ArrayList<FeedbackItem> list3 = getFeedbackItems();
        FeedbackItem item3 = new FeedbackItem();
        item3.setName("充值问题");
        item3.setChecked(false);
        item3.setType(FeedbackProto.FeedbackType.XXFeedBackTypeRecharge);
        list3.add(item3);

        ArrayList<FeedbackItem> list4 = getFeedbackItems();
        FeedbackItem item4 = new FeedbackItem();
        item4.setName("交易问题");
        item4.setChecked(false);
        item4.setType(FeedbackProto.FeedbackType.XXFeedBackTypeAccountExchange);
        list4.add(item4);

        ArrayList<FeedbackItem> list5 = getFeedbackItems();
        FeedbackItem item5 = new FeedbackItem();
        item5.setName("价格保护");
        item5.setChecked(false);
        item5.setType(FeedbackProto.FeedbackType.XXFeedBackTypePriceProtect);
        list5.add(item5);

        ArrayList<FeedbackItem> list6 = getFeedbackItems();
        FeedbackItem item6 = new FeedbackItem();
        item6.setName("其他问题");
        item6.setChecked(false);
        item6.setType(FeedbackProto.FeedbackType.XXFeedBackTypeOther);
        list6.add(item6);
    }

}
