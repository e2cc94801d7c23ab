/*
 * Holds process-wide tab UI state in a lazily created singleton: a numeric state, a selected tab,
 * a title, a subtitle and two NumberRange values. Only setState and postChange post a
 * TabStateChangeEvent on the default EventBus. The other setters and the reset methods change
 * fields without any event, so code that uses them must call postChange if subscribers should hear
 * of the change.
 */
package app.tabs;

import app.event.TabStateChangeEvent;
import lib.proto.data.NumberRange;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TabState {

    /**
     * Both ranges stay null until set, so their getters may return null.
     */
    public NumberRange primaryInfo = null;
    public NumberRange secondaryInfo = null;

    /**
     * state and selectedTab stay 0 until a setter or a reset method assigns them.
     */
    public int state;
    public int selectedTab;

    public static final TabState.TabStateCompanion Companion = new TabState.TabStateCompanion((DefaultConstructorMarker) null);
    public String title = "";
    public String subtitle = "";
    public static final Lazy<TabState> lazyInstance;

    public final void resetState() {
        // Writes the field directly, so no event is posted even when the value changes, and the
        // subtitle is kept.
        this.state = 6;
        this.title = "";
    }

    public final void clearAll() {
        // Leaves state alone and sets selectedTab to the same value 6 that resetState gives state.
        this.selectedTab = 6;
        this.title = "";
        this.subtitle = "";
        this.primaryInfo = null;
        this.secondaryInfo = null;
    }

    @Nullable
    public final NumberRange getPrimaryInfo() {
        return this.primaryInfo;
    }

    @Nullable
    public final NumberRange getSecondaryInfo() {
        return this.secondaryInfo;
    }

    public final int getSelectedTab() {
        return this.selectedTab;
    }

    @NotNull
    public final String getSubtitle() {
        return this.subtitle;
    }

    @NotNull
    public final String getTitle() {
        return this.title;
    }

    public final int getState() {
        return this.state;
    }

    /**
     * After this, state and selectedTab are 6, title and subtitle are empty and both ranges are
     * null, and no event is posted.
     */
    public final void reset() {
        this.resetState();
        this.clearAll();
    }

    public final void postChange() {
        EventBus.getDefault().post(new TabStateChangeEvent());
    }

    public final void setPrimaryInfo(@Nullable NumberRange info) {
        this.primaryInfo = info;
    }

    public final void setSecondaryInfo(@Nullable NumberRange info) {
        this.secondaryInfo = info;
    }

    public final void setSelectedTab(int value) {
        // Setting the same value does nothing, and neither case posts an event.
        if (this.selectedTab != value) {
            this.selectedTab = value;
        }
    }

    public final void setSubtitle(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.subtitle = value;
    }

    public final void setTitle(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        this.title = value;
    }

    public final void setState(int value) {
        // An event is posted only on a real change. With state 6, setState(6) posts nothing and
        // setState(1) posts one event.
        if (this.state != value) {
            this.state = value;
            EventBus.getDefault().post(new TabStateChangeEvent());
        }
    }

    public static final class TabStateCompanion {
        @NotNull
        public final TabState getInstance() {
            return TabState.lazyInstance.getValue();
        }

        public TabStateCompanion() {
        }

        public TabStateCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final class TabStateFactory extends Lambda<TabState> implements Function0<TabState> {
        public static final TabState.TabStateFactory INSTANCE = new TabState.TabStateFactory();

        public TabStateFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final TabState invoke() {
            return new TabState();
        }
    }
    static {
        // Kotlin's default synchronized lazy makes every getInstance caller share one TabState.
        lazyInstance = LazyKt.lazy(TabState.TabStateFactory.INSTANCE);
    }
}
