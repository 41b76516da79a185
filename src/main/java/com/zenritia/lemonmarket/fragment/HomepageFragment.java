/*
 * Home screen: a banner carousel above a paged, pull-to-refresh list of cars filtered by a product
 * type that two tabs switch between. Two CallBack1 instances receive network and cached results:
 * one fills the carousel, the other feeds handleData, which adds pages of 10 and advances mPage.
 * onRefresh resets mPage to 1 and refetches, and tab clicks, onResume and the empty view all go
 * through it. A Baidu location client started in onCreate updates the stored city and triggers a
 * list refresh when the city changes; onDestroy unregisters and stops it.
 */
package com.zenritia.lemonmarket.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.zenritia.lemonmarket.MainActivity;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.SubPageActivity;
import com.zenritia.lemonmarket.adapter.CarListAdapter;
import com.zenritia.lemonmarket.entity.KeyValueEntity;
import com.zenritia.lemonmarket.entity.car.BannerEntity;
import com.zenritia.lemonmarket.entity.car.BannerListEntity;
import com.zenritia.lemonmarket.entity.car.CarEntity;
import com.zenritia.lemonmarket.entity.car.CarListEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.D;
import com.zenritia.lemonmarket.util.SharedPreUtils;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.ActionBar;
import com.zenritia.lemonmarket.widgets.StickyLayout;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.zenritia.lemonmarket.widgets.xListView.XListView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.umeng.analytics.MobclickAgent;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class HomepageFragment extends BaseFragment
		implements XListView.IXListViewListener, AdapterView.OnItemClickListener,
		BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener, StickyLayout.OnGiveUpTouchEventListener {

	@ViewInject(R.id.noData)
	private TextView noData;
	@ViewInject(R.id.home_new_car_comm_tv)
	private TextView new_car;
	@ViewInject(R.id.home_replacement_comm_tv)
	private TextView replacement;
	@ViewInject(R.id.new_car_line)
	private View newCarLine;
	@ViewInject(R.id.replacement_line)
	private View replacementLine;
	@ViewInject(R.id.listView)
	private XListView mListView;
	@ViewInject(R.id.slider)
	private SliderLayout mSlider;
	@ViewInject(R.id.actionBar)
	private ActionBar actionBar;
	@ViewInject(R.id.sticky_layout)
	private StickyLayout stickyLayout;

	/**
	 * Last banners received, kept so initData can rebuild the carousel without a new request when
	 * the view is recreated.
	 */
	private List<BannerEntity> bannerList;
	private CarListAdapter mAdapter;

	/**
	 * Next page number to request; while it is 1, the next result replaces the list instead of
	 * appending.
	 */
	private int mPage = 1;
	/**
	 * Product type sent with list requests and passed on to the search-result and detail screens;
	 * the tabs set it to 1 or 2.
	 */
	public int type = 1;

	/**
	 * Receives banner results; cached results are routed through doSuccess, so cached and fresh
	 * banners fill the carousel the same way.
	 */
	private CallBack1 callBackBanner = new CallBack1<BannerListEntity>() {
		@Override
		public void doSuccess(BannerListEntity entity) {
			if (entity != null) {
				bannerList = entity.getList();
				updateBanner(entity.getList());
			}
		}

		@Override
		public void doFailure(Header entity) {
			if (entity != null) {
				D.debug(entity.getCode() + entity.getMessage());
			}
		}

		@Override
		public void doCache(BannerListEntity entity) {
			super.doCache(entity);
			doSuccess(entity);
		}
	};

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Receives list pages. Network success and failure both stop the refresh and load indicators
	 * through onCompleted, while cached data goes straight to handleData without touching them.
	 */
	private CallBack1 callBack = new CallBack1<CarListEntity>(mActivity) {
		@Override
		public void doSuccess(CarListEntity entity) {
			onCompleted();
			handleData(entity);
		}

		@Override
		public void doFailure(Header result) {
			onCompleted();
			D.debug(result.getCode());
		}

		@Override
		public void doCache(CarListEntity entity) {
			super.doCache(entity);
			handleData(entity);
		}

		@Override
		public void onNetError() {
			super.onNetError();
			onCompleted();
			// Runs after onCompleted so it replaces the reload image and text just set with the
			// no-network state.
			noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pic_404_nonetwork, 0, 0);
			noData.setText("\u7f51\u7edc\u94fe\u63a5\u5931\u8d25\n\u70b9\u51fb\u5237\u65b0");
		}
	};

	@Override
	@OnClick(R.id.check_more_tv)
	public void onClick(View v) {
		SubPageActivity.launch(mActivity, SearchFragment.class.getName());
	}

	@OnClick(R.id.linearLayout1)
	public void loadNewCarComm(View view) {
		replacement.setTextColor(getResources().getColor(R.color.black26));
		replacementLine.setVisibility(View.GONE);
		new_car.setTextColor(getResources().getColor(R.color.text_red));
		newCarLine.setVisibility(View.VISIBLE);

		// The type is set before onRefresh so page 1 is fetched for the newly chosen tab.
		type = 1;
		this.onRefresh();
	}

	@OnClick(R.id.linearLayout2)
	public void loadReplacementComm(View view) {
		replacement.setTextColor(getResources().getColor(R.color.text_red));
		replacementLine.setVisibility(View.VISIBLE);
		new_car.setTextColor(getResources().getColor(R.color.black26));
		newCarLine.setVisibility(View.GONE);

		type = 2;
		this.onRefresh();
	}

	@OnClick(R.id.more_bt)
	public void moreBtnOnClick(View v) {
		Bundle bundle = new Bundle();
		bundle.putString("className", SearchResultFragment.class.getName());
		// The search results screen receives the current tab's product type.
		bundle.putInt("product_type", type);
		SubPageActivity.launch(this, bundle);
		MobclickAgent.onEvent(mActivity, "home_newCarRecommended_more");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Location starts in onCreate, before the view exists; the listener only touches the
		// action bar and list when a fix arrives.
		requestLocation();
	}

	@Override
	protected int setLayout() {
		return R.layout.fragment_homepage;
	}

	@Override
	protected void initView() {
		super.initView();
		stickyLayout.setOnGiveUpTouchEventListener(this);
		// The adapter is kept across view recreation, so its rows survive and initData skips the
		// first request when it already has items.
		if (mAdapter == null) {
			mAdapter = new CarListAdapter(getActivity());
		}
		// Load-more stays off until handleData sees a full page of 10.
		mListView.setPullLoadEnable(false);
		mListView.setPullRefreshEnable(true);
		mListView.setOnItemClickListener(this);
		mListView.setXListViewListener(this);
		mListView.setAdapter(mAdapter);

		// Tapping the empty view retries both the list and the banner request.
		noData.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onRefresh();
				doNetWorkGetBanner();
			}
		});

		// The left button shows the stored city name, or a fixed default label when none has been
		// saved.
		actionBar.setBtnLListener(SharedPreUtils.getString("city_name", "\u5168\u56fd"), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("className", CitySelectFragment.class.getName());
				SubPageActivity.launch(HomepageFragment.this, bundle);
			}
		});

		actionBar.setImgBtnRListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SubPageActivity.launch(mActivity, SearchFilterFragment.class.getName());
				MobclickAgent.onEvent(mActivity, "home_conditionalSearch");
			}
		});

	}

	@Override
	public void onResume() {
		// Auto-cycling starts here and stops in onStop, pairing the two across the visible
		// lifetime.
		mSlider.startAutoCycle();
		super.onResume();
		// 刷新列表
		if (type == 1) {
			replacement.setTextColor(getResources().getColor(R.color.black26));
			replacementLine.setVisibility(View.GONE);
			new_car.setTextColor(getResources().getColor(R.color.text_red));
			newCarLine.setVisibility(View.VISIBLE);

			type = 1;
			this.onRefresh();
		} else if (type == 2) {
			replacement.setTextColor(getResources().getColor(R.color.text_red));
			replacementLine.setVisibility(View.VISIBLE);
			new_car.setTextColor(getResources().getColor(R.color.black26));
			newCarLine.setVisibility(View.GONE);

			type = 2;
			this.onRefresh();
		}

	}

	@Override
	public void onStop() {
		mSlider.stopAutoCycle();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		if (mLocationClient != null) {
			mLocationClient.unRegisterLocationListener(locationListener);
			mLocationClient.stop();
		}
		super.onDestroy();
	}

	@Override
	public void onSliderClick(BaseSliderView slider) {
		// Only slides whose extra is 0 or more switch the main activity's tab; updateBanner gives
		// the first slide 1, the third 2 and all others -1.
		if ((Integer) slider.getBundle().get("extra") > -1) {
			((MainActivity) mActivity).setCurrTab((Integer) slider.getBundle().get("extra"));
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	protected void initData() {
		super.initData();

		// Reuses banners already received and only requests them when none are held.
		if (bannerList == null || bannerList.size() == 0) {
			doNetWorkGetBanner();
		} else {
			updateBanner(bannerList);
		}
		// Sets the same cache key onRefresh uses before the first list request.
		callBack.setCacheKey(HomepageFragment.class.getSimpleName());
		// Only fetches when the adapter is empty, so a kept adapter is not reloaded from here.
		if (mAdapter.getCount() == 0) {
			doNetwork();
		}
	}

	@Override
	public void onRefresh() {
		callBack.setCacheKey(HomepageFragment.class.getSimpleName());// 设置缓存key
		// Resetting to 1 makes handleData clear the adapter before adding the new page.
		mPage = 1;
		onLoadMore();
	}

	@Override
	public void onLoadMore() {
		// Uses the current mPage, which handleData has already advanced after a full page.
		doNetwork();
	}

	private void onCompleted() {
		// The empty view is attached only after the first response, so the no-data message cannot
		// appear before any request has finished.
		if (mListView.getEmptyView() == null) {
			mListView.setEmptyView(noData);
		}
		noData.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.pic_404_reload, 0, 0);
		noData.setText(R.string.no_data);
		mListView.stopRefresh();
		mListView.stopLoadMore();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putInt("pageType", type);
		bundle.putString("className", DetailFragment.class.getName());
		// Passes the tapped car's id and the current type to the detail screen.
		bundle.putString("id", ((CarEntity) parent.getAdapter().getItem(position)).getId());
		SubPageActivity.launch(mActivity, bundle);
	}

	/**
	 * 后台获取轮播图
	 */
	private void doNetWorkGetBanner() {
		Map<String, String> params = new TreeMap<String, String>();
		// Fixed id 1; the banner result is cached under its own key, separate from the list.
		params.put("id", "1");
		callBackBanner.setCacheKey("home_banner");
		Network.getRequest("tool/getBanner", params, callBackBanner);
	}

	/**
	 * 后台获取资料
	 */
	private void doNetwork() {
		Map<String, String> params = new TreeMap<String, String>();
		// One page of 10 cars of the current type; this size must match the 10 that handleData
		// checks for.
		params.put("pageNum", "" + mPage);
		params.put("pageSize", String.valueOf(10));
		params.put("product_type", "" + type);
		Network.getRequest("index/index", params, callBack);
	}

	private void handleData(CarListEntity entity) {
		if (entity != null) {
			// Page 1 replaces the rows; later pages append.
			if (mPage == 1) {
				mAdapter.clearData();
			}
			mAdapter.addList(entity.getList());

			// When the adapter is still empty, the load-more setting is left as it was.
			if (mAdapter.getCount() != 0) {
				// A full page suggests more rows exist, so mPage advances and load-more is
				// enabled; e.g. 10 rows on page 1 set mPage to 2, while 7 rows leave mPage at 1
				// and disable load-more.
				if (entity.getList() != null && entity.getList().size() == 10) {
					mPage++;
					mListView.setPullLoadEnable(true);
				} else {
					mListView.setPullLoadEnable(false);
				}
			}
		} else
			WinToast.toast(mActivity, "data error");
	}

	private void updateBanner(List<BannerEntity> list) {
		// A missing or empty list keeps the current slides.
		if (list == null || list.size() == 0) {
			return;
		}
		mSlider.removeAllSliders();
		int i = 0;
		for (BannerEntity item : list) {
			DefaultSliderView textSliderView = new DefaultSliderView(mActivity);
			textSliderView.description(item.getId()).image(item.getPic_url()).setScaleType(BaseSliderView.ScaleType.Fit)
					.setOnSliderClickListener(this);
			// add your extra information
			textSliderView.bundle(new Bundle());
			// Slide index 0 gets extra 1, index 2 gets 2, every other index -1, which
			// onSliderClick treats as no tab switch.
			textSliderView.getBundle().putInt("extra", i == 0 ? 1 : i == 2 ? 2 : -1);
			mSlider.addSlider(textSliderView);
			i++;
		}
		mSlider.setPresetTransformer(SliderLayout.Transformer.Default);
		mSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
		// Stops any running cycle before restarting on the new slides with a 4000 ms delay and
		// period.
		mSlider.stopAutoCycle();
		mSlider.startAutoCycle(4000, 4000, false);
	}

	/**
	 * 位置监听区
	 ***/
	LocationClient mLocationClient;
	/**
	 * Handles a fix: stops the client on the first non-null result, then, if the city differs from
	 * the stored one, saves it, shows it on the left button and starts a pull-to-refresh.
	 */
	private BDLocationListener locationListener = new BDLocationListener() {

		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				String locCityName = location.getCity();

				// Stopping on the first fix keeps the 100 ms scan interval set in requestLocation
				// from delivering further results.
				mLocationClient.stop();
				if (Utils.isNotBlank(locCityName)) {
					// Removes every occurrence of a fixed character from the city name before
					// comparing it with the stored value.
					locCityName = locCityName.replace("\u5e02", "");
					if (!locCityName.equals(SharedPreUtils.getString("city_name"))) {
						SharedPreUtils.putString("city_name", locCityName);
						actionBar.setBtnLText(locCityName);
						mListView.setRefreshing();// 立即开始下拉刷新
					}
				}
			}
		}
	};

	/**
	 * Builds a high-accuracy client that returns address data in bd09ll coordinates and registers
	 * the shared listener, which onDestroy unregisters.
	 */
	public void requestLocation() {
		mLocationClient = new LocationClient(mActivity);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
																					// 高精度
		option.setCoorType("bd09ll"); // 返回的定位结果是百度经纬度
		option.setScanSpan(100); // 设置发起定位请求的间隔时间为100ms
		option.setIsNeedAddress(true); // 返回的定位结果包含地址信息
		option.setNeedDeviceDirect(false); // 返回的定位结果不包含手机机头的方向
		mLocationClient.setLocOption(option);
		mLocationClient.registerLocationListener(locationListener);
		mLocationClient.start();
	}

	@Override
	public boolean giveUpTouchEvent(MotionEvent event, int state) {
		// Lets the sticky layout take the touch only when the list shows its first row and the
		// layout reports state 2; otherwise the list keeps it.
		if (mListView.getFirstVisiblePosition() == 0) {
			if (state == 2) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A city chosen in the city selector comes back as a serialized KeyValueEntity; its name
		// goes on the left button and a list refresh starts.
		if (data != null) {
			KeyValueEntity entity = (KeyValueEntity) data.getSerializableExtra("city_entity");
			actionBar.setBtnLText("" + entity.getName());
			mListView.setRefreshing();// 立即开始下拉刷新
		}
	}
}
