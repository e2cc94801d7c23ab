/*
 * A list entry describing a grid of recommended games: its item cells, column and row counts, a
 * TextItemBuilder payload, and horizontal padding. It reports item type 1005 to the adapter base,
 * while its Companion exposes a separate view type constant. It also reports itself as not a data
 * item, not a special item and not trackable. The padding is computed once in the constructor from
 * the app context and has no setters.
 */
package guess.like.model;

import app.common.AppUtils;
import app.common.ScreenUtils;
import app.home.model.TextItemBuilder;

import com.chad.library.adapter.base.entity.ListItemBase;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GuessYouLikeSection extends ListItemBase {

    /**
     * 3331 is what Companion.getViewType() returns. getItemType() returns 1005, which is a separate value.
     */
    public static final int VIEW_TYPE = 3331;
    /** Columns of a section that is not the one-column guess-you-like list (the discover blocks' game lists). */
    public static final int defaultColumnCount = 4;
    public static final Companion Companion = new Companion(null);
    public ArrayList<GuessYouLikeItemData> items;
    /**
     * columnCount and rowCount default to 0 and are not derived from items, so callers must set
     * them.
     */
    public int columnCount;
    public int rowCount;
    public TextItemBuilder payloadInfo = new TextItemBuilder();
    public int paddingStart;
    public int paddingEnd;

    public GuessYouLikeSection() {
        super();
        this.items = new ArrayList<>();

        // 0 dp converts to 0 px at any density, so both paddings start at zero. The conversion
        // reads the app context, which must already be available when the section is constructed.
        this.paddingStart = ScreenUtils.dipToPxInt(AppUtils.getContext(), 0.0f);
        this.paddingEnd = ScreenUtils.dipToPxInt(AppUtils.getContext(), 0.0f);
    }

    public final ArrayList<GuessYouLikeItemData> getItems() {
        return this.items;
    }

    public final void setItems(ArrayList<GuessYouLikeItemData> items) {
        Intrinsics.checkNotNullParameter(items, "<set-?>");
        this.items = items;
    }

    public final int getColumnCount() {
        return this.columnCount;
    }

    public final void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public final int getRowCount() {
        return this.rowCount;
    }

    public final void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public final TextItemBuilder getPayloadInfo() {
        return this.payloadInfo;
    }

    public final void setPayloadInfo(TextItemBuilder payloadInfo) {
        Intrinsics.checkNotNullParameter(payloadInfo, "<set-?>");
        this.payloadInfo = payloadInfo;
    }

    public final int getPaddingStart() {
        return this.paddingStart;
    }

    public final int getPaddingEnd() {
        return this.paddingEnd;
    }

    @Override
    public int getItemType() {
        return 1005;
    }

    @Override
    public boolean isDataItem() {
        // Together with isSpecialItem and isTrackable, this returns false, so the adapter base
        // treats the section as neither a data row, a special item nor a tracked item.
        return false;
    }

    @Override
    public boolean isSpecialItem() {
        return false;
    }

    @Override
    public boolean isTrackable() {
        return false;
    }

    public static final class Companion {
        private Companion() {
        }

        public final int getViewType() {
            return GuessYouLikeSection.VIEW_TYPE;
        }

        /**
         * The static Companion field is created through this constructor with a null marker.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
