/*
 * Shows one bank card used for repayment and the contract numbers linked to it. The card id
 * arrives as an intent extra, and initData passes it to getDetail, which sends it with the stored
 * user id and token to the GetBankCardContract endpoint. The reply comes back through the
 * ResultCallback methods, which fill the card and contract views and replace bankCardId with the
 * id the server returned. The button handlers then pass that id on to ContractActivity or open the
 * phone dialer.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.DetailContractResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.constans.Constans;
import com.zenritia.lemonmarket.utils.Logs;
import com.zenritia.lemonmarket.utils.ToastUtils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.squareup.picasso.Picasso;

import java.util.List;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

public class AssociationActivity extends HHBaseActivity implements View.OnClickListener, ResultCallback {

    ImageButton ibtnLeft;
    TextView tvTitle;
    Button btnChangeCard;
    Button btnSubmit;
    TextView tvContract;
    ImageView ivBank;
    ImageView ivBankBg;
    TextView tvBankName;
    TextView tvCardNum;
    /**
     * String form of the card id: set from the launching intent, overwritten by each successful
     * reply, and read by getDetail and the submit button.
     */
    private String bankCardId;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_association;
    }
    /**
     * A missing user id or token is sent as an empty string; the waiting dialog shown here is
     * closed by both onGetResponseError and onGetResponseSuccess.
     */
    public void getDetail() {
        RequestParams params = new RequestParams();
        params.put("userId", GlobalResponse.SP.getString("userId", ""));
        params.put("bankCardId", bankCardId);
        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        WaitingUtils.showWaitingDailog(mActivity);
        RequestManager.getInstance(mActivity).request(Constans.getPath("GetBankCardContract"),
                params, DetailContractResponse.class, GlobalResponse.GetBankCardContract, this);
    }
    @Override
    protected void initAction() {
        ibtnLeft.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnChangeCard.setOnClickListener(this);

    }

    @Override
    protected void initData() {
        tvTitle.setText("还款账户");
        // Must be read before getDetail, which puts it in the request; BindingActivity supplies it
        // as the card id turned into a string.
        bankCardId=getIntent().getStringExtra("bankCardId");
        Logs.d("bankCardId1="+bankCardId);
        getDetail();


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                Intent intent = new Intent(this, ContractActivity.class);
                intent.putExtra("bankCardId",bankCardId);
                Logs.d("bankCardId3="+ bankCardId);
                startActivity(intent);
                break;
            case R.id.btnChangeCard:
                //打电话
                Uri uri = Uri.parse("tel:4001234567");
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(it);
                break;
            case R.id.ibtnLeft:
                finish();
                break;
        }
    }

    @Override
    public void onGetResponseError(int requestCode, VolleyError error) {
        WaitingUtils.dismissWaitingDialog();
        ToastUtils.showToast(this, "网络请求失败，请稍后重试");
    }

    @Override
    public void onGetResponseSuccess(int requestCode, ApiResponse response) {
        WaitingUtils.dismissWaitingDialog();
        DetailContractResponse contractResponse= (DetailContractResponse)response;
        // Any code other than 200 shows the server's header message instead and leaves the views
        // unchanged.
        if( contractResponse.getHeader().getCode()==200){
            List<DetailContractResponse.DataBean.DetailBean.BankCardContractListBean>
                    bankCardContractList=contractResponse.getData().getDetail().getBankCardContractList();
            String bankCardNum="";
            // Builds one line per linked contract, so contracts A1 and B2 give two lines, each
            // ending in \r\n; when the list is null or empty, tvContract keeps whatever text it
            // already had.
            if(bankCardContractList!=null&&bankCardContractList.size()>0){
                for(int i=0;i<bankCardContractList.size();i++){
                    bankCardNum=bankCardNum+"已关联合同编号: "
                            +bankCardContractList.get(i).getContractNo()+"\r\n";
                }
                tvContract.setText(bankCardNum);
            }
            bankCardId=contractResponse.getData().getDetail().getBankCard()
                    .getBankCardId()+"";
            Logs.d("bankCardId2="+bankCardId);
            String cardNum=contractResponse.getData().getDetail().getBankCard().getBankCardNumber();
            // Keeps the last four characters, so a 16-digit number ending in 5678 shows as ****
            // **** **** 5678; the number needs at least four characters or substring throws.
            String cardNum1=cardNum.substring(cardNum.length()-4,cardNum.length());
            tvCardNum.setText("**** **** **** "+cardNum1);
            tvBankName.setText(contractResponse.getData().getDetail().getBankCard()
                    .getBankName());
            Picasso.with(mActivity).load(contractResponse.getData().getDetail()
                    .getBankCard().getBankBackgroundUrl()).into(ivBankBg);
            Picasso.with(mActivity).load(contractResponse.getData().getDetail()
                    .getBankCard().getBankIconUrl()).into(ivBank);
        }else{
            ToastUtils.showToast(this,contractResponse.getHeader().getMessage());
        }

    }
}
