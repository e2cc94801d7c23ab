package com.veltevio.chat_lib.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.domain.ImageOptions;
import com.veltevio.basic_lib.widget.PopupHelper;
import app.analytics.Analytics;
import com.veltevio.chat_lib.analytics.ChatConstants;
import com.veltevio.chat_lib.databinding.ChatGroupSettingActivityBinding;
import com.veltevio.chat_lib.ui.view.AnnouncementAndRulesView;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Shows a group's icon, name and info panel, with an entry that opens the announcements and rules
 * popup. All group data arrives through intent extras.
 */
@Metadata
public final class GroupChatSettingActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private ChatGroupSettingActivityBinding binding;
    private long groupId;
    private String groupIcon = "";
    private String groupName = "";

    @Metadata
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Static route from the click listener to the private popup method.
     */
    public static final void openAnnouncements(GroupChatSettingActivity groupChatSettingActivity) {
        groupChatSettingActivity.showAnnouncementAndRules();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Both the status bar icon flag and the colour change are applied only on API 23 and
        // above. Older versions keep the default status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = getWindow();
            View decorView = window.getDecorView();
            // Dark status bar icons on the light status bar colour.
            decorView.setSystemUiVisibility(8192);
            Window window2 = getWindow();
            window2.setStatusBarColor(Color.parseColor("#F5F6F8"));
        }
        // binding must be assigned before initViews, which dereferences it. readIntentExtras must
        // run before initViews because initViews displays the icon and name and passes groupId on.
        ChatGroupSettingActivityBinding inflated = ChatGroupSettingActivityBinding.inflate(getLayoutInflater());
        this.binding = inflated;
        setContentView((View) inflated.getRoot());
        readIntentExtras();
        initViews();
        // Runs on every onCreate, so a recreated activity reports the page event again.
        Analytics.getInstance().getReporter().report(ChatConstants.Companion.getGroupSettingPageEvent());
    }

    /**
     * Missing extras keep the defaults: groupId 0 and an empty icon and name. If a key is present
     * but holds no String, getStringExtra returns null and the field becomes null.
     */
    private final void readIntentExtras() {
        if (getIntent().hasExtra("INTENT_KEY_OF_GROUP_ID")) {
            this.groupId = getIntent().getLongExtra("INTENT_KEY_OF_GROUP_ID", 0L);
        }
        if (getIntent().hasExtra("INTENT_KEY_OF_GROUP_ICON")) {
            String stringExtra = getIntent().getStringExtra("INTENT_KEY_OF_GROUP_ICON");
            this.groupIcon = stringExtra;
        }
        if (getIntent().hasExtra("INTENT_KEY_OF_GROUP_NAME")) {
            String stringExtra2 = getIntent().getStringExtra("INTENT_KEY_OF_GROUP_NAME");
            this.groupName = stringExtra2;
        }
    }

    private final void initViews() {
        ChatGroupSettingActivityBinding chatGroupSettingActivityBinding = this.binding;
        chatGroupSettingActivityBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GroupChatSettingActivity.this.finish();
            }
        });
        ChatGroupSettingActivityBinding chatGroupSettingActivityBinding2 = this.binding;
        chatGroupSettingActivityBinding2.groupIcon.setImage(this.groupIcon, ImageOptions.defaultOptions());
        ChatGroupSettingActivityBinding chatGroupSettingActivityBinding3 = this.binding;
        TextView textView = chatGroupSettingActivityBinding3.groupName;
        textView.setText(this.groupName);
        ChatGroupSettingActivityBinding chatGroupSettingActivityBinding4 = this.binding;
        chatGroupSettingActivityBinding4.announcementEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                GroupChatSettingActivity.openAnnouncements(GroupChatSettingActivity.this);
            }
        });
        ChatGroupSettingActivityBinding chatGroupSettingActivityBinding5 = this.binding;
        chatGroupSettingActivityBinding5.groupInfoView.bind(this.groupId, this.groupName, "群聊会话页");
    }

    private final void showAnnouncementAndRules() {
        Context context = this;
        AnnouncementAndRulesView announcementAndRulesView = new AnnouncementAndRulesView(context);
        announcementAndRulesView.bind(this.groupId, 222);
        PopupHelper.INSTANCE.show(context, (View) announcementAndRulesView);
    }
}
