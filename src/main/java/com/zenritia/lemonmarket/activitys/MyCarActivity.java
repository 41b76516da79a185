/*
 * Shows the signed-in user's garage: one saved car in a swipe list, plus that user's valuation
 * history in a second swipe list. onCreate binds the views, wires the clicks and calls initData,
 * which sends the history and garage requests; onRestart sends them again. Every reply goes
 * through onGetResponseSuccess, which stores the typed response in a field keyed by request code
 * and hands it to load. load fills the views, and its swipe-menu actions post further requests
 * that return the same way. The first car's lock flag gates the buttons and actions, and
 * GlobalResponse statics pass the car list and exit flags between screens.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.AssessHistoryAdapter;
import com.zenritia.lemonmarket.adapter.MyCarAdapter;
import com.zenritia.lemonmarket.bean.AddMyCarResponse;
import com.zenritia.lemonmarket.bean.AssessResponse;
import com.zenritia.lemonmarket.bean.DeleteAssessResponse;
import com.zenritia.lemonmarket.bean.DeleteMyCarResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.MyCarAssessResponse;
import com.zenritia.lemonmarket.bean.MyCarResponse;
import com.zenritia.lemonmarket.utils.DisplayUtils;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.swipemenu.SwipeMenu;
import com.zenritia.lemonmarket.view.swipemenu.SwipeMenuCreator;
import com.zenritia.lemonmarket.view.swipemenu.SwipeMenuItem;
import com.zenritia.lemonmarket.view.swipemenu.SwipeMenuListView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

//用户的车库页面
public class MyCarActivity extends BaseActivity implements View.OnClickListener, ResultCallback {

    /**
     * These fields are package-visible and not final because MyCarActivity$$ViewInjector assigns
     * them from outside the class; they stay null until ButterKnife.inject runs.
     */
    ImageButton ibtnLoginBack;
    SwipeMenuListView wmv;
    TextView tvAssess;
    SwipeMenuListView wmvHistory;
    TextView tvRent;
    TextView tvSell;
    TextView tvPermute;
    LinearLayout llNocar;
    LinearLayout llNavigation;
    TextView tvHistory;
    View v;
    LinearLayout llMycar;
    TextView tvNum;
    /**
     * Each field holds the last reply of one request kind. load reads these fields, not a
     * parameter, so each must be stored before load(requestCode) is called.
     */
    private MyCarResponse myCarResponse;
    private AddMyCarResponse addMyCarResponse;
    private MyCarAssessResponse myCarAssessResponse;
    /**
     * After the first load this list is refilled in place with clear and addAll, so the object
     * given to MyCarAdapter and to GlobalResponse.MYCARLIST keeps its identity.
     */
    List<MyCarResponse.DataBean.ListBean> myCarList;
    private DeleteAssessResponse deleteAssessResponse;
    private AssessResponse assessResponse;
    private DeleteMyCarResponse deleteMyCarResponse;
    /**
     * History rows are filled the same way as myCarList, and the history swipe handlers index this
     * list with the row position they receive.
     */
    List<MyCarAssessResponse.DataBean.ListBean> list;
    private MyCarAdapter myCarAdapter;
    private AssessHistoryAdapter adapter;
    /**是否存在锁定车辆*/
    boolean isLock = false;
    /**
     * Read from GlobalResponse.SP in initData with an empty-string default, then sent as the
     * userId parameter of the list requests and the replace request.
     */
    String userId;
    /**
     * This is the history row whose delete was last confirmed. The DELETEASSESS branch
     * removes list[position], so it must still match that row when the reply arrives.
     */
    int position;

    /**初始化控件*/
    private void initView() {
        // Only these six views use this class as their click listener; the two swipe lists get
        // their own menu listeners in load.
        ibtnLoginBack.setOnClickListener(this);
        llNocar.setOnClickListener(this);
        tvAssess.setOnClickListener(this);
        tvPermute.setOnClickListener(this);
        tvRent.setOnClickListener(this);
        tvSell.setOnClickListener(this);
    }

    /**获取数据*/
    private void initData() {
        userId = GlobalResponse.SP.getString("userId", "");
        Log.d("MyCarActivity",userId);
        if (userId != null) {
            //车的估价历史
            RequestParams params = new RequestParams();
            params.put("userId", userId);
            params.put("token", GlobalResponse.SP.getString("UserToken", ""));
            params.put("clientVersion", GlobalResponse.clientVersion);
            params.put("clientSource", GlobalResponse.clientSource);
            params.put("sign", Utils.sortMapByKey(params.getParams()));
            // The request code, MYCARASSESS here and MYCAR below, is what onGetResponseSuccess
            // switches on, and the response class given here is the type that branch casts to.
            RequestManager.getInstance(this).request(GlobalResponse.URL + "Assess/GetHistory", params, MyCarAssessResponse.class, GlobalResponse.MYCARASSESS, this, false);
            //用户自己的爱车
            RequestManager.getInstance(this).request(GlobalResponse.URL + "MyGarage/GetMyGaragesList", params, MyCarResponse.class, GlobalResponse.MYCAR, this, false);
            // One waiting dialog covers both requests. The first reply to arrive, success or
            // error, dismisses it.
            WaitingUtils.showWaitingDailog(this);
        }
    }

    /**点击事件处理*/
    @Override
    public void onClick(View v) {
        // Any id other than the five handled cases falls through the switch and does nothing.
        switch (v.getId()) {
            //后退
            case R.id.ibtn_login_back:
                back();
                break;
            //估值
            case R.id.tv_assess:
                // Valuation opens only after a garage reply has arrived; before that the tap is
                // ignored. The current car list is handed over through a static field.
                if (myCarResponse != null) {
                    GlobalResponse.MYCARLIST = myCarList;
                    GlobalResponse.MYCARFLAG = true;
                    GlobalResponse.VOIDMYCAR = true;
                    startActivity(new Intent(this, AssessActivity.class));
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                break;
            //换车
            case R.id.tv_permute:
                // Each section exit tells the main activity which section to show and sets both
                // flags true. It then finishes with the backward slide, whereas back() clears
                // MYCARFLAG instead.
                GlobalResponse.MAINACTVITY.initButton(1);
                GlobalResponse.MAINACTVITY.setFlHome(1);
                GlobalResponse.MYCARFLAG = true;
                GlobalResponse.VOIDMYCAR = true;
                finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                break;
            //租车
            case R.id.tv_rent:
                GlobalResponse.MAINACTVITY.initButton(4);
                GlobalResponse.MAINACTVITY.setFlHome(2);
                GlobalResponse.MYCARFLAG = true;
                GlobalResponse.VOIDMYCAR = true;
                finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                break;
            //卖车
            case R.id.tv_sell:
                GlobalResponse.MAINACTVITY.initButton(4);
                GlobalResponse.MAINACTVITY.setFlHome(6);
                GlobalResponse.MYCARFLAG = true;
                GlobalResponse.VOIDMYCAR = true;
                finish();
                overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
                break;
            //添加爱车
            case R.id.ll_nocar:
                // The add-car screen opens on top of this one; when the user returns, onRestart
                // fetches both lists again.
                startActivity(new Intent(this, MyCarInfoActivity.class));
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                break;
        }
    }

    //返回
    public void back() {
        // Clearing MYCARFLAG marks a plain return, as opposed to the onClick exits that set it
        // true.
        GlobalResponse.MYCARFLAG = false;
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }

 /**
     *   点击按返回键时，自动调用该方法。
     */
    @Override
    public void onBackPressed() {
        // Sends the hardware back key through back(), so the flag and the slide animation match
        // the on-screen back button.
        back();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_car_list);
        // This call must come after setContentView so the views can be found, and before initView,
        // which uses them.
        ButterKnife.inject(this);
        // The activity is published statically so other screens can reach it; onDestroy clears the
        // reference.
        GlobalResponse.MYCARACTIVITY = this;
        initView();
        initData();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches again on return from another screen. The adapters exist by then, so load refills
        // the lists in place instead of building new ones.
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the static references so they no longer hold this destroyed activity or its list.
        GlobalResponse.MYCARLIST = null;
        GlobalResponse.MYCARACTIVITY = null;
    }

    /**请求数据失败的处理方法*/
    @Override
    public void onGetResponseError(int requestCode, VolleyError error) {
        // A failure only closes the waiting dialog. The lists keep what they last showed, and no
        // retry is made.
        WaitingUtils.dismissWaitingDialog();
    }

    /**请求数据成功的处理方法*/
    @Override
    public void onGetResponseSuccess(int requestCode, ApiResponse response) {
        // The dialog is dismissed before the switch, so it closes on every reply, including codes
        // that no case handles.
        WaitingUtils.dismissWaitingDialog();
        // Each case casts to the class given with its request code, keeps the result in a field
        // and lets load act on it. A null response skips load.
        switch (requestCode) {
            //添加到我的爱车
            case GlobalResponse.ADDMYCAR:
                addMyCarResponse = (AddMyCarResponse) response;
                if (addMyCarResponse != null) {
                    load(requestCode);
                }
                break;
            //我的爱车估值历史
            case GlobalResponse.MYCARASSESS:
                myCarAssessResponse = (MyCarAssessResponse) response;
                if (myCarAssessResponse != null) {
                    load(requestCode);
                }
                break;
            case 40:
                assessResponse = (AssessResponse) response;
                if (assessResponse != null) {
                    load(requestCode);
                }
                break;
            //删除估值历史
            case GlobalResponse.DELETEASSESS:
                deleteAssessResponse = (DeleteAssessResponse) response;
                if (deleteAssessResponse != null) {
                    load(requestCode);
                }
                break;
            //删除哦爱车
            case GlobalResponse.DELETEMYCAR:
                deleteMyCarResponse = (DeleteMyCarResponse) response;
                if (deleteMyCarResponse != null) {
                    load(requestCode);
                }
                break;
            //用户爱车列表
            case GlobalResponse.MYCAR:
                myCarResponse = (MyCarResponse) response;
                if (myCarResponse != null) {
                    load(requestCode);
                }
                break;
        }
    }

    /**数据到达后的处理方法*/
    private void load(int requestCode) {
        switch (requestCode) {

            // The views switch from the empty state to the car list only when the reply reports
            // success with a total of exactly one. Any other total leaves visibility and the list
            // unchanged.
            case GlobalResponse.MYCAR:
                //用户爱车列表
                if (myCarResponse.getData().isResult() && myCarResponse.getData().getTotal() == 1) {
                    llNocar.setVisibility(View.GONE);
                    wmv.setVisibility(View.VISIBLE);
                    llNavigation.setVisibility(View.VISIBLE);
                    v.setVisibility(View.VISIBLE);
                    // The adapter, menu creator and click listener are set up only on the first
                    // successful load. Later loads go to the else branch, which refills the rows
                    // and reads the lock state again.
                    if (myCarAdapter == null) {
                        myCarList = myCarResponse.getData().getList();
                        myCarAdapter = new MyCarAdapter(this, myCarList);
                        wmv.setAdapter(myCarAdapter);
                        wmv.setMenuCreator(creatorMycar);
                        // Only the first car is read here, and later refills read it again in
                        // the else branch.
                        isLock = myCarList.get(0).isIsLock();
                        // While locked, the four navigation texts are disabled, and both swipe
                        // actions show the first car's order message instead of acting.
                        if (isLock) {
                            tvAssess.setEnabled(false);
                            tvSell.setEnabled(false);
                            tvPermute.setEnabled(false);
                            tvRent.setEnabled(false);
                        } else {
                            tvAssess.setEnabled(true);
                            tvSell.setEnabled(true);
                            tvPermute.setEnabled(true);
                            tvRent.setEnabled(true);
                        }
                        // The menu index follows creatorMycar's insertion order: 0 is edit and 1
                        // is delete. Delete sends the id of myCarList.get(0), fitting the
                        // single-car case this branch is entered for.
                        wmv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                                switch (index) {
                                    case 0:

                                        if (!isLock) {
                                            //编辑我的爱车
                                            Intent intent1 = new Intent(MyCarActivity.this, MyCarInfoActivity.class);
                                            // Edit passes the list through a static field before
                                            // opening MyCarInfoActivity.
                                            GlobalResponse.MYCARLIST = myCarList;
                                            startActivity(intent1);
                                            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                        } else {
                                            Toast.makeText(MyCarActivity.this, myCarList.get(0).getOrderMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                        break;
                                    case 1:
                                        if (!isLock) {
                                            final AlertDialog.Builder builder = new AlertDialog.Builder(MyCarActivity.this);
                                            // The dialog cannot be cancelled, so only its two
                                            // buttons close it, and the negative one does nothing
                                            // else.
                                            builder.setMessage("确定删除?").setCancelable(false);
                                            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {

                                                    //删除我的爱车
                                                    RequestParams params = new RequestParams();
                                                    // Appending the id to an empty string sends it as
                                                    // text. The reply returns under DELETEMYCAR.
                                                    params.put("id", myCarList.get(0).getID() + "");
                                                    params.put("token", GlobalResponse.SP.getString("UserToken", ""));
                                                    params.put("clientVersion", GlobalResponse.clientVersion);
                                                    params.put("clientSource", GlobalResponse.clientSource);
                                                    params.put("sign", Utils.sortMapByKey(params.getParams()));
                                                    RequestManager.getInstance(MyCarActivity.this).request(GlobalResponse.URL + "MyGarage/DeleteMyGarage", params, DeleteMyCarResponse.class, GlobalResponse.DELETEMYCAR, MyCarActivity.this, false);
                                                }

                                            });
                                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            });
                                            builder.create().show();
                                        } else {
                                            Toast.makeText(MyCarActivity.this, myCarList.get(0).getOrderMessage(), Toast.LENGTH_SHORT).show();
                                        }
                                        break;
                                }
                                return false;
                            }
                        });
                    } else {
                        // A refill keeps the adapter's list object and reads the lock again. A
                        // lock set or lifted between visits therefore updates the buttons.
                        myCarList.clear();
                        myCarList.addAll(myCarResponse.getData().getList());
                        myCarAdapter.notifyDataSetChanged();
                        isLock = myCarList.get(0).isIsLock();
                        tvAssess.setEnabled(!isLock);
                        tvSell.setEnabled(!isLock);
                        tvPermute.setEnabled(!isLock);
                        tvRent.setEnabled(!isLock);
                    }
                }
                break;

            case GlobalResponse.ADDMYCAR:
                //添加爱车列表
                if (990 == addMyCarResponse.getHeader().getCode() || 991 == addMyCarResponse.getHeader().getCode()) {
                    Utils.judgeToken(MyCarActivity.this);
                } else {
                    if (addMyCarResponse.getData().isResult()) {
                        // After a successful replace, both lists are fetched again with a fresh
                        // map signed as in initData. Because the adapters exist, their replies
                        // refill the lists in place.
                        RequestParams params4 = new RequestParams();
                        params4.put("userId", userId);
                        params4.put("token", GlobalResponse.SP.getString("UserToken", ""));
                        params4.put("clientVersion", GlobalResponse.clientVersion);
                        params4.put("clientSource", GlobalResponse.clientSource);
                        params4.put("sign", Utils.sortMapByKey(params4.getParams()));
                        RequestManager.getInstance(MyCarActivity.this).request(GlobalResponse.URL + "MyGarage/GetMyGaragesList", params4, MyCarResponse.class, GlobalResponse.MYCAR, this, false);
                        RequestManager.getInstance(MyCarActivity.this).request(GlobalResponse.URL + "Assess/GetHistory", params4, MyCarAssessResponse.class, GlobalResponse.MYCARASSESS, this, false);
                    }
                }
                break;
            case GlobalResponse.MYCARASSESS:
                //获取估值历史
                if (990 == myCarAssessResponse.getHeader().getCode() || 991 == myCarAssessResponse.getHeader().getCode()) {
                    Utils.judgeToken(MyCarActivity.this);
                } else {
                    if (myCarAssessResponse.getHeader().getCode() == 200) {
                        if (myCarAssessResponse.getData().isResult()) {
                            if (adapter == null) {
                                list = myCarAssessResponse.getData().getList();
                                adapter = new AssessHistoryAdapter(MyCarActivity.this, list);
                                wmvHistory.setAdapter(adapter);
                                wmvHistory.setMenuCreator(creator);
                                // The index follows creator's insertion order: 0 replaces the
                                // garage car with this valuation and 1 deletes the valuation.
                                // itemPosition is final so the dialog callbacks can still read it
                                // after this method returns.
                                wmvHistory.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                                    @Override
                                    public boolean onMenuItemClick(final int itemPosition, SwipeMenu menu, int index) {
                                        switch (index) {
                                            //替代爱车
                                            case 0:
                                                if (userId != null) {
                                                    // A locked garage blocks replacing. The toast needs
                                                    // myCarList, which stays null until the first garage
                                                    // reply builds it, hence the check.
                                                    if (!isLock) {
                                                        final AlertDialog.Builder builder3 = new AlertDialog.Builder(MyCarActivity.this);
                                                        builder3.setMessage("确定替换爱车?").setCancelable(false);
                                                        builder3.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                //添加到我的爱车
                                                                RequestParams params4 = new RequestParams();
                                                                params4.put("userId", userId);
                                                                params4.put("token", GlobalResponse.SP.getString("UserToken", ""));
                                                                // Replacing sends the chosen row's assessId. Its
                                                                // reply returns as ADDMYCAR, whose branch reloads
                                                                // both lists.
                                                                params4.put("assessId", list.get(itemPosition).getAssessId() + "");
                                                                params4.put("clientVersion", GlobalResponse.clientVersion);
                                                                params4.put("clientSource", GlobalResponse.clientSource);
                                                                params4.put("sign", Utils.sortMapByKey(params4.getParams()));
                                                                RequestManager.getInstance(MyCarActivity.this).request(GlobalResponse.URL + "MyGarage/ReplaceMyGarageWithAsses", params4, AddMyCarResponse.class, GlobalResponse.ADDMYCAR, MyCarActivity.this, false);
                                                            }
                                                        });
                                                        builder3.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                            public void onClick(DialogInterface dialog, int which) {
                                                            }
                                                        });
                                                        builder3.create().show();
                                                    } else {
                                                        if (myCarList != null) {
                                                            Toast.makeText(MyCarActivity.this, myCarList.get(0).getOrderMessage(), Toast.LENGTH_SHORT).show();
                                                        }
                                                    }
                                                }
                                                break;
                                            case 1:
                                                //删除估值历史
                                                final AlertDialog.Builder builder2 = new AlertDialog.Builder(MyCarActivity.this);
                                                builder2.setMessage("确定删除?").setCancelable(false);
                                                builder2.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        RequestParams params4 = new RequestParams();
                                                        params4.put("assessId", list.get(itemPosition).getAssessId() + "");
                                                        params4.put("token", GlobalResponse.SP.getString("UserToken", ""));
                                                        params4.put("clientVersion", GlobalResponse.clientVersion);
                                                        params4.put("clientSource", GlobalResponse.clientSource);
                                                        params4.put("sign", Utils.sortMapByKey(params4.getParams()));
                                                        RequestManager.getInstance(MyCarActivity.this).request(GlobalResponse.URL + "Assess/DeleteHistory", params4, DeleteAssessResponse.class, GlobalResponse.DELETEASSESS, MyCarActivity.this, false);
                                                        // Confirming on the third row, for example, stores 2
                                                        // here, and the DELETEASSESS branch later removes
                                                        // list[2].
                                                        position = itemPosition;
                                                    }

                                                });
                                                builder2.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                    }
                                                });
                                                builder2.create().show();
                                                break;
                                        }
                                        return false;
                                    }
                                });
                            } else {
                                // Later history replies refill the same list object and notify the
                                // adapter, so the listener and creator set above stay in place.
                                list.clear();
                                list.addAll(myCarAssessResponse.getData().getList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                break;
            case GlobalResponse.DELETEASSESS:
                //删除估值历史
                if (deleteAssessResponse.getHeader().getCode() == 200) {
                    // A 200 header removes the row only locally, with no fresh fetch of the
                    // history.
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                }
                break;
            case GlobalResponse.DELETEMYCAR:
                //删除爱车历史
                if (deleteMyCarResponse.getData().isResult()) {
                    if (myCarList != null && myCarAdapter != null) {
                        myCarList.clear();
                        myCarAdapter.notifyDataSetChanged();
                    }
                    llNocar.setVisibility(View.VISIBLE);
                    wmv.setVisibility(View.GONE);
                    llNavigation.setVisibility(View.GONE);
                    v.setVisibility(View.GONE);
                }
                break;
        }

    }

    /**
     * Builds the history row menu. Insertion order sets the index the history listener receives:
     * replace is 0 and delete is 1.
     */
    SwipeMenuCreator creator = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            // create "replace" item
            SwipeMenuItem openItem = new SwipeMenuItem(
                    getApplicationContext());
            openItem.setBackground(R.color.item_selected_bg);
            openItem.setTitleColor(getResources().getColor(R.color.swipe_replace_title));
            openItem.setTitleSize(15);
            openItem.setTitle("替换\n爱车");
            openItem.setWidth((int) DisplayUtils.dip2px(MyCarActivity.this, 65));
            menu.addMenuItem(openItem);
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    getApplicationContext());
            deleteItem.setBackground(R.color.swipe_delete_bg);
            // As an ARGB color int, -1 is opaque white.
            deleteItem.setTitleColor(-1);
            deleteItem.setTitleSize(15);
            deleteItem.setTitle("删除");
            deleteItem.setWidth((int) DisplayUtils.dip2px(MyCarActivity.this, 65));
            menu.addMenuItem(deleteItem);
        }
    };
    /**
     * Builds the garage row menu: edit is index 0 and delete is index 1 in the garage listener.
     */
    SwipeMenuCreator creatorMycar = new SwipeMenuCreator() {

        @Override
        public void create(SwipeMenu menu) {
            // create "edit" item
            SwipeMenuItem openItem = new SwipeMenuItem(
                    getApplicationContext());
            openItem.setBackground(R.color.swipe_edit_bg);
            openItem.setTitleColor(-1);
            openItem.setTitleSize(15);
            openItem.setTitle("编辑");
            openItem.setWidth((int) DisplayUtils.dip2px(MyCarActivity.this, 65));
            menu.addMenuItem(openItem);
            // create "delete" item
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    getApplicationContext());
            deleteItem.setBackground(R.color.swipe_delete_bg);
            deleteItem.setTitleColor(-1);
            deleteItem.setTitleSize(15);
            deleteItem.setTitle("删除");
            deleteItem.setWidth((int) DisplayUtils.dip2px(MyCarActivity.this, 65));
            menu.addMenuItem(deleteItem);
        }
    };

    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd are paired under the same page name so the analytics library
        // can time each visit to this screen.
        MobclickAgent.onPageStart("我的车库");
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("我的车库");
    }

}
