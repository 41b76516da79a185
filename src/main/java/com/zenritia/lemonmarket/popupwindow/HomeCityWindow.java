/*
 * Loads the child cities of one parent id from the server and shows them in a popup list over the
 * right two-thirds of the screen. Picking a city saves it and closes the hosting activity. The
 * constructor inflates the list and starts the request at once. showWindow can be called before
 * the response arrives and builds a new PopupWindow around the same view each time. Dismissal by
 * any route resets the background of the superview passed in.
 */
package com.zenritia.lemonmarket.popupwindow;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.CityChildAdapter;
import com.zenritia.lemonmarket.bean.CityChildResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.utils.Utils;

import org.senydevpkg.net.response.ApiResponse;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;

public class HomeCityWindow implements PopupWindow.OnDismissListener {

    private final View mView;
    /**
     * Parent id sent as the "id" request parameter. The list shows the cities returned for it.
     */
    private final int mId;
    final Activity mActivity;
    private int mWidth;
    private PopupWindow mPopupWindow;
    ListView mLv;
    private int mHeight;
    private final View mSuperview;
    private View mPopupWindowView;

    public HomeCityWindow(Activity activity, View view, int id, View superview) {
        this.mActivity = activity;
        this.mView = view;
        this.mId = id;
        this.mSuperview=superview;
        initView();
    }

    private void initData() {
        RequestParams params = new RequestParams();
        params.put("id", mId + "");
        params.put("clientVersion", GlobalResponse.clientVersion);
        params.put("clientSource", GlobalResponse.clientSource);
        // The signature is derived by Utils.sortMapByKey from the three parameters already
        // present. It is added last, so "sign" is not part of its own input.
        String s = Utils.sortMapByKey(params.getParams());
        params.put("sign", s);
        RequestManager.with(mActivity)
                .get(GlobalResponse.URL + "Common/GetECity", params, CityChildResponse.class, GlobalResponse.CITYCHILD, new ResultCallback() {
                    // Kept in the callback so the click handler can map a row position back to the
                    // city id in the same response.
                    CityChildResponse mCityChildResponse;
                    @Override
                    public void onGetResponseSuccess(int requestCode, ApiResponse response) {
                        mCityChildResponse = (CityChildResponse) response;
                        mLv.setAdapter(new CityChildAdapter(mActivity, mCityChildResponse));
                        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                TextView viewById = (TextView) view.findViewById(R.id.tv_cityName);
                                final SharedPreferences.Editor edit = GlobalResponse.SP.edit();
                                edit.putString("city",viewById.getText().toString());
                                // The name comes from the row's text view and the id from the
                                // response entry at the same position, so both describe the tapped
                                // row. commit writes synchronously, before the home fragment is
                                // called.
                                edit.putString("cityId",mCityChildResponse.getData().getList().get(position).getId()+"");
                                edit.commit();
                                // Reaches the home fragment through the global main-activity
                                // reference, then finishes this activity with a fade-up exit
                                // animation.
                                GlobalResponse.MAINACTVITY.homeFragment.setCity();
                                GlobalResponse.MAINACTVITY.homeFragment.initData();
                                mActivity.finish();
                                mActivity.overridePendingTransition(R.anim.none,R.anim.push_fade_up_out);
                            }
                        });
                    }

                    @Override
                    public void onGetResponseError(int requestCode, VolleyError error) {
                        Toast.makeText(mActivity, "网络异常！！！", Toast.LENGTH_SHORT).show();
                    }
                }, false);
    }

    private void initView() {
        WindowManager windowManager = mActivity.getWindowManager();
        mWidth = windowManager.getDefaultDisplay().getWidth();
        mHeight = windowManager.getDefaultDisplay().getHeight();
        mPopupWindowView = mActivity.getLayoutInflater().inflate(R.layout.view_city_list, null, false);
        mLv = (ListView)mPopupWindowView.findViewById(R.id.lv_city_list);
        // The list is two thirds of the screen wide. On a 1080-pixel screen it is 720 wide, and
        // showWindow offsets the popup by 360, so it ends at the right edge when the anchor starts
        // at the left edge.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((mWidth*2)/3, ViewGroup.LayoutParams.WRAP_CONTENT);
        mLv.setLayoutParams(params);
        // The request starts at construction. The list stays empty until the response arrives, and
        // on error it stays empty and a message is shown.
        initData();
    }

    public void dissWindow() {
        // Does nothing if showWindow was never called. The field is not cleared, so a later
        // showWindow simply replaces it.
        if(mPopupWindow != null){
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onDismiss() {
        mSuperview.setBackgroundResource(R.color.city_window_bg);
    }

    public void showWindow() {
        mPopupWindow = new PopupWindow(mPopupWindowView,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT,true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // A transparent background, together with outside-touchable, lets touches outside the
        // popup dismiss it.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOnDismissListener(this);
        mPopupWindow.showAsDropDown(mView,mWidth/3,0);
    }
}
