/*
 * Transparent dialog showing a looping frame animation. `onCreate` sets the layout, injects
 * `ivCenter`, then calls `initData`, so the image view exists before `initData` uses it.
 */
package com.zenritia.lemonmarket.view.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenritia.lemonmarket.R;

public class WaitingDialog extends Dialog{

    public ImageView ivCenter;

    public WaitingDialog(Activity activity) {
        super(activity, R.style.theme_transparent_dialog);
    }

    public void initData() {
        ivCenter.setBackgroundResource(R.drawable.dialog_anim);
        final AnimationDrawable animationDrawable = (AnimationDrawable) ivCenter.getBackground();
        // Starting the animation is posted to the view's queue so it runs once the view is
        // attached; starting it directly inside `onCreate` may not play.
        ivCenter.post(new Runnable() {
            @Override
            public void run() {
                animationDrawable.start();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_waiting);
        ButterKnife.inject(this);
        initData();
    }
}
