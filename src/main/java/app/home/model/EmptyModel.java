package app.home.model;

/**
 * No fields; all four overridden methods return constants.
 */
public final class EmptyModel extends com.chad.library.adapter.base.entity.ListItemBase {
    @Override
    public int d() {
        return 2001;
    }

    @Override
    public boolean e() {
        return true;
    }

    @Override
    public boolean f() {
        return false;
    }

    @Override
    public boolean g() {
        return false;
    }
}
