/*
 * Shows two lists of promoted cars, fetched from the same endpoint with schemeId 1 and 2, and four
 * entry views that open two other screens. onActivityCreated runs initView and then initData,
 * which sends both signed requests tagged PERMUTE_01 and PERMUTE_02 and shows one waiting dialog.
 * onGetResponseSuccess stores each accepted reply and calls load, which builds the list's adapter
 * on the first reply and refills the same list in place after that. Row clicks read ids from the
 * stored replies by position. When the hidden fragment is shown again, onHiddenChanged scrolls
 * back to the top and fetches both lists again.
 */
package com.zenritia.lemonmarket.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.CarInfoActivity;
import com.zenritia.lemonmarket.activitys.LexiangActivity;
import com.zenritia.lemonmarket.activitys.ShengxinActivity;
import com.zenritia.lemonmarket.adapter.PermuteLv1Adapter;
import com.zenritia.lemonmarket.adapter.PermuteLv2Adapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.HomeResponse_01;
import com.zenritia.lemonmarket.bean.HomeResponse_01$DataBean$ListBean;
import com.zenritia.lemonmarket.bean.HomeResponse_02;
import com.zenritia.lemonmarket.bean.HomeResponse_02$DataBean$ListBean;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.NoScrollListView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.senydevpkg.net.response.ApiResponse;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.RequestParams;

/**
 * Acts as its own ResultCallback for both requests and tells the replies apart by their what code.
 */
public class PermuteFragment extends BaseFragment implements View.OnClickListener,ResultCallback {

    /**
     * Last replies rendered; item clicks read their lists by row position.
     */
    HomeResponse_01 response1;
    HomeResponse_02 response2;
    /**
     * The inflated layout is cached across onCreateView calls so the same view tree is reused.
     */
    private View view;
    ImageView ivHead;
    TextView tv01;
    RelativeLayout rlJinrong1;
    NoScrollListView nslv01;
    TextView tv02;
    RelativeLayout rlJinrong2;
    NoScrollListView nslv02;
    ScrollView permuteSv;
    LinearLayout llLexiang;
    LinearLayout llShengxin;


    private PermuteLv1Adapter lv1Adapter;
    /**
     * Set to the first reply's list when the adapter is built, then cleared and refilled on later
     * loads, so the object passed to the adapter's constructor is the one that changes before
     * notifyDataSetChanged.
     */
    private List<HomeResponse_01$DataBean$ListBean> list;
    private PermuteLv2Adapter lv2Adapter;
    private List<HomeResponse_02$DataBean$ListBean> list1;



    /**
     * Needs the injected views, so it must run after onCreateView. RGB_565 decodes the header
     * image at 16 bits per pixel, half the memory of ARGB_8888.
     */
    protected void initView() {
        Picasso.with(mActivity).load((R.mipmap.permute_head_pic)).config(Bitmap.Config.RGB_565).into(ivHead);
        rlJinrong1.setOnClickListener(this);
        rlJinrong2.setOnClickListener(this);
        llLexiang.setOnClickListener(this);
        llShengxin.setOnClickListener(this);

    }

