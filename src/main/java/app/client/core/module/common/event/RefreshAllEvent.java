package app.client.core.module.common.event;

/** The mine tab was pulled to refresh: every part of it loads again. */
public class RefreshAllEvent {
}
