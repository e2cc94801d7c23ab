// Stand-in for the list adapter library (com.chad.library, not served): the paged loader of an adapter.
package com.chad.library.adapter.base;

public interface DataRequestListener<T> {

    /**
     * Asks for the page that starts at offset start (0 for the first page, then the number of
     * items already shown) with at most count items; the answer goes to callback.
     */
    void onRequestData(int start, int count, ListCallback<T> callback);
}
