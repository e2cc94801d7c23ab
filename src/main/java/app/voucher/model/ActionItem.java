/*
 * A list row of item type 5 that carries a left and a right button, each paired with a Runnable
 * action. The fluent setters return the item itself, so a row can be built in one chained
 * expression. The row reports itself as neither clickable nor draggable, and as having no divider.
 */
package app.voucher.model;

import com.chad.library.adapter.base.entity.ListItemBase;
import app.model.ButtonInfo;

public class ActionItem extends ListItemBase {

    public Runnable leftAction;

    public Runnable rightAction;


    public ButtonInfo leftButton;

    public ButtonInfo rightButton;


    public Runnable getLeftAction() {
        return leftAction;
    }

    public Runnable getRightAction() {
        return rightAction;
    }


    public ButtonInfo getLeftButton() {
        return leftButton;
    }

    public ButtonInfo getRightButton() {
        return rightButton;
    }

    public ActionItem setLeftAction(Runnable leftAction) {
        this.leftAction = leftAction;
        return this;
    }

    public ActionItem setRightAction(Runnable rightAction) {
        this.rightAction = rightAction;
        return this;
    }

    public ActionItem setLeftButton(ButtonInfo leftButton) {
        this.leftButton = leftButton;
        return this;
    }

    public ActionItem setRightButton(ButtonInfo rightButton) {
        this.rightButton = rightButton;
        return this;
    }

    @Override
    public int getItemType() {
        // Type 5 sets these rows apart from other ListItemBase kinds, such as VoucherItem, which
        // returns 0.
        return 5;
    }

    @Override
    public boolean isClickable() {
        return false;
    }

    @Override
    public boolean isDraggable() {
        return false;
    }

    @Override
    public boolean hasDivider() {
        return false;
    }
}