    /**
     * what selects the reply and list to render. Any exception, such as a missing data object, is
     * caught and leaves the list as it was.
     */
    private void load(int what) {
        switch (what) {
            case GlobalResponse.PERMUTE_01:
                try {
                    if(lv1Adapter == null){
                        list=response1.getData().getList();
                        PermuteLv1Adapter adapter = new PermuteLv1Adapter(mActivity,list);
                        nslv01.setAdapter(adapter);
                        lv1Adapter = adapter;
                    }else {
                        // The new rows are copied before list is cleared, so clear cannot also
                        // empty the source if getList returns the same object that list holds.
                        List<HomeResponse_01$DataBean$ListBean> rows = new ArrayList<>(response1.getData().getList());
                        list.clear();
                        list.addAll(rows);
                        lv1Adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case GlobalResponse.PERMUTE_02:
                try {
                    if(lv2Adapter == null){
                        list1=response2.getData().getList();
                        PermuteLv2Adapter adapter = new PermuteLv2Adapter(mActivity,list1);
                        nslv02.setAdapter(adapter);
                        lv2Adapter = adapter;
                    }else {
                        List<HomeResponse_02$DataBean$ListBean> rows = new ArrayList<>(response2.getData().getList());
                        list1.clear();
                        list1.addAll(rows);
                        lv2Adapter.notifyDataSetChanged();
                    }

                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * The two requests differ only in schemeId, response class and what code. A stored cityId
     * takes precedence. Without one, the stored city name is sent, falling back to the literal
     * default.
     */
    public void initData() {
        RequestParams lRequest = new RequestParams();
        lRequest.put("type","1");
        lRequest.put("schemeId","1");
        String cityId = GlobalResponse.SP.getString("cityId", "");
        if (!cityId.equals("")) {
            lRequest.put("cityId", cityId);
            lRequest.remove("cityName");
        } else {
            String city = GlobalResponse.SP.getString("city", "全国");
            lRequest.put("cityName", city);
        }
        lRequest.put("clientVersion", GlobalResponse.clientVersion);
        lRequest.put("clientSource", GlobalResponse.clientSource);
        // The signature is taken from the parameter map only after every other parameter is set,
        // and sign itself is added afterwards, so any parameter put after this line is not part of
        // the signed input.
        String sign = Utils.sortMapByKey(lRequest.getParams());
        lRequest.put("sign", sign);
        RequestManager.getInstance(mActivity).sendRequest(GlobalResponse.URL + "CarSource/GetPromotingCarSource",lRequest,HomeResponse_01.class,GlobalResponse.PERMUTE_01,this);


        RequestParams lRequest1 = new RequestParams();
        lRequest1.put("type","1");
        lRequest1.put("schemeId","2");
        String cityId1 = GlobalResponse.SP.getString("cityId", "");
        if (!cityId1.equals("")) {
            lRequest1.put("cityId", cityId1);
            lRequest1.remove("cityName");
        } else {
            String city1 = GlobalResponse.SP.getString("city", "全国");
            lRequest1.put("cityName", city1);
        }
        lRequest1.put("clientVersion", GlobalResponse.clientVersion);
        lRequest1.put("clientSource", GlobalResponse.clientSource);
        String sign1 = Utils.sortMapByKey(lRequest1.getParams());
        lRequest1.put("sign", sign1);
        RequestManager.getInstance(mActivity).sendRequest(GlobalResponse.URL + "CarSource/GetPromotingCarSource",lRequest1,HomeResponse_02.class,GlobalResponse.PERMUTE_02,this);

        // One dialog covers both requests. Success and error both dismiss it, so the first reply
        // to arrive closes it.
        WaitingUtils.showWaitingDailog(mActivity);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are already injected by onCreateView at this point. initView must run before
        // initData, because a reply's load needs nslv01 and nslv02.
        initView();
        initData();
    }

    /**
     * The two financing rows and the two entry views share the two screens: rl_jinrong2 and
     * ll_lexiang open LexiangActivity, and rl_jinrong1 and ll_shengxin open ShengxinActivity. Each
     * passes zhihuan=true and slides in from the right.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.rl_jinrong2:
            case R.id.ll_lexiang:
                intent = new Intent(mActivity,LexiangActivity.class);
                intent.putExtra("zhihuan",true);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
            case R.id.rl_jinrong1:
            case R.id.ll_shengxin:
                intent = new Intent(mActivity,ShengxinActivity.class);
                intent.putExtra("zhihuan",true);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }

    public PermuteFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = View.inflate(mActivity, R.layout.fragment_permute, null);
        }
        // A cached view may still be attached to the container from an earlier creation, and a
        // view with a parent cannot be added again. It is detached here before it is returned.
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
        // Injection runs on every creation because onDestroyView nulls the fields, even though the
        // view object itself is kept.
        ButterKnife.inject(this, view);


        // Position i indexes the stored reply's list. For example, tapping the third row gives i=2
        // and sends element 2's id and financialId. jinrong 1 tells the next screen the car came
        // from the first list.
        nslv01.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mActivity,CarInfoActivity.class);
                intent.putExtra("id", response1.getData().getList().get(i).getId());
                intent.putExtra("financialId",response1.getData().getList().get(i).getFinancialId());
                intent.putExtra("jinrong",1);
                intent.putExtra("zhihuan",true);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });
        nslv02.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(mActivity,CarInfoActivity.class);
                intent.putExtra("id", response2.getData().getList().get(i).getId());
                intent.putExtra("financialId",response2.getData().getList().get(i).getFinancialId());
                // jinrong 2 marks the second list.
                intent.putExtra("jinrong",2);
                intent.putExtra("zhihuan",true);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    /**
     * Only the dialog is closed, and both lists keep whatever rows they already show.
     */
    @Override
    public void onGetResponseError(int what, VolleyError error) {
        WaitingUtils.dismissWaitingDialog();
    }

    @Override
    public void onGetResponseSuccess(int what, ApiResponse response) {
        WaitingUtils.dismissWaitingDialog();
        switch (what){
            case GlobalResponse.PERMUTE_01:
                HomeResponse_01 reply1 = (HomeResponse_01) response;
                // A reply is kept only when it is non-null and its data reports isResult true.
                // Otherwise the previous reply stays in place, and row clicks keep using it.
                if(reply1!=null&&reply1.getData().isResult()){
                    response1 = reply1;
                    load(what);
                }
                break;
            case GlobalResponse.PERMUTE_02:
                HomeResponse_02 reply2 = (HomeResponse_02) response;
                if(reply2!=null&&reply2.getData().isResult()){
                    response2 = reply2;
                    load(what);
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onPageStart in onResume under the same page name, so each visible period is
        // recorded once.
        MobclickAgent.onPageEnd("置换首页");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("置换首页");
    }

    //隐藏时不会销毁，所以其Fragment的生命周期的方法并无调用，这时设计可以用此方法
    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding does nothing. On being shown again, the scroll view returns to the top and both
        // requests are sent again, which brings the waiting dialog back.
        if(!hidden){
            permuteSv.smoothScrollTo(0, 0);
            initData();
        }
    }

}
