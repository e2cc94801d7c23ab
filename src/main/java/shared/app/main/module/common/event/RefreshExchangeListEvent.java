package shared.app.main.module.common.event;

/** The accounts on sale changed (one was sold, put on sale or taken off): the lists load again. */
public class RefreshExchangeListEvent {
}
