/*
 * Shows a full-screen picker that walks from brand to series to trim, then hands the chosen car's
 * label and trim id to one receiver chosen by tag. The constructor wires three lists: hot brands
 * placed as a header above the brand list, the brand list itself, and a right-hand list that shows
 * series first and then trims. It fetches hot brands and all brands together. onGetResponseSuccess
 * stores each reply in its field, and load renders it according to its request code. The boolean
 * flag records whether the right list holds series or trims, so one tap handler either drills down
 * or finishes the choice.
 */
package com.zenritia.lemonmarket.popupwindow;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.PermuteInfoActivity;
import com.zenritia.lemonmarket.activitys.MyCarInfoActivity;
import com.zenritia.lemonmarket.adapter.BrandAdapter;
import com.zenritia.lemonmarket.adapter.CarAdapter;
import com.zenritia.lemonmarket.adapter.HotAdapter;
import com.zenritia.lemonmarket.bean.BrandResponse;
import com.zenritia.lemonmarket.bean.CarResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.HotResponse;
import com.zenritia.lemonmarket.bean.HotResponse$DataBean$ListBean;
import com.zenritia.lemonmarket.fragment.AssessFragment;
import com.zenritia.lemonmarket.fragment.BaseFragment;
import com.zenritia.lemonmarket.fragment.RentFragment;
import com.zenritia.lemonmarket.fragment.SellFragment;
import com.zenritia.lemonmarket.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * 自定义PopupWindow
 */
public class BrandCommonWindow implements BaseWindow, ResultCallback {
	/**
	 * Null until showView is called, and again after closeView.
	 */
	private PopupWindow popupWindow;
	private View popupWindow_view;
	boolean flag = false;
	private ListView lvBuyFirst, lvBuyTwo;
	private TextView tvBrand;
	String brand = "", car;// 品牌 车型的名字
	/**
	 * Id of the brand whose series are requested. It is set from a hot-brand row or a brand row,
	 * or by default from the first hot brand.
	 */
	String brandID;
	BrandResponse brandResponse;
	HotResponse hotResponse;
	private int carId;

	/**
	 * Null until the first CAR reply creates it in load; series rows and then trim rows live here.
	 */
	List<CarResponse.DataBean.ListBean> list;
	private String tag;
	private Activity mActivity;
	HotAdapter adapter;

	private CarAdapter adapter2;

	BrandAdapter adapter1;
	private View view;
	private List<HotResponse$DataBean$ListBean> hotList;
	private NoScrollListView hotListView;
	RentFragment rentFragment;
	SellFragment sellFragment;
	PermuteInfoActivity permuteInfoActivity;
	AssessFragment assessFragment;
	MyCarInfoActivity myCarInfoActivity;
	private CarResponse carResponse;
	private BaseFragment baseFragment;

