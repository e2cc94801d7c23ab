/*
 * Switches a frame layout between three mutually exclusive displays: an unfinished label, an
 * undrawn label or a claimed icon. The display is chosen from a task's status in setData, which
 * also records a matching label string that getStateString returns. Each show method makes exactly
 * one child visible. The child fields are public and must be assigned before setData has any
 * visible effect.
 */
package com.ll.llgame.module.main.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import proto.task.data.TaskInfo;

public class TaskButton extends FrameLayout {
    
    public TextView unfinishedText;
    
    public TextView undrawnText;
    
    public ImageView claimedIcon;
    
    /**
     * Stays null until setData receives a non-null task; a null task leaves both this string and
     * child visibility unchanged.
     */
    public String stateString;
    
    /**
     * Hidden children are View.GONE, so they take no layout space.
     * Children that are null are skipped.
     */
    public final void showUnfinished() {
        TextView unfinished = this.unfinishedText;
        if (unfinished != null) {
            unfinished.setVisibility(View.VISIBLE);
        }
        TextView undrawn = this.undrawnText;
        if (undrawn != null) {
            undrawn.setVisibility(View.GONE);
        }
        ImageView claimed = this.claimedIcon;
        if (claimed != null) {
            claimed.setVisibility(View.GONE);
        }
        return;
    }
    
    /**
     * Same pattern as showUnfinished, but only the claimed icon is visible.
     */
    public final void showClaimed() {
        TextView unfinished = this.unfinishedText;
        if (unfinished != null) {
            unfinished.setVisibility(View.GONE);
        }
        TextView undrawn = this.undrawnText;
        if (undrawn != null) {
            undrawn.setVisibility(View.GONE);
        }
        ImageView claimed = this.claimedIcon;
        if (claimed != null) {
            claimed.setVisibility(View.VISIBLE);
        }
        return;
    }
    
    /**
     * Only the undrawn label is visible, with the other two children gone.
     */
    public final void showUndrawn() {
        TextView unfinished = this.unfinishedText;
        if (unfinished != null) {
            unfinished.setVisibility(View.GONE);
        }
        TextView undrawn = this.undrawnText;
        if (undrawn != null) {
            undrawn.setVisibility(View.VISIBLE);
        }
        ImageView claimed = this.claimedIcon;
        if (claimed != null) {
            claimed.setVisibility(View.GONE);
        }
        return;
    }
    
    public String getStateString() {
        return this.stateString;
    }
    
    public void setData(TaskInfo t) {
        if (t != null) {
            long status = t.getStatus();
            // Status is compared against exact values, not tested as bit flags, so a status of 6
            // matches no branch and falls to the default.
            if (status == 2L) {
                this.showClaimed();
                this.stateString = "\u5df2\u9886\u5956";
            } else if (status == 4L) {
                this.showUnfinished();
                this.stateString = "\u672a\u5b8c\u6210";
            } else if (status == 8L) {
                this.showUndrawn();
                this.stateString = "\u672a\u62bd\u5956";
            } else {
                this.showUnfinished();
                this.stateString = "\u672a\u5b8c\u6210";
            }
        }
        return;
    }

    protected TaskButton() {
        super(null);
    }

    /**
     * Inflation constructor; it does not look up or assign the child fields.
     */
    public TaskButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
