package com.zenritia.lemonmarket.util;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.zenritia.lemonmarket.widgets.WinToast;

/**
 * Keeps a counter "n/200" beside a text field and holds the text to 200 characters: longer input
 * is cut back, with a toast.
 */
public class EditChangedListener implements TextWatcher {

    private static final int MAX_LENGTH = 200;

    private final Activity activity;
    private final TextView countView;
    private final EditText editText;

    public EditChangedListener(Activity activity, TextView countView, EditText editText) {
        this.activity = activity;
        this.countView = countView;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > MAX_LENGTH) {
            // Changing s calls this method again, which then updates the counter.
            s.delete(MAX_LENGTH, s.length());
            editText.setSelection(s.length());
            WinToast.toast(activity, "最多输入" + MAX_LENGTH + "字");
            return;
        }
        countView.setText(s.length() + "/" + MAX_LENGTH);
    }
}
