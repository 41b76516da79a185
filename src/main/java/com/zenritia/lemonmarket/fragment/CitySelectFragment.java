/*
 * Lets the user pick a city. It loads a top-level list from "tool/getTCity" and, unless the "only"
 * argument is set, also locates the device with the Baidu client and loads a hot-city grid from
 * "tool/getHotCity". Picking a hot city saves it and returns at once. Picking a list item fetches
 * its sub-cities from "tool/getECity" into a popup, and a pick there saves and returns. Results go
 * back through setResult(RESULT_CODE) with the extras "city_entity" and "province_id". onClick
 * follows a separate path: it stores a city code, raises the static cityChanged flag and restarts
 * MainActivity.
 */
package com.zenritia.lemonmarket.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.zenritia.lemonmarket.MainActivity;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.CommListAdapter;
import com.zenritia.lemonmarket.adapter.HotListAdapter;
import com.zenritia.lemonmarket.entity.KeyValueEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.entity.car.IdNameListEntity;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.D;
import com.zenritia.lemonmarket.util.SharedPreUtils;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.Map;
import java.util.TreeMap;

public class CitySelectFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {
	/**
	 * Result code that saveAndBack hands to the host activity along with the chosen city.
	 */
	public static final int RESULT_CODE = 218;

	/**
	 * Static flag shared by every instance. saveSelectCity sets it and nothing here clears it.
	 */
	public static boolean cityChanged = false;
	@ViewInject(R.id.loc)
	private TextView loc;
	@ViewInject(R.id.hot_list)
	private GridView mHotListView;
	@ViewInject(R.id.list_view)
	private ListView mListView;

	@ViewInject(R.id.hotLayout)
	private LinearLayout mHotLayout;
	@ViewInject(R.id.locLayout)
	private LinearLayout mLocLayout;

	@ViewInject(R.id.cityLabel)
	private TextView cityLabel;

	private CommListAdapter mAdapter;
	private HotListAdapter mHotAdapter;

	/**
	 * Adapter for the sub-city popup. It keeps checkedPos between popups, so a reopened popup
	 * marks the last pick.
	 */
	private CommListAdapter mSubAdapter;

