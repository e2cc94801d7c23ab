package app.client.core.module.common.event;

/** Shows (shown) or hides the user bar at the top of the mine tab, as its user card scrolls out of view. */
public class ShowTopBarUserViewEvent {
    public boolean shown;

    public ShowTopBarUserViewEvent(boolean shown) {
        this.shown = shown;
    }

    public boolean getShown() {
        return shown;
    }
}
