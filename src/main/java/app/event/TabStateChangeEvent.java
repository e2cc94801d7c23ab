package app.event;

/** The state of a main tab changed (posted by TabState). */
public class TabStateChangeEvent {
}
