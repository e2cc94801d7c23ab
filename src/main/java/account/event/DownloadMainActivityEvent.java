package account.event;

/** The download manager page was opened (DiscoverTopBarView clears its badge on it). */
public class DownloadMainActivityEvent {
}
