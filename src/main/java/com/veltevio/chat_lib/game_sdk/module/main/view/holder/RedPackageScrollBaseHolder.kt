package com.veltevio.chat_lib.game_sdk.module.main.view.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.veltevio.chat_lib.kouling.KouLingItemBase
/**
 * desc: 红包滚动条目的基类
 * **/
abstract class RedPackageScrollBaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * 子类处理view的逻辑,供adapter调用
     * **/
    abstract fun bindData(data: KouLingItemBase)
}
