/*
 * Shows a paged list of cars from "index/getSearch", filtered by the keyword ("arg0"), brand,
 * price, car_type and product_type arguments and ordered by the sort code chosen with four header
 * tabs. onRefresh resets mPage to 1 and goes through onLoadMore into doNetwork; the shared
 * callBack passes each response to handleData, which replaces the list on page 1 and appends on
 * later pages. A full page of 10 advances mPage and enables pull-to-load, and a shorter page
 * disables it. Tapping a car opens DetailFragment with its id.
 */
package com.zenritia.lemonmarket.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.SubPageActivity;
import com.zenritia.lemonmarket.adapter.CarListAdapter;
import com.zenritia.lemonmarket.entity.car.CarEntity;
import com.zenritia.lemonmarket.entity.car.CarListEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.D;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.zenritia.lemonmarket.widgets.xListView.XListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;
import java.util.TreeMap;

public class SearchResultFragment extends BaseFragment implements XListView.IXListViewListener,
		AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
	@ViewInject(R.id.listView)
	private XListView mListView;
	@ViewInject(R.id.noData)
	private TextView noData;

	@ViewInject(R.id.sort0)
	private TextView sort0;
	@ViewInject(R.id.sort1)
	private TextView sort1;
	@ViewInject(R.id.sort2)
	private TextView sort2;
	@ViewInject(R.id.sort3)
	private TextView sort3;

	/**
	 * Holds the tab tapped last so its icon can be reset on the next tap; while it is null, sort0
	 * is treated as the current tab.
	 */
	private TextView lastSort;

	private CarListAdapter mAdapter;

	private String pkey = "";
	private String brand, price, car_type;
	private int sort, productType;

	/**
	 * Each tab sets a sort code and redraws the tab icons, then restarts the list from the top.
	 */
	@OnClick({ R.id.sort0, R.id.sort1, R.id.sort2, R.id.sort3 })
	public void onClick(TextView v) {
		switch (v.getId()) {
		case R.id.sort0:
			sort = 0;
			MobclickAgent.onEvent(mActivity, "home_more_default");
			break;

		case R.id.sort3:
			// Each tab alternates between an odd and an even code: sort1 gives 7, then 8, then 7
			// again; coming from another tab always starts at the odd code.
			sort = sort == 5 ? 6 : 5;
			MobclickAgent.onEvent(mActivity, "home_more_mileage");
			break;
		case R.id.sort1:
			sort = sort == 7 ? 8 : 7;
			MobclickAgent.onEvent(mActivity, "home_more_displacement");
			break;
		case R.id.sort2:
			sort = sort == 9 ? 10 : 9;
			MobclickAgent.onEvent(mActivity, "home_more_age");
			break;
		}
		// Puts the previous tab back to its unselected icon; sort0 has its own unselected icon.
		if (lastSort != null) {
			if (lastSort.getId() == R.id.sort0) {
				lastSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_carlist_defaultsort_n, 0);
			} else {
				lastSort.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pic_carlist_default, 0);
			}
		} else {
			sort0.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_carlist_defaultsort_n, 0);
		}
		lastSort = v;
		// Code 0 gets the selected default icon, odd codes the ascending icon, and even codes the
		// descending icon; for example, sort 8 shows descending.
		int drawable = sort == 0 ? R.drawable.icon_carlist_defaultsort_s
				: (sort % 2 == 1 ? R.drawable.pic_carlist_ascending : R.drawable.pic_carlist_descending);
		v.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
		// Scrolls to the top before reloading, so the re-sorted list starts at its first row.
		mListView.setSelection(0);
		mListView.setRefreshing();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing string arguments become null and are skipped by the isNotBlank checks in
		// doNetwork; a missing product_type reads as 0.
		Bundle bundle = getArguments();
		if (bundle != null) {
			pkey = bundle.getString("arg0");
			brand = bundle.getString("brand");
			price = bundle.getString("price");
			car_type = bundle.getString("car_type");
			productType = bundle.getInt("product_type");
		}
	}

	@Override
	protected int setLayout() {
		return R.layout.fragment_search_result;
	}

	@Override
	protected void initView() {
		super.initView();
		if (mActivity instanceof SubPageActivity) {
			((SubPageActivity) mActivity).setTitleTextStr(R.string.search_result);
		}
		if (mAdapter == null) {
			mAdapter = new CarListAdapter(getActivity());
		}
		// Load-more stays off until handleData sees a full page.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		mListView.setOnItemClickListener(this);
		mListView.setXListViewListener(this);
		mListView.setAdapter(mAdapter);

		// Tapping the empty placeholder retries from page 1.
		noData.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SearchResultFragment.this.onRefresh();
			}
		});
	}

	@Override
	protected void initData() {
		super.initData();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loads only when the list is empty, so coming back from a detail page keeps the loaded
		// rows.
		if (mAdapter.getCount() == 0)
			mListView.setRefreshing();
	}

	@Override
	public void onRefresh() {
		mListView.setPullLoadEnable(false);
		// mPage comes from BaseFragment; setting it to 1 makes handleData clear the adapter before
		// adding rows.
		mPage = 1;
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		doNetwork();
	}

	/**
	 * 请求数据结束
	 */
	private void onCompleted() {
		// The empty view is attached only after the first response, so the placeholder does not
		// show during the initial load.
		if (mListView.getEmptyView() == null)
			mListView.setEmptyView(noData);
		// Restores the reload icon and the no-data text, undoing any network-error message from an
		// earlier failure.
		noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pic_404_reload, 0, 0);
		noData.setText(R.string.no_data);
		mListView.stopRefresh();
		mListView.stopLoadMore();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putString("className", DetailFragment.class.getName());
		// Items are CarEntity; productType is passed on as "pageType".
		CarEntity car = (CarEntity) parent.getAdapter().getItem(position);
		bundle.putString("id", car.getId());
		bundle.putInt("pageType", productType);
		SubPageActivity.launch(mActivity, bundle);

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		D.debug("onActivityResult" + requestCode + " resultCode:" + resultCode);
		// Reloads only for request code 124 with a result of -1 (RESULT_OK); posting to a Handler
		// runs the refresh after this callback returns.
		if (requestCode == 124 && resultCode == -1) {
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					mListView.setRefreshing();
				}
			});
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	/**
	 * 网络请求数据
	 * */
	private void doNetwork() {
		Map<String, String> params = new TreeMap<>();
		params.put("order", "" + sort);
		params.put("pageNum", "" + mPage);
		// The page size of 10 must match the full-page check in handleData.
		params.put("pageSize", String.valueOf(10));

		// product_type is always sent, even when it is 0.
		params.put("product_type", "" + productType);
		if (Utils.isNotBlank(pkey)) {
			params.put("pkey", pkey);
		}
		if (Utils.isNotBlank(brand)) {
			params.put("brand", brand);
		}
		if (Utils.isNotBlank(price)) {
			params.put("price", price);
		}
		if (Utils.isNotBlank(car_type)) {
			params.put("car_type", car_type);
		}
		Network.getRequest("index/getSearch", params, callBack);
	}

	/**
	 * 网络请求回调
	 */
	private CallBack1<CarListEntity> callBack = new CallBack1<CarListEntity>(mActivity) {
		@Override
		public void doSuccess(CarListEntity entity) {
			// The loading indicators stop before the data is applied.
			onCompleted();
			handleData(entity);
		}

		@Override
		public void doFailure(Header result) {
			onCompleted();
		}

		@Override
		public void onNetError() {
			super.onNetError();
			onCompleted();
			// The error icon and text are set after onCompleted, because onCompleted resets them
			// to the no-data state.
			noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pic_404_nonetwork, 0, 0);
			noData.setText("网络链接失败\n点击刷新");
		}

		@Override
		public void doCache(CarListEntity entity) {
			// Cached data goes through handleData without onCompleted, so the refresh indicator
			// keeps running until the network response.
			handleData(entity);
		}
	};

	private void handleData(CarListEntity entity) {
		if (entity != null) {
			// Page 1 replaces the rows, and later pages append to them.
			if (mPage == 1)
				mAdapter.clearData();

			mAdapter.addList(entity.getList());
			// Exactly 10 items means more may follow: 10 rows on page 1 set mPage to 2 and enable
			// load-more, while 7 rows disable it. A last page of exactly 10 costs one extra
			// request that returns fewer.
			if (entity.getList() != null && entity.getList().size() == 10) {
				mPage++;
				mListView.setPullLoadEnable(true);
			} else {
				mListView.setPullLoadEnable(false);
			}
		} else {
			WinToast.toast(mActivity, "null");
		}

	}

}
