/*
 * Shows sell orders in one fixed row layout, showing only the car name and a formatted evaluation
 * price. The list methods replace or edit the backing list in place and notify the view. getView
 * inflates a row once, injects a ViewHolder into it and refills it on each bind.
 */
package com.zenritia.lemonmarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.entity.car.MCarEntity;
import com.zenritia.lemonmarket.widgets.ColorPhrase;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderSellListAdapter extends BaseAdapter {

	private List<MCarEntity> mList = new ArrayList<>();
	private Context mContext;

	private LayoutInflater mInflater;

	public OrderSellListAdapter(Context context) {
		this.mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	/**
	 * Keeps the caller's list object, so later edits change that list.
	 */
	public void updata(List<MCarEntity> list) {
		this.mList = list;
		notifyDataSetChanged();
	}

	public void addList(List<MCarEntity> list) {
		if(list!=null){
			this.mList.addAll(list);
			notifyDataSetChanged();
		}
	}

	/**
	 * Unlike OrderListAdapter.clearData, this one notifies the view straight away.
	 */
	public void clearData() {
		this.mList.clear();
		notifyDataSetChanged();
	}
	public void refreshItem(int position,MCarEntity car) {
		// Only the upper bound is checked; a position at or past the size is ignored.
		if(mList.size()>position){
			mList.set(position, car);
			notifyDataSetChanged();
		}
		
	}
	
	/**
	 * 删除单条数据
	 */
	public void removeOneItem(int position){
		if(mList.size()>position){
			mList.remove(position);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return mList != null ? mList.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewGroup) {
		ViewHolder holder = null;
		if(convertView == null){
			// Always uses the sell layout with no parent; the holder binds only the name and price
			// views in it.
			convertView = mInflater.inflate(R.layout.item_order_list_sell, null);
			holder = new ViewHolder();
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		MCarEntity entity = mList.get(position);
		holder.fresh(entity);
		return convertView;
	}

	
	public class ViewHolder {
		
		@ViewInject(R.id.nameTv)
		private TextView nameTv;
		
		@ViewInject(R.id.priceTv)
		private TextView priceTv;

		
		public void fresh(MCarEntity item) {
			nameTv.setText(item.getName());
			
			String f1 = mContext.getResources().getString(R.string.buy_price);
			// The price is joined to a string and put into the buy_price format with a Chinese
			// locale, then coloured by ColorPhrase with {} as separator.
			String ss = String.format(Locale.CHINA, f1,item.getEvaluating_price()+"");
			CharSequence tt = ColorPhrase.from(ss).withSeparator("{}").innerColor(0xff000000)
					.outerColor(0xff686868)
					.format();
			priceTv.setText(tt);
		}

	}
}
