/*
 * Pull-to-refresh list header. It inflates a container at zero height that the caller grows with
 * `setVisiableHeight` as the user drags. `setState` swaps the hint text and starts or stops a
 * frame animation for the normal, ready and refreshing states. Bottom gravity keeps the content
 * against the lower edge while only part of the header is revealed.
 */
package com.zenritia.lemonmarket.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;

public class XListViewGifHeader extends LinearLayout {

    private LinearLayout mContainer;
    private ImageView mArrowImageView;
    private TextView mHintTextView;
    private int mState = STATE_NORMAL;

    AnimationDrawable anim;
    
    private final int ROTATE_ANIM_DURATION = 180;
	
	public final static int STATE_NORMAL = 0;
	public final static int STATE_READY = 1;
	public final static int STATE_REFRESHING = 2;
	
	public XListViewGifHeader(Context context) {
		super(context);
		initView(context);
		
	}
	
	public XListViewGifHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	private void initView(Context context) {
        // Zero height keeps the header hidden until `setVisiableHeight` is given a positive value.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        mContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.xlistview_gif_header, null);
        addView(mContainer, lp);
        setGravity(Gravity.BOTTOM);
        
        mArrowImageView = (ImageView)findViewById(R.id.xlistview_header_arrow_gif);
        mArrowImageView.setBackgroundResource(R.drawable.refresh_movie_anim);
        // `anim` is the image's own background drawable, so starting or stopping it animates the
        // image itself.
        anim = (AnimationDrawable) mArrowImageView.getBackground();
        mHintTextView = (TextView)findViewById(R.id.xlistview_header_hint_textview);
	}
	
	public void setState(int state) {
		// Setting the current state again returns here, so the text and animation are not reset.
		if (state == mState) return ;
		
		if (state == STATE_REFRESHING) {
			mArrowImageView.clearAnimation();
		} else {	// 显示箭头图片
			mArrowImageView.setVisibility(View.VISIBLE);
		}
		
		// NORMAL stops the animation, while READY and REFRESHING both start it.
		switch(state){
		case STATE_NORMAL:
			if (mState == STATE_READY) {
			}
			if (mState == STATE_REFRESHING) {
				mArrowImageView.clearAnimation();
			}
			anim.stop();
			mHintTextView.setText(R.string.xlistview_header_hint_normal);
			break;
		case STATE_READY:
			anim.start();
			if (mState != STATE_READY) {
				mArrowImageView.clearAnimation();
				mHintTextView.setText(R.string.xlistview_header_hint_ready);
			}
			break;
		case STATE_REFRESHING:
			anim.start();
			mHintTextView.setText(R.string.xlistview_header_hint_loading);
			break;
	        default:
		}
		
		// Stored last so each case above can compare against the previous state.
		mState = state;
	}
	
	public void setVisiableHeight(int height) {
		// Negative drag distances are clamped, so -15 becomes 0 and the header is simply hidden.
		if (height < 0)
			height = 0;
	    LayoutParams lp = (LayoutParams)mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
	}
	
	public int getVisiableHeight() {
		// Returns the height last set on the layout params, not a measured height.
		return mContainer.getLayoutParams().height;
	}

}
