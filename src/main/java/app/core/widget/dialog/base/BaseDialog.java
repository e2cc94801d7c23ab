package app.core.widget.dialog.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

/**
 * A dialog built from a parameter object: subclasses set its window up in initWindowParams (applied
 * when it is first shown), fill it in initData / initEvents, and decide in handleCancel what back
 * does.
 */
public abstract class BaseDialog<P> extends Dialog {
    protected P params;
    protected WindowManager.LayoutParams windowParams;

    public BaseDialog(Context context, P params) {
        super(context);
        this.params = params;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowParams();
        getWindow().setAttributes(windowParams);
        initData();
        initEvents();
    }

    public void initWindowParams() {
        windowParams = new WindowManager.LayoutParams();
        windowParams.copyFrom(getWindow().getAttributes());
    }

    @Override
    public void onBackPressed() {
        handleCancel();
    }

    public void handleCancel() {
        dismissDialog();
    }

    public void dismissDialog() {
        if (isShowing()) {
            dismiss();
        }
    }

    public abstract void initData();

    public abstract void initEvents();
}
