/*
 * Receives share results from the social share SDK for IntegralTaskActivity, reading that
 * activity's RuleType and share fields directly. A completed share with a rule type set dismisses
 * the dialog and posts a points award. Its reply, tagged ALLINTEGRAL, makes the activity reload
 * its task list, while errors and cancels only close the dialog.
 */
package com.zenritia.lemonmarket.activitys;

import com.zenritia.lemonmarket.adapter.AddIntegralResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.Logs;
import com.zenritia.lemonmarket.utils.Utils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;

class UmShareListener implements UMShareListener {
    final IntegralTaskActivity activity;
    UmShareListener(IntegralTaskActivity activity){
        this.activity=activity;
    }
    @Override
    public void onResult(SHARE_MEDIA platform) {
        //回调，增加积分
        try {
            // RuleType stays -1 unless the last tapped task was the rule type 4 share, so other
            // shares award nothing. The sign is computed before it is added and so excludes
            // itself.
            if (activity.RuleType != -1) {
                Logs.d("onResult---------");
                activity.share.dismiss();
                RequestParams map = new RequestParams();
                map.put("userId", GlobalResponse.SP.getString("userId", ""));
                map.put("token", GlobalResponse.SP.getString("UserToken", ""));
                map.put("sourceType", activity.RuleType + "");
                map.put("phone", GlobalResponse.SP.getString("phone", ""));
                map.put("clientVersion", GlobalResponse.clientVersion);
                map.put("clientSource", GlobalResponse.clientSource);
                map.put("sign", Utils.sortMapByKey(map.getParams()));
                RequestManager.getInstance(activity).get(GlobalResponse.URL + "/Integral/AddUserIntegral", map, AddIntegralResponse.class, GlobalResponse.ALLINTEGRAL, activity, false);
            }
        }catch (Exception e){

        }

    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The dialog is only dismissed here. An exception from a null share is swallowed.
        try {
            activity.share.dismiss();
        } catch (Exception e) {

        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        try {
            activity.share.dismiss();
        } catch (Exception e) {

        }
    }
}
