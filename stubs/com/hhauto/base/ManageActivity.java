/*
 * Stand-in for the activity stack of the com.hhauto base library (not published anywhere): screens add
 * themselves when created, and popUntilActivity(X.class) closes the newest X and every screen opened after
 * it, so the caller can open a fresh X in its place (ResultCardActivity and ContractActivity start a new X
 * right after the call).
 */
package com.hhauto.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ManageActivity {

    private static ManageActivity instance;

    /** Oldest first. */
    private final List<Activity> activities = new ArrayList<Activity>();

    private ManageActivity() {
    }

    public static synchronized ManageActivity getInstanse() {
        if (instance == null) {
            instance = new ManageActivity();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        dropFinished();
        activities.add(activity);
    }

    /**
     * Finishes the newest activity of the given class and all activities above it. Nothing is finished when
     * no activity of that class is open.
     */
    public void popUntilActivity(Class<? extends Activity> cls) {
        dropFinished();
        int newest = -1;
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == cls) {
                newest = i;
                break;
            }
        }
        if (newest < 0) {
            return;
        }
        for (int i = activities.size() - 1; i >= newest; i--) {
            activities.remove(i).finish();
        }
    }

    /** Activities that were finished elsewhere leave the stack. */
    private void dropFinished() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing()) {
                activities.remove(i);
            }
        }
    }
}
