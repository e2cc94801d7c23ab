package app.main.event;

/** The main screen was opened on a tab by a jump (ViewJumpManager.openMainTabWithEvent). */
public class MainTabEvent {
}
