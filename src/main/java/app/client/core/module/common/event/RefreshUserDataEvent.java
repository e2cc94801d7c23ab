package app.client.core.module.common.event;

/** The signed-in user's data (nickname, WeChat binding, ...) was loaded again. */
public class RefreshUserDataEvent {
}
