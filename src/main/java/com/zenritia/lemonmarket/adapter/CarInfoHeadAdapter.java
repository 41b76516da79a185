/*
 * Backs a ViewPager that pages through car images without end. It reports Integer.MAX_VALUE pages
 * and maps each page onto the image list with a modulo. Each page gets a new RecyclerImageView
 * whose image Picasso loads. The view is added to the container on creation and removed when the
 * pager destroys that page.
 */
package com.zenritia.lemonmarket.adapter;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.CarInfoActivity;
import com.zenritia.lemonmarket.bean.CarInfoResponse$DataBean$DetailBean$ImagesBean;
import com.zenritia.lemonmarket.view.RecyclerImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CarInfoHeadAdapter extends PagerAdapter {
    private final CarInfoActivity mActivity;
    private final List<CarInfoResponse$DataBean$DetailBean$ImagesBean> pic_list;

    public CarInfoHeadAdapter(CarInfoActivity carinfo_basic, List<CarInfoResponse$DataBean$DetailBean$ImagesBean> pic_list) {
        this.mActivity = carinfo_basic;
        this.pic_list = pic_list;
    }

    @Override
    public int getCount() {
        // The huge count lets the pager move far past the real number of images; instantiateItem
        // wraps each position back into range.
        return Integer.MAX_VALUE;
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself as the page key, so a view matches its key only
        // by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        RecyclerImageView iv = new RecyclerImageView(mActivity);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        // With 3 images, page 7 shows image 7 % 3 = 1. The list must not be empty, because the
        // modulo would divide by zero.
        String url = pic_list.get(position % pic_list.size()).getImagePath();
        if (!TextUtils.isEmpty(url)) {
            Picasso
                    .with(mActivity)
                    .load(url)
                    .skipMemoryCache()
                    .config(Bitmap.Config.RGB_565)
                    .placeholder(R.drawable.ic_home_default)
                    .error(R.drawable.ic_home_default)
                    .fit()
                    .into(iv);
        }
        container.addView(iv);
        return iv;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
