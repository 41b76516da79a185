/*
 * Feeds a list view with car entries: callers replace, append, overwrite or remove entities in the
 * backing list, and each change that calls notifyDataSetChanged makes the list call getView again.
 * getView reuses row views through a ViewHolder kept as the view tag. The holder's fresh fills one
 * row from a CarEntity: day and month prices, name and brand, registration date and mileage, a
 * new-car badge and a thumbnail loaded through Picasso.
 */
package com.zenritia.lemonmarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.entity.car.CarEntity;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.ColorPhrase;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 车源列表adapter
 */
public class CarListAdapter extends BaseAdapter {

	private Context mContext;
	private List<CarEntity> mList = new ArrayList<CarEntity>();
	private LayoutInflater mInflater;

	public CarListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	/**
	 * 刷新数据列表
	 */
	public void updata(List<CarEntity> list) {
		// The given list becomes the backing list itself, so later addList, refreshItem and
		// removeOneItem calls change the caller's list too.
		mList = list;
		this.notifyDataSetChanged();
	}

	public void addList(List<CarEntity> list) {
		if (list != null) {
			mList.addAll(list);
			notifyDataSetChanged();
		}

	}

	public void clearData() {
		mList.clear();
	}

	public void refreshItem(int pos, CarEntity item) {
		// Only indexes below the size are accepted; with 3 items, pos 3 or higher is ignored and
		// no refresh happens.
		if (mList.size() > pos) {
			mList.set(pos, item);
			notifyDataSetChanged();
		}

	}

	public void removeOneItem(int pos) {
		if (mList.size() > pos) {
			mList.remove(pos);
			this.notifyDataSetChanged();
		}

	}

	public int getCount() {
		// A null list, as after updata(null), counts as zero rows.
		return mList != null ? mList.size() : 0;
	}

	public Object getItem(int position) {
		return mList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView,
			final ViewGroup viewGroup) {
		ViewHolder holder = null;
		// A null convertView means no row is available for reuse, so a new one is inflated and its
		// annotated fields are bound once; reused rows take their holder back from the tag.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_car_list, null);
			holder = new ViewHolder();
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final CarEntity item = mList.get(position);
		holder.fresh(item);
		return convertView;
	}

	public class ViewHolder {

		@ViewInject(R.id.monthTv)
		private TextView monthTv;
		@ViewInject(R.id.dayTv)
		private TextView dayTv;

		@ViewInject(R.id.iv)
		private ImageView iv;

		@ViewInject(R.id.text0)
		private TextView text0;

		@ViewInject(R.id.text1)
		private TextView text1;

		@ViewInject(R.id.labelNew)
		private ImageView labelNew;

		public void fresh(final CarEntity item) {
			final String pattern = mContext.getResources().getString(
					R.string.day_need_pay);
			// The day price is turned into a String before formatting, and the result goes to
			// ColorPhrase with a "{}" separator and one color for the inner text and one for the
			// outer text.
			CharSequence chars = ColorPhrase.from(
					String.format(Locale.CHINA, pattern,
							"" + item.getPrice_day())).withSeparator("{}")
					.innerColor(0xffe6454a).outerColor(0xff666666).format();
			monthTv.setText(item.getPrice_month());
			dayTv.setText(chars);

			String txt0 = item.getName() + " " + item.getBrand_name();
			text0.setText(txt0);
			String txt = Utils.getFormatDateString(item.getReg_date(),
					"yyyy年MM月dd日")
					+ "上牌 | " + item.getMileage();
			text1.setText(txt);
			// Visibility is set in both cases because rows are reused, so a badge left by an
			// earlier new car must be hidden again.
			labelNew.setVisibility(item.is_new() ? View.VISIBLE : View.GONE);
			/**
			 * 这里的fit()方法是告诉Picasso通过测量它应该放置的ImageView的大小，在内存中调整图像。
			 */
			if (Utils.isNotBlank(item.getThumb())) {
				Picasso.with(mContext).load(item.getThumb())
						.placeholder(R.drawable.pic_carlist_defaultchart)
						.centerCrop().fit().into(iv);
			} else {
				Picasso.with(mContext)
						.load(R.drawable.pic_carlist_defaultchart).centerCrop()
						.fit().into(iv);
			}

		}
	}

}
