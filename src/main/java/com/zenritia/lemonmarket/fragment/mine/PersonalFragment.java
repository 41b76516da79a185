/*
 * Shows the logged-in user's profile and routes edits and logout. initData sets the title and
 * fetches the profile from user/getUserInfo into the text views and the userInfo field. The name,
 * sex and age rows pass that object to their edit pages, which open only after authLoginForToast
 * allows it. When an edit page returns result code 200, onActivityResult fetches the profile
 * again. Logout asks for confirmation, ends the local session, notifies the server and closes the
 * activity.
 */
package com.zenritia.lemonmarket.fragment.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.zenritia.lemonmarket.HCHCApplication;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.SubPageActivity;
import com.zenritia.lemonmarket.entity.car.DataEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.entity.car.UserInfoEntity;
import com.zenritia.lemonmarket.fragment.BaseFragment;
import com.zenritia.lemonmarket.fragment.modify.BindEmailFragment;
import com.zenritia.lemonmarket.fragment.modify.ModifyAgeFragment;
import com.zenritia.lemonmarket.fragment.modify.ModifyNameAgeFragment;
import com.zenritia.lemonmarket.fragment.modify.ModifySexFragment;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.D;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Map;
import java.util.TreeMap;

public class PersonalFragment extends BaseFragment {

    @ViewInject(R.id.nickName)
    private TextView nickName;
    @ViewInject(R.id.sex)
    private TextView sex;
    @ViewInject(R.id.age)
    private TextView age;
    @ViewInject(R.id.noData)
    private TextView noData;
    @ViewInject(R.id.my_addr)
    private TextView my_addr;
    @ViewInject(R.id.bind_phone)
    private TextView bind_phone;
    @ViewInject(R.id.bind_email)
    private TextView bind_email;

    /**
     * Last profile received. It stays null until the first fetch succeeds, so an edit page opened
     * earlier receives null.
     */
    UserInfoEntity userInfo;

    @OnClick(R.id.btn0)
    public void logoutBtn(final TextView v) {
        // When the user is logged out, the button does nothing.
        if (HCHCApplication.getInstance().isLogin()) {
            new AlertDialog.Builder(mActivity).setTitle("确定退出？")
                    .setPositiveButton(R.string.confirm,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int button) {
                                    // The local session ends before the server logout request is
                                    // sent, and that request's result is ignored.
                                    HCHCApplication.getInstance().logout();
                                    networkLogout();
                                    v.setText(R.string.btn_login);
                                    mActivity.finish();
                                }
                            }).setNegativeButton(R.string.cancel, null).show();
        }
    }

    @OnClick({R.id.nickName, R.id.sex, R.id.age, R.id.bind_email})
    public void onClick(TextView v) {
        // Each row checks login first; if authLoginForToast returns false, nothing opens.
        if (!HCHCApplication.getInstance().authLoginForToast(mActivity))
            return;
        switch (v.getId()) {
            case R.id.nickName:
                Bundle bundle = new Bundle();
                bundle.putString("className", ModifyNameAgeFragment.class.getName());
                bundle.putSerializable("userInfo", userInfo);
                bundle.putString("who", "name");
                SubPageActivity.launch(this, bundle);
                break;
            case R.id.sex:
                Bundle sexBundle = new Bundle();
                sexBundle.putString("className", ModifySexFragment.class.getName());
                // The sex page also gets the row's current text as "arg0".
                sexBundle.putString("arg0", v.getText().toString());
                sexBundle.putSerializable("userInfo", userInfo);
                SubPageActivity.launch(this, sexBundle);
                break;
            case R.id.age:
                Bundle ageBundle = new Bundle();
                ageBundle.putString("className", ModifyAgeFragment.class.getName());
                ageBundle.putSerializable("userInfo", userInfo);
                SubPageActivity.launch(this, ageBundle);
                break;
            case R.id.bind_email:
                // The email page is launched by class name only, without the profile.
                SubPageActivity.launch(this, BindEmailFragment.class.getName());
                break;
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_mine_personal;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        setTitleText(R.string.personal_info);
        network();
    }

    private void network() {
        Map<String, String> params = new TreeMap<String, String>();
        Network.getRequest("user/getUserInfo", params, new CallBack1<UserInfoEntity>(mActivity) {
            @Override
            public void doSuccess(UserInfoEntity entity) {
                if (entity != null) {
                    userInfo = entity;
                    nickName.setText(entity.getName());
                    sex.setText(entity.getSex());
                    // An age that is missing or not a whole number shows as 0; for example, "abc"
                    // displays the age label followed by 0.
                    int temp = 0;
                    try {
                        temp = Integer.valueOf(entity.getAge());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    age.setText(mActivity.getString(R.string.age) + temp);
                    my_addr.setText(entity.getAddress());
                    bind_phone.setText(entity.getTel());
                    bind_email.setText(entity.getEmail());
                }
            }

            @Override
            public void doFailure(Header entity) {
                // Code 512 shows the server message, ends the session and closes the screen; every
                // failure code is logged.
                if (entity.getCode() == 512) {
                    WinToast.toast(mActivity, entity.getMessage());
                    HCHCApplication.getInstance().logout();
                    mActivity.finish();
                }
                D.debug(entity.getCode() + entity.getMessage());
            }
        });
    }

    private void networkLogout() {
        Map<String, String> params = new TreeMap<String, String>();
        Network.getRequest("user/logout", params, new CallBack1<DataEntity>(mActivity) {
            @Override
            public void doSuccess(DataEntity entity) {
            }

            @Override
            public void doFailure(Header entity) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 200 from an edit page triggers a new fetch, so changed fields appear.
        if (resultCode == 200) {
            network();
        }
    }
}
