package com.veltevio.chat_lib.api;

import java.util.List;

/** Told by NimUIKit.getDataChangeObservable() when the data of some accounts changed. */
public interface ReceiptChangeListener {
    void onChanged(List<String> accounts);
}
