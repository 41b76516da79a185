/*
 * Shows a sign-in calendar dialog. `showDialog` sets the content, takes today's year, month and
 * day from a formatted date string, and passes them with the signed dates and the jump offsets to
 * `CalendarAdapter` to fill the grid. It then sizes the close button and text margins from the
 * screen height, writes the date label, positions the window and shows it. `init` and every
 * `findViewById` depend on `setContentView` having run first.
 */
package com.zenritia.lemonmarket.view.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.CalendarAdapter;
import com.zenritia.lemonmarket.utils.DisplayUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class DialogSignIn extends Dialog {
    private Window window = null;
    private final Context mContext;
    /**
     * Static, so the value is shared by every instance; nothing in this class changes it or
     * `jumpYear`, so the adapter always gets 0 for both from here.
     */
    private static int jumpMonth = 0;// 记录跳转到的另外的几个月份
    private static int jumpYear = 0;// 记录跳转到的另外的几年

    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;
    private String currentDate = "";

    public DialogSignIn(Context context) {
        super(context,R.style.theme_white_bg_dialog);
        // The context must be an Activity, both for this cast and to become the owner.
        setOwnerActivity((Activity) context);
        mContext = context;
    }

    private void init(int height) {
        ImageButton closeIM = (ImageButton) findViewById(R.id.btSignDialogClose);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int)DisplayUtils.dip2px(mContext, 30),(int)DisplayUtils.dip2px(mContext, 30));
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        // Top margin is a quarter of the screen height minus 5dp: on a 1920 px tall screen that is
        // 480 px less 5dp, with 10dp from the right edge.
        lp.setMargins(0, height/4 - (int)DisplayUtils.dip2px(mContext, 5), (int)DisplayUtils.dip2px(mContext, 10), 0);
        closeIM.setLayoutParams(lp);
        closeIM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogSignIn.this.dismiss();
            }
        });
        TextView tv = (TextView) findViewById(R.id.userintegral);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams lp_tv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Puts the points text a third of the way down minus 23dp, for example 640 px less 23dp on
        // a 1920 px screen.
        lp_tv.setMargins(0, height/3 - (int)DisplayUtils.dip2px(mContext, 23), 0, 0);
        tv.setLayoutParams(lp_tv);

        LinearLayout linea_bottom_text = (LinearLayout) findViewById(R.id.linea_bottom_text);
        LinearLayout.LayoutParams lp_linea_bottom_text = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp_linea_bottom_text.setMargins((int)DisplayUtils.dip2px(mContext, 40), (int)DisplayUtils.dip2px(mContext, 13), 0, 0);
        linea_bottom_text.setLayoutParams(lp_linea_bottom_text);
    }

	public void showDialog(int layoutResID, int x, int y, List<Integer> signDate) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(layoutResID);
        Date date = new Date();
        // The "M" and "d" patterns give no leading zero (month 3 prints as "3"), and splitting on
        // "-" yields exactly three parts for `parseInt`.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        currentDate = sdf.format(date);
        year_c = Integer.parseInt(currentDate.split("-")[0]);
        month_c = Integer.parseInt(currentDate.split("-")[1]);
        day_c = Integer.parseInt(currentDate.split("-")[2]);
        CalendarAdapter calV = new CalendarAdapter(mContext, mContext.getResources(), jumpMonth, jumpYear,year_c, month_c, day_c,signDate);
        GridView gridView = (GridView) findViewById(R.id.gridView);
        gridView.setAdapter(calV);

        WindowManager manager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int height=  manager.getDefaultDisplay().getHeight();
        // Screen height from the default display drives all of the margins in `init`.
        init(height);
        TextView tv = (TextView) findViewById(R.id.datetext);
		// The same "-" separated string is shown with dots instead.
		tv.setText(currentDate.replace("-", "."));
		windowDeploy(x, y);
		// Unlike the share dialog, a tap outside this one cancels it.
		setCanceledOnTouchOutside(true);
		show();
	}

	/**
	 * Only sets the window offset; width and height stay as the theme and layout define them.
	 */
	public void windowDeploy(int x, int y) {
		window = getWindow(); // 得到对话框窗口
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = x;
		wl.y = y;
		window.setAttributes(wl);
	}
}
