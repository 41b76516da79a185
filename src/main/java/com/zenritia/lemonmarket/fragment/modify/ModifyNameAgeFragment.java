/*
 * One text field edits either the nickname or the age, depending on the "who" argument, which
 * defaults to "name". initView sets the title, label and starting text for that field. Both the
 * submit button and the action-bar "保存" button call verifyParams, which writes the trimmed input
 * into the shared userInfo and then sends name, sex and age together to user/updateUserInfo.
 * Success closes the activity with result 200.
 */
package com.zenritia.lemonmarket.fragment.modify;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.entity.car.DataEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.entity.car.UserInfoEntity;
import com.zenritia.lemonmarket.fragment.BaseFragment;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Map;
import java.util.TreeMap;

/**
 * 类描述：修改昵称、年龄
 */
public class ModifyNameAgeFragment extends BaseFragment {

    @ViewInject(R.id.edt0)
    private EditText edt0;

    @ViewInject(R.id.labelTv)
    private TextView labelTv;

    @OnClick(R.id.sub_btn)
    public void doClick(View v) {
        verifyParams();
    }

    /**
     * Only empties the field; nothing is sent until the user submits.
     */
    @OnClick(R.id.delBtn)
    public void delBtn(View v) {
        edt0.setText("");
    }

    UserInfoEntity userInfo;
    /**
     * Any value other than "name" or "age" still shows the nickname layout, but verifyParams then
     * updates neither field.
     */
    private String who = "name";  //标记昵称和年龄
    private String age = "";
    private String sex = "";
    private String name = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            userInfo = (UserInfoEntity) args.getSerializable("userInfo");
            who = args.getString("who", "name");
        }
        // userInfo is required by initView, verifyParams and doNetWork, so the activity closes if
        // it was not passed.
        if (userInfo == null) mActivity.finish();
    }

    private boolean verifyParams() {
        boolean flag = false;
        String pwd0 = edt0.getText().toString().trim();
        if (Utils.isBlank(pwd0)) {
            WinToast.toast(mActivity, "请输入昵称");
            Utils.showInputMethod(edt0);
        } else {
            Utils.hideInputMethod(mActivity);
            // userInfo is changed in place before the request. After a failure it still holds the
            // unsaved value, and the next save sends it again.
            if (who.equals("name")) {
                userInfo.setName(pwd0);
            } else if (who.equals("age")) {
                userInfo.setAge(pwd0);
            }

            doNetWork();
            flag = true;
        }
        return flag;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_mine_modify_name;
    }

    @Override
    protected void initView() {
        super.initView();
        // The check stops initView from reading userInfo when it is null.
        if (null != userInfo) {
            getCustomActionBar().setBtnRListener("保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    verifyParams();
                }
            });
            if (who.equals("age")) {
                setTitleText("年龄");
                // The field is prefilled from userInfo only while it is empty, so text already in
                // it is kept.
                if (edt0.getText().length() == 0 && userInfo != null) {
                    edt0.setText("" + userInfo.getAge());
                }
                labelTv.setText("年龄:");
            } else {
                setTitleText("昵称");
                if (edt0.getText().length() == 0 && userInfo != null) {
                    edt0.setText("" + userInfo.getName());
                }
                labelTv.setText("昵称:");
            }
        }

    }

    @Override
    protected void initData() {
        super.initData();

    }

    private void doNetWork() {
        Map<String, String> params = new TreeMap<String, String>();
        // Appending "" turns each value into a String; a null field becomes the text "null".
        params.put("name", userInfo.getName() + "");
        params.put("sex", userInfo.getSex() + "");
        params.put("age", userInfo.getAge() + "");
        Network.getRequest("user/updateUserInfo", params, new CallBack1<DataEntity>(mActivity) {

            @Override
            public void doSuccess(DataEntity result) {
                WinToast.toast(mActivity, "修改成功！");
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
