/*
 * Consumes key events before the input method handles them whenever a linked InputWidget reports
 * its keyboard shown, hiding that keyboard instead. When the widget's keyboard is hidden the event
 * is left unhandled, and with no widget linked the EditText default runs.
 */
package com.ll.llgame.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

import com.ll.llgame.view.widget.inputview.InputWidget;

public class ExtractEditText extends EditText {
    private InputWidget inputWidget;

    public ExtractEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInputWidget(InputWidget inputWidget) {
        this.inputWidget = inputWidget;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (inputWidget != null) {
            if (inputWidget.isKeyboardShown()) {
                inputWidget.hideKeyboard();
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return super.onKeyPreIme(keyCode, event);
        }
    }
}
