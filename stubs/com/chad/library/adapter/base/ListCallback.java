// Stand-in for the list adapter library (com.chad.library, not served): the answer to one page request.
// The loader calls exactly one method; BaseQuickAdapter's own callback appends the page or shows the state.
package com.chad.library.adapter.base;

import java.util.List;

public interface ListCallback<T> {

    /** The page was loaded: items (possibly empty, each a T) in order. */
    void onSuccess(List<?> items);

    /** The request failed (network or server). */
    void onFail();

    /** The request failed with a status the list should show (see LoadingPopup.STATUS_*). */
    void onFail(int status);

    /** The request failed with a status and a message to show. */
    void onFail(int status, String message);
}
