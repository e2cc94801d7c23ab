package com.veltevio.chat_lib.manager;

/** Switches of the chat pages the app sets at start (all off unless the app turns them on). */
public final class ChatConfigManager {
    private static final ChatConfigManager instance = new ChatConfigManager();

    private boolean hideTopSetting;

    private ChatConfigManager() {
    }

    public static ChatConfigManager get() {
        return instance;
    }

    public static final class ChatSettingsHolder {
        private ChatSettingsHolder() {
        }

        public static ChatConfigManager getInstance() {
            return instance;
        }
    }

    /** Whether the group settings page hides "pin on top". */
    public boolean isHideTopSetting() {
        return hideTopSetting;
    }

    public void setHideTopSetting(boolean hideTopSetting) {
        this.hideTopSetting = hideTopSetting;
    }
}
