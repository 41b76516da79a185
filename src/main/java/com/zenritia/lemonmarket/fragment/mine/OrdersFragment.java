/*
 * Lists the user's orders of one kind, chosen by the "type" argument, in a pull-to-refresh list,
 * and has public methods that cancel an order or change its financing plan. onCreate maps the type
 * to a request path. lazyLoad, onResume and a pull gesture all go through onRefresh and onLoadMore
 * to network(), which fills the adapter and stops the list animations. Each cancel method calls
 * the server, then opens the cancel-reason page and reloads the list. doModify opens a popup and
 * fetches payments for a ratio and term, and dealPayment marks the chosen options; option clicks
 * fetch again, and the confirm button posts the last fetched plan.
 */
package com.zenritia.lemonmarket.fragment.mine;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenritia.lemonmarket.HCHCApplication;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.SubPageActivity;
import com.zenritia.lemonmarket.adapter.OrderListAdapter;
import com.zenritia.lemonmarket.entity.Check;
import com.zenritia.lemonmarket.entity.car.DataEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.entity.car.MCarListEntity;
import com.zenritia.lemonmarket.entity.car.PaymentsEntity;
import com.zenritia.lemonmarket.fragment.BaseFragment;
import com.zenritia.lemonmarket.fragment.modify.CancelReasonFragment;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.D;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.zenritia.lemonmarket.widgets.xListView.XListView;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Acts as its own XListView refresh listener and row click listener; initView registers both.
 */
