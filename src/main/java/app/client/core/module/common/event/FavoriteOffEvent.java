package app.client.core.module.common.event;

/** An account or game was taken off the favourites. */
public class FavoriteOffEvent {
}
