/*
 * View callbacks that RechargePresenter calls after a recharge to reload its list.
 */
package app.recharge.view;

import com.chad.library.adapter.base.BaseQuickAdapter;

public interface RechargeListView {

    void refreshList();

    BaseQuickAdapter getAdapter();
}
