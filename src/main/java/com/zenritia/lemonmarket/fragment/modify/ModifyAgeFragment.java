/*
 * Lets the user pick one of six preset ages, where each option's tag holds the age value, and
 * saves the choice at once via user/updateUserInfo together with the current sex and name from
 * userInfo. onCreate requires the "userInfo" argument, and initData marks the option that matches
 * the stored age. A tap clears that mark and sends the request. On failure the mark is restored;
 * on success the activity closes with result 200.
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
import com.lidroid.xutils.view.annotation.event.OnClick;

import java.util.Map;
import java.util.TreeMap;

/**
 * 类描述：设置用户年龄
 */
public class ModifyAgeFragment extends BaseFragment {

    private UserInfoEntity userInfo;

    private TextView curr;
    private String age;

    /**
     * The tapped view's tag, not its text, is sent as the age. The tapped option gets no check
     * mark here because the screen closes on success.
     */
    @OnClick({R.id.age0, R.id.age1, R.id.age2, R.id.age3, R.id.age4, R.id.age5})
    public void doClick(TextView v) {
        if (curr != null) curr.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        age = v.getTag().toString();
        doNetWork(age);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            userInfo = (UserInfoEntity) args.getSerializable("userInfo");
        }
        // Without userInfo, initData and doNetWork would have nothing to read, so the activity is
        // closed right away.
        if (userInfo == null) mActivity.finish();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_mine_modify_age;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText("选择年龄");
    }

    @Override
    protected void initData() {
        super.initData();
        if (Utils.isNotBlank(userInfo.getAge())) {
            // Looks up the option whose tag equals the stored age string. If no tag matches, curr
            // stays null and nothing is marked.
            curr = (TextView) mainLayout.findViewWithTag(userInfo.getAge());
            if (curr != null) {
                curr.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_mygender_check, 0);
            }
        }
    }

    private void doNetWork(String age) {
        Map<String, String> params = new TreeMap<String, String>();
        // Sex and name are sent again unchanged because this endpoint takes all three fields
        // together.
        params.put("sex", userInfo.getSex());
        params.put("name", userInfo.getName());
        params.put("age", age);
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
                // doClick removed this mark before sending, so it is put back to show that the
                // stored age has not changed.
                if (curr != null) {
                    curr.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_mygender_check, 0);
                }
            }

        });
    }
}
