package core.game.app.module.home.event;

/**
 * Posted on EventBus by the discover recommend page when it shows or hides (and when a video
 * plays): the tab entry titled title is shown (isVisible) or hidden, highlighted or not.
 */
public class HomeTabEvent {
    public String title = "";
    public boolean isVisible;
    public boolean isHighlight;
}
