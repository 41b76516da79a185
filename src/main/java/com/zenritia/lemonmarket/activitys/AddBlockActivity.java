/*
 * Reads a card number from the one field and posts it as an add operation. The waiting dialog
 * opened before the request is closed by whichever callback answers. Every way off the screen (the
 * back button, system back or a successful add) goes through back(), so the same slide animation
 * plays each time.
 */
package com.zenritia.lemonmarket.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.AddBlockResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.ToastUtils;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.umeng.analytics.MobclickAgent;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * Adds a Sinopec fuel card (card type 1, the type the card lists name) by its number through
 * FuelCard/Manager, the request that also deletes cards. On success it closes, and the card list
 * it was opened from reloads.
 */
public class AddBlockActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
    /**
     * Bound by AddBlockActivity$$ViewInjector in onCreate; null until then.
     */
    ImageButton ibtnLoginBack;
    EditText etBlockNum;
    Button btnAddBlock;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_block);
        // Must follow setContentView, since the views are looked up in the inflated layout, and
        // must precede the listener setup below, which would otherwise hit null fields.
        ButterKnife.inject(this);
        ibtnLoginBack.setOnClickListener(this);
        btnAddBlock.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtnLoginBack:
                back();
                break;
            case R.id.btnAddBlock:
                // Trimmed first, so a number made only of spaces counts as empty and is rejected
                // with a toast instead of being sent.
                String cardNum = etBlockNum.getText().toString().trim();
                if (TextUtils.isEmpty(cardNum)) {
                    ToastUtils.showToast(this, "请输入加油卡卡号");
                } else {
                    addBlock(cardNum);
                }
                break;
        }
    }

    private void addBlock(String cardNum) {
        WaitingUtils.showWaitingDailog(this);
        RequestParams params = new RequestParams();
        params.put("optype", "add");
        params.put("cardNum", cardNum);
        params.put("fuelCardType", "1");
        // Empty strings are sent when no user id or token is stored.
        params.put("userId", GlobalResponse.SP.getString("userId", ""));
        params.put("token", GlobalResponse.SP.getString("UserToken", ""));
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        // The sign is worked out from the parameters put so far, so it has to be put last; a
        // parameter added after this line would not be covered by it.
        String sign = Utils.sortMapByKey(params.getParams());
        params.put("sign", sign);
        RequestManager.getInstance(this).request(GlobalResponse.URL + "FuelCard/Manager", params, AddBlockResponse.class, GlobalResponse.ADDBLOCK, this, false);
    }

    @Override
    public void onGetResponseSuccess(int requestCode, ApiResponse response) {
        WaitingUtils.dismissWaitingDialog();
        AddBlockResponse addBlockResponse = (AddBlockResponse) response;
        if (addBlockResponse == null) {
            return;
        }
        // Header codes 990 and 991 are handed to Utils.judgeToken and the data part is not read;
        // any other code falls through to the result flag.
        if (990 == addBlockResponse.getHeader().getCode() || 991 == addBlockResponse.getHeader().getCode()) {
            Utils.judgeToken(this);
        } else if (addBlockResponse.getData().isResult()) {
            ToastUtils.showToast(this, "添加成功");
            back();
        } else {
            ToastUtils.showToast(this, "添加失败");
        }
    }

    @Override
    public void onGetResponseError(int requestCode, VolleyError error) {
        WaitingUtils.dismissWaitingDialog();
        // A network failure keeps the screen open with the typed number still in the field, so the
        // user can tap add again.
        ToastUtils.showToast(this, "网络异常！！！");
    }

    public void back() {
        finish();
        // Called after finish() so the reverse slide replaces the default close animation.
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("添加加油卡页");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("添加加油卡页");
    }
}
