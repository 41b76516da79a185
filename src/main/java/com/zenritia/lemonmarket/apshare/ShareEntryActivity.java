package com.zenritia.lemonmarket.apshare;

import com.umeng.socialize.media.ShareCallbackActivity;

/**
 *    Description : 分享回调类分发
 */

public class ShareEntryActivity extends  ShareCallbackActivity {
}
