/*
 * Shows a user's collected cars and collected shops as two tabs that swap fragments in one
 * container, and lets the user clear the shown list after a confirm dialog. The tag field records
 * the active tab: onClick sets it, and both the clear button and onRestart read it to pick the car
 * or shop side. Clearing sends a signed request through RequestManager with this activity as the
 * callback. onGetResponseSuccess routes the reply by its what code into load, which either hands
 * the token codes to Utils.judgeToken or empties the matching fragment's list.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.DeleteCollectShopResponse;
import com.zenritia.lemonmarket.bean.DeteleCollectCarResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.fragment.CollectCarFragment;
import com.zenritia.lemonmarket.fragment.CollectShopFragment;
import com.zenritia.lemonmarket.utils.Utils;
import com.umeng.analytics.MobclickAgent;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * 收藏界面(包括车源收藏和商铺收藏)
 */
public class CollectActivity extends FragmentActivity implements View.OnClickListener,ResultCallback{


    /**
     * These fields are filled by CollectActivity$$ViewInjector, which assigns them directly, so
     * they must not be private. They are null until inject runs in onCreate.
     */
    ImageButton ibtnLoginBack;
    TextView tvEmpty;
    TextView tvCollectcar;
    View vNum1;
    RelativeLayout rlCollectcar;
    LinearLayout llCollectcar;
    TextView tvCollectshop;
    View vNum2;
    RelativeLayout rlCollectshop;
    LinearLayout llCollectshop;
    FrameLayout vpIndent;
    /**
     * Both fragments are built once in onCreate and reused on every tab switch, so each list keeps
     * one instance for the activity's life.
     */
    private CollectCarFragment collectCarFragment;
    private CollectShopFragment collectShopFragment;
    /**
     * Starts as car to match the fragment that initView shows first. Only car and shop are ever
     * assigned, and the switches on it do nothing for any other value.
     */
    private String tag="car";
    /**
     * Holds the last parsed reply of each clear request, so that load can read it after
     * onGetResponseSuccess stores it.
     */
    private DeteleCollectCarResponse deteleCollectCarResponse;
    private DeleteCollectShopResponse deleteCollectShopResponse;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_collect);
        // Must run after setContentView and before any view field is used, because the fields stay
        // null until then.
        ButterKnife.inject(this);
        collectCarFragment=new CollectCarFragment();
        collectShopFragment=new CollectShopFragment();
        // The active tab's row is disabled, so tapping it again does not reach onClick. This start
        // state matches the car tab.
        llCollectcar.setEnabled(false);
        llCollectshop.setEnabled(true);
        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        // Puts the car list into the vp_indent container as the first tab. onCreate builds the
        // fragment before this call, so the fragment exists when the transaction runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.vp_indent,collectCarFragment).commit();
        llCollectcar.setOnClickListener(this);
        llCollectshop.setOnClickListener(this);
        tvEmpty.setOnClickListener(this);
        ibtnLoginBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ibtn_login_back:
                back();
                break;
            case R.id.tv_empty:
                // Picks the list to clear from the active tab, so the dialog acts on the list
                // being shown.
                switch (tag){
                    case "car":
                        AlertDialog.Builder builder =new AlertDialog.Builder(CollectActivity.this);
                        builder.setMessage("确定清空?").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //清空收藏车源
                                RequestParams deleteCarParams=new RequestParams();
                                String userId=GlobalResponse.SP.getString("userId", "");
                                // With no stored user id, no request is made and the dialog just
                                // closes.
                                if(!"".equals(userId)) {
                                    deleteCarParams.put("userId", userId);
                                    String token=GlobalResponse.SP.getString("UserToken", "");
                                    deleteCarParams.put("token",token);
                                    deleteCarParams.put("collectionId",userId);
                                    deleteCarParams.put("optionType","2");
                                    deleteCarParams.put("clientVersion", GlobalResponse.clientVersion);
                                    deleteCarParams.put("clientSource",GlobalResponse.clientSource);
                                    // The sign is computed by Utils.sortMapByKey from the params
                                    // present at this point, so it must stay the last put. A key
                                    // added after it would be sent but not covered by the sign.
                                    deleteCarParams.put("sign", Utils.sortMapByKey(deleteCarParams.getParams()));
                                    // The reply returns to onGetResponseSuccess with what set to
                                    // GlobalResponse.COLLECTSHOP, which load handles as the car
                                    // case.
                                    RequestManager.getInstance(CollectActivity.this).request(GlobalResponse.URL + "CarSource/CollectionCarDel", deleteCarParams, DeteleCollectCarResponse.class, GlobalResponse.COLLECTSHOP, CollectActivity.this, false);
                                }
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                        builder.create().show();
                        break;
                    case "shop":
                        AlertDialog.Builder builder1 =new AlertDialog.Builder(CollectActivity.this);
                        builder1.setMessage("确定清空?").setCancelable(false).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //清空收藏车行
                                RequestParams deleteShopParams=new RequestParams();
                                String userId=GlobalResponse.SP.getString("userId", "");
                                if(!"".equals(userId)) {
                                    deleteShopParams.put("userId", userId);
                                    String token=GlobalResponse.SP.getString("UserToken", "");
                                    deleteShopParams.put("token", token);
                                }
                                deleteShopParams.put("optionType","2");
                                deleteShopParams.put("clientVersion", GlobalResponse.clientVersion);
                                deleteShopParams.put("clientSource", GlobalResponse.clientSource);
                                deleteShopParams.put("sign", Utils.sortMapByKey(deleteShopParams.getParams()));
                                // Tagged GlobalResponse.DELETECOLLECTSHOP, so the reply reaches
                                // the shop branch of load.
                                RequestManager.getInstance(CollectActivity.this).request(GlobalResponse.URL + "Merchant/DelCollection", deleteShopParams, DeleteCollectShopResponse.class, GlobalResponse.DELETECOLLECTSHOP, CollectActivity.this, false);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                        builder1.create().show();
                        break;
                }
                break;
            case R.id.ll_collectcar:
                tag="car";
                // The colors, underline views and enabled states here mirror the ll_collectshop
                // case. The two cases must be changed together, or both tabs can look selected at
                // once.
                tvCollectcar.setTextColor(getResources().getColor(R.color.sel_bg));
                tvCollectshop.setTextColor(getResources().getColor(R.color.bottom));
                vNum1.setVisibility(View.VISIBLE);
                vNum2.setVisibility(View.GONE);
                llCollectcar.setEnabled(false);
                llCollectshop.setEnabled(true);
                // The container is emptied before the transaction swaps in the car fragment. The
                // commit is applied later, not within this call.
                vpIndent.removeAllViews();
                getSupportFragmentManager().beginTransaction().replace(R.id.vp_indent,collectCarFragment).commit();
                break;
            case R.id.ll_collectshop:
                tag="shop";
                tvCollectshop.setTextColor(getResources().getColor(R.color.sel_bg));
                tvCollectcar.setTextColor(getResources().getColor(R.color.bottom));
                vNum2.setVisibility(View.VISIBLE);
                vNum1.setVisibility(View.GONE);
                llCollectcar.setEnabled(true);
                llCollectshop.setEnabled(false);
                vpIndent.removeAllViews();
                getSupportFragmentManager().beginTransaction().replace(R.id.vp_indent,collectShopFragment).commit();
                break;
        }
    }
    /**
     * Ends the activity with the custom scale and alpha animations. overridePendingTransition is
     * called right after finish, so it applies to this exit.
     */
    public void back(){
        finish();
        overridePendingTransition(R.anim.my_scale_action,R.anim.my_alpha_action);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then back() sets the exit animations.
        super.onBackPressed();
        back();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume in onResume, so the analytics library sees each time
        // this screen is shown and left.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads only the active tab's list when the user returns to this activity, so changes
        // made on another screen show up.
        switch (tag){
            case "car":
                collectCarFragment.initData();
                break;
            case "shop":
                collectShopFragment.initData();
                break;
        }
    }

    @Override
    public void onGetResponseSuccess(int what, ApiResponse response) {
        // what is the code passed with the request, so each reply is cast to the response class
        // that its request named. A null reply is dropped without calling load.
        switch (what){
            case GlobalResponse.COLLECTSHOP:
                deteleCollectCarResponse= (DeteleCollectCarResponse) response;
                if(deteleCollectCarResponse!=null){
                    load(what);
                }
                break;
            case GlobalResponse.DELETECOLLECTSHOP:
                deleteCollectShopResponse= (DeleteCollectShopResponse) response;
                if(deleteCollectShopResponse!=null){
                    load(what);
                }
                break;
        }
    }

    private void load(int what) {
        switch (what){
            case GlobalResponse.COLLECTSHOP:
                // Header codes 990 and 991 go to Utils.judgeToken and leave the list as it is. Any
                // other code empties the car list only when the data reports a true result.
                if (990 == deteleCollectCarResponse.getHeader().getCode()||991 ==deteleCollectCarResponse.getHeader().getCode()) {
                    Utils.judgeToken(CollectActivity.this);
                }else {
                    if (deteleCollectCarResponse.getData().isResult()) {
                        collectCarFragment.removeAll();
                    }
                }
                break;
            case GlobalResponse.DELETECOLLECTSHOP:
                // Uses the same rule as the car case, but applies it to the shop reply and the
                // shop fragment.
                if (990 == deleteCollectShopResponse.getHeader().getCode()||991 ==deleteCollectShopResponse.getHeader().getCode()) {
                    Utils.judgeToken(CollectActivity.this);
                }else {
                    if (deleteCollectShopResponse.getData().isResult()) {
                        collectShopFragment.removeAll();
                    }
                }
                break;
        }

    }

    /**
     * Failed requests leave the list unchanged and show a message.
     */
    @Override
    public void onGetResponseError(int what, VolleyError error) {
        // what is not checked here, so a failed car request and a failed shop request show the
        // same toast.
        Toast.makeText(this, "网络异常！！！", Toast.LENGTH_SHORT).show();
    }
}
