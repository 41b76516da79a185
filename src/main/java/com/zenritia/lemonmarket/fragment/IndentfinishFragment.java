/*
 * Lists the signed-in user's completed orders. When the host activity is created, initView makes
 * row taps open IndentInfoActivity with the tapped order. initData then sends a signed request for
 * orders with IsCompleted set to true and shows a waiting dialog until a callback dismisses it.
 * onGetResponseSuccess stores the reply in indentfinishResponse, which load and the tap listener
 * both read; load passes token codes to Utils.judgeToken, shows a dialog for an empty list, or
 * sets a new adapter. onDestroyView unbinds the list and cancels the request by its tag.
 */
package com.zenritia.lemonmarket.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.IndentInfoActivity;
import com.zenritia.lemonmarket.adapter.IndenfinishAdapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.IndentingResponse;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

public class IndentfinishFragment extends BaseFragment implements ResultCallback {
  /**
   * Package-private so the view injector can assign it; it is null between onDestroyView and the
   * next onCreateView.
   */
  ListView lvIndentfinish;
  /**
   * Replaced on each non-null success; row-tap positions index into its data list.
   */
  IndentingResponse indentfinishResponse;
  /**
   * Cached across view recreations, so the layout is inflated once per fragment instance.
   */
  private View view;
  private List<IndentingResponse.DataBean.ListBean> list;
  private IndenfinishAdapter adapter;

  protected void initData() {
    RequestParams params = new RequestParams();
    String userId = GlobalResponse.SP.getString("userId", "");
    // If no userId is stored, no request is sent and no waiting dialog is shown.
    if (!"".equals(userId)) {
      WaitingUtils.showWaitingDailog(mActivity);
      params.put("userId", userId);
      params.put("token", GlobalResponse.SP.getString("UserToken", ""));
      params.put("IsCompleted", "true");
      params.put("clientVersion", GlobalResponse.clientVersion);
      params.put("clientSource", GlobalResponse.clientSource);
      // Added last, so the sign is computed over the five parameters already put.
      params.put("sign", Utils.sortMapByKey(params.getParams()));
      // The tag lets onDestroyView cancel this request, and the reply comes back to this fragment
      // with GlobalResponse.INDENTFINISH as its request id.
      RequestManager.getInstance(mActivity).request(GlobalResponse.URL + "Order/GetUserOrderList", params, IndentingResponse.class, GlobalResponse.INDENTFINISH, this, false).setTag("indentfinish");
    }
  }

  @Override

  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if (null == view) {
      view = View.inflate(mActivity, R.layout.frg_indentfinish, null);
    }
    // A reused view may still be attached to its old container, and Android throws if a view with
    // a parent is added again.
    ViewGroup parent = (ViewGroup) view.getParent();
    if (parent != null) {
      parent.removeView(view);
    }
    // This fills lvIndentfinish, which initView needs when onActivityCreated runs later.
    ButterKnife.inject(this, view);
    return view;
  }


  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    initView();
    initData();
  }

  protected void initView() {
    lvIndentfinish.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.setClass(mActivity, IndentInfoActivity.class);
        // The position maps straight to the response list, which is the same list load gives the
        // adapter.
        IndentingResponse.DataBean.ListBean data=indentfinishResponse.getData().getList().get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("indentingResponse", data);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
        mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
      }
    });
  }


  @Override public void onDestroyView() {
    super.onDestroyView();
    // After reset, lvIndentfinish is null until the next inject.
    ButterKnife.reset(this);
    RequestManager.getInstance(mActivity).cancelRequest("indentfinish");
  }

  @Override public void onGetResponseSuccess(int requestid, ApiResponse response) {
    // The dialog is dismissed on both success and error, before the reply is checked.
    WaitingUtils.dismissWaitingDialog();
    indentfinishResponse = (IndentingResponse) response;
    if (null != indentfinishResponse) {
      load(requestid);
    }
  }

  @Override public void onGetResponseError(int requestid, VolleyError error) {
    WaitingUtils.dismissWaitingDialog();
  }

  private void load(int requestid) {
    // Header codes 990 and 991 are handed to Utils.judgeToken
    if (990 == indentfinishResponse.getHeader().getCode() || 991 == indentfinishResponse.getHeader().getCode()) {
      Utils.judgeToken(mActivity);
    } else if (200 == indentfinishResponse.getHeader().getCode() && indentfinishResponse.getData().isResult()) {
      list = indentfinishResponse.getData().getList();
      if (list.size() == 0) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(mActivity);
        // The dialog can't be cancelled; its single button only closes it.
        dialog.setMessage("暂无订单信息").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
          }
        });
        dialog.create().show();
      } else {
        try {
          // Each load brings a new list (the one a row tap reads), so the adapter is built for it.
          adapter = new IndenfinishAdapter(mActivity, list);
          lvIndentfinish.setAdapter(adapter);
        } catch (Exception e) {
        }
      }
    }
  }
  @Override public void onPause() {
    super.onPause();
    // Ends the analytics page that onResume starts under the same name.
    MobclickAgent.onPageEnd("车辆订单完成列表页");
  }

  @Override public void onResume() {
    super.onResume();
    MobclickAgent.onPageStart("车辆订单完成列表页");
  }
}
