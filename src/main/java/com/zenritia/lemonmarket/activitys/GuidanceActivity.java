/*
 * First-run guide that pages through three drawable images and opens the main screen from the last
 * page. The adapter builds an ImageView per page on demand and removes it when the pager drops it.
 * The page listener shows the button only on the last page, and the button sets the "start"
 * preference to false before launching MainActivity and finishing.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

public class GuidanceActivity extends BaseActivity {

    ViewPager vp;


    Button btn;

    /**
     * Page images in display order. getCount and the last-page check both come from this array's
     * length, so adding an image needs no other change.
     */
    int[] ints = new int[]{R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guidance);
        ButterKnife.inject(this);

        vp.setAdapter(new PagerAdapter() {


            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                // Identity comparison works because instantiateItem returns the ImageView itself
                // as the page key.
                return arg0 == arg1;
            }

            @Override
            public int getCount() {
                return ints.length;
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                container.removeView((View) object);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = (ImageView) View.inflate(GuidanceActivity.this, R.layout.item_iv_viewpager, null);
                // RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, halving the memory
                // of each decoded image and dropping alpha.
                Picasso.with(GuidanceActivity.this).load(ints[position]).config(Bitmap.Config.RGB_565).into(iv);
                container.addView(iv);
                return iv;
            }
        });

        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // With three images the button shows at position 2 and hides at 0 or 1. Its state
                // on the initial page comes from the layout, since this listener runs on selection
                // changes.
                if (position == ints.length - 1) {
                    btn.setVisibility(View.VISIBLE);
                } else {
                    btn.setVisibility(View.GONE);
                }
            }


            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor ed = GlobalResponse.SP.edit();
                ed.putBoolean("start", false);
                ed.commit();
                // The transition is set right after startActivity, as Android requires. finish
                // removes the guide from the back stack, so Back from MainActivity does not return
                // here.
                startActivity(new Intent(GuidanceActivity.this, MainActivity.class));
                GuidanceActivity.this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                GuidanceActivity.this.finish();
            }
        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("引导页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("引导页");
    }

}
