/*
 * Collects feedback made of a category chosen in a spinner, a message with a length counter, and a
 * contact phone number prefilled from the user's profile, which is fetched during view setup. The
 * title bar's send button validates the phone and message, posts them with the category, and
 * closes the activity on success.
 */
package com.zenritia.lemonmarket.fragment.mine;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.entity.car.DataEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.entity.car.UserInfoEntity;
import com.zenritia.lemonmarket.fragment.BaseFragment;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.D;
import com.zenritia.lemonmarket.util.EditChangedListener;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.Map;
import java.util.TreeMap;

public class FeedbackFragment extends BaseFragment {

    @ViewInject(R.id.feedback_et_count)
    private TextView count;//字数
    @ViewInject(R.id.feedback_message)
    private EditText message;
    @ViewInject(R.id.feedback_phone)
    private EditText num;
    @ViewInject(R.id.feedback_Spinner)
    private Spinner sp;
    /**
     * Category sent to the server: the spinner position plus one, so the first item gives 1. It
     * holds 0 until the selection listener first runs.
     */
    private int type;
    private String mobile;
    private String content;
    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.opinion_and_feedback);
        getMobile();
        setTitleRightBtnText("发送", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNetWork();
            }
        });
        message.addTextChangedListener(new EditChangedListener(mActivity,count,message));
        sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView)parent.getChildAt(0)).setTextColor(Color.BLACK);
                type=sp.getSelectedItemPosition()+1;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    /**
     * 检查是否是手机号
     */
    public static boolean isMobileNO(String mobiles) {
        // matches needs the whole string to fit: 11 digits, starting with 1 and then a digit from
        // 3 to 9. "13812345678" passes, while "12812345678" or a 10-digit number fails. Input is
        // not trimmed, so surrounding spaces fail too.
        String telRegex = "[1][3-9]\\d{9}";
        if (TextUtils.isEmpty(mobiles))
            return false;
        else
            return mobiles.matches(telRegex);
    }
    @Override
    protected int setLayout() {
        return R.layout.fragment_feedback;
    }
    private void getMobile(){
        Map<String, String> params = new TreeMap<String, String>();
        Network.getRequest("user/getUserInfo", params, new CallBack1<UserInfoEntity>(mActivity) {
            @Override
            public void doSuccess(UserInfoEntity entity) {
                if (entity != null) {
                    num.setText(entity.getTel());
                }
            }
            @Override
            public void doFailure(Header entity) {
                // On failure the phone field stays as it is for the user to fill in, and no toast
                // is shown.
                D.debug(entity.getCode() + entity.getMessage());
            }
        });
    }
    private void doNetWork() {
        mobile=num.getText().toString();
        content=message.getText().toString();
        boolean ismobile=isMobileNO(mobile);
        if(!ismobile){
            // A bad phone number is reported even when the message is empty. The message is
            // trimmed only for this emptiness test and is sent as typed.
            WinToast.makeText(mActivity, "请输入正确的手机号").show();
        }else if(content.trim().equals("")){
            WinToast.makeText(mActivity, "请输入您的宝贵建议").show();
        }else{
            Map<String, String> params = new TreeMap<String, String>();
            params.put("mobile",mobile);
            params.put("content",content);
            params.put("type",""+type);
            Network.getRequest("user/addFeedback", params, new CallBack1<DataEntity>(mActivity) {
                @Override
                public void doSuccess(DataEntity entity) {
                    WinToast.toast(mActivity, entity.getHeader().getMessage());
                    // Result code 200 lets the launching activity see that the feedback was
                    // accepted.
                    mActivity.setResult(200);
                    mActivity.finish();
                }
                @Override
                public void doFailure(Header entity) {
                    WinToast.toast(mActivity, entity.getMessage());
                }
            });
        }

    }
}
