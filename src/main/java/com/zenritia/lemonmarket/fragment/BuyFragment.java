/*
 * Shows a paged list of cars from the CarSource/SearchCarSources endpoint, narrowed by four tab
 * pop-up windows, a city chooser and a row of removable filter tags. All filter state is kept in
 * the shared static GlobalResponse.HTTPPARAMS; each request stamps pageIndex, clientVersion and
 * clientSource into it, signs the sorted params, and sends it with this fragment as the callback.
 * Responses come back by request code: CAR replaces the list and CARMMORE appends to it, both
 * through load(). onCreateView must bind the views and initView must create the params and tag
 * lists before initData or any tag method runs.
 */
package com.zenritia.lemonmarket.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.CarInfoActivity;
import com.zenritia.lemonmarket.adapter.BuyAdapter;
import com.zenritia.lemonmarket.adapter.BuyAndScreenAdapter;
import com.zenritia.lemonmarket.bean.DetailsResponse;
import com.zenritia.lemonmarket.bean.DetailsResponse$DataBean$ListBean;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.popupwindow.BrandBuyWindow;
import com.zenritia.lemonmarket.popupwindow.CityWindow;
import com.zenritia.lemonmarket.popupwindow.DayWindow;
import com.zenritia.lemonmarket.popupwindow.PaymentWindow;
import com.zenritia.lemonmarket.popupwindow.ScreenWindow;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.XListView;
import com.zenritia.lemonmarket.view.XListView.IXListViewListener;
import com.zenritia.lemonmarket.view.library.FlowTagLayout;
import com.zenritia.lemonmarket.view.library.OnTagClickListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * The fragment is its own click, pull-to-refresh and network callback, so every request passes
 * this and results are routed by request code.
 */
