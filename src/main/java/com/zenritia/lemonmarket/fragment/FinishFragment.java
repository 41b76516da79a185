/*
 * Shows a paged list of fuel orders fetched from FuelOrder/GetFuelOrderList with State 20, ten per
 * page. onActivityCreated sets up the list listeners, shows a waiting dialog and requests page 1;
 * pull-to-refresh repeats that request, and load-more raises pageIndex and fetches the next page
 * under its own request code. Replies go to load, which replaces the shared list for a first page
 * or appends a later one, and sends header codes 990 and 991 to Utils.judgeToken instead. Tapping
 * a row opens a detail screen chosen by order type, passing state 20 and the order number.
 */
package com.zenritia.lemonmarket.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.ServerInfoActivity;
import com.zenritia.lemonmarket.activitys.WashCarIndentActicity;
import com.zenritia.lemonmarket.adapter.FinishAdapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.IndentFinishServerResponse;
import com.zenritia.lemonmarket.bean.IndentFinishServerResponse$DataBean$ListBean;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.XListView;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.senydevpkg.net.response.ApiResponse;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.RequestParams;

public class FinishFragment extends BaseFragment implements
		XListView.IXListViewListener, ResultCallback {

	/**
	 * Filled by the generated injector and nulled in onDestroyView, so the error callback guards
	 * against null.
	 */
	XListView lv;
	/**
	 * Inflated on first use and handed back again each time the fragment view is recreated.
	 */
	private View view;
	private IndentFinishServerResponse indentServerResponse;
	private FinishAdapter adapter;
	/**
	 * Page last requested, starting at 1: initData resets it, onLoadMore raises it before sending,
	 * and a failed load-more lowers it again.
	 */
	private int pageIndex;

	/**
	 * Shared with the adapter as one List instance, so clear and addAll plus notifyDataSetChanged
	 * refresh the rows; stays null until a first reply with a result.
	 */
	List<IndentFinishServerResponse$DataBean$ListBean> list;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {
			view = View.inflate(mActivity, R.layout.fragment_finish, null);
		}
		// The retained view may still be attached to the previous container, and Android refuses
		// to add a child that already has a parent.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initView();
		WaitingUtils.showWaitingDailog(mActivity);
		initData();
	}

	protected void initData() {
		pageIndex = 1;

		Map<String, String> keyMap = new HashMap<String, String>();
		keyMap.put("token", GlobalResponse.SP.getString("UserToken", ""));
		keyMap.put("clientVersion", GlobalResponse.clientVersion);
		keyMap.put("clientSource", GlobalResponse.clientSource);
		// The sign is whatever Utils.sortMapByKey derives from the token, clientVersion and
		// clientSource values also placed in the URL query.
		String sign = Utils.sortMapByKey(keyMap);

		RequestParams params = new RequestParams();
		params.put("UserId", GlobalResponse.SP.getString("userId", ""));
		params.put("PageSize", "10");
		params.put("PageIndex", pageIndex + "");
		params.put("State", "20");

		// The request code selects the branch of load for the reply; load-more sends
		// FINISHSERVERINDENTMORE instead.
		RequestManager.getInstance(mActivity).request(
				GlobalResponse.URL + "FuelOrder/GetFuelOrderList?"
						+ "clientVersion=" + GlobalResponse.clientVersion
						+ "&clientSource=" + GlobalResponse.clientSource
						+ "&token="
						+ GlobalResponse.SP.getString("UserToken", "")
						+ "&sign=" + sign, params,
				IndentFinishServerResponse.class,
				GlobalResponse.FINISHSERVERINDENT, this);
	}

	protected void initView() {
		lv.setXListViewListener(this);
		lv.setPullLoadEnable(true);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Adapter positions are one ahead of list indices, so tapping position 5 reads
				// list entry 4; order types other than 1 and 3 are ignored.
				switch (list.get(position - 1).getOrderType()) {
				case 1:// 加油卡订单
					Intent intent = new Intent(mActivity,
							ServerInfoActivity.class);
					intent.putExtra("state", 20);
					intent.putExtra("OrderNumber", list.get(position - 1)
							.getOrderNumber());
					startActivity(intent);
					mActivity.overridePendingTransition(
							R.anim.anim_right_in_activity,
							R.anim.anim_left_out_activity);
					break;
				case 3:// 洗车订单
					Intent sintent = new Intent(mActivity,
							WashCarIndentActicity.class);
					sintent.putExtra("state", 20);
					sintent.putExtra("OrderNumber", list.get(position - 1)
							.getOrderNumber());
					startActivity(sintent);
					mActivity.overridePendingTransition(
							R.anim.anim_right_in_activity,
							R.anim.anim_left_out_activity);
					break;
				}
			}
		});
	}

	@Override
	public void onLoadMore() {
		// Raised before the request so the next page number is sent; onGetResponseError lowers it
		// if this request fails, e.g. a failure at page 4 makes the next load-more ask for page 4
		// again.
		pageIndex++;

		Map<String, String> keyMap = new HashMap<String, String>();
		keyMap.put("token", GlobalResponse.SP.getString("UserToken", ""));
		keyMap.put("clientVersion", GlobalResponse.clientVersion);
		keyMap.put("clientSource", GlobalResponse.clientSource);
		String sign = Utils.sortMapByKey(keyMap);

		RequestParams params = new RequestParams();
		params.put("UserId", GlobalResponse.SP.getString("userId", ""));
		params.put("PageSize", "10");
		params.put("PageIndex", pageIndex + "");
		params.put("State", "20");

		RequestManager.getInstance(mActivity).request(
				GlobalResponse.URL + "FuelOrder/GetFuelOrderList?"
						+ "clientVersion=" + GlobalResponse.clientVersion
						+ "&clientSource=" + GlobalResponse.clientSource
						+ "&token="
						+ GlobalResponse.SP.getString("UserToken", "")
						+ "&sign=" + sign, params,
				IndentFinishServerResponse.class,
				GlobalResponse.FINISHSERVERINDENTMORE, this);
	}

	@Override
	public void onRefresh() {
		initData();
	}

	@Override
	public void onGetResponseSuccess(int requestCode, ApiResponse response) {
		WaitingUtils.dismissWaitingDialog();
		indentServerResponse = (IndentFinishServerResponse) response;
		if (indentServerResponse != null) {
			load(requestCode);
		}
	}

	@Override
	public void onGetResponseError(int requestCode, VolleyError volleyError) {
		WaitingUtils.dismissWaitingDialog();
		// Each request code stops only its own indicator; any other code just dismisses the
		// dialog.
		if (requestCode == GlobalResponse.FINISHSERVERINDENT) {
			if (lv != null) {
				lv.stopRefresh();
			}
		} else if (requestCode == GlobalResponse.FINISHSERVERINDENTMORE) {
			// The failed page is requested again on the next load-more.
			pageIndex--;
			if (lv != null) {
				lv.stopLoadMore();
			}
		}
	}

	/**
	 * Both branches stop their indicator first, treat header code 990 or 991 as a token case, and
	 * change the list only when data reports a result; a missing header, data or list throws and
	 * is swallowed, leaving the list as it was.
	 */
	private void load(int requestCode) {
		switch (requestCode) {
		case GlobalResponse.FINISHSERVERINDENT:
			try {
				lv.stopRefresh();
				if (990 == indentServerResponse.getHeader().getCode()
						|| 991 == indentServerResponse.getHeader().getCode()) {
					Utils.judgeToken(mActivity);
				} else {
					if (indentServerResponse.getData().isResult()) {
						// A full first page of 10 rows keeps load-more on; a short one, such as 6
						// rows, means nothing follows and turns it off.
						if (indentServerResponse.getData().getList().size() < 10) {
							lv.noLoadMore();
						} else {
							lv.hasLoadMore();
						}
						// The first result's list is adopted as the shared list; later refreshes
						// clear and refill that same instance so the adapter's reference stays
						// valid.
						if (adapter == null) {
							list = indentServerResponse.getData().getList();
							adapter = new FinishAdapter(mActivity, list);
							lv.setAdapter(adapter);
						} else {
							list.clear();
							list.addAll(indentServerResponse.getData().getList());
							adapter.notifyDataSetChanged();
						}
					}
				}
			} catch (Exception e) {
				// malformed response is ignored
			}
			break;
		case GlobalResponse.FINISHSERVERINDENTMORE:
			try {
				lv.stopLoadMore();
				if (990 == indentServerResponse.getHeader().getCode()
						|| 991 == indentServerResponse.getHeader().getCode()) {
					Utils.judgeToken(mActivity);
				} else {
					if (indentServerResponse.getData().isResult()) {
						// Only an empty page disables load-more: a partial page of 3 rows leaves
						// it enabled, and the following request that returns 0 rows disables it.
						if (0 == indentServerResponse.getData().getList().size()) {
							lv.noLoadMore();
						}
						if (adapter == null) {
							list = indentServerResponse.getData().getList();
							adapter = new FinishAdapter(mActivity, list);
							lv.setAdapter(adapter);
						} else {
							list.addAll(indentServerResponse.getData().getList());
							adapter.notifyDataSetChanged();
						}
					}
				}
			} catch (Exception e) {
				// malformed response is ignored
			}
			break;
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes the analytics page span that onResume opens under the same page name.
		MobclickAgent.onPageEnd("加油卡完成列表页");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("加油卡完成列表页");
	}
}
