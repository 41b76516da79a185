/*
 * Shows car assessment records as item_asse_history rows and reuses recycled rows through the
 * tag-stored holder. Each bind sizes the car image from Utils.getwidth, then loads the thumbnail
 * with Picasso or falls back to the default car picture. It then writes the car name, a summary
 * line, the valuation and the assessment date.
 */
package com.zenritia.lemonmarket.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.MyCarActivity;
import com.zenritia.lemonmarket.bean.MyCarAssessResponse;
import com.zenritia.lemonmarket.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AssessHistoryAdapter extends BaseAdapter {
	private final MyCarActivity mActivity;
	private final List<MyCarAssessResponse.DataBean.ListBean> list;

	public AssessHistoryAdapter(MyCarActivity activity, List<MyCarAssessResponse.DataBean.ListBean> list) {
		this.mActivity = activity;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AssessHistoryAdapter$ViewHolder viewholder = null;

		if (convertView == null) {
			convertView = View.inflate(mActivity, R.layout.item_asse_history, null);
			viewholder = new AssessHistoryAdapter$ViewHolder(convertView);
			convertView.setTag(viewholder);

		} else {
			viewholder = (AssessHistoryAdapter$ViewHolder) convertView.getTag();

		}
		// Example: a width of 1080 gives a 302 by 229 image, since 1080 × 0.28 = 302.4 and 302.4 ×
		// 0.76 = 229.8, and the int casts truncate both. LinearLayout.LayoutParams assumes the
		// image sits directly in a LinearLayout.
		double width = Utils.getwidth(mActivity) * 0.28;
		LinearLayout.LayoutParams para = new LinearLayout.LayoutParams((int) width, (int) (width * 0.76));
		viewholder.ivCar.setLayoutParams(para);
		String carImageUrl = list.get(position).getThumbUrl();
		// TextUtils.isEmpty covers both null and empty. Any pending load on this recycled view is
		// cancelled first, so it cannot replace the default picture later.
		if ("".equals(carImageUrl) || TextUtils.isEmpty(carImageUrl)) {
			Picasso.with(mActivity).cancelRequest(viewholder.ivCar);
			viewholder.ivCar.setImageResource(R.mipmap.image_defaultcar);
		} else {
			// The placeholder shows while the image loads and the error image shows on failure.
			// fit() scales to the view's measured size, and RGB_565 stores no alpha and uses half
			// the memory of ARGB_8888.
			Picasso.with(mActivity)
					.load(carImageUrl)
					.placeholder(R.mipmap.image_defaultcar)
					.error(R.mipmap.image_defaultcar)
					.config(Bitmap.Config.RGB_565)
					.fit()
					.into(viewholder.ivCar);
		}
		viewholder.tvName.setText(list.get(position).getCarName());
		// The summary joins the license date, the mileage with a 万公里 suffix and the city name,
		// separated by slashes.
		viewholder.tvTime.setText(list.get(position).getLicenseDate() + "/"
				+ list.get(position).getMileage() + "万公里/"
				+ list.get(position).getCityName());
		// The valuation is shown as given, with a 万 suffix.
		viewholder.tvAppraisement.setText("估值:" + list.get(position).getEvalPrice() + "万");
		viewholder.tvAssesstime.setText(list.get(position).getAssessDate());
		return convertView;
	}


}
