/*
 * Feeds car image records into a list view, one row per image. getView reuses a row and its
 * CarImgViewHolder through the view tag and sizes the image view from the screen width. It then
 * either loads the record's image path through Picasso or shows ic_home_default. The activity
 * supplies the context for inflation, the window service and Picasso.
 */
package com.zenritia.lemonmarket.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.CarInfoActivity;
import com.zenritia.lemonmarket.bean.CarInfoResponse$DataBean$DetailBean$ImagesBean;
import com.zenritia.lemonmarket.utils.DisplayUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class CarImgAdapter extends BaseAdapter {
    private final CarInfoActivity mActivity;
    /**
     * The constructor stores this reference, so the row count and the rows follow whatever the
     * list holds when the view asks.
     */
    private final List<CarInfoResponse$DataBean$DetailBean$ImagesBean> pic_list;

    public CarImgAdapter(CarInfoActivity carinfo_basic, List<CarInfoResponse$DataBean$DetailBean$ImagesBean> pic_list) {
        this.mActivity = carinfo_basic;
        this.pic_list = pic_list;
    }

    @Override
    public int getCount() {
        return pic_list.size();
    }

    @Override
    public Object getItem(int position) {
        return pic_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The suppression covers Display.getWidth, which supplies the screen width used below.
     */
    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CarImgViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_carinfo, null);
            holder = new CarImgViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CarImgViewHolder) convertView.getTag();
        }
        //拿到控件的宽高的数值
        WindowManager wm = (WindowManager) mActivity.getSystemService(Context.WINDOW_SERVICE);
        ViewGroup.LayoutParams layoutParams = holder.ivCar.getLayoutParams();
        // Height is 0.76 of the screen width minus DisplayUtils.dip2px(…, 30). With a 1080 px
        // screen and a result of 90, that is (1080 - 90) * 0.76 = 752.4, cast down to 752.
        layoutParams.height = (int) ((wm.getDefaultDisplay().getWidth() - DisplayUtils.dip2px(mActivity, 30)) * 0.76);
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //将最新的高宽数值设置给控件
        holder.ivCar.setLayoutParams(layoutParams);
        String url = pic_list.get(position).getImagePath();
        if (!TextUtils.isEmpty(url)) {
            // RGB_565 uses two bytes per pixel instead of four, and skipMemoryCache bypasses the
            // in-memory bitmap cache for each bind.
            Picasso
                    .with(mActivity)
                    .load(url)
                    .config(Bitmap.Config.RGB_565)
                    .skipMemoryCache()
                    .placeholder(R.drawable.ic_home_default)
                    .error(R.drawable.ic_home_default)
                    .fit()
                    .into(holder.ivCar);
        } else {
            // A recycled row may still have a load pending from its previous position; cancelling
            // keeps it from overwriting the default image.
            Picasso.with(mActivity).cancelRequest(holder.ivCar);
            holder.ivCar.setImageResource(R.drawable.ic_home_default);
        }
        return convertView;
    }
}
