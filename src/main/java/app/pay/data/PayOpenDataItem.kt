package app.pay.data

import app.proto.main.OpenServerNotice
import com.chad.library.adapter.base.entity.ListItemBase

/** One server reminder of the user in the reminders list (item type 2004); channelType: 0 cancelled, 1 set, 2 done. */
class PayOpenDataItem(val openData: OpenServerNotice) : ListItemBase() {

    val channelType: Int
        get() = openData.channelType

    override fun getItemType(): Int = 2004
}
