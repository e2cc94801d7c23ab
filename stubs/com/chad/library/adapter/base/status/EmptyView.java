// Stand-in for the list adapter library (com.chad.library, not served): the empty/loading/error view
// configured for a list (BaseQuickAdapter.setEmptyView). Same behaviour as LoadingPopup.
package com.chad.library.adapter.base.status;

public class EmptyView extends LoadingPopup {
    private int emptyLayout;
    private android.view.View emptyLayoutView;

    /** A layout shown in the state view under its image and text (DiscoverRecommendFragment). */
    public void setEmptyLayout(int layoutRes) {
        emptyLayout = layoutRes;
    }

    @Override
    public android.view.View getView() {
        android.view.View v = super.getView();
        if (emptyLayout != 0 && emptyLayoutView == null && v instanceof android.view.ViewGroup) {
            emptyLayoutView = android.view.LayoutInflater.from(v.getContext())
                    .inflate(emptyLayout, (android.view.ViewGroup) v, false);
            ((android.view.ViewGroup) v).addView(emptyLayoutView);
        }
        return v;
    }
}
