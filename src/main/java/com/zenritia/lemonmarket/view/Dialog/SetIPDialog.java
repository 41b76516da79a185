/*
 * Dialog for editing the API and H5 server addresses. `onCreate` fills both fields from saved
 * preferences, falling back to the current global values. Pressing update dismisses the dialog,
 * copies the field text into `GlobalResponse.URL` and `SHARE_URL`, and lets `match` derive
 * `COMMONURL` and persist both values. It then starts either the guidance or main activity and
 * finishes the host activity.
 */
package com.zenritia.lemonmarket.view.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.zenritia.lemonmarket.LocationApplication;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.GuidanceActivity;
import com.zenritia.lemonmarket.activitys.MainActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.ToastUtils;

public class SetIPDialog extends Dialog {

    EditText edtAPI;
    EditText edtH5;
    Button btnUpdate;
    Activity activity;
    /**
     * True sends the user to `GuidanceActivity` after an update; false sends them to
     * `MainActivity`.
     */
    boolean start;

    public SetIPDialog(Activity activity, boolean start) {
        super(activity, R.style.theme_transparent_dialog);
        this.activity = activity;
        this.start = start;
    }

    /**
     * COMMONURL follows the API server's root, except for the two listed SHARE_URL values.
     * Only URL and SHARE_URL are saved, and commit() writes them synchronously.
     */
    public void match() {
        // Derived from the newly assigned `URL` first, so the two `SHARE_URL` checks below can
        // override it.
        GlobalResponse.COMMONURL = LocationApplication.serverRoot(GlobalResponse.URL);
        //H5地址为 192.168.1.150:8009 时修改 COMMONURL
        if ("http://192.168.1.150:8009/api/".equals(GlobalResponse.SHARE_URL)) {
            GlobalResponse.COMMONURL = "http://192.168.1.150:8019/";
        }
        //H5地址为 192.168.1.150:8008 时修改 COMMONURL
        if ("http://192.168.1.150:8008/api/".equals(GlobalResponse.SHARE_URL)) {
            GlobalResponse.COMMONURL = "http://192.168.1.150:8018/";
        }
        SharedPreferences.Editor editor = GlobalResponse.SP.edit();
        editor.putString("edtAPI", GlobalResponse.URL);
        editor.putString("edtH5", GlobalResponse.SHARE_URL);
        editor.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_setip);
        // Must follow `setContentView`; otherwise the views do not exist yet and the required-view
        // lookup fails.
        ButterKnife.inject(this);
        SharedPreferences sp = GlobalResponse.SP;
        // When no value has been saved yet, the key is absent and the current global value is
        // shown instead.
        String api = sp.getString("edtAPI", GlobalResponse.URL);
        String h5 = sp.getString("edtH5", GlobalResponse.SHARE_URL);
        edtAPI.setText(api);
        edtH5.setText(h5);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // `updateDate` ends by finishing the host activity, so the dialog is dismissed
                // before that.
                updateDate();
            }
        });
    }

    public void updateDate() {
        GlobalResponse.URL = edtAPI.getText().toString();
        GlobalResponse.SHARE_URL = edtH5.getText().toString();

        // `match` reads the globals assigned just above, so it must come after them.
        match();

        if (start) {
            activity.startActivity(new Intent(activity, GuidanceActivity.class));
        } else {
            activity.startActivity(new Intent(activity, MainActivity.class));
        }
        // The host is finished after the new activity is started, so the new one replaces it.
        activity.finish();
        ToastUtils.showToast(activity, "IP修改成功");
    }

}
