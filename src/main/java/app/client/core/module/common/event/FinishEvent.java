package app.client.core.module.common.event;

/**
 * Posted when the phone-binding flow is done elsewhere, so the binding screen (GPPhoneBindActivity)
 * closes.
 */
public class FinishEvent {
}