	/**
	 * tag chooses which receiver gets the chosen car. The matching fragment must be passed, or the
	 * Activity for "permuteinfo" and "mycar", otherwise the cast fails.
	 */
	public BrandCommonWindow(BaseFragment baseFragment, Activity context,
							 View v, String tag) {
		this.mActivity = context;
		this.view = v;
		this.baseFragment = baseFragment;

		// At most one receiver field is set here; the others stay null, and the tap handler only
		// uses the one that matches tag.
		if ("rent".equals(tag)) {
			rentFragment = (RentFragment) baseFragment;
		}
		if ("sell".equals(tag)) {
			sellFragment = (SellFragment) baseFragment;
		}
		if ("permuteinfo".equals(tag)) {
			permuteInfoActivity = (PermuteInfoActivity) context;
		}
		if ("assess".equals(tag)) {
			assessFragment = (AssessFragment) baseFragment;
		}
		if ("mycar".equals(tag)) {
			myCarInfoActivity = (MyCarInfoActivity) context;
		}
		this.tag = tag;
		// 获取popupwindow布局
		popupWindow_view = context.getLayoutInflater().inflate(
				R.layout.brand_buy_popupwindow, null, false);
		lvBuyFirst = (ListView) popupWindow_view.findViewById(R.id.lv_buy_two);
		lvBuyTwo = (ListView) popupWindow_view.findViewById(R.id.lv_buy_two1);
		tvBrand = (TextView) popupWindow_view.findViewById(R.id.tv_brand);
		// The tv_brand view is hidden in this picker and gets no click listener.
		tvBrand.setVisibility(View.GONE);

		// The hot list is added as a header of the brand list in load. Because of that, lvBuyFirst
		// positions are shifted by the header count.
		hotListView = new NoScrollListView(mActivity);
		// 不限头布局
		hotListView.addHeaderView(View.inflate(mActivity,
				R.layout.item_brand_hot_head, null));

		hotListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			/**
			 * 热门正常点击
			 *
			 * @param arg0
			 * @param arg1
			 * @param position
			 * @param arg3
			 */
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									int position, long arg3) {
				// Position 0 is the header row added to hotListView, so it is ignored and hot
				// items are read at position - 1. Example: tapping position 2 highlights hot item
				// 1 and requests that brand's series.
				if (position == 0) {
				} else {
					// Clears any brand-list highlight, so only the hot item shows as selected.
					adapter1.setChange(-1);
					adapter1.notifyDataSetChanged();
					adapter.setChange(position - 1);
					adapter.notifyDataSetChanged();
					if (position == 0) {

					} else {
						HotResponse$DataBean$ListBean bean1 = hotResponse
								.getData().getList().get(position - 1);
						brand = bean1.getName();
						// 在这里访问车型列表
						brandID = "" + bean1.getId();
						// The reply comes back as CAR, which refills the right list with series.
						RequestManager
								.with(mActivity)
								.request(
										GlobalResponse.URL
												+ "Common/GetSeries?id="
												+ bean1.getId(), null,
										CarResponse.class, GlobalResponse.CAR,
										BrandCommonWindow.this, false);
						// Back to series mode, even if trims were showing.
						flag = false;
					}
				}
			}
		});
		lvBuyFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			/**
			 * 品牌正常点击
			 */
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									int position, long arg3) {
				// The hot adapter is still null until the hot reply has been loaded.
				if (adapter != null) {
					adapter.setChange(-1);
					adapter.notifyDataSetChanged();
				}
				// Subtracts the header count to skip the hot-list header row, if one was added.
				int index = position - lvBuyFirst.getHeaderViewsCount();
				adapter1.setChange(index);
				adapter1.notifyDataSetChanged();
				BrandResponse.DataBean.ListBean bean1 = brandResponse.getData()
						.getList().get(index);
				brand = bean1.getName();
				// 在这里访问车型列表
				brandID = bean1.getId();
				RequestManager
						.with(mActivity)
						.request(
								GlobalResponse.URL + "Common/GetSeries?id="
										+ bean1.getId(), null,
								CarResponse.class, GlobalResponse.CAR,
								BrandCommonWindow.this, false);
				flag = false;

			}
		});
		lvBuyTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			/**
			 * 车系点击方法
			 *
			 * @param arg0
			 * @param arg1
			 * @param position
			 * @param arg3
			 */
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									int position, long arg3) {
				// flag false means lvBuyTwo shows series. The first tap fetches trims, flag turns
				// true once they arrive, and the next tap picks a trim. Picking a brand resets flag to false.
				if (!flag) {
					// The rent and sell receivers get the series name right away, before a trim is
					// chosen.
					car = list.get(position).getName();
					if (tag.equals("rent")) {
						rentFragment.setCar(car + "");
					} else if ("sell".equals(tag)) {
						sellFragment.setCar(car + "");
					}

					// 访问车款列表
					RequestManager
							.with(mActivity)
							.request(
									GlobalResponse.URL + "Common/GetCars?id="
											+ list.get(position).getId(), null,
									CarResponse.class,
									GlobalResponse.CAR_NOTIFY,
									BrandCommonWindow.this, false);

				} else {
					// 2级展开 车款列表

					StringBuffer sbBrand = new StringBuffer();
					// Builds the label from the remembered brand and series plus the tapped trim;
					// for example brand "X", series "Y" and trim "Z" give "X Y Z".
					sbBrand.append(brand + " ").append(car + " ")
							.append(list.get(position).getName());
					// The trim id goes to the receiver: mycar gets it through setTrimId, the
					// others through setCarId.
					int id = list.get(position).getId();

					if (tag.equals("rent")) {
						rentFragment.setCar(sbBrand + "");
						rentFragment.setCarId(id);
					} else if ("sell".equals(tag)) {
						sellFragment.setCar(sbBrand + "");
						sellFragment.setCarId(id);
					} else if ("permuteinfo".equals(tag)) {
						permuteInfoActivity.setCar(sbBrand + "");
						permuteInfoActivity.setCarId(id);
					} else if ("assess".equals(tag)) {
						assessFragment.setCar(sbBrand + "");
						assessFragment.setCarId(id);
					} else if ("mycar".equals(tag)) {
						myCarInfoActivity.setCar(sbBrand + "");
						myCarInfoActivity.setTrimId(id);
					}
					// Dismisses the picker after any trim choice, whether or not tag matched a
					// receiver.
					closeView();

				}
			}
		});
		initData();
	}

	/**
	 * 访问网络
	 */
	private void initData() {
		// Both requests are sent together, and their replies are told apart by the codes CAR_HOT
		// and BRAND.
		RequestManager.with(mActivity).request(
				GlobalResponse.URL + "Common/GetHotSearch", null,
				HotResponse.class, GlobalResponse.CAR_HOT,
				BrandCommonWindow.this, false);
		RequestManager.with(mActivity).request(
				GlobalResponse.URL + "Common/GetBrand", null,
				BrandResponse.class, GlobalResponse.BRAND,
				BrandCommonWindow.this, false);
	}

	/**
	 * 数据加载
	 *
	 * @param requestCode
	 * @param apiResponse
	 */
	private void load(int requestCode, ApiResponse apiResponse) {
		// Reads the response fields set by onGetResponseSuccess; only the first CAR branch uses
		// apiResponse directly.
		switch (requestCode) {
			case GlobalResponse.BRAND:
				if (adapter1 == null) {
					adapter1 = new BrandAdapter(mActivity, brandResponse);
					lvBuyFirst.setAdapter(adapter1);
				} else {
					adapter1.notifyDataSetChanged();
				}
				break;
			case GlobalResponse.CAR_NOTIFY:
				list.clear();
				list.addAll(carResponse.getData().getList());
				adapter2.notifyDataSetChanged();
				// The right list now holds trims, so the next tap in it finishes the choice.
				flag = true;
				break;
			case GlobalResponse.CAR:
				// The first series reply creates the list and the adapter; later replies clear and
				// refill the same list object.
				if (adapter2 == null) {
					CarResponse response = (CarResponse) apiResponse;
					list = new ArrayList<>();
					CarResponse.DataBean.ListBean  bean2 = new CarResponse.DataBean.ListBean();
					list.addAll(response.getData().getList());
					adapter2 = new CarAdapter(mActivity, list);
					lvBuyTwo.setAdapter(adapter2);
				} else {
					list.clear();
					CarResponse.DataBean.ListBean bean2 = new CarResponse.DataBean.ListBean();
					list.addAll(carResponse.getData().getList());
					adapter2.notifyDataSetChanged();
				}
				break;
			case GlobalResponse.CAR_HOT:
				// Reads the first hot entry, so the reply must hold at least one. brandID is reset
				// to that entry on each reply, but the brand name only on the first.
				hotList = hotResponse.getData().getList();
				brandID = "" + hotList.get(0).getId();
				if (adapter == null) {
					adapter = new HotAdapter(mActivity, hotList);
					hotListView.setAdapter(adapter);
					// Puts the hot list above the brands, which shifts brand positions by the
					// header count.
					lvBuyFirst.addHeaderView(hotListView);
					brand = hotList.get(0).getName();
				} else {
					adapter.notifyDataSetChanged();
				}
				break;
		}
	}

	// 获取popupwindow
	public PopupWindow getView() {
		// Null when the window is not showing.
		return popupWindow;
	}

	// 关闭popupwindow
	@Override
	public void closeView() {
		// Dismisses at most once; later calls find popupWindow null and do nothing.
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	public void showView() {
		// A new full-size window is made on each call, anchored below the constructor's view.
		popupWindow = new PopupWindow(popupWindow_view,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		// 设置触屏获取焦点
		popupWindow.setFocusable(false);
		// The window ends up not focusable, because setFocusable(false) overrides the true passed
		// to the constructor. The background drawable together with outside touch lets a tap
		// outside dismiss it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAsDropDown(view, 0, 0);
	}

	@Override
	public void onGetResponseSuccess(int requestCode, ApiResponse apiResponse) {
		// Each reply is stored in its field before load, because load reads the fields; null
		// replies are skipped.
		switch (requestCode) {
		case GlobalResponse.CAR:
		case GlobalResponse.CAR_NOTIFY:
			carResponse = (CarResponse) apiResponse;
			if (carResponse != null) {
				load(requestCode, carResponse);
			}
			break;
		case GlobalResponse.BRAND:
			brandResponse = (BrandResponse) apiResponse;
			if (brandResponse != null) {
				load(requestCode, brandResponse);
			}
			break;
		case GlobalResponse.CAR_HOT:
			hotResponse = (HotResponse) apiResponse;
			if (hotResponse != null) {
				load(requestCode, hotResponse);
			}
			break;
		}
	}

	@Override
	public void onGetResponseError(int requestCode, VolleyError volleyError) {
		// A failed series request empties the right list. The adapter2 check also guarantees that
		// list is non-null here.
		if (requestCode == GlobalResponse.CAR && adapter2 != null) {
			list.clear();
			adapter2.notifyDataSetChanged();
		}
	}
}
