package app.client.core.module.common.event;

/** The check for a new app version finished (ConfigUtils.hasNewVersion tells the result). */
public class UpdateCheckEvent {
}
