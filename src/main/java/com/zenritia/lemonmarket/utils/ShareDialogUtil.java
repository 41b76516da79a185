/*
 * Builds a DialogShare from the dialog_share layout, then turns each row tap into one share action
 * carrying a fixed title, text and the app icon as the image. showShareDialog stores the dialog in
 * a field that the share callbacks later read, so share is only reached after showShareDialog.
 * Each share reads the user id from GlobalResponse.SP when the row is tapped, so the link always
 * carries the id stored at that moment.
 */
package com.zenritia.lemonmarket.utils;

import android.app.Activity;
import android.graphics.BitmapFactory;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.view.Dialog.DialogShare;
import com.zenritia.lemonmarket.view.Dialog.DialogShare$onClickListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * The share dialog of the web pages: the four share rows share the fuel offer page
 * (FuelActivity/FuelShare with the user's id), the same link the points task shares. Any outcome
 * of the share closes the dialog.
 */
public class ShareDialogUtil {

    private static final String TITLE = "老司机福利，你来嘛?";
    private static final String TEXT = "油价猛涨不开心,好车轰轰加油钜惠速速来抢!";

    private final Activity activity;
    /**
     * Replaced on each showShareDialog; a share callback that arrives after a second call
     * dismisses the newer dialog, not the one it started from.
     */
    private DialogShare dialog;

    public ShareDialogUtil(Activity activity) {
        this.activity = activity;
    }

    public void showShareDialog() {
        dialog = new DialogShare(activity);
        dialog.showDialog(R.layout.dialog_share, 0, 0);
        dialog.setOnClickListener(new DialogShare$onClickListener() {
            @Override
            public void weixin() {
                share(SHARE_MEDIA.WEIXIN, TEXT, getTargetUrl());
            }

            @Override
            public void weibo() {
                // Weibo gets the link inside the text rather than as a target URL.
                share(SHARE_MEDIA.SINA, TEXT + getTargetUrl(), null);
            }

            @Override
            public void frind() {
                share(SHARE_MEDIA.WEIXIN_CIRCLE, TEXT, getTargetUrl());
            }

            @Override
            public void qq() {
                share(SHARE_MEDIA.QQ, TEXT, getTargetUrl());
            }
        });
    }

    private String getTargetUrl() {
        // With no stored userId the default is empty, so the link ends in "userId=" with nothing
        // after it.
        return GlobalResponse.SHARE_URL + "FuelActivity/FuelShare?userId=" + GlobalResponse.SP.getString("userId", "");
    }

    private void share(SHARE_MEDIA platform, String text, String targetUrl) {
        // The icon bitmap is decoded from resources again on every share and wrapped as the shared
        // image.
        ShareAction action = new ShareAction(activity).setPlatform(platform)
                .setCallback(new UMShareListener() {
                    // Success, error and cancel are handled alike: each only closes the dialog,
                    // and nothing is reported back to the activity.
                    @Override
                    public void onResult(SHARE_MEDIA platform) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, Throwable t) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform) {
                        dialog.dismiss();
                    }
                })
                .withTitle(TITLE)
                .withText(text)
                .withMedia(new UMImage(activity, BitmapFactory.decodeResource(activity.getResources(), R.mipmap.psps_icon)));
        // Only the SINA row passes null, so only that share is sent without a target URL.
        if (targetUrl != null) {
            action.withTargetUrl(targetUrl);
        }
        action.share();
    }
}
