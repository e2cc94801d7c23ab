/*
 * Detail screen contract: exposes its activity, current items and presenter, and accepts a total
 * amount to show and refresh requests.
 */
package app.detail.view;

import com.ll.llgame.view.activity.BaseActivity;

import app.data.model.page.PageLifecycleCallback;

import java.util.List;

public interface DetailView {
    BaseActivity getActivity();

    List<?> getItems();

    PageLifecycleCallback getPresenter();

    void showTotalMoney(double rating);

    void refresh();
}
