/*
 * Presents a grid of car types, each a title with a top icon, and tracks which ones are selected.
 * The constructor reads parallel resource arrays of names, values, normal icons and selected
 * icons, and mImage_bs holds one selection flag per position. Tapping an entry toggles its flag;
 * in single-choice mode it also clears the previously tapped entry. It then redraws the grid and
 * reports the entry's type value to the OnItemClick listener, while clearData deselects every
 * entry.
 */
package com.zenritia.lemonmarket.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型筛选adapter
 */
public class FilterCarGridAdapter extends BaseAdapter {

	private Context mContext;
	private LayoutInflater mInflater;
	private int lastPosition = 0;
	private List<Boolean> mImage_bs = new ArrayList<Boolean>();
	private int[] iconArray;
	private int[] iconArray_s;
	private OnItemClick l;
	private List<Integer> mSelectItems = new ArrayList<Integer>();
	private String[] titleArray = null;
	private String[] car_types;
	private int colorNurmal;
	private int colorSelect;
	/**
	 * Item count, taken from the normal-icon array; the name, value and selected-icon arrays are
	 * read at the same positions, so each needs at least this many entries.
	 */
	private int len;
	/** 是否支持多选 */
	private boolean multiChoose;

	public FilterCarGridAdapter(Context context, Boolean isMulti) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		colorNurmal = mContext.getResources().getColor(R.color.text_gray);
		colorSelect = mContext.getResources().getColor(R.color.text_black);
		multiChoose = isMulti;
		titleArray = context.getResources().getStringArray(R.array.car_type_name);
		car_types = context.getResources().getStringArray(R.array.car_type_value);
		TypedArray ar = context.getResources().obtainTypedArray(R.array.car_type_icon);
		TypedArray ar_s = context.getResources().obtainTypedArray(R.array.car_type_icon_select);
		len = ar.length();
		iconArray = new int[len];
		iconArray_s = new int[len];
		for (int i = 0; i < len; i++) {
			iconArray[i] = ar.getResourceId(i, 0);
			iconArray_s[i] = ar_s.getResourceId(i, 0);
			mImage_bs.add(false);
		}
		// The TypedArrays are recycled only after every resource id has been copied into the int
		// arrays.
		ar.recycle();
		ar_s.recycle();
	}

	@Override
	public int getCount() {
		return len;
	}

	@Override
	public Object getItem(int position) {
		return titleArray[position];
	}

	public String getItemCarType(int position) {
		return car_types[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_car_type, null);
			holder = new ViewHolder();
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.fresh(position);
		return convertView;
	}

	public class ViewHolder {
		@ViewInject(R.id.text0)
		private TextView text0;

		public void fresh(final int position) {
			int resId = 0;
			if (mImage_bs.get(position)) {
				resId = iconArray_s[position];
			} else {
				resId = iconArray[position];
			}
			text0.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
			text0.setText(titleArray[position]);
			text0.setTextColor(mImage_bs.get(position) ? colorSelect : colorNurmal);
			// The listener is set again on every fresh because rows are reused and it must capture
			// the position now shown.
			text0.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					boolean has = mImage_bs.get(position);
					mImage_bs.set(position, !has);

					// Example in single-choice mode with lastPosition 0: tapping 2 sets flag 2,
					// clears flag 0 and moves lastPosition to 2; tapping 2 again only clears flag
					// 2 and leaves lastPosition at 2.
					if (!multiChoose) {
						if (lastPosition != position) {
							mImage_bs.set(lastPosition, false);
							lastPosition = position;
						}

					}
					notifyDataSetChanged();
					// The listener gets the type value on both selection and deselection.
					if (l != null) {
						l.onItemClick(car_types[position]);
					}

				}
			});
		}
	}

	public void clearData() {
		// Resets every flag but leaves lastPosition as it was.
		for (int i = 0; i < mImage_bs.size(); i++) {
			mImage_bs.set(i, false);
		}
		notifyDataSetChanged();
	}

	public interface OnItemClick {
		public void onItemClick(String type);
	}

	public void setOnItemClick(OnItemClick l) {
		this.l = l;
	}
}
