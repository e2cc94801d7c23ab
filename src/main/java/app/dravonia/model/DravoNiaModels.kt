package app.dravonia.model

import android.view.View
import app.data.model.GoodsItem
import com.chad.library.adapter.base.entity.ListItemBase

/**
 * The rows of the exchange-version home page (DravoNiaPresenter), with the item types of its
 * adapter (MaJiaSXHomeAdapter: 101 recommended accounts, 102 quick entrances, 104 cost-nice
 * title, 105 two cost-nice accounts).
 */
class RecommendAccountData {
    var item: GoodsItem? = null
    var source: String? = null

    /** The account on sale, and the label of the list it is recommended in. */
    fun bind(item: GoodsItem, source: String?) {
        this.item = item
        this.source = source
    }
}

class RecommendAccountSection : ListItemBase() {
    val items = ArrayList<RecommendAccountData>()

    override fun getItemType(): Int = 101
}

/** One quick entrance tile: its label and what a tap does. */
class DravoNiaData {
    var title: String = ""
    var onClick: View.OnClickListener? = null

    companion object {
        const val firstEntry = "新手礼包"
        const val record = "卖号"
        const val secondEntry = "买号"
        const val service = "我的收藏"
        const val disclaimer = "交易声明"
    }
}

/** The cards of the entrance answer, with a "more" action. */
class CardSection : ListItemBase() {
    val items = ArrayList<String>()
    var onMoreClick: View.OnClickListener? = null
}

class CostNiceAccountTitleData : ListItemBase() {
    override fun getItemType(): Int = 104
}

/** One row of at most two accounts on sale. */
class CostNiceAccountData : ListItemBase() {
    val items = ArrayList<GoodsItem>()

    override fun getItemType(): Int = 105
}
