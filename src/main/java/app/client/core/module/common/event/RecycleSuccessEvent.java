package app.client.core.module.common.event;

/**
 * Posted when an account of a game has been recycled: the lists of the user's games load again.
 */
public class RecycleSuccessEvent {
}
