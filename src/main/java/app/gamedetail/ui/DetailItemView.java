/*
 * Contract for one module of the game detail page: it supplies its view and layout params, and
 * receives the host and both game data objects.
 */
package app.gamedetail.ui;

import android.view.View;
import android.view.ViewGroup;

import app.model.SoftData;
import app.model.SoftDataEx;

/**
 * 游戏详情页中的模块视图
 */

public interface DetailItemView {

    View getView();

    ViewGroup.LayoutParams getViewLayoutParams();

    void setSoftData(SoftData data);

    void setHost(DetailHost host);

    void setSoftDataEx(SoftDataEx softDataEx);

    /**
     * 默认实现：不使用宿主
     */
    static void applyHost(DetailItemView itemView, DetailHost host) {
    }
}
