/*
 * Shows a full-screen two-level picker below an anchor view: a brand list on the left and, once a
 * brand is tapped, its series list on the right. The chosen brand and series become filters for a
 * BuyFragment. The constructor wires the list listeners and at once requests all brands. Each
 * server reply arrives in onGetResponseSuccess, is kept in a field, and load rebuilds or refreshes
 * the matching adapter by request code. The series list always starts with a "不限车系" placeholder
 * row, so position 0 means brand only. showView must be called to display the window; closeView
 * dismisses it and resets the fragment's button state.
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
import com.zenritia.lemonmarket.activitys.MyCarInfoActivity;
import com.zenritia.lemonmarket.activitys.PermuteInfoActivity;
import com.zenritia.lemonmarket.adapter.BrandCommonAdapter;
import com.zenritia.lemonmarket.adapter.CarCommonAdapter;
import com.zenritia.lemonmarket.bean.BrandCommonResponse;
import com.zenritia.lemonmarket.bean.BrandCommonResponse$DataBean$ListBean;
import com.zenritia.lemonmarket.bean.CarCommonResponse;
import com.zenritia.lemonmarket.bean.CarCommonResponse$DataBean$ListBean;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.fragment.AssessFragment;
import com.zenritia.lemonmarket.fragment.BaseFragment;
import com.zenritia.lemonmarket.fragment.BuyFragment;
import com.zenritia.lemonmarket.fragment.RentFragment;
import com.zenritia.lemonmarket.fragment.SellFragment;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.view.NoScrollListView;

import java.util.ArrayList;
import java.util.List;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * 自定义PopupWindow
 */
