package com.zenritia.lemonmarket.utils;

import android.app.Activity;
import android.app.AlertDialog;

public class MessageTools {

    /**
     * A message with a single OK button that closes it.
     */
    public static void showDialogOk(Activity activity, String message) {
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("确定", null)
                .show();
    }
}
