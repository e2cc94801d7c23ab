package app.main.event;

/** The home tab should load its content again (posted after the main screen is brought up). */
public class HomeRefreshEvent {
}
