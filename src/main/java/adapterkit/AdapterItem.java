package adapterkit;

/**
 * One row of an AdvancedAdapter: its view type and the data its holder binds.
 */
public class AdapterItem {

    private final int viewType;
    private final Object data;

    public AdapterItem(int viewType, Object data) {
        this.viewType = viewType;
        this.data = data;
    }

    public int getViewType() {
        return viewType;
    }

    public Object getData() {
        return data;
    }
}
