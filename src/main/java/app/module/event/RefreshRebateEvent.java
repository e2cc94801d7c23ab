package app.module.event;

/** The new-user gift of a web page was taken, so the rebate/welfare entries refresh. */
public class RefreshRebateEvent {
}
