/*
 * Screen that attaches a contract number to a bank card. HHBaseActivity.onCreate sets the layout,
 * binds the view fields, then calls initAction and initData, so the listeners and the bankCardId
 * extra are ready before any click. Tapping the right title text validates the number and sends it
 * with the stored user id and token. The network layer then calls back onGetResponseSuccess or
 * onGetResponseError, and both close the waiting dialog that postAddCard opened.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.hhauto.base.ManageActivity;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.CardContractResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.constans.Constans;
import com.zenritia.lemonmarket.utils.Logs;
import com.zenritia.lemonmarket.utils.ToastUtils;
import com.zenritia.lemonmarket.utils.WaitingUtils;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

public class ContractActivity extends HHBaseActivity implements View.OnClickListener, ResultCallback {
    ImageButton ibtnLeft;
    TextView tvTitle;
    TextView tvRight;
    EditText edtNumber;
    /**
     * Card id passed in by the launching screen. It is null when the intent has no "bankCardId"
     * extra, and it is forwarded both in the request and to AssociationActivity.
     */
    private String bankCardId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_contract;
    }

    @Override
    protected void initAction() {
        ibtnLeft.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        tvTitle.setText("关联合同");
        tvRight.setText("确定");
        bankCardId = getIntent().getStringExtra("bankCardId");
        Logs.d("bankCardId4=" + bankCardId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibtnLeft:
                finish();
                break;
            case R.id.tvRight:
                // Only an empty field is rejected; a number made only of spaces passes, because
                // the text is not trimmed.
                if ("".equals(edtNumber.getText().toString().toString())) {
                    ToastUtils.showToast(this, "合同编号不能为空");
                } else {
                    //提交银行卡合同编号
                    postAddCard();

                }
                break;
        }
    }

    @Override
    public void onGetResponseError(int i, VolleyError volleyError) {
        // The waiting dialog is closed and a message is shown on a network error.
        WaitingUtils.dismissWaitingDialog();
        ToastUtils.showToast(this, "网络错误，提交失败");
    }

    @Override
    public void onGetResponseSuccess(int i, ApiResponse apiResponse) {
        WaitingUtils.dismissWaitingDialog();
        CardContractResponse cardContractResponse = (CardContractResponse) apiResponse;
        // Success needs both header code 200 and a true result; any other outcome shows the
        // server's header message and leaves this screen open.
        if (cardContractResponse.getHeader().getCode() == 200) {
            if (cardContractResponse.getData().isResult()) {
                // Activities above AssociationActivity on the managed stack are popped first, then
                // a new AssociationActivity is started with the same card id. The startActivity
                // call goes through HHBaseActivity's override and is skipped when
                // BaseUtils.isFastDoubleClick() returns true.
                ManageActivity.getInstanse().popUntilActivity(AssociationActivity.class);
                Intent mIntent = new Intent(this, AssociationActivity.class);
                mIntent.putExtra("bankCardId", bankCardId);
                startActivity(mIntent);
                finish();
            } else {
                ToastUtils.showToast(this, cardContractResponse.getHeader().getMessage());
            }
        } else {
            ToastUtils.showToast(this, cardContractResponse.getHeader().getMessage());
        }
    }

    public void postAddCard() {
        RequestParams params = new RequestParams();
        params.put("userId", GlobalResponse.SP.getString("userId", ""));
        params.put("bankCardId", bankCardId);
        params.put("contractNo", edtNumber.getText().toString());
        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        WaitingUtils.showWaitingDailog(mActivity);
        RequestManager.with(mActivity).request(Constans.getPath("AddBankCardContract"),
                params, CardContractResponse.class, GlobalResponse.AddBankCardContract, this);
    }
}
