package app.client.core.module.common.event;

/** A click on a main-screen bottom tab, by tab type. */
public class MainTabClickEvent {
    private int tabType;

    public int getTabType() {
        return tabType;
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }
}
