/*
 * Shows a list of strings as item_age rows and reuses recycled rows through the holder kept in
 * each view's tag. One position, set with setRedposition, is drawn with its text view disabled.
 * Every other row is enabled. setRedposition does not refresh anything, so rows already on screen
 * keep their old state until notifyDataSetChanged or a rebind.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.R;

import java.util.List;

public class AgeAdapter extends BaseAdapter {
	private final List<String> lists;
	private final Activity mActivity;
	// the item at this position is shown disabled
	private int redPosition = 0;
	public void setRedposition(int redPosition) {
		this.redPosition = redPosition;
	}


	public AgeAdapter(Activity activity, List<String> lists) {
		this.mActivity = activity;
		this.lists = lists;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		AgeAdapter$ViewHolder viewholder = null;

		if (convertView == null) {
			convertView = View.inflate(mActivity, R.layout.item_age, null);
			viewholder = new AgeAdapter$ViewHolder(convertView);
			convertView.setTag(viewholder);

		} else {
			viewholder = (AgeAdapter$ViewHolder) convertView.getTag();

		}
		// Both branches are needed because a recycled row may still carry the disabled state of
		// the row it showed before.
		if(position==redPosition){
			viewholder.tvItem.setEnabled(false);
		}else{
			viewholder.tvItem.setEnabled(true);
		}
		viewholder.tvItem.setText(lists.get(position));

		return convertView;
	}


}
