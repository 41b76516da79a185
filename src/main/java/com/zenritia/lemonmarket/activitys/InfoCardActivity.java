/*
 * Screen for adding a bank card: cardholder name, card number, ID number, phone, and an agreement
 * checkbox. Every edit and every checkbox change runs sitchSubmit, which enables the submit button
 * only when all four fields are non-empty and the agreement is ticked. Submitting runs
 * postAddCard, which checks each field's format in turn. It then sends the values with the stored
 * user id and token, using this activity as the ResultCallback. A 200 response with a positive
 * bank card id opens CheckCodeActivity with the returned request number; any other outcome shows a
 * toast.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.AddCardResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.constans.Constans;
import com.zenritia.lemonmarket.utils.BaseUtils;
import com.zenritia.lemonmarket.utils.Logs;
import com.zenritia.lemonmarket.utils.ToastUtils;
import com.zenritia.lemonmarket.utils.WaitingUtils;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

public class InfoCardActivity extends HHBaseActivity implements TextWatcher,View.OnClickListener, ResultCallback {

    @InjectView(R.id.ibtn_left)
    ImageButton ibtnLeft;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    @InjectView(R.id.edt_card_num)
    EditText edtCardNum;
    @InjectView(R.id.edt_idcard)
    EditText edtIDCard;
    @InjectView(R.id.edt_number)
    EditText edtNumber;
    @InjectView(R.id.edt_name)
    EditText edtName;
    @InjectView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @InjectView(R.id.tv_agreement_detail)
    TextView tvAgreementDetail;

    /**
     * Mirrors the agreement checkbox and is written only by its listener. Starting as false keeps
     * submit disabled until the box is ticked.
     */
    boolean isCheckBox = false;
    private AddCardResponse addCardResponse;

    @Override
    protected int getContentLayout() {
        return R.layout.activity_info_card;
    }

    @Override
    protected void initData() {
        tvTitle.setText("添加银行卡");
        // Sets the button's initial enabled state and colour from the current field contents.
        sitchSubmit();
    }

    @Override
    protected void initAction() {

        ibtnLeft.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        tvAgreementDetail.setOnClickListener(this);

        // One TextWatcher (this activity) serves all four fields, so an edit in any of them
        // re-evaluates the submit button.
        edtName.addTextChangedListener(this);
        edtCardNum.addTextChangedListener(this);
        edtIDCard.addTextChangedListener(this);
        edtNumber.addTextChangedListener(this);

        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckBox = isChecked;
                // The flag is updated first so that sitchSubmit reads the new checked state.
                sitchSubmit();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ibtn_left:
                finish();
                break;
            case R.id.tv_agreement_detail:
                Intent intent = new Intent(mActivity, WebViewActivity.class);
                // The agreement page address comes from Constans.getPath with the shared URL base
                // and the "CountriesAgreement" page, and is passed under the "URL" extra.
                intent.putExtra("URL", Constans.getPath(GlobalResponse.SHARE_URL,"CountriesAgreement"));
                startActivity(intent);
                break;
            case R.id.btn_submit:
                postAddCard();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        Logs.d("beforeTextChanged");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Logs.d("onTextChanged");
        // By the time onTextChanged runs, the edited field already holds the new text, so
        // sitchSubmit sees the change.
        sitchSubmit();
    }

    @Override
    public void afterTextChanged(Editable s) {
        Logs.d("afterTextChanged");
    }

    @Override
    public void onGetResponseSuccess(int type, ApiResponse apiResponse) {

        // Dismissed before any branch so the dialog shown in postAddCard closes on every path.
        WaitingUtils.dismissWaitingDialog();
        // The cast matches the AddCardResponse class passed with the request in postAddCard.
        addCardResponse = (AddCardResponse) apiResponse;
        if (addCardResponse.getHeader().getCode() == 200) {
            // A 200 header alone is not enough; the detail must also carry a bank card id above
            // zero. Otherwise the server's header message is shown.
            if (addCardResponse.getData().getDetail().getBankCardId() > 0) {
                String requestNumber = addCardResponse.getData().getDetail().getRequestNumber();
                Intent intent = new Intent(this,CheckCodeActivity.class);
                intent.putExtra("requestNumber",requestNumber);
                startActivity(intent);
            } else {
                ToastUtils.showToast(this, addCardResponse.getHeader().getMessage());
            }
        } else {
            ToastUtils.showToast(this, addCardResponse.getHeader().getMessage());
        }

    }

    @Override
    public void onGetResponseError(int type, VolleyError error) {

        // On a network error the dialog is closed and a toast is shown.
        WaitingUtils.dismissWaitingDialog();
        ToastUtils.showToast(this, "网络异常！！！");
    }

    /**
     * Checks run in a fixed order (name, card length, ID number, phone, agreement) and stop at the
     * first failure with a toast. For the card, length counts every character: 11 characters are
     * rejected, while anything from 12 to 21 characters inclusive passes.
     */
    public void postAddCard() {

        String name = edtName.getText().toString();
        if (!BaseUtils.checkNameChese(name)) {
            ToastUtils.showToast(this, "请输入正确的姓名");
            return;
        }
        int length = edtCardNum.getText().toString().length();
        if (length < 12 || length > 21) {
            ToastUtils.showToast(this, "请输入正确卡号");
            return;
        }
        String idNum = edtIDCard.getText().toString();

        // Accepts 18 digits, or 17 digits followed by a digit, X or x. For example,
        // "12345678901234567X" passes and 17 digits alone fail.
        String pattern = "^(^\\d{18}$|^\\d{17}(\\d|X|x))$";
        boolean isMatcher = BaseUtils.isMatcher(pattern, idNum);

        if (!isMatcher) {
            ToastUtils.showToast(this, "请输入正确身份证");
            return;
        }

        String phoneNum = edtNumber.getText().toString();

        // Accepts 11 digits starting with 13, 15, 17 or 18. For example, "13812345678" passes and
        // "14812345678" fails.
        String pattern2 = "^((13[0-9])|(15[0-9])|(18[0-9])|(17[0-9]))\\d{8}$";
        boolean isMatcher2 = BaseUtils.isMatcher(pattern2, phoneNum);
        if (!isMatcher2) {
            ToastUtils.showToast(this, "请输入正确手机号");
            return;
        }

        // Checked again here even though sitchSubmit already keeps the button disabled without the
        // tick.
        if (!isCheckBox) {
            ToastUtils.showToast(this, "请同意国成宝利支付协议");
            return;
        }

        // The values are read from the fields again. The token is sent both as a parameter and in
        // the URL query string.
        RequestParams params = new RequestParams();
        params.put("userId", GlobalResponse.SP.getString("userId", ""));
        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        params.put("cardholderName", edtName.getText().toString());
        params.put("bankCardNumber", edtCardNum.getText().toString());
        params.put("idCard", edtIDCard.getText().toString());
        params.put("phone", edtNumber.getText().toString());

        // The dialog stays up until one of the two callbacks dismisses it.
        WaitingUtils.showWaitingDailog(mActivity);

        // GlobalResponse.AddBankCard comes back as the type argument of the callbacks, and the
        // body is parsed into AddCardResponse.
        RequestManager.with(mActivity).request(Constans.getPath("AddBankCard") + "?token=" + GlobalResponse.SP.getString("UserToken", ""), params, AddCardResponse.class, GlobalResponse.AddBankCard, this);
    }

    /**
     * Only checks for emptiness, not format, so a single space counts as filled; postAddCard does
     * the format checks. Gray background means disabled and yellow means enabled.
     */
    public void sitchSubmit() {

        String name = edtName.getText().toString();
        String cardNum = edtCardNum.getText().toString();
        String idCard = edtIDCard.getText().toString();
        String phone = edtNumber.getText().toString();

        if ("".equals(name) || "".equals(cardNum) || "".equals(idCard) || "".equals(phone) || !isCheckBox) {
            btnSubmit.setEnabled(false);
            btnSubmit.setBackgroundResource(R.drawable.bg_btn_gray_round);

        }else{
            btnSubmit.setEnabled(true);
            btnSubmit.setBackgroundResource(R.drawable.bg_btn_yellow_round);
        }

    }
}
