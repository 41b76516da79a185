/*
 * Shows a paged list of fuel orders fetched from FuelOrder/GetFuelOrderList with State 2, ten per
 * page. onActivityCreated wires the list listeners, shows a waiting dialog and requests page 1.
 * Pull-to-refresh repeats that request, and load-more raises pageIndex and asks for the next page
 * under a separate request code. Both replies reach load, which replaces the shared list for a
 * first page or appends for a later one, and passes header codes 990 and 991 to Utils.judgeToken
 * instead. Tapping a row opens a detail screen picked by order type.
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
import com.zenritia.lemonmarket.adapter.ErrorAdapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.IndentErrorServerResponse;
import com.zenritia.lemonmarket.bean.IndentErrorServerResponse$DataBean$ListBean;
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

public class ErrorFragment extends BaseFragment implements
		XListView.IXListViewListener, ResultCallback {

	/**
	 * Set by the generated injector and nulled in onDestroyView, which is why the error callback
	 * checks it for null.
	 */
	XListView lv;
	/**
	 * Inflated once and reused whenever the fragment view is recreated.
	 */
	private View view;
	private IndentErrorServerResponse indentServerResponse;
	private ErrorAdapter adapter;
	/**
	 * Page last requested, starting at 1: initData resets it, onLoadMore raises it before sending,
	 * and a failed load-more lowers it again.
	 */
	private int pageIndex;

	/**
	 * The same List instance the adapter displays, so in-place clear and addAll followed by
	 * notifyDataSetChanged update the rows; null until a first reply with a result arrives.
	 */
	List<IndentErrorServerResponse$DataBean$ListBean> list;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (view == null) {
			view = View.inflate(mActivity, R.layout.fragment_error, null);
		}
		// A reused view may still sit in its old container, and Android refuses to add a child
		// that already has a parent.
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
		// The sign is whatever Utils.sortMapByKey derives from the same token, clientVersion and
		// clientSource values the URL query carries.
		keyMap.put("token", GlobalResponse.SP.getString("UserToken", ""));
		keyMap.put("clientVersion", GlobalResponse.clientVersion);
		keyMap.put("clientSource", GlobalResponse.clientSource);
		String sign = Utils.sortMapByKey(keyMap);

		RequestParams params = new RequestParams();
		params.put("UserId", GlobalResponse.SP.getString("userId", ""));
		params.put("PageSize", "10");
		params.put("PageIndex", pageIndex + "");
		params.put("State", "2");

		// The request code picks the branch of load that handles the reply; load-more sends
		// ERRORSERVERINDENTMORE instead.
		RequestManager.getInstance(mActivity).request(
				GlobalResponse.URL + "FuelOrder/GetFuelOrderList?"
						+ "clientVersion=" + GlobalResponse.clientVersion
						+ "&clientSource=" + GlobalResponse.clientSource
						+ "&token="
						+ GlobalResponse.SP.getString("UserToken", "")
						+ "&sign=" + sign, params,
				IndentErrorServerResponse.class,
				GlobalResponse.ERRORSERVERINDENT, this);
	}

	protected void initView() {
		lv.setXListViewListener(this);
		lv.setPullLoadEnable(true);
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Adapter positions run one ahead of list indices, so row position 3 reads list
				// entry 2; order types other than 1 and 3 do nothing.
				switch (list.get(position - 1).getOrderType()) {
				case 1:// 加油卡订单
					Intent intent = new Intent(mActivity,
							ServerInfoActivity.class);
					intent.putExtra("state", 2);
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
					sintent.putExtra("state", 2);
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
		// Raised before the request so the new page number is sent; onGetResponseError undoes it
		// if this request fails.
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
		params.put("State", "2");

		RequestManager.getInstance(mActivity).request(
				GlobalResponse.URL + "FuelOrder/GetFuelOrderList?"
						+ "clientVersion=" + GlobalResponse.clientVersion
						+ "&clientSource=" + GlobalResponse.clientSource
						+ "&token="
						+ GlobalResponse.SP.getString("UserToken", "")
						+ "&sign=" + sign, params,
				IndentErrorServerResponse.class,
				GlobalResponse.ERRORSERVERINDENTMORE, this);
	}

	@Override
	public void onRefresh() {
		initData();
	}

	@Override
	public void onGetResponseSuccess(int requestCode, ApiResponse response) {
		WaitingUtils.dismissWaitingDialog();
		indentServerResponse = (IndentErrorServerResponse) response;
		if (indentServerResponse != null) {
			load(requestCode);
		}
	}

	@Override
	public void onGetResponseError(int requestCode, VolleyError volleyError) {
		WaitingUtils.dismissWaitingDialog();
		// A failed load-more steps pageIndex back, so after a failure at page 3 the next load-more
		// asks for page 3 again; every other code is handled as a failed refresh.
		if (requestCode == GlobalResponse.ERRORSERVERINDENTMORE) {
			pageIndex--;
			if (lv != null) {
				lv.stopLoadMore();
			}
		} else if (lv != null) {
			lv.stopRefresh();
		}
	}

	/**
	 * Each branch stops its indicator first, treats header code 990 or 991 as a token case, and
	 * only touches the list when data reports a result; a missing header, data or list throws and
	 * is swallowed, leaving the list unchanged.
	 */
	private void load(int requestCode) {
		switch (requestCode) {
		case GlobalResponse.ERRORSERVERINDENT:
			try {
				lv.stopRefresh();
				if (990 == indentServerResponse.getHeader().getCode()
						|| 991 == indentServerResponse.getHeader().getCode()) {
					Utils.judgeToken(mActivity);
				} else {
					if (indentServerResponse.getData().isResult()) {
						// A full first page of 10 rows keeps load-more on; a short one, such as 7
						// rows, means no further page and turns it off.
						if (indentServerResponse.getData().getList().size() < 10) {
							lv.noLoadMore();
						} else {
							lv.hasLoadMore();
						}
						// The first result's list becomes the shared list; later refreshes clear
						// and refill that same instance so the adapter keeps seeing it.
						if (adapter == null) {
							list = indentServerResponse.getData().getList();
							adapter = new ErrorAdapter(mActivity, list);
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
		case GlobalResponse.ERRORSERVERINDENTMORE:
			try {
				lv.stopLoadMore();
				if (990 == indentServerResponse.getHeader().getCode()
						|| 991 == indentServerResponse.getHeader().getCode()) {
					Utils.judgeToken(mActivity);
				} else {
					if (indentServerResponse.getData().isResult()) {
						// Load-more turns off only on an empty page: a partial page of 4 rows
						// leaves it on, and the next request returning 0 rows turns it off.
						if (0 == indentServerResponse.getData().getList().size()) {
							lv.noLoadMore();
						}
						if (adapter == null) {
							list = indentServerResponse.getData().getList();
							adapter = new ErrorAdapter(mActivity, list);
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
		MobclickAgent.onPageEnd("加油卡失效列表页");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("加油卡失效列表页");
	}
}