	private PopupWindow popupWindow;
	/**
	 * Read from the "only" argument. When it is true, location and hot cities are skipped and
	 * their layouts hidden.
	 */
	boolean isShowListOnly = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			isShowListOnly = bundle.getBoolean("only");
		}
	}

	@Override
	protected int setLayout() {
		return R.layout.fragment_select_city;
	}

	@Override
	protected void initView() {
		super.initView();

		setTitleText(R.string.title_city);
		// Adapters are created only once, so a repeated initView reuses them together with their
		// loaded data.
		if (mSubAdapter == null) {
			mSubAdapter = new CommListAdapter(mActivity, 5);
		}
		if (mAdapter == null) {
			mAdapter = new CommListAdapter(mActivity, 6);
		}
		
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);

		if (mHotAdapter == null) {
			mHotAdapter = new HotListAdapter(mActivity);
		}
		mHotListView.setAdapter(mHotAdapter);
		mHotListView.setOnItemClickListener(this);
	}

	@Override
	protected void initData() {
		super.initData();
		if (!isShowListOnly) {
			requestLocation();
			networkGetHot();
		} else {
			mLocLayout.setVisibility(View.GONE);
			mHotLayout.setVisibility(View.GONE);
		}
		// The top-level list is loaded in both modes.
		networkGetList();
	}

	private void networkGetHot() {
		Map<String, String> params = new TreeMap<String, String>();

		Network.getRequest("tool/getHotCity", params, callBackHot);
	}

	private void networkGetList() {
		Map<String, String> params = new TreeMap<String, String>();

		Network.getRequest("tool/getTCity", params, new CallBack1<IdNameListEntity>(mActivity) {

			@Override
			public void doSuccess(IdNameListEntity entity) {
				if (entity != null) {
					mAdapter.update(entity.getList());
				}
			}

			@Override
			public void doFailure(Header entity) {
			}
		});
	}

	private void networkGetSubList(String id) {
		Map<String, String> params = new TreeMap<String, String>();
		params.put("id", id);

		// On success the sub-city list replaces the popup adapter's data, and the popup is rebuilt
		// and shown under cityLabel.
		Network.getRequest("tool/getECity", params, new CallBack1<IdNameListEntity>() {

			@Override
			public void doSuccess(IdNameListEntity entity) {
				if (entity != null) {
					mSubAdapter.update(entity.getList());
					getPopWindow(mSubAdapter).showAsDropDown(cityLabel, 1000, 0);
				}
			}

			@Override
			public void doFailure(Header entity) {
			}
		});
	}

	private CallBack1 callBackHot = new CallBack1<IdNameListEntity>(mActivity) {

		@Override
		public void doSuccess(IdNameListEntity entity) {
			if (entity != null) {
				mHotAdapter.updata(entity.getList());
			}
		}

		@Override
		public void doFailure(Header entity) {
		}
	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// The tapped view is identified by its adapter type. The hot grid returns immediately,
		// while the main list remembers the province id and fetches its sub-cities.
		if (parent.getAdapter() instanceof HotListAdapter) {
			KeyValueEntity entity = (KeyValueEntity) parent.getAdapter().getItem(position);
			saveAndBack(entity);
		} else {
			KeyValueEntity entity = (KeyValueEntity) parent.getAdapter().getItem(position);
			province_id = entity.getId();
			networkGetSubList(entity.getId());
		}
	}

	/**
	 * Remains null when a hot city is picked before any list item was tapped, so the "province_id"
	 * extra is null in that case.
	 */
	String province_id;

	/**
	 * Saves the name and id to preferences, then returns the entity and the remembered province id
	 * to the caller and closes.
	 */
	private void saveAndBack(KeyValueEntity entity) {
		SharedPreUtils.putString("city_name", entity.getName());
		SharedPreUtils.putString("city_id", entity.getId());

		Intent it = new Intent();
		it.putExtra("city_entity", entity);
		it.putExtra("province_id", province_id);

		mActivity.setResult(RESULT_CODE, it);
		mActivity.finish();
	}

	/**
	 * Unlike saveAndBack, this stores "city_code" and restarts MainActivity instead of returning a
	 * result. It stops location first so no callback arrives after finish.
	 */
	private void saveSelectCity(String code, String name) {
		cityChanged = true;
		SharedPreUtils.putString("city_code", code);
		SharedPreUtils.putString("city_name", name);

		startActivity(new Intent(mActivity, MainActivity.class));
		if (mLocationClient != null) {
			mLocationClient.unRegisterLocationListener(locationListener);
			mLocationClient.stop();
		}
		mActivity.finish();
	}

	LocationClient mLocationClient;

	private String locCityName = "";

	/**
	 * Stops the client after the first fix. String.valueOf turns a null city into the text "null",
	 * which is why that text, like a blank, is replaced with "未知".
	 */
	private BDLocationListener locationListener = new BDLocationListener() {
		
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location != null) {
				String city = String.valueOf(location.getCityCode());
				locCityName = String.valueOf(location.getCity());
				D.debug("loc_ok" + city + locCityName);
				mLocationClient.stop();

				if(Utils.isBlank(locCityName) || locCityName.equals("null")){
					locCityName = "未知";
				}
				
				loc.setText(locCityName);
				
			}
		}
	};

	/**
	 * Requests high-accuracy positioning in bd09ll coordinates with address data, which is what
	 * makes getCity available in the listener.
	 */
	public void requestLocation() {

		mLocationClient = new LocationClient(mActivity);

		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setScanSpan(100);
		option.setIsNeedAddress(true);
		option.setNeedDeviceDirect(false);
		mLocationClient.setLocOption(option);
		mLocationClient.registerLocationListener(locationListener); // 注册监听函数
		mLocationClient.start();

	}

	/**
	 * Unregistering here keeps a late fix from writing to the loc view after the fragment is gone.
	 */
	@Override
	public void onDestroy() {
		if (mLocationClient != null) {
			mLocationClient.unRegisterLocationListener(locationListener);
			mLocationClient.stop();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// The tag carries the city code; a view without a tag gets the "not yet open" toast
		// instead.
		TextView tv = (TextView) v;
		// tag = city_code

		if (v.getTag() != null) {
			saveSelectCity(tv.getTag() + "", tv.getText().toString());
		} else {
			WinToast.toast(mActivity, "暂未开通该城市");
		}
	}

	/**
	 * Builds a fresh popup each time, dismissing any earlier one first. It restores the adapter's
	 * checked row, and a pick records its position, closes the popup and saves the city.
	 */
	@SuppressLint("InflateParams")
	private PopupWindow getPopWindow(final CommListAdapter adapter) {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
		View popWindowLayout = mInflater.inflate(R.layout.layout_pop_list, null, false);

		final ListView listView = (ListView) popWindowLayout.findViewById(R.id.list0);

		listView.setAdapter(adapter);
		listView.setItemChecked(adapter.checkedPos, true);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				adapter.checkedPos = position;
				dismissPopWindow();
				KeyValueEntity entity = (KeyValueEntity) parent.getAdapter().getItem(position);
				saveAndBack(entity);
			}
		});

		// The popup is 500 px wide, full height and focusable. A background drawable is set so
		// that touches outside it can dismiss it.
		popupWindow = new PopupWindow(popWindowLayout, 500, ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setAnimationStyle(R.style.AnimationFadeIn);
		popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), ""));

		// Touches that reach the layout itself dismiss the popup. Returning false leaves the event
		// unconsumed.
		popWindowLayout.setOnTouchListener(new View.OnTouchListener() {
			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				dismissPopWindow();
				return false;
			}
		});

		TextView label = (TextView) popWindowLayout.findViewById(R.id.labelTv);
		label.setText("子城市");

		return popupWindow;

	}

	/**
	 * Clearing the reference after dismissing keeps the next isShowing check from acting on a
	 * stale popup.
	 */
	private void dismissPopWindow() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}
}
