package app.item.model;

/**
 * Has no fields of its own; it differs from the other items only through these overrides.
 */
public final class SpacerItem extends com.chad.library.adapter.base.entity.ListItemBase {
    @Override
    public boolean f() {
        return false;
    }

    @Override
    public int d() {
        return 9;
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public boolean g() {
        return true;
    }
}
