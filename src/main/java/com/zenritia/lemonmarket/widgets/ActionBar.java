/*
 * A custom top bar that inflates the action_bar layout into itself and offers setters for a title,
 * two text buttons and two image buttons. Both constructors run init, which finds the five child
 * views and styles the bar. Every setter uses those fields, so init must run first. Setting a
 * listener also shows its button, while a blank label hides it.
 */
package com.zenritia.lemonmarket.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenritia.lemonmarket.MainActivity;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.util.Utils;

/**
 * 自定义ActionBar
 */
public class ActionBar extends RelativeLayout {
    private TextView title;
    private TextView btnL;//title两侧的按钮
    private TextView btnR;//title两侧的按钮
    private ImageView imgBtnL;//标题返回按钮
    private ImageView imgBtnR;//图片按钮

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActionBar(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        // This colour background stays only for a MainActivity context, because the other path
        // replaces it at the end of init.
        setBackgroundResource(R.color.actionbar_bg);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root adds the layout's views as children, so the
        // findViewById lookups below can find them.
        inflater.inflate(R.layout.action_bar, this);
        title = (TextView) findViewById(R.id.action_bar_title);
        btnL = (TextView) this.findViewById(R.id.action_bar_Back);
        btnR = (TextView) this.findViewById(R.id.action_bar_button);
        imgBtnL = (ImageView) this.findViewById(R.id.action_bar_image_back);
        imgBtnR = (ImageView) this.findViewById(R.id.action_bar_image_btn);

        // For a MainActivity the method returns early, giving the left button an icon and white
        // text and keeping the colour background.
        if (context instanceof MainActivity) {
            btnL.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_nav_dw, 0, 0, 0);
            btnL.setCompoundDrawablePadding(Utils.dip2px(context, 4));
            btnL.setTextColor(context.getResources().getColor(R.color.white));
            title.setTextColor(context.getResources().getColor(R.color.white));
            return;
        }

        this.setBackgroundResource(R.drawable.shape_top_bottom_line_bg);
    }

    /*** Title ***/
    public void setTitle(Object titleContent) {
        // An Integer is read as a string resource id and a String as literal text. Null or any
        // other type leaves the old text, but the title and bar are still shown.
        if ((titleContent instanceof Integer) && titleContent != null) {
            title.setText((int) titleContent);
        } else if ((titleContent instanceof String) && titleContent != null) {
            title.setText((String) titleContent);
        }
        title.setVisibility(VISIBLE);
        // This makes the bar visible again after hide().
        this.setVisibility(VISIBLE);
    }

    public void setTitleTextColor(int colorId) {
        // The argument is passed as a colour value, not looked up as a resource.
        title.setTextColor(colorId);
    }

    public void hide() {
        this.setVisibility(GONE);
    }

    /*** Button L or R ***/
    public void showBtnL(boolean visibility) {
        // False gives INVISIBLE rather than GONE, so the button keeps its layout space.
        btnL.setVisibility(visibility ? VISIBLE : INVISIBLE);
    }

    public void setBtnLText(String text) {
        if (Utils.isBlank(text)) {
            btnL.setVisibility(GONE);
        } else {
            btnL.setText(text);
            btnL.setVisibility(VISIBLE);
        }

    }

    public void setBtnLListener(String text, OnClickListener lickListener) {
        // Blank text hides the button with GONE and leaves any earlier listener attached.
        if (Utils.isBlank(text)) {
            btnL.setVisibility(GONE);
        } else {
            btnL.setText(text);
            setBtnLListener(lickListener);
        }
    }

    public void setBtnLListener(OnClickListener listener) {
        btnL.setOnClickListener(listener);
        showBtnL(true);
    }

    public void setImgBtnLListener(OnClickListener listener) {
        imgBtnL.setOnClickListener(listener);
        imgBtnL.setVisibility(VISIBLE);
    }

    public void setBtnRListener(String text, OnClickListener listener) {
        // The right button follows the same blank-text rule as the left.
        if (Utils.isBlank(text)) {
            btnR.setVisibility(GONE);
        } else {
            btnR.setText(text);
            setBtnRListener(listener);
        }
    }

    public void setBtnRListener(OnClickListener listener) {
        btnR.setOnClickListener(listener);
        btnR.setVisibility(VISIBLE);
    }

    public void setImgBtnRListener(OnClickListener listener) {
        imgBtnR.setOnClickListener(listener);
        imgBtnR.setVisibility(VISIBLE);
    }

    /** 图标右侧的按钮图标 **/
    public void setImgBtnRListener(int resId, OnClickListener listener) {
        imgBtnR.setImageResource(resId);
        imgBtnR.setOnClickListener(listener);
        imgBtnR.setVisibility(VISIBLE);
    }
}
