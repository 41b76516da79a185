/*
 * Pages through an array of image resource ids in a pager that seems endless. getCount reports
 * Integer.MAX_VALUE and each position maps to ints[position % ints.length], so the images repeat
 * in order. instantiateItem inflates an ImageView, records it in ivs at that index, sets its click
 * handler, loads the resource with Picasso and adds the view to the container. destroyItem removes
 * the view again. An empty array makes every modulo divide by zero.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.WebViewActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.constans.Constans;
import com.squareup.picasso.Picasso;

public class HeadAdapter extends PagerAdapter {
    final Activity mActivity;
    final int[] ints;
    /**
     * Keeps the latest view created for each image index. Positions 0 and ints.length both map to
     * index 0, so a later page overwrites the earlier entry.
     */
    private ImageView[] ivs;

    public HeadAdapter(Activity mActivity, int[] ints) {
        this.mActivity = mActivity;
        this.ints = ints;
        // Sized to the image count because every write goes through position % ints.length.
        ivs = new ImageView[ints.length];
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // With 5 images, position 7 shows ints[2].
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        ImageView iv = (ImageView) View.inflate(mActivity, R.layout.vp_head, null);
        iv.setAdjustViewBounds(true);
        ivs[position % ints.length] = iv;
        ivs[position % ints.length].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the image at index 3 opens WebViewActivity. Clicks on the others do nothing.
                switch (position % ints.length) {
                    // With fewer than four images, position % ints.length never reaches 3, so no
                    // page opens the web view.
                    case 3:
                        Intent intent = new Intent();
                        intent.setClass(mActivity, WebViewActivity.class);
                        intent.putExtra("URL", Constans.getPath(GlobalResponse.SHARE_URL, "Index"));
                        mActivity.startActivity(intent);
                        // Called right after startActivity so that the right-to-left animations
                        // apply to that launch.
                        mActivity.overridePendingTransition(R.anim.anim_transition_right_to_left_in, R.anim.anim_transition_right_to_left_out);
                        break;
                }
            }
        });
        int res = ints[position % ints.length];
        // If loading the resource fails, bg_vphead is shown instead. RGB_565 stores two bytes per
        // pixel instead of four.
        Picasso.with(mActivity).load(res).error(R.mipmap.bg_vphead)
                .config(Bitmap.Config.RGB_565)
                .into(iv);
        // The view must be added here and returned, since destroyItem removes that same object and
        // isViewFromObject compares against it.
        container.addView(iv);
        return iv;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page is keyed by the ImageView itself, which is what instantiateItem returns.
        return view == object;
    }

}
