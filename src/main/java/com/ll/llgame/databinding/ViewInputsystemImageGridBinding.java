/*
 * Binds an image-grid layout whose root is a RelativeLayout. Its child views are a GPGameTitleBar,
 * two TextViews, three FrameLayouts, two ListViews and a RelativeLayout. bind looks up nine views,
 * in a fixed order, by one id from com.sdk.R and eight hard-coded ids, and throws at the first
 * missing one. It also casts the root partway through the lookups. The binding keeps the root, the
 * title bar, both TextViews, the three FrameLayouts and both ListViews as final fields. inflate
 * builds the layout with no parent, and inflateWithParent optionally attaches it to a parent; both
 * then run bind.
 */
package com.ll.llgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ll.llgame.view.widget.GPGameTitleBar;
import com.sdk.R;

public final class ViewInputsystemImageGridBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final GPGameTitleBar titleBar;

    @NonNull
    public final FrameLayout frame2;

    @NonNull
    public final FrameLayout frame3;

    /** The album panel (with its mask) that the album title opens. */
    @NonNull
    public final FrameLayout frame1;

    @NonNull
    public final ListView list1;

    /** The grid of the album's pictures. */
    @NonNull
    public final ListView picListView;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    /**
     * Arguments follow bind's lookup order, not field order, and list2 is stored under the name
     * picListView. Adding a view therefore means keeping bind's call and this parameter list in
     * step.
     */
    public ViewInputsystemImageGridBinding(@NonNull RelativeLayout root,
            @NonNull GPGameTitleBar titleBar, @NonNull TextView text1,
            @NonNull RelativeLayout rootLayout, @NonNull FrameLayout frame1,
            @NonNull RelativeLayout relativeLayout, @NonNull ListView list1, @NonNull ListView list2,
            @NonNull TextView text2, @NonNull FrameLayout frame2, @NonNull FrameLayout frame3) {
        this.root = root;
        this.titleBar = titleBar;
        this.text1 = text1;
        this.frame2 = frame2;
        this.frame3 = frame3;
        this.frame1 = frame1;
        this.list1 = list1;
        this.picListView = list2;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ViewInputsystemImageGridBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported below.
        int id;
        // The lookup order decides which id is reported. If everything up to list1 is found but
        // 2131232401 is not, id stays 2131232401; text2, frame2 and frame3 are not searched.
        missingId: {
            // This id comes from the com.sdk R class imported above, and the view under it must be
            // a GPGameTitleBar.
            id = R.id.action_bar;
            GPGameTitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = 2131230981;
            TextView text1 = rootView.findViewById(id);
            if (text1 == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root that is not a RelativeLayout throws
            // ClassCastException after the title bar and text1 are found but before frame1 is
            // searched.
            RelativeLayout rootLayout = (RelativeLayout) rootView;

            id = 2131231944;
            FrameLayout frame1 = rootView.findViewById(id);
            if (frame1 == null) {
                break missingId;
            }

            id = 2131231948;
            RelativeLayout relativeLayout = rootView.findViewById(id);
            if (relativeLayout == null) {
                break missingId;
            }

            id = 2131232058;
            ListView list1 = rootView.findViewById(id);
            if (list1 == null) {
                break missingId;
            }

            id = 2131232401;
            ListView list2 = rootView.findViewById(id);
            if (list2 == null) {
                break missingId;
            }

            id = 2131233016;
            TextView text2 = rootView.findViewById(id);
            if (text2 == null) {
                break missingId;
            }

            id = 2131233071;
            FrameLayout frame2 = rootView.findViewById(id);
            if (frame2 == null) {
                break missingId;
            }

            id = 2131233085;
            FrameLayout frame3 = rootView.findViewById(id);
            if (frame3 == null) {
                break missingId;
            }

            // rootLayout is passed both as the root and as the rootLayout argument, so both refer
            // to rootView.
            return new ViewInputsystemImageGridBinding(rootLayout, titleBar, text1,
                    rootLayout, frame1, relativeLayout, list1, list2, text2, frame2, frame3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ViewInputsystemImageGridBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attaching, the root's layout attributes get no LayoutParams
        // from a parent; a caller that needs them should use inflateWithParent.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ViewInputsystemImageGridBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is given by a hard-coded id; the parent only supplies layout params, because
        // the view is not attached during inflation.
        View root = inflater.inflate(2131427844, parent, false);
        // attachToParent true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
