package app.client.core.module.common.event;

/**
 * Posted on the default EventBus when the favourite mark of one item changed: its id and its
 * favourite type (1 game, 2 account, 3 post, 4 question...).
 */
public class FavoriteChangeEvent {
    private long id;
    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
