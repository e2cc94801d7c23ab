package app.client.main.widget.input;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog that asks for one line of contact (QQ / WeChat / phone): a message, an input with a
 * default text, cancel and confirm (which hands the input to the listener).
 */
public class ContactDialog {

    public interface Listener {
        void onCancel();

        void onConfirm(String contact);
    }

    public final AlertDialog dialog;
    public final EditText input;

    private ContactDialog(Builder builder) {
        Context context = builder.context;
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(48, 24, 48, 0);
        if (!TextUtils.isEmpty(builder.subtitle)) {
            TextView subtitle = new TextView(context);
            subtitle.setText(builder.subtitle);
            content.addView(subtitle);
        }
        TextView message = new TextView(context);
        message.setText(builder.message);
        content.addView(message);
        input = new EditText(context);
        input.setSingleLine();
        input.setHint(builder.hint);
        input.setText(builder.defaultInput);
        content.addView(input);
        final Listener listener = builder.listener;
        dialog = new AlertDialog.Builder(context)
                .setTitle(builder.title)
                .setView(content)
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                })
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        if (listener != null) {
                            listener.onConfirm(input.getText().toString().trim());
                        }
                    }
                })
                .create();
    }

    public void show() {
        dialog.show();
    }

    public static class Builder {
        final Context context;
        String title = "";
        String subtitle = "";
        String message = "";
        String hint = "";
        String defaultInput = "";
        Listener listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setHint(String hint) {
            this.hint = hint;
            return this;
        }

        public Builder setDefaultInput(String defaultInput) {
            this.defaultInput = defaultInput;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public ContactDialog build() {
            return new ContactDialog(this);
        }
    }
}
