/*
 * Shows a share dialog at a caller-given window offset and forwards taps on four share targets to
 * one listener. The dialog's width is the screen width minus 20dp. `showDialog` is the entry
 * point: it sets the content view first, and `windowDeploy` then looks up the target views in it,
 * so calling `windowDeploy` earlier finds no views. The four targets share one
 * `DialogShareClickListener`, which reads `onClickListener` at tap time, so the listener must be
 * set before the user taps. A separate close view only dismisses.
 */
package com.zenritia.lemonmarket.view.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.utils.DisplayUtils;

public class DialogShare extends Dialog {

	private Window window = null;
	private final Activity context;
	DialogShare$onClickListener onClickListener;

	public DialogShare(Context context) {
		super(context);
		// The cast means the context passed in must be an Activity, because `windowDeploy` needs
		// its window manager.
		this.context = (Activity) context;
	}

	public void setOnClickListener(DialogShare$onClickListener listener) {
		onClickListener = listener;
	}

	public void showDialog(int layoutResID, int x, int y) {
		// Android requires window features to be requested before content is added, so this has to
		// stay ahead of `setContentView`.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layoutResID);
		windowDeploy(x, y);

		// 触摸对话框以外的地方不取消对话框
		setCanceledOnTouchOutside(false);
		show();
	}

	public void windowDeploy(int x, int y) {
		window = getWindow(); // 得到对话框窗口
		window.setBackgroundDrawableResource(R.color.transparency); // 设置窗口背景
		WindowManager.LayoutParams wl = window.getAttributes();
		WindowManager m = context.getWindowManager();
		int width = m.getDefaultDisplay().getWidth(); // 手机屏幕宽度
		m.getDefaultDisplay().getHeight(); // 手机屏幕高度

		wl.x = x;
		wl.y = y;
		// If `dip2px` gives 60 px for 20dp on a 1080 px wide screen, the dialog width becomes 1020
		// px.
		wl.width = (int) (width - DisplayUtils.dip2px(context, 20)); // 设置dialog宽度为屏幕宽度减20dp
		wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(wl);
		// Each target gets its own instance of the same listener class, which tells the targets
		// apart by view id.
		window.findViewById(R.id.linearweixin).setOnClickListener(new DialogShareClickListener(this));
		window.findViewById(R.id.linearfrind).setOnClickListener(new DialogShareClickListener(this));
		window.findViewById(R.id.linearsinaweibo).setOnClickListener(new DialogShareClickListener(this));
		window.findViewById(R.id.linearqq).setOnClickListener(new DialogShareClickListener(this));
		window.findViewById(R.id.shareClose).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dismiss();
			}
		});
	}
}
