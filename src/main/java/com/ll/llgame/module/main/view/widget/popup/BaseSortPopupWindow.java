/*
 * Abstract base for sort popups built on a part-shadow popup. Subclasses supply the layout id,
 * bind their views in bindViews, and record their selection in syncSortType. On create it binds
 * the views and resets sortType to the constructor's initial value. On dismiss it first lets the
 * subclass sync, then passes sortType, the changed flag and defaultSortType to the registered
 * callback, if one is set.
 */
package com.ll.llgame.module.main.view.widget.popup;

import android.content.Context;

import app.common.AppUtils;
import app.client.core.module.common.event.SortChangedEvent;
import com.ll.llgame.R;
import com.ll.llgame.module.main.view.widget.ExchangeSortTitle;
import com.lxj.xpopup.impl.PartShadowPopupView;

/**
 * 排序弹窗父类，处理共有属性和方法
 */
public abstract class BaseSortPopupWindow extends PartShadowPopupView {

    //筛选项默认颜色
    public static final int colorNormal = AppUtils.getContext().getResources().getColor(R.color.text_color_gray);

    //筛选项选中颜色
    public static final int colorSelected = AppUtils.getContext().getResources().getColor(R.color.text_special_color);

    //初始的sortType
    public final int initialSortType;

    public ExchangeSortTitle.SortTypeCallback callback;

    //排序默认值，由子类同步为当前选中的排序类型
    public int defaultSortType;

    public int sortType;

    //值是否发生了改变
    public boolean changed;

    /**
     * @param context         上下文 必传
     * @param initialSortType 初始的sortType
     */

    public BaseSortPopupWindow(Context context, int initialSortType) {
        super(context);
        this.initialSortType = initialSortType;
        // Starts at 6, the same value DefaultSortPopupWindow gives its benefit item, until a
        // subclass overwrites it through setDefaultSortType.
        this.defaultSortType = 6;
    }

    /**
     * 初始化视图，并将排序类型重置为初始值
     */
    @Override
    public void onCreate() {
        super.onCreate();
        bindViews();
        // Runs after bindViews, so each time the popup is created the current sort type starts
        // again from initialSortType.
        sortType = initialSortType;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // The sync comes before the callback, so the callback receives the subclass's latest
        // choice as defaultSortType rather than the earlier value.
        syncSortType();
        if (this.callback != null) {
            this.callback.onSortChanged(sortType, changed, defaultSortType);
        }
    }

    @Override
    public int getImplLayoutId() {
        // The popup library asks for the layout here, and each subclass answers through
        // getResourceID.
        return getResourceID();
    }

    /**
     * 同步排序类型
     */
    public abstract void syncSortType();

    /**
     * 视图初始化
     */
    public abstract void bindViews();

    public abstract int getResourceID();

    public final void postSortChangedEvent() {
        // Posts a fresh SortChangedEvent on the default EventBus; DefaultSortPopupWindow calls it
        // only when its new selection differs from defaultSortType.
        org.greenrobot.eventbus.EventBus.getDefault().post(new SortChangedEvent());
    }

    /**
     * 设置回调
     *
     * @param callback 排序回调
     */
    public final void setCallback(ExchangeSortTitle.SortTypeCallback callback) {
        this.callback = callback;
    }

    public final int getDefaultSortType() {
        return defaultSortType;
    }

    /**
     * 设置默认排序类型
     *
     * @param sortType 当前的sort类型
     */
    public final void setDefaultSortType(int sortType) {
        defaultSortType = sortType;
    }
}
