package com.veltevio.chat_lib.core.options;

import com.veltevio.chat_lib.common.activity.ToolbarOptions;

/** The usual title bar: with a back button. */
public class DefaultToolbarOptions extends ToolbarOptions {
    public DefaultToolbarOptions() {
        isNeedNavigate = true;
    }
}
