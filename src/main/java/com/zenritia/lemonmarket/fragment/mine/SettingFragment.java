/*
 * Handles taps on five settings rows: customer service, password change, picture cache clearing,
 * personal info and feedback. The password and personal info pages open only after
 * authLoginForToast allows it, while feedback opens without that check. Contact and personal info
 * also record an event with MobclickAgent first.
 */
package com.zenritia.lemonmarket.fragment.mine;

import android.view.View;

import com.zenritia.lemonmarket.HCHCApplication;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.SubPageActivity;
import com.zenritia.lemonmarket.fragment.BaseFragment;
import com.zenritia.lemonmarket.fragment.modify.ModifyPwdFragment;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class SettingFragment extends BaseFragment {

    @OnClick({R.id.contact_customer_service, R.id.modify_password,
            R.id.personal_info, R.id.clear_cache_pic, R.id.opinion_and_feedback})
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.contact_customer_service:
                // The event is recorded before callCustomerService runs.
                MobclickAgent.onEvent(mActivity, "set_contactCustomerService");
                callCustomerService();
                break;
            case R.id.modify_password:
                if (HCHCApplication.getInstance().authLoginForToast(mActivity)) {
                    SubPageActivity.launch(mActivity, ModifyPwdFragment.class.getName());
                }
                break;
            case R.id.clear_cache_pic:
                // Invalidates Picasso's entry for the cache directory, deletes the files in
                // picasso-cache under the app cache directory and clears an LruCache built for the
                // activity. A toast then confirms the clearing.
                String PICASSO_CACHE = "picasso-cache";
                File cache = new File(mActivity.getApplicationContext().getCacheDir(), PICASSO_CACHE);
                Picasso p = Picasso.with(mActivity);
                p.invalidate(cache);
                Utils.deleteFilesByDirectory(cache);
                new LruCache(mActivity).clear();
                WinToast.toast(mActivity, "已清理图片缓存");
                break;
            case R.id.personal_info:
                MobclickAgent.onEvent(mActivity, "personalInformation_setting");
                if (HCHCApplication.getInstance().authLoginForToast(mActivity)) {
                    SubPageActivity.launch(mActivity, PersonalFragment.class.getName());
                }
                break;
            case R.id.opinion_and_feedback:
                SubPageActivity.launch(mActivity, FeedbackFragment.class.getName());
                break;
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_mine_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        setTitleText(R.string.setting);
    }


}
