package com.zenritia.lemonmarket.utils;

import android.app.Activity;

import com.zenritia.lemonmarket.view.Dialog.WaitingDialog;

/**
 * The one loading dialog of the main screens. Showing it for another activity closes the one
 * shown before.
 */
public class WaitingUtils {

    private static WaitingDialog dialog;
    private static Activity owner;

    public static void showWaitingDailog(Activity activity) {
        if (activity.isFinishing()) {
            return;
        }
        if (dialog != null && owner != activity) {
            dismissWaitingDialog();
        }
        if (dialog == null) {
            dialog = new WaitingDialog(activity);
            owner = activity;
        }
        // Also brings back a dialog that hideWaitingDialog hid.
        dialog.show();
    }

    /**
     * Closes the dialog for good; the next show builds a new one.
     */
    public static void dismissWaitingDialog() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The owner activity is already gone and its windows with it (replies
                // often arrive after the screen closed).
            }
            dialog = null;
            owner = null;
        }
    }

    /**
     * Hides the dialog but keeps it, so the next show for the same activity shows it again.
     */
    public static void hideWaitingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.hide();
        }
    }
}
