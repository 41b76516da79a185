/*
 * Shows one line of text per item from an untyped list, with mType choosing how each item is read:
 * key-value entries give their name and search keys give their keyword. mType is zero unless the
 * two-argument constructor sets it. Rows are reused through a ViewHolder kept in the view tag, and
 * update swaps in a new list and refreshes.
 */
package com.zenritia.lemonmarket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.entity.KeyValueEntity;
import com.zenritia.lemonmarket.entity.SearchKey;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用列表adapter
 */
public class CommListAdapter extends BaseAdapter {

	public static final int TYPE_SUB_POP = 5;
	public static final int TYPE_IDNAME = 6;
	public static final int TYPE_HOT_KEY = 7;
	public static final int TYPE_SEARCH_KEY = 8;

	private Context mContext;
	List mList = new ArrayList();
	private LayoutInflater mInflater;
	public int checkedPos = 0;

	/**
	 * Zero, set by the one-argument constructor, and TYPE_HOT_KEY match no case in fresh, so their
	 * rows show empty text.
	 */
	public int mType = 0;

	public CommListAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	public CommListAdapter(Context context, int type) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		mType = type;
	}

	public void update(List list) {
		mList = list;
		this.notifyDataSetChanged();
	}

	public int getCount() {
		// A list set to null through update counts as zero rows.
		return mList != null ? mList.size() : 0;
	}

	public Object getItem(int position) {
		return mList.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, final ViewGroup viewGroup) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_comm, null);
			holder = new ViewHolder();
			ViewUtils.inject(holder, convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		Object item = mList.get(position);
		holder.fresh(item);
		return convertView;
	}

	public class ViewHolder {

		@ViewInject(R.id.text0)
		private TextView text0;

		public void fresh(final Object item) {
			// Starts empty so an item of the wrong class, or a type with no case, shows blank text
			// instead of a reused row's old text.
			String txt = "";
			switch (mType) {
			case TYPE_SUB_POP:
				if (item instanceof KeyValueEntity) {
					txt = ((KeyValueEntity) item).getName();
					((KeyValueEntity) item).getId();
				}
				// Clears all four compound drawables of the row's text view.
				text0.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
				break;
			case TYPE_IDNAME:
				if (item instanceof KeyValueEntity) {
					txt = ((KeyValueEntity) item).getName();
					((KeyValueEntity) item).getId();
				}
				break;

			case TYPE_SEARCH_KEY:
				if (item instanceof SearchKey) {
					txt = ((SearchKey) item).getKeyword();
				}
				break;
			}

			text0.setText(txt);
		}
	}

}