public class OrdersFragment extends BaseFragment implements XListView.IXListViewListener,
        AdapterView.OnItemClickListener {

    @ViewInject(R.id.listView)
    private XListView mListView;
    @ViewInject(R.id.noData)
    private TextView noData;

    private List<Check> list = new ArrayList<Check>();
    /**
     * Built once in initView and kept when the view is rebuilt, so loaded rows survive. Its
     * getCount() decides whether a load shows the progress indicator and whether onResume reloads.
     */
    private OrderListAdapter mAdapter;
    /**
     * Order kind from the "type" argument: 0 buy, 1 replacement, 2 sell, 3 loan, going by the
     * paths chosen in onCreate; it defaults to 0.
     */
    private int mType = 0;
    /**
     * Request path for the list, set once in onCreate; network() does nothing while it is blank.
     */
    private String mUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, or no "type" key (getInt then gives 0), the fragment shows the
        // buy-car list.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mType = bundle.getInt("type");
        }
        // A type outside 0..3 also falls back to the buy-car path, e.g. type 7 requests
        // user/buyCarList.
        switch (mType) {
            case 0:
                mUrl = "user/buyCarList";
                break;
            case 1:
                mUrl = "user/buyReplacementList";
                break;
            case 2:
                mUrl = "user/sellCarList";
                break;
            case 3:
                mUrl = "user/loanList";
                break;
            default:
                mUrl = "user/buyCarList";
                break;
        }
    }

    @Override
    public String setUmengPage() {
        // A type outside 0..3 returns the empty string, because the default branch leaves the name
        // unset.
        String pageName = "";
        switch (mType) {
            case 0:
                pageName = "BuyCarListFragment";
                break;
            case 1:
                pageName = "ReplacementFragment";
                break;
            case 2:
                pageName = "SellCarListFragment";
                break;
            case 3:
                pageName = "LoanListFragment";
                break;
            default:
                break;
        }
        return pageName;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_mine_orders;
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter gets this fragment and the type; reusing it keeps loaded orders when the
        // view is recreated.
        if (mAdapter == null) {
            mAdapter = new OrderListAdapter(this, mType);
        }
        // Only pull-to-refresh is enabled and there is no load-more footer, so every load comes
        // through onRefresh.
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(true);
        mListView.setOnItemClickListener(this);
        mListView.setXListViewListener(this);
        mListView.setAdapter(mAdapter);
        // noData takes the list's place while the adapter is empty; onResume sets its text
        // according to login state.
        mListView.setEmptyView(noData);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // First load of the list, made through onRefresh so the page counter is reset too.
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged in: the empty view shows the no-orders text, and an empty list is reloaded.
        if (HCHCApplication.getInstance().isLogin()) {
            noData.setText("暂无订单");
            if (mAdapter.getCount() == 0) {
                onRefresh();
            }
        } else {
            // Logged out: rows left from an earlier session are cleared and redrawn, and the empty
            // view asks the user to log in.
            if (mAdapter.getCount() > 0) {
                mAdapter.clearData();
                mAdapter.notifyDataSetChanged();
            }
            noData.setText("请登录后查看你的订单");
        }
        // This refresh runs in both branches, so each resume sends a list request.
        onRefresh();
    }


    private void network() {
        // Returns early while the path is unset; the request itself carries no parameters.
        if (Utils.isBlank(mUrl)) return;
        Map<String, String> params = new TreeMap<String, String>();
        Network.getRequest(mUrl, params, new CallBack1<MCarListEntity>() {

            // Success and failure both call onCompleted, so the pull header never keeps spinning.
            // The adapter is updated only when the body and its list are both present.
            @Override
            public void doSuccess(MCarListEntity entity) {
                onCompleted();
                if (entity != null && entity.getList() != null) {
                    mAdapter.updata(entity.getList());
                }


            }

            // Shows the loading indicator only while the list is empty; a pull over existing rows
            // relies on the list header instead.
            @Override
            public boolean showLoading() {
                return mAdapter.getCount() == 0;
            }

            @Override
            public void doFailure(Header entity) {
                onCompleted();
            }
        });
    }

    //卖车取消
    public void networkCancelSell(final String id) {
        // Sends the id to user/cancelSellCar. A null id becomes the text "null" through the string
        // concatenation.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("id", "" + id);
        Network.getRequest("user/cancelSellCar", params, new CallBack1<DataEntity>(mActivity) {

            @Override
            public void doSuccess(DataEntity entity) {
                // When the body is not null, the cancel-reason page opens and the list reloads. A
                // null body is only logged.
                if (entity != null) {
                    entity.getHeader().getMessage();
                    Check check = new Check();
                    check.setOrderId("" + id);
                    check.setOrder_type("2");
                    SubPageActivity.launch(mActivity, CancelReasonFragment.class.getName());
                    onRefresh();
                } else {
                    D.debug("callback data error");
                }

            }

            @Override
            public void doFailure(Header entity) {
                // On failure the header message is toasted; a null header shows nothing.
                if (entity != null) {
                    WinToast.toast(mActivity, "" + entity.getMessage());
                }


            }
        });
    }


    //买车取消
    public void networkCancelBuy(final String id) {
        // Same flow as networkCancelSell, against user/cancelBuyCar.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("id", "" + id);
        Network.getRequest("user/cancelBuyCar", params, new CallBack1<DataEntity>(mActivity) {

            @Override
            public void doSuccess(DataEntity entity) {
                if (entity != null) {
                    Check check = new Check();
                    check.setOrderId("" + id);
                    check.setOrder_type("1");
                    SubPageActivity.launch(mActivity, CancelReasonFragment.class.getName());
                    onRefresh();
                } else {
                    D.debug("callback data error");
                }

            }

            @Override
            public void doFailure(Header entity) {
                if (entity != null) {
                    WinToast.toast(mActivity, "" + entity.getMessage());
                }
            }
        });
    }

    //置换取消
    public void networkCancelReplacement(final String id) {
        // Same flow as networkCancelSell, against user/cancelBuyReplacement.
        Map<String, String> params = new TreeMap<String, String>();
        params.put("id", "" + id);
        Network.getRequest("user/cancelBuyReplacement", params, new CallBack1<DataEntity>(mActivity) {

            @Override
            public void doSuccess(DataEntity entity) {
                if (entity != null) {
                    Check check = new Check();
                    check.setOrderId("" + id);
                    check.setOrder_type("4");
                    SubPageActivity.launch(mActivity, CancelReasonFragment.class.getName());
                    onRefresh();
                } else {
                    D.debug("callback data error");
                }

            }

            @Override
            public void doFailure(Header entity) {
                if (entity != null) {
                    WinToast.toast(mActivity, "" + entity.getMessage());
                }
            }
        });
    }

    @Override
    public boolean giveUpTouchEvent(int type) {
        // True only when the list shows its first row and the event is a move. For example, first
        // visible position 3 gives false for any type.
        return mListView.getFirstVisiblePosition() == 0 && type == MotionEvent.ACTION_MOVE;
    }

    @Override
    public void onRefresh() {
        // mPage, a field of the base fragment, goes back to 1 before the load.
        mPage = 1;
        onLoadMore();
    }

    @Override
    public void onLoadMore() {
        network();
    }

    private void onCompleted() {
        // Stops both the refresh header and the load-more footer, whichever one started the
        // request.
        mListView.stopRefresh();
        mListView.stopLoadMore();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    ///////////////////////////////////////////////////重新处理金融方案//////////////////////////////////////////////////////
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Option clicks are ignored until dealPayment has set both last selections, that is,
            // until a payments response has arrived.
            if (lastPercent == null || lastPeriod == null)
                return;

            // A click on the ratio that is not selected fetches again with that view's tag and the
            // current term's tag; clicking the selected option does nothing. For example, with 20%
            // and 24 marked, tapping the 30% view requests its tag together with the 24 view's
            // tag.
            if ((v == percent_20 || v == percent_30) && v != lastPercent) {
                doNetWorkGetBuyCarInfo(currModifyCarId, v.getTag().toString(), lastPeriod.getTag().toString());
            } else if ((v == period_24 || v == period_36) && v != lastPeriod) {
                doNetWorkGetBuyCarInfo(currModifyCarId, lastPercent.getTag().toString(), v.getTag().toString());
            }
        }
    };
    /**
     * currModifyId is the order sent to user/updateBuyCar; currModifyCarId is the car sent to
     * tool/getPayments.
     */
    private String currModifyId, currModifyCarId;
    public void doModify(String id, String car_id, String ratio, String months) {
        currModifyId = id;
        currModifyCarId = car_id;
        // Clearing the plan makes confirm refuse to submit until a new payments response arrives.
        currPayments = null;
        // A new popup is built each time, replacing any open one, and shown over mainLayout before
        // the request goes out.
        getPopWindow();
        popupWindow.showAtLocation(mainLayout, 0, 0, 0);

        doNetWorkGetBuyCarInfo(currModifyCarId, ratio, months);
    }

    private void doNetWorkGetBuyCarInfo(String id, String ratio, String months) {
        Map<String, String> params = new TreeMap<String, String>();
        params.put("id", id);
        params.put("ratio", ratio);
        params.put("totalNumberOfMonths", months);
        Network.getRequest("tool/getPayments", params, new CallBack1<PaymentsEntity>(mActivity) {

            @Override
            public void doSuccess(PaymentsEntity entity) {
                // A response without a list leaves the stored plan and the option marks unchanged.
                if (entity != null && entity.getList() != null) {
                    currPayments = entity.getList();
                    dealPayment(currPayments);
                }
            }

            @Override
            public void doFailure(Header entity) {
                WinToast.toast(mActivity, entity.getMessage());
            }
        });
    }

    private void doNetWorkUpdateBuyCar() {
        // Nothing is sent without an order id, and without a fetched plan the user is asked to
        // pick one.
        if (Utils.isBlank(currModifyId))
            return;

        if (currPayments == null) {
            WinToast.toast(mActivity, "请选择金融解决方案");
            return;
        }

        Map<String, String> params = new TreeMap<String, String>();
        params.put("id", currModifyId);
        // Ratio and term come from the last payments response rather than the option views, so
        // they match what the popup last displayed.
        params.put("ratio", "" + currPayments.getRatio());
        params.put("totalNumberOfMonths", "" + currPayments.getTotalNumberOfMonths());
        Network.getRequest("user/updateBuyCar", params, new CallBack1<PaymentsEntity>(mActivity) {

            @Override
            public void doSuccess(PaymentsEntity entity) {
                if (entity != null) {
                    String txt = entity.getHeader().getMessage();
                    // A blank server message is replaced by the default success text;
                    // setRefreshing then reloads the list.
                    if (Utils.isBlank(txt))
                        txt = "提交成功";
                    WinToast.toast(mActivity, txt);
                    mListView.setRefreshing();
                }
            }

            @Override
            public void doFailure(Header entity) {
                WinToast.toast(mActivity, entity.getMessage());
            }
        });
    }

    private PopupWindow popupWindow;
    @SuppressLint("InflateParams")
    private PopupWindow getPopWindow() {
        // An open popup is dismissed and a fresh one always built, so the option fields point at
        // the views of the popup about to be shown.
        if (popupWindow != null)
            popupWindow.dismiss();

        View popWindowLayout = mInflater.inflate(R.layout.layout_project, null, false);
        percent_20 = (TextView) popWindowLayout.findViewById(R.id.percent_20);
        percent_30 = (TextView) popWindowLayout.findViewById(R.id.percent_30);
        period_24 = (TextView) popWindowLayout.findViewById(R.id.period_24);
        period_36 = (TextView) popWindowLayout.findViewById(R.id.period_36);
        tv0 = (TextView) popWindowLayout.findViewById(R.id.tv0);
        tv10 = (TextView) popWindowLayout.findViewById(R.id.tv10);
        percent_20.setOnClickListener(listener);
        percent_30.setOnClickListener(listener);
        period_24.setOnClickListener(listener);
        period_36.setOnClickListener(listener);
        popWindowLayout.findViewById(R.id.delBtn).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();
                    }
                });
        popWindowLayout.findViewById(R.id.confirm_financial).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissPopWindow();
                        doNetWorkUpdateBuyCar();
                    }
                });

        // Full screen and focusable, as the last argument is true.
        popupWindow = new PopupWindow(popWindowLayout, LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationFadeIn);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), ""));
        // Any touch that reaches the root layout closes the popup; returning false leaves the
        // event unconsumed.
        popWindowLayout.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismissPopWindow();
                return false;
            }
        });

        return popupWindow;
    }

    private void dismissPopWindow() {
        // Only a showing popup is dismissed and cleared; one that is not showing stays in the
        // field.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }

    private TextView period_24, period_36, percent_20, percent_30;
    private TextView tv0, tv10;
    private TextView lastPercent, lastPeriod;
    /**
     * Last plan received from tool/getPayments; it is null before that and again after each
     * doModify.
     */
    private PaymentsEntity.M currPayments;

    private void dealPayment(PaymentsEntity.M payments) {
        // Returns early if the popup views were never inflated.
        if (percent_20 == null || percent_30 == null
                || period_24 == null || period_36 == null)
            return;

        // Exact string comparison: ratio "0.2" marks the 20% option and any other value the 30%
        // one, and likewise only "24" marks the 24 term. For example, "0.3" and "36" mark 30% and
        // 36. The marked views become lastPercent and lastPeriod.
        if (payments.getRatio().equals("0.2")) {
            lastPercent = percent_20;
            percent_20.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_cardetails_check, 0);
            percent_30.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            lastPercent = percent_30;
            percent_20.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            percent_30.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_cardetails_check, 0);
        }

        if (payments.getTotalNumberOfMonths().equals("24")) {
            lastPeriod = period_24;
            period_24.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_cardetails_check, 0);
            period_36.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            lastPeriod = period_36;
            period_24.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            period_36.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_cardetails_check, 0);
        }

        // Utils.colorPhrase puts the deposit and service amounts into their string resources,
        // using the two color values.
        CharSequence chars = Utils.colorPhrase(mActivity, R.string.cash_deposit, "" + payments.getBail_money(),
                0xffe6454a, 0xff666666);
        tv0.setText(chars);
        chars = Utils.colorPhrase(mActivity, R.string.service_charge, "" + payments.getService_money(),
                0xffe6454a, 0xff666666);
        tv10.setText(chars);
    }
}
