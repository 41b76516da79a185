/*
 * Offers two options, boy and girl. Tapping one marks it, stores "男" or "女", and sends that value
 * with the unchanged name and age to user/updateUserInfo. initData marks the current sex taken
 * from the "arg0" argument. doFailure clears both marks and calls initData again, so the screen
 * goes back to showing the stored choice. Like the other edit screens, it requires the "userInfo"
 * argument.
 */
package com.zenritia.lemonmarket.fragment.modify;

import android.os.Bundle;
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
 * 类描述：设置用户性别
 */
public class ModifySexFragment extends BaseFragment {

    private UserInfoEntity userInfo;

    @ViewInject(R.id.boy)
    private TextView boy;

    @ViewInject(R.id.girl)
    private TextView girl;

    @OnClick({R.id.boy, R.id.girl})
    public void doClick(TextView v) {
        // Both marks are cleared first so only the tapped option ends up marked.
        boy.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        girl.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        switch (v.getId()) {
            case R.id.boy:
                sex = "男";
                break;
            case R.id.girl:
                sex = "女";
                break;
        }
        v.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_mygender_check, 0);
        doNetWork(sex);
    }

    private String sex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            userInfo = (UserInfoEntity) args.getSerializable("userInfo");
        }
        // userInfo supplies the name and age for every request, so the activity closes if it was
        // not passed.
        if (userInfo == null) mActivity.finish();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_mine_modify_sex;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("性别");
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            String txt = getArguments().getString("arg0");
            if (Utils.isNotBlank(txt)) {
                // Any non-blank value other than "女" marks boy. A blank or missing "arg0" leaves
                // both options unmarked.
                if (txt.equals("女")) {
                    girl.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_mygender_check, 0);
                } else {
                    boy.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_mygender_check, 0);
                }
            }
        }
    }

    private void doNetWork(String sex) {
        Map<String, String> params = new TreeMap<String, String>();
        params.put("sex", sex);
        params.put("name", userInfo.getName());
        params.put("age", userInfo.getAge());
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
                boy.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                girl.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                // initData is reused to put the mark back from "arg0"; it also calls
                // super.initData, so the base class setup runs again.
                initData();
            }

        });
    }
}
