package com.veltevio.chat_lib.common.activity;

/** The title bar of a chat screen: its title, and whether it has a back button. */
public class ToolbarOptions {
    public String title;
    public boolean isNeedNavigate = true;
}