public class BuyFragment extends BaseFragment implements OnClickListener,
		IXListViewListener,ResultCallback{
	@InjectView(R.id.tv_location_buy_head) TextView tvLocation;
	@InjectView(R.id.ll_location_buy_head) LinearLayout llLocation;
	@InjectView(R.id.tv_first_buy) TextView tvFirst;
	@InjectView(R.id.iv_first_buy) ImageView ivFirst;
	@InjectView(R.id.ll_first_buy) LinearLayout llFirst;
	@InjectView(R.id.v_first_buy) View vFirst;
	@InjectView(R.id.tv_two_buy) TextView tvTwo;
	@InjectView(R.id.iv_two_buy) ImageView ivTwo;
	@InjectView(R.id.ll_two_buy) LinearLayout llTwo;
	@InjectView(R.id.v_two_buy) View vTwo;
	@InjectView(R.id.tv_three_buy) TextView tvThree;
	@InjectView(R.id.iv_three_buy) ImageView ivThree;
	@InjectView(R.id.ll_three_buy) LinearLayout llThree;
	@InjectView(R.id.v_three_buy) View vThree;
	@InjectView(R.id.tv_four_buy) TextView tvFour;
	@InjectView(R.id.iv_four_buy) ImageView ivFour;
	@InjectView(R.id.ll_four_buy) LinearLayout llFour;
	@InjectView(R.id.v_four_buy) View vFour;
	@InjectView(R.id.gv_buy_head) FlowTagLayout gv;
	@InjectView(R.id.ll_gv_buy_head) LinearLayout llGv;
	@InjectView(R.id.lv_buy) XListView lvBuy;
	@InjectView(R.id.fl_buy_head) FrameLayout flHead;
	@InjectView(R.id.tv_title_buy_head) TextView tvTitle;
	private View view;
	/**
	 * Flags for which tab's window is open; after initButton, at most one of the four is true.
	 */
	private boolean first = false;
	private boolean two = false;
	private boolean three = false;
	private boolean four = false;
	private BuyAdapter adapter;
	BuyAndScreenAdapter buyAndScreenAdapter;
	/**
	 * Tag texts are matched against whole entries of these comma lists in first(), two() and four()
	 * to decide which tags belong to which tab.
	 */
	String payment = "不限,5万以下,5~10万,10~15万,15~20万,20万以上";
	String day = "不限,100元以下,100~200元,200~300元,300~400元,400~500元,500元以上";
	String screen = "不限,36期,24期,12期,1年以内,3年以内,5年以内,1万公里,1~3万公里,3~5万公里,5~10万公里,10万公里以上,轿车,SUV,跑车,MPV";
	/**
	 * Texts of brand and series tags only, kept so that three() can remove them from list by
	 * value.
	 */
	private List<String> list_name;
	/**
	 * Parsed from the string passed to setFinancialSchemeId and sent to CarInfoActivity as
	 * "jinrong".
	 */
	private int id = 1;// 金融方案id
	/**
	 * list and list_key are parallel: list.get(i) is the shown tag text and list_key.get(i) is the
	 * request key it came from. Every add and remove must touch both at the same index.
	 */
	List<String> list, list_key;// 筛选条件标签
	/**
	 * Backing list of the BuyAdapter; the first CAR load adopts the response's own list object,
	 * and later loads refill it in place.
	 */
	List<DetailsResponse$DataBean$ListBean> listBeen;// 列表
	/**
	 * Page number starting at 1; reset to 1 before each fresh query, raised by onLoadMore and
	 * lowered again if that request fails.
	 */
	private int pageIndex = 1;
	private DetailsResponse detailsResponse;
	/**
	 * Set only by initData; screenData leaves it unchanged, so filter queries toast or not
	 * according to the last initData call.
	 */
	private boolean showToast;
	boolean permute = false;// 是否是置换

	public int getFinancialSchemeId() {
		return id;
	}

	public boolean getPermute() {
		return permute;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		// Both response callbacks dismiss this dialog, on success or error.
		WaitingUtils.showWaitingDailog(mActivity);
		initData(true);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept across view recreations. It is detached from any old parent
		// because a view that still has a parent cannot be added to another one.
		if (view == null) {
			view = View.inflate(mActivity, R.layout.fragment_buy, null);
		}
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping the shared params here makes the next initView build fresh ones, so all filters
		// and the city key are lost with the view.
		GlobalResponse.HTTPPARAMS = null;
		ButterKnife.reset(this);
	}

	public void initView() {
		lvBuy.setXListViewListener(this);
		lvBuy.setPullLoadEnable(true);
		// setFinancialSchemeId may already have created the params before this runs, so they are
		// only made when absent.
		if (GlobalResponse.HTTPPARAMS == null) {
			GlobalResponse.HTTPPARAMS = new RequestParams();
		}
		String city = GlobalResponse.SP.getString("city", "全国");
		String cityId = GlobalResponse.SP.getString("cityId", "");
		tvLocation.setText(city);
		// A saved cityId is sent and any cityName removed; with no id, the city name (default 全国)
		// is sent instead.
		if (!cityId.equals("")) {
			GlobalResponse.HTTPPARAMS.put("cityId",
					cityId);
			GlobalResponse.HTTPPARAMS.remove("cityName");
		} else {
			GlobalResponse.HTTPPARAMS.put("cityName",
					city);
		}
		list_name = new ArrayList<String>();
		llFirst.setOnClickListener(this);
		llTwo.setOnClickListener(this);
		llThree.setOnClickListener(this);
		llFour.setOnClickListener(this);
		llLocation.setOnClickListener(this);
		list = new ArrayList<String>();
		list_key = new ArrayList<String>();
		buyAndScreenAdapter = new BuyAndScreenAdapter(mActivity, list, list_key);
		gv.setAdapter(buyAndScreenAdapter);
		gv.setOnTagClickListener(new OnTagClickListener() {
			@Override
			public void onItemClick(FlowTagLayout parent, View view, int position) {
				// The removed param key is the tapped tag's tv_key text. Both parallel lists drop
				// the same position so they stay aligned, then the list is fetched again from page
				// 1.
				TextView tv = (TextView) view.findViewById(R.id.tv_key);
				GlobalResponse.HTTPPARAMS.remove(tv.getText().toString());
				list.remove(position);// 删除标签
				list_key.remove(position);
				buyAndScreenAdapter.notifyDataSetChanged();
				screenData();
				if (list.size() == 0) {
					llGv.setVisibility(View.GONE);
				}
			}
		});
		lvBuy.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(mActivity, CarInfoActivity.class);
				// Row positions are one ahead of listBeen, so row 1 opens listBeen.get(0).
				intent.putExtra("id", listBeen.get(position - 1).getId());
				intent.putExtra("financialId",
						listBeen.get(position - 1).getFinancialId());
				intent.putExtra("jinrong", getFinancialSchemeId());
				intent.putExtra("zhihuan", getPermute());
				startActivity(intent);
				mActivity.overridePendingTransition(R.anim.activity_start,
						R.anim.activity_out);
			}
		});
	}

	/**
	 * b decides whether the response header message is toasted; pageIndex always restarts at 1.
	 */
	public void initData(boolean b) {
		this.showToast = b;
		pageIndex = 1;
		GlobalResponse.HTTPPARAMS.put("pageIndex",
				pageIndex + "");
		GlobalResponse.HTTPPARAMS.remove("clientVersion");
		GlobalResponse.HTTPPARAMS.remove("clientSource");
		// sign is removed before sortMapByKey reads the params, so the old signature is not part
		// of the new one; it has to be the last key put.
		GlobalResponse.HTTPPARAMS.remove("sign");
		GlobalResponse.HTTPPARAMS.put("clientVersion",
				GlobalResponse.clientVersion);
		GlobalResponse.HTTPPARAMS.put("clientSource",
				GlobalResponse.clientSource);
		GlobalResponse.HTTPPARAMS.put("sign",
				Utils.sortMapByKey(GlobalResponse.HTTPPARAMS.getParams()));
		// Request code CAR makes load() replace the list instead of appending.
		RequestManager.with(mActivity).request(
		        GlobalResponse.URL + "CarSource/SearchCarSources", GlobalResponse.HTTPPARAMS,
		        DetailsResponse.class, GlobalResponse.CAR, this, false);
	}

	@Override
	public void onPause() {
		super.onPause();
		 // onPageEnd here pairs with onPageStart in onResume under the same page name.
		 MobclickAgent.onPageEnd("我要买车列表页");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("我要买车列表页");
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		// On becoming visible, the list scrolls to the top, pageIndex restarts, the saved city is
		// read again and the list is fetched with a toast. On hiding, all filters are replaced by
		// empty params and every tag is cleared, then a fetch runs without a toast.
		if (!hidden) {
			lvBuy.smoothScrollToPosition(0);
			pageIndex = 1;
			GlobalResponse.HTTPPARAMS.put("pageIndex",
					pageIndex
							+ "");
			String city = GlobalResponse.SP.getString("city", "全国");
			String cityId = GlobalResponse.SP.getString("cityId", "");
			tvLocation.setText(city);
			if (!cityId.equals("")) {
				GlobalResponse.HTTPPARAMS.put("cityId",
						cityId);
				GlobalResponse.HTTPPARAMS.remove("cityName");
			} else {
				GlobalResponse.HTTPPARAMS.put("cityName",
						city);
			}
			initData(true);
		} else {
			GlobalResponse.HTTPPARAMS = new RequestParams();
			closellGv();
			closeTag();
			String city = GlobalResponse.SP.getString("city", "全国");
			tvLocation.setText(city);
			initData(false);
		}
	}

	@Override
	public void onClick(View v) {
		// Each tab maps to an initButton index; the location tab opens the city window anchored on
		// flHead and then resets all four tabs through case 4.
		switch (v.getId()) {
		case R.id.ll_first:
			initButton(0);
			break;
		case R.id.ll_two:
			initButton(1);
			break;
		case R.id.ll_three:
			initButton(2);
			break;
		case R.id.ll_four:
			initButton(3);
			break;
		case R.id.ll_location:
			new CityWindow(this, mActivity, flHead, "buy").showView();
			initButton(4);
			break;

		default:
			break;
		}
	}

	/**
	 * Cases 0 to 3 toggle one tab: a new window is built on each call, then it is closed and the
	 * tab styled inactive if its flag was set, or shown and styled active if not. The other three
	 * tabs are always styled inactive and their flags cleared. For example, tapping tab 0 twice
	 * first opens the payment window, then closes it. Case 4 resets and re-enables every tab, case
	 * 5 disables all four, and any other value does nothing.
	 */
	public void initButton(int position) {
		switch (position) {
		case 0:
			PaymentWindow paymentWindow = new PaymentWindow(this, mActivity,
					llFirst);
			if (first) {
				first = false;
				tvFirst.setTextColor(getResources().getColor(
						R.color.text_blue_2));
				ivFirst.setImageResource(R.drawable.icon_d_price);
				vFirst.setVisibility(View.INVISIBLE);
				paymentWindow.closeView();
			} else {
				first = true;
				tvFirst.setTextColor(getResources().getColor(
						R.color.text_blue));
				ivFirst.setImageResource(R.drawable.icon_u_price);
				vFirst.setVisibility(View.VISIBLE);
				paymentWindow.showView();
			}

			tvTwo.setTextColor(getResources().getColor(
					R.color.text_blue_2));
			tvThree.setTextColor(getResources().getColor(
					R.color.text_blue_2));
			tvFour.setTextColor(getResources().getColor(
					R.color.text_blue_2));
			vTwo.setVisibility(View.INVISIBLE);
			vThree.setVisibility(View.INVISIBLE);
			vFour.setVisibility(View.INVISIBLE);
			ivTwo.setImageResource(R.drawable.icon_d_price);
			ivThree.setImageResource(R.drawable.icon_d_price);
			ivFour.setImageResource(R.drawable.icon_d_price);
			two = false;
			three = false;
			four = false;
			break;
		case 1:
			DayWindow dayWindow = new DayWindow(this, mActivity, llTwo);
			if (two) {
				two = false;
				tvTwo.setTextColor(getResources().getColor(
						R.color.text_blue_2));
				ivTwo.setImageResource(R.drawable.icon_d_price);
				vTwo.setVisibility(View.INVISIBLE);
				dayWindow.closeView();
			} else {
				two = true;
				tvTwo.setTextColor(getResources().getColor(
						R.color.text_blue));
				ivTwo.setImageResource(R.drawable.icon_u_price);
				vTwo.setVisibility(View.VISIBLE);
				dayWindow.showView();
			}

			tvFirst.setTextColor(getResources().getColor(
					R.color.text_blue_2));
			tvThree.setTextColor(getResources().getColor(
					R.color.text_blue_2));
			tvFour.setTextColor(getResources().getColor(
					R.color.text_blue_2));
			vFirst.setVisibility(View.INVISIBLE);
			vThree.setVisibility(View.INVISIBLE);
			vFour.setVisibility(View.INVISIBLE);
			ivFirst.setImageResource(R.drawable.icon_d_price);
			ivThree.setImageResource(R.drawable.icon_d_price);
			ivFour.setImageResource(R.drawable.icon_d_price);
			first = false;
			three = false;
			four = false;
			break;
		case 2:
			BrandBuyWindow brandBuyWindow = new BrandBuyWindow(this, mActivity,
					llThree, null);
			if (three) {
				three = false;
				tvThree.setTextColor(getResources().getColor(
						R.color.text_blue_2));
				ivThree.setImageResource(R.drawable.icon_d_price);
				vThree.setVisibility(View.INVISIBLE);
				brandBuyWindow.closeView();
			} else {
				three = true;
				tvThree.setTextColor(getResources().getColor(
						R.color.text_blue));
				ivThree.setImageResource(R.drawable.icon_u_price);
				vThree.setVisibility(View.VISIBLE);
				brandBuyWindow.showView();
			}

			tvFirst.setTextColor(getResources().getColor(
					R.color.text_blue_2));
			tvTwo.setTextColor(getResources().getColor(
					R.color.text_blue_2));
			tvFour.setTextColor(getResources().getColor(
					R.color.text_blue_2));
			vFirst.setVisibility(View.INVISIBLE);
			vTwo.setVisibility(View.INVISIBLE);
			vFour.setVisibility(View.INVISIBLE);
			ivTwo.setImageResource(R.drawable.icon_d_price);
			ivFirst.setImageResource(R.drawable.icon_d_price);
			ivFour.setImageResource(R.drawable.icon_d_price);
			two = false;
			first = false;
			four = false;
			break;
		case 3:
			ScreenWindow screenWindow = new ScreenWindow(this, mActivity,
					llFour);
			if (four) {
				four = false;
				tvFour.setTextColor(getResources().getColor(
						R.color.text_blue_2));
				ivFour.setImageResource(R.drawable.icon_d_price);
				vFour.setVisibility(View.INVISIBLE);
				screenWindow.closeView();
			} else {
				four = true;
				tvFour.setTextColor(getResources().getColor(
						R.color.text_blue));
				ivFour.setImageResource(R.drawable.icon_u_price);
				vFour.setVisibility(View.VISIBLE);
				screenWindow.showView();
			}

			tvFirst.setTextColor(getResources().getColor(
					R.color.text_blue_2));
			tvTwo.setTextColor(getResources().getColor(
					R.color.text_blue_2));
			tvThree.setTextColor(getResources().getColor(
					R.color.text_blue_2));
			vFirst.setVisibility(View.INVISIBLE);
			vTwo.setVisibility(View.INVISIBLE);
			vThree.setVisibility(View.INVISIBLE);
			ivTwo.setImageResource(R.drawable.icon_d_price);
			ivThree.setImageResource(R.drawable.icon_d_price);
			ivFirst.setImageResource(R.drawable.icon_d_price);
			two = false;
			three = false;
			first = false;
			break;
		case 4:
			tvFirst.setTextColor(getResources().getColor(
					R.color.text_blue_2));
			tvTwo.setTextColor(getResources().getColor(
					R.color.text_blue_2));
			tvThree.setTextColor(getResources().getColor(
					R.color.text_blue_2));
			tvFour.setTextColor(getResources().getColor(
					R.color.text_blue_2));
			vFirst.setVisibility(View.INVISIBLE);
			vTwo.setVisibility(View.INVISIBLE);
			vThree.setVisibility(View.INVISIBLE);
			vFour.setVisibility(View.INVISIBLE);
			ivFirst.setImageResource(R.drawable.icon_d_price);
			ivTwo.setImageResource(R.drawable.icon_d_price);
			ivThree.setImageResource(R.drawable.icon_d_price);
			ivFour.setImageResource(R.drawable.icon_d_price);
			llFirst.setEnabled(true);
			llTwo.setEnabled(true);
			llThree.setEnabled(true);
			llFour.setEnabled(true);
			first = false;
			two = false;
			three = false;
			four = false;
			break;
		// Only case 4 enables the tabs again after this.
		case 5:
			llFirst.setEnabled(false);
			llTwo.setEnabled(false);
			llThree.setEnabled(false);
			llFour.setEnabled(false);
			break;
		default:
			break;
		}

	}

	/**
	 * 筛选
	 */
	public void screenData() {
		// Same request steps as initData, plus a scroll to the top, but it keeps the current
		// showToast value.
		lvBuy.smoothScrollToPosition(0);
		pageIndex = 1;
		GlobalResponse.HTTPPARAMS.put("pageIndex",
				pageIndex + "");
		GlobalResponse.HTTPPARAMS.remove("clientVersion");
		GlobalResponse.HTTPPARAMS.remove("clientSource");
		GlobalResponse.HTTPPARAMS.remove("sign");
		GlobalResponse.HTTPPARAMS.put("clientVersion",
				GlobalResponse.clientVersion);
		GlobalResponse.HTTPPARAMS.put("clientSource",
				GlobalResponse.clientSource);
		GlobalResponse.HTTPPARAMS.put("sign",
				Utils.sortMapByKey(GlobalResponse.HTTPPARAMS.getParams()));
		RequestManager.with(mActivity).request(
		        GlobalResponse.URL + "CarSource/SearchCarSources", GlobalResponse.HTTPPARAMS,
		        DetailsResponse.class, GlobalResponse.CAR, this, false);
	}

	/**
	 * 设置判断是置换还是购买
	 * 
	 * @param b
	 */
	public void setPermute(boolean b) {
		permute = b;
		if (b) {
			tvTitle.setText("我要置换");
		} else {
			tvTitle.setText("我要买车");
		}
	}

	/**
	 * 设置金融筛选部分ID
	 * 
	 * @param id
	 */
	public void setFinancialSchemeId(String id) {
		// Integer.parseInt throws NumberFormatException on a non-numeric string; the request param
		// keeps the original string.
		this.id = Integer.parseInt(id);
		if (GlobalResponse.HTTPPARAMS != null) {
			GlobalResponse.HTTPPARAMS.put("FinancialSchemeId", id);
		} else {
			GlobalResponse.HTTPPARAMS = new RequestParams();
			GlobalResponse.HTTPPARAMS.put("FinancialSchemeId", id);
		}
	}

	/**
	 * 设置城市
	 * 
	 * @param str
	 */
	public void setCity(String str) {
		// Only the label changes here; the request uses whatever city keys HTTPPARAMS already
		// holds.
		tvLocation.setText(str);
		screenData();
	}

	/**
	 * 检查流式标签布局是否不显示
	 */
	private void closellGv() {
		if (list.size() == 0) {
			llGv.setVisibility(View.GONE);
		}
	}

	/**
	 * 添加流式标签布局
	 * 
	 * @param key
	 * @param text
	 */
	public void addGv(String key, final String text) {
		// 不限 means no limit, so its key is dropped and the list fetched again with no tag added.
		// Text already in the tags returns without a fetch. Brand and series tags go to the front
		// and into list_name, others at the end; e.g. tags [A] keys [k], then addGv("BrandId","X")
		// gives [X,A] and [BrandId,k].
		if ("不限".equals(text)) {
			GlobalResponse.HTTPPARAMS.remove(key);
			screenData();
		} else {
			llGv.setVisibility(View.VISIBLE);
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).equals(text)) {
					return;
				}
			}
			if (key.equals("BrandId") || key.equals("SeriesId")) {
				list_name.add(text);
				list.add(0, text);
				list_key.add(0, key);
			} else {
				list.add(text);
				list_key.add(key);
			}
			screenData();
			buyAndScreenAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 首页点击跳转添加流式标签布局
	 * 
	 * @param key
	 * @param text
	 */
	public void addGvHome(String key, final String text) {
		// Same tag handling as addGv, but adding a tag makes no request, so the caller has to
		// trigger the fetch itself.
		if ("不限".equals(text)) {
			GlobalResponse.HTTPPARAMS.remove(key);
			screenData();
		} else {
			llGv.setVisibility(View.VISIBLE);
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).equals(text)) {
					return;
				}
			}
			if (key.equals("BrandId") || key.equals("SeriesId")) {
				list_name.add(text);
				list.add(0, text);
				list_key.add(0, key);
			} else {
				list.add(text);
				list_key.add(key);
			}
			buyAndScreenAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 清除全部标签
	 */
	public void closeTag() {
		// Clears only the tag lists; list_name and the request params keep their values.
		list.clear();
		list_key.clear();
		if (list.size() == 0) {
			llGv.setVisibility(View.GONE);
		}
	}

	/**
	 * 首付标签处理
	 */
	public void first() {
		// Commas around both strings make only whole entries match, so a tag "5万以下" matches
		// ",5万以下," while a partial text such as "5万" does not. After a removal i steps back so
		// that the element shifted into slot i is checked too.
		for (int i = 0; i < list.size(); i++) {
			if (("," + payment + ",").contains("," + list.get(i) + ",")) {
				list.remove(list.get(i));// 删除标签
				list_key.remove(i);
				i = i - 1;
				GlobalResponse.HTTPPARAMS.remove("FirstPayRangeId");
				closellGv();
				buyAndScreenAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 日供价格标签处理
	 */
	public void two() {
		for (int i = 0; i < list.size(); i++) {
			if (("," + day + ",").contains("," + list.get(i) + ",")) {
				list.remove(list.get(i));// 删除标签
				list_key.remove(i);
				i = i - 1;
				GlobalResponse.HTTPPARAMS.remove("DayPriceRangeId");
				closellGv();
				buyAndScreenAdapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * 品牌标签处理
	 */
	public void three() {
		// list去除list_name
		list.removeAll(list_name);
		// 清空list_name内容
		list_name.clear();
		// 清空品牌key值和车系key值
		list_key.remove("BrandId");
		// Each remove(String) drops only the first equal key, so one BrandId and one SeriesId
		// entry leave list_key; both keys leave the request params.
		list_key.remove("SeriesId");
		GlobalResponse.HTTPPARAMS.remove("BrandId");
		GlobalResponse.HTTPPARAMS.remove("SeriesId");
		closellGv();
		buyAndScreenAdapter.notifyDataSetChanged();
	}


	/**
	 * 筛选栏处理
	 */
	public void four() {
		// Any matching tag removes all four screen params, whichever one the tag set.
		for (int i = 0; i < list.size(); i++) {
			if (("," + screen + ",").contains("," + list.get(i) + ",")) {
				list.remove(list.get(i));// 删除标签
				list_key.remove(i);
				i = i - 1;
				GlobalResponse.HTTPPARAMS.remove("Period");
				GlobalResponse.HTTPPARAMS.remove("CarTypeId");
				GlobalResponse.HTTPPARAMS.remove("CarAgeRangeId");
				GlobalResponse.HTTPPARAMS.remove("MileageRangeId");
				closellGv();
				buyAndScreenAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void onLoadMore() {
		// The page number is raised before sending; onGetResponseError lowers it again for a
		// CARMMORE failure.
		pageIndex += 1;
		GlobalResponse.HTTPPARAMS.put("pageIndex",
				pageIndex
						+ "");
		GlobalResponse.HTTPPARAMS.remove("clientVersion");
		GlobalResponse.HTTPPARAMS.remove("clientSource");
		GlobalResponse.HTTPPARAMS.remove("sign");
		GlobalResponse.HTTPPARAMS.put("clientVersion",
				GlobalResponse.clientVersion);
		GlobalResponse.HTTPPARAMS.put("clientSource",
				GlobalResponse.clientSource);
		GlobalResponse.HTTPPARAMS.put("sign",
				Utils.sortMapByKey(GlobalResponse.HTTPPARAMS.getParams()));
		RequestManager.with(mActivity).request(
		        GlobalResponse.URL + "CarSource/SearchCarSources", GlobalResponse.HTTPPARAMS,
		        DetailsResponse.class, GlobalResponse.CARMMORE, this, false);

	}

	@Override
	public void onRefresh() {
		// A pull-to-refresh restarts at page 1 and allows the toast.
		initData(true);
	}

	@Override
	public void onGetResponseSuccess(int requestCode, ApiResponse response) {
		WaitingUtils.dismissWaitingDialog();
		switch (requestCode) {
		case GlobalResponse.CAR:
			detailsResponse = (DetailsResponse) response;
			if (detailsResponse != null) {
				load(requestCode);
			}
			break;
		// This case has no break, so it falls through into default, which only breaks.
		case GlobalResponse.CARMMORE:
			detailsResponse = (DetailsResponse) response;
			if (detailsResponse != null) {
				load(requestCode);
			}
		default:
			break;
		}
	}

	@Override
	public void onGetResponseError(int requestCode, VolleyError error) {
		WaitingUtils.dismissWaitingDialog();
		// Undoing the increment makes the next load-more request the same page again.
		if (requestCode == GlobalResponse.CARMMORE) {
			pageIndex -= 1;
		}
		// Guards against a response that arrives after reset has nulled the views.
		if (lvBuy != null) {
			lvBuy.stopRefresh();
			lvBuy.stopLoadMore();
		}
	}

	/**
	 * For CAR, fewer than 10 items turns load-more off: 7 items call noLoadMore, and 10 items call
	 * hasLoadMore. The first load adopts the response list as listBeen; later loads clear and
	 * refill that same object so the adapter sees the change. Any exception inside the try is
	 * swallowed, leaving the list as it was.
	 */
	private void load(int requestCode) {
		switch (requestCode) {
		case GlobalResponse.CAR:
			try {
				lvBuy.stopRefresh();
				if (detailsResponse.getData().isResult()) {// 请求成功
					if (detailsResponse.getData().getList().size() < 10)
						lvBuy.noLoadMore();
					else {
						lvBuy.hasLoadMore();
					}
					if (adapter == null) {
						listBeen = detailsResponse.getData().getList();
						adapter = new BuyAdapter(mActivity, listBeen);
						lvBuy.setAdapter(adapter);
					} else {
						listBeen.clear();
						listBeen.addAll(detailsResponse.getData().getList());
						adapter.notifyDataSetChanged();
					}
				}
			} catch (Exception e) {
			}
			// For a CAR response, a non-empty header message is toasted only when showToast is
			// set.
			final String loadingMsg = (String) detailsResponse.getHeader().getMessage();
			if (!TextUtils.isEmpty(loadingMsg) && showToast) {
				Toast.makeText(mActivity, loadingMsg, Toast.LENGTH_SHORT)
						.show();
			}
			break;
		case GlobalResponse.CARMMORE:
			try {
				lvBuy.stopLoadMore();
				if (detailsResponse.getData().isResult()) {// 请求成功
					// Pages are appended, and only an empty page turns load-more off; a page of 3
					// items leaves it on until the next request returns 0.
					if (listBeen != null) {
						listBeen.addAll(detailsResponse.getData().getList());
					}
					if (detailsResponse.getData().getList().size() == 0) {
						lvBuy.noLoadMore();
					}
					if (adapter == null) {
						adapter = new BuyAdapter(mActivity, listBeen);
						lvBuy.setAdapter(adapter);
					} else {
						adapter.notifyDataSetChanged();
					}
				}
			} catch (Exception e) {
			}
			break;
		default:
			break;
		}
	}
}
