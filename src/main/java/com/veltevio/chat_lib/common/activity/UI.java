package com.veltevio.chat_lib.common.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** Base of the chat screens: a title bar set from ToolbarOptions. */
public abstract class UI extends AppCompatActivity {

    public void setToolBar(int toolbarId, ToolbarOptions options) {
        Toolbar toolbar = findViewById(toolbarId);
        if (toolbar == null) {
            return;
        }
        if (options.title != null) {
            toolbar.setTitle(options.title);
        }
        if (options.isNeedNavigate) {
            toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
            toolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }
}
