package app.client.core.module.common.event;

/** The start-up banner lists (InitManager soft lists) arrived: the mine and discover tabs show them. */
public class InitBannerRefreshEvent {
}
