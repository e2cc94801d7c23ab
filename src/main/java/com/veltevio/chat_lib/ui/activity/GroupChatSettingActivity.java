/*
 * Shows a group chat settings screen. onCreate styles the status bar, inflates the layout, reads
 * the group ID, icon and name from the launching intent, wires the views and reports a page event.
 * initViews depends on readIntentExtras having run first, since it pushes those fields into the
 * header and the group info view. The announcement entry opens a popup built from the group ID.
 */
package com.veltevio.chat_lib.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.domain.ImageOptions;
import com.veltevio.basic_lib.widget.PopupHelper;
import app.analytics.Analytics;
import com.veltevio.chat_lib.analytics.ChatConstants;
import com.veltevio.chat_lib.databinding.ChatGroupSettingActivityBinding;
import com.veltevio.chat_lib.ui.view.AnnouncementAndRulesView;


public final class GroupChatSettingActivity extends AppCompatActivity {
    /**
     * Set in onCreate before any view setup; initViews and the click handlers read it.
     */
    private ChatGroupSettingActivityBinding binding;
    /**
     * Stays 0 when the intent carries no group ID extra.
     */
    private long groupId;
    /**
     * Start as empty strings so the views still get a value when the intent omits the extra.
     */
    private String groupIcon = "";
    private String groupName = "";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both calls are limited to API 23 (M) and above, where the light status bar flag exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Dark status bar icons on the light status bar colour.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(Color.parseColor("#F5F6F8"));
        }
        this.binding = ChatGroupSettingActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readIntentExtras();
        initViews();
        Analytics.getInstance().getReporter().report(ChatConstants.Companion.getGroupSettingPageEvent());
    }

    private final void readIntentExtras() {
        // Each extra is read only if present, so missing keys leave the field defaults in place.
        if (getIntent().hasExtra("INTENT_KEY_OF_GROUP_ID")) {
            this.groupId = getIntent().getLongExtra("INTENT_KEY_OF_GROUP_ID", 0L);
        }
        if (getIntent().hasExtra("INTENT_KEY_OF_GROUP_ICON")) {
            this.groupIcon = getIntent().getStringExtra("INTENT_KEY_OF_GROUP_ICON");
        }
        if (getIntent().hasExtra("INTENT_KEY_OF_GROUP_NAME")) {
            this.groupName = getIntent().getStringExtra("INTENT_KEY_OF_GROUP_NAME");
        }
    }

    private final void initViews() {
        this.binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GroupChatSettingActivity.this.finish();
            }
        });
        this.binding.groupIcon.setImage(this.groupIcon, ImageOptions.defaultOptions());
        this.binding.groupName.setText(this.groupName);
        this.binding.announcementEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showAnnouncementAndRules();
            }
        });
        // The third argument is a fixed label string passed through to the group info view.
        this.binding.groupInfoView.bind(this.groupId, this.groupName, "群聊会话页");
    }

    private final void showAnnouncementAndRules() {
        // A new popup view is created on each tap and bound to the current group ID before it is
        // shown.
        AnnouncementAndRulesView announcementAndRulesView = new AnnouncementAndRulesView(this);
        announcementAndRulesView.bind(this.groupId, 222);
        PopupHelper.INSTANCE.show(this, announcementAndRulesView);
    }
}
