package app.module.event;

/** A web page asked the app to refresh its rebate notice. */
public class SimpleRefreshEvent {
}
