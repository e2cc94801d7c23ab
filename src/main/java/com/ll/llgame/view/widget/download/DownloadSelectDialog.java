/*
 * Presents a cancelable bottom sheet with OK and cancel buttons and maps each way out to the
 * SelectCallback held by its Builder. OK gives onResult(true), the cancel button gives
 * onResult(false), and cancelling by back press or outside touch gives cancel(). The dialog keeps
 * a reference to the builder, so a callback set on it after build() still applies.
 */
package com.ll.llgame.view.widget.download;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ll.llgame.R;

public class DownloadSelectDialog extends BottomSheetDialog {

    public final Builder builder;


    public DownloadSelectDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        setContentView(R.layout.dialog_download_select);
        TextView okView = findViewById(R.id.tv_select_ok);
        TextView cancelView = findViewById(R.id.tv_select_cancel);
        setCancelable(true);
        // Fires only on cancellation, not on the dismiss() calls made by the buttons, so a button
        // exit never also reports cancel().
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (builder.callback != null){
                    builder.callback.cancel();
                }
            }
        });

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.callback != null){
                    builder.callback.onResult(true);
                }
                // The callback runs before dismiss, while the dialog is still showing.
                dismiss();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.callback != null){
                    builder.callback.onResult(false);
                }
                dismiss();
            }
        });

    }

    @Override
    public void show() {
        // The bottom sheet container exists only after show(), which is why its background is
        // cleared here and not in the constructor.
        super.show();
        // A transparent container lets the layout's own background show. A missing window or view
        // is logged and ignored, leaving the default background.
        try {
            getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundColor(builder.context.getResources().getColor(android.R.color.transparent));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The callback is optional; every use null-checks it.
     */
    public static class Builder{
        public SelectCallback callback;
        public final Context context;
        public Builder(Context context){
            this.context = context;
        }

        public DownloadSelectDialog build(){
            return new DownloadSelectDialog(this);
        }

        public Builder setCallback(SelectCallback callback){
            this.callback = callback;
            return this;
        }
    }

    public interface SelectCallback{
        /**
         *
         * @param selected true 表示选中
         */
        void onResult(boolean selected);
        void cancel();
    }
}
