/*
 * Shows five fixed cancel reasons as single-choice rows and posts the chosen one to
 * user/addCancelOrderFeedback. getData fills the shared list before the adapter is built. The row
 * listener keeps exactly one row checked and stores its 1-based position in type, and the submit
 * button sends that type together with the order fields. A type of 0 means nothing was picked, and
 * then no request is sent.
 */
package com.zenritia.lemonmarket.fragment.modify;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.CancleReasonAdapter;
import com.zenritia.lemonmarket.entity.Check;
import com.zenritia.lemonmarket.entity.car.DataEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.fragment.BaseFragment;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 选择取消订单原因
 */
public class CancelReasonFragment extends BaseFragment {

    @ViewInject(R.id.cancel_reason_lv)
    ListView lv;

    public CancleReasonAdapter adapter;

    @ViewInject(R.id.cancel_reason_submitBtn)
    TextView submit;// 提交按钮

    public boolean isChecked = false;

    private List<Check> list = new ArrayList<Check>();
    private int order_type;
    private int type;

    @Override
    protected int setLayout() {
        return R.layout.fragment_cancel_reason;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.cancle_reason);
        // getData must run before the adapter is constructed so the adapter starts with the five
        // entries. It only appends, so a second call would add the five reasons again as
        // duplicates.
        getData();
        adapter = new CancleReasonAdapter(mActivity, list);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Every row is cleared first so only one stays selected: tapping the third row
                // after the first leaves just the third checked.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setCheck(false);
                }
                // List positions start at 0 but the sent code starts at 1: tapping "其他", the fifth
                // row at position 4, gives type 5.
                type = position+1;
                list.get(position).setCheck(true);
                adapter.notifyDataSetChanged();
            }
        });
        lv.setAdapter(adapter);
    }

    /**
     * The order of the adds fixes which reason each type number stands for, so reordering them
     * changes what is sent.
     */
    public void getData() {
        Check check = new Check();
        check.setTitle("车辆已售出/购入");
        check.setCheck(false);
        list.add(check);
        Check check1 = new Check();
        check1.setTitle("已选择其它交易平台");
        check1.setCheck(false);
        list.add(check1);
        Check check2 = new Check();
        check2.setTitle("提交信息有误，重新选择");
        check2.setCheck(false);
        list.add(check2);
        Check check3 = new Check();
        check3.setTitle("不想买/卖了");
        check3.setCheck(false);
        list.add(check3);
        Check check4 = new Check();
        check4.setTitle("其他");
        check4.setCheck(false);
        list.add(check4);

    }

    private void doNetWork() {
        Check check = new Check();
        Map<String, String> params = new TreeMap<String, String>();
        String orderId = check.getOrder_id();//订单ID
        String orderType = check.getOrder_type();//订单类型
        params.put("order_id", orderId);
        params.put("order_type", orderType);
        params.put("type", type + "");
        Log.e("check___________", "id" + orderId + "orType"+order_type+"type"+type);
        // type starts at 0 and only a row tap changes it, so 0 means no reason was chosen; the
        // toast is shown instead of sending the request.
        if (type == 0) {
            WinToast.toast(mActivity,"您还未选择取消原因");
        }else {
            Network.getRequest("user/addCancelOrderFeedback", params, new CallBack1<DataEntity>(mActivity) {

                @Override
                public void doSuccess(DataEntity result) {
                    WinToast.toast(mActivity, result.getHeader().getMessage());
                    mActivity.setResult(200);
                    mActivity.finish();
                }

                @Override
                public void doFailure(Header header) {
                    WinToast.toast(mActivity, header.getMessage());
                }
            });
        }
    }

    @OnClick(R.id.cancel_reason_submitBtn)
    private void submit(View v) {
        doNetWork();
    }
}
