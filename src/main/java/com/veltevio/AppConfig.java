package com.veltevio;

/**
 * What the host app sets for PretenderActivity: its title, and the texts of its left and right
 * actions with what a tap on each does. Nothing set: no title, and the two actions keep their
 * layout text without a click listener.
 */
public final class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();

    public String title;
    public String leftText;
    public String rightText;
    public ClickAction leftClickAction;
    public ClickAction rightClickAction;

    /** A tap on one of the screen's text actions. */
    public interface ClickAction {
        void onClick();
    }

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public String getTitle() {
        return title;
    }

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }

    public ClickAction getLeftClickAction() {
        return leftClickAction;
    }

    public ClickAction getRightClickAction() {
        return rightClickAction;
    }
}
