package app.client.core.module.common.event;

/** An account or game was taken off the favourites. */
public class FavoriteOffEvent {
    /** Id of the item taken off. */
    public long id;
    /** Kind of item (2: an account for sale). */
    public int type;

    public long getId() {
        return id;
    }

    public int getType() {
        return type;
    }
}