public class BrandBuyWindow implements View.OnClickListener,
		PopupWindow.OnDismissListener, BaseWindow,ResultCallback {
	/**
	 * Created fresh in each showView call and set back to null by closeView, so it is null
	 * whenever the window is not showing.
	 */
	private PopupWindow popupWindow;

	private View view;
	private View popupWindow_view;
	boolean flag = false;
	private ListView lvBuyFirst, lvBuyTwo;
	String brand = "", car;// 品牌 车型的名字
	/**
	 * Brand id of the last tapped brand row; it is written into the shared HTTPPARAMS filter only
	 * when a series row is chosen.
	 */
	int brandID;
	private CarCommonResponse carCommonResponse;
	BrandCommonResponse brandCommonResponse;
	/**
	 * Rows behind the series list: index 0 is the placeholder added in load, and the rest are the
	 * series of the selected brand.
	 */
	List<CarCommonResponse$DataBean$ListBean> list;
	private MyCarInfoActivity myCarInfoActivity;
	BuyFragment buyFragment;
	private String tag;
	private RentFragment rentFragment;
	private SellFragment sellFragment;
	private PermuteInfoActivity permuteInfoActivity;
	private AssessFragment assessFragment;
	private Activity mActivity;
	private CarCommonAdapter adapter2;
	BrandCommonAdapter adapter1;
	private TextView tvBrand;
	private NoScrollListView v;

	public BrandBuyWindow(BaseFragment baseFragment, Activity context, View v,
						  String tag) {
		this.mActivity = context;
		this.view = v;
		// 获取popupwindow布局
		buyFragment = (BuyFragment) baseFragment;
		popupWindow_view = context.getLayoutInflater().inflate(
				R.layout.brand_buy_popupwindow, null, false);
		lvBuyFirst = (ListView) popupWindow_view.findViewById(R.id.lv_buy_two);
		lvBuyTwo = (ListView) popupWindow_view.findViewById(R.id.lv_buy_two1);
		tvBrand = (TextView) popupWindow_view.findViewById(R.id.tv_brand);
		tvBrand.setOnClickListener(this);
		list = new ArrayList<>();
		lvBuyFirst.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			/**
			 * 品牌正常点击
			 */
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				// Marks the tapped row as selected in the adapter before that brand's series are
				// requested.
				adapter1.setChange(position);
				adapter1.notifyDataSetChanged();
				BrandCommonResponse$DataBean$ListBean bean1 = brandCommonResponse.getData().getList()
						.get(position);
				brand = bean1.getBrandName();
				brandID = bean1.getBrandId();
				RequestParams params = new RequestParams();
				params.put("brandId", "" + bean1.getBrandId());
				params.put("clientVersion", GlobalResponse.clientVersion);
				params.put("clientSource", GlobalResponse.clientSource);
				// The sign is computed from the parameters already put, so it has to be added
				// last.
				params.put("sign", Utils.sortMapByKey(params.getParams()));
				// The reply comes back under code CAR, which rebuilds the series list with the
				// placeholder first.
				RequestManager
						.with(mActivity)
						.request(
								GlobalResponse.COMMONURL
										+ "vehicleapi/GetSeriesByBrandId",
								params, CarCommonResponse.class,
								GlobalResponse.CAR, BrandBuyWindow.this, false);
				flag = false;
			}
		});
		lvBuyTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			private String carId;

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				car = list.get(position).getSeriesName();
				carId = "" + list.get(position).getSeriesId();
				RequestParams params = new RequestParams();
				params.put("SeriesId", "" + list.get(position).getSeriesId());
				params.put("clientVersion", GlobalResponse.clientVersion);
				params.put("clientSource", GlobalResponse.clientSource);
				params.put("sign", Utils.sortMapByKey(params.getParams()));
				// Requests the trims of the chosen series under CAR_NOTIFY; the window is closed
				// right after in both branches below.
				RequestManager
						.with(mActivity)
						.request(
								GlobalResponse.COMMONURL
										+ "vehicleapi/GetTrimsBySeriesId",
								params, CarCommonResponse.class,
								GlobalResponse.CAR_NOTIFY, BrandBuyWindow.this,
								false);
				// Row 0 is the placeholder, so only the brand filter is applied; any other row
				// adds the series filter too. Example: tapping row 3 sets BrandId and SeriesId in
				// HTTPPARAMS and adds both labels to the fragment.
				if (position == 0) {
					// 如果选择的是不限车系
					buyFragment.three();
					GlobalResponse.HTTPPARAMS.put("BrandId", "" + brandID);
					buyFragment.addGv("BrandId", brand);
					closeView();
				} else {
					buyFragment.three();
					GlobalResponse.HTTPPARAMS.put("BrandId", "" + brandID);
					GlobalResponse.HTTPPARAMS.put("SeriesId", "" + carId);
					buyFragment.addGv("BrandId", brand);
					buyFragment.addGv("SeriesId", car);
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
		// Requests the full brand list with only the client fields and their signature; the reply
		// arrives under code BRAND.
		RequestParams params = new RequestParams();
		params.put("clientVersion", GlobalResponse.clientVersion);
		params.put("clientSource", GlobalResponse.clientSource);
		params.put("sign", Utils.sortMapByKey(params.getParams()));
		RequestManager.with(mActivity).request(
				GlobalResponse.COMMONURL + "vehicleapi/GetAllBrands", params,
				BrandCommonResponse.class, GlobalResponse.BRAND,
				BrandBuyWindow.this, false);
	}

	/**
	 * 数据加载
	 * 
	 * @param requestCode
	 * @param apiResponse
	 */
	private void load(int requestCode, ApiResponse apiResponse) {
		// Called only with a non-null response already stored in the matching field, and it reads
		// that field rather than the apiResponse argument.
		switch (requestCode) {
		case GlobalResponse.BRAND:
			// The first brand reply creates the adapter; later replies only refresh the existing
			// one.
			if (adapter1 == null) {
				adapter1 = new BrandCommonAdapter(mActivity, brandCommonResponse);
				lvBuyFirst.setAdapter(adapter1);
			} else {
				adapter1.notifyDataSetChanged();
			}
			break;
		case GlobalResponse.CAR_NOTIFY:
			// Replaces the series rows with the trim rows, without the placeholder. This needs
			// adapter2, which exists once a CAR reply has been loaded.
			list.clear();
			list.addAll(carCommonResponse.getData().getList());
			adapter2.notifyDataSetChanged();
			break;
		case GlobalResponse.CAR:
			if (adapter2 == null) {
				// The placeholder goes first, so list indices match list positions and position 0
				// means any series.
				CarCommonResponse$DataBean$ListBean bean1 = new CarCommonResponse$DataBean$ListBean();
				bean1.setSeriesName("不限车系");
				list.add(bean1);
				list.addAll(carCommonResponse.getData().getList());
				adapter2 = new CarCommonAdapter(mActivity, list);
				lvBuyTwo.setAdapter(adapter2);
			} else {
				// Refills the same list object that was handed to the adapter instead of replacing
				// it, then notifies.
				list.clear();
				CarCommonResponse$DataBean$ListBean bean1 = new CarCommonResponse$DataBean$ListBean();
				bean1.setSeriesName("不限车系");
				list.add(bean1);
				list.addAll(carCommonResponse.getData().getList());
				adapter2.notifyDataSetChanged();
			}
			break;
		}
	}

	// 获取popupwindow
	public PopupWindow getView() {
		// Null before showView is called or after closeView.
		return popupWindow;
	}

	// 关闭popupwindow
	@Override
	public void closeView() {
		// The reset runs before the null check, so it also happens when the window is not showing.
		// dismiss then fires onDismiss, which resets again.
		buyFragment.initButton(4);
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
	}

	@Override
	public void onDismiss() {
		// Also runs when the window is dismissed by an outside touch, not only through closeView.
		buyFragment.initButton(4);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_brand:
			// Tapping the tv_brand view closes the picker without picking a series; closeView
			// repeats the initButton(4) call.
			buyFragment.initButton(4);
			buyFragment.three();
			closeView();
			break;
		}
	}

	public void showView() {
		// A new PopupWindow is made on each call, sized to fill the parent and anchored under the
		// view passed to the constructor.
		popupWindow = new PopupWindow(popupWindow_view,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, true);
		popupWindow.setOnDismissListener(BrandBuyWindow.this);
		// 设置触屏获取焦点
		popupWindow.setFocusable(true);
		// A background drawable together with outside touch lets a tap outside the window dismiss
		// it.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAsDropDown(view, 0, 0);
	}

	@Override
	public void onGetResponseSuccess(int requestCode, ApiResponse apiResponse) {
		// The cast response is stored in its field before load, because load reads the field. A
		// null response is ignored.
		switch (requestCode) {
		case GlobalResponse.CAR:
		case GlobalResponse.CAR_NOTIFY:
			carCommonResponse = (CarCommonResponse) apiResponse;
			if (carCommonResponse != null) {
				load(requestCode, carCommonResponse);
			}
			break;
		case GlobalResponse.BRAND:
			brandCommonResponse = (BrandCommonResponse) apiResponse;
			if (brandCommonResponse != null) {
				load(requestCode, brandCommonResponse);
			}
			break;
		}
	}

	@Override
	public void onGetResponseError(int requestCode, VolleyError volleyError) {
		// A failed series request leaves only the placeholder row, so the brand can still be
		// chosen on its own. Failures before the adapter exists, and failures under other codes,
		// are ignored.
		if (requestCode == GlobalResponse.CAR && adapter2 != null) {
			list.clear();
			CarCommonResponse$DataBean$ListBean bean1 = new CarCommonResponse$DataBean$ListBean();
			bean1.setSeriesName("不限车系");
			list.add(bean1);
			adapter2.notifyDataSetChanged();
		}
	}
}
