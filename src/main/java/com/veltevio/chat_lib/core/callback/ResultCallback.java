package com.veltevio.chat_lib.core.callback;

/** The answer of a data request: whether it worked, the result, and the code. */
public interface ResultCallback<T> {
    void onResult(boolean success, T result, int code);
}
