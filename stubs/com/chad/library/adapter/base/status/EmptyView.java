// Stand-in for the list adapter library (com.chad.library, not served): the empty/loading/error view
// configured for a list (BaseQuickAdapter.setEmptyView). Same behaviour as LoadingPopup.
package com.chad.library.adapter.base.status;

public class EmptyView extends LoadingPopup {
}
