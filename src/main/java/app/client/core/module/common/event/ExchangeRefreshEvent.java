package app.client.core.module.common.event;

/** The accounts on sale changed (an account was delisted or locked): lists reload. */
public class ExchangeRefreshEvent {
}
