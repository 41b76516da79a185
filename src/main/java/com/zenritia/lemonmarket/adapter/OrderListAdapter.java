/*
 * Shows a list of car orders, with each row's layout and content chosen by an integer type fixed
 * at construction. The list methods replace or edit the backing list and tell the view to redraw.
 * getView reuses recycled rows through a ViewHolder and calls the fill method that matches the
 * type. The cancel and modify buttons call back into OrdersFragment, either straight away or
 * through a non-cancellable confirm dialog, and only when the adapter was built with the fragment
 * constructor.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.SubPageActivity;
import com.zenritia.lemonmarket.entity.car.MCarEntity;
import com.zenritia.lemonmarket.fragment.OrderStatusFragment;
import com.zenritia.lemonmarket.fragment.mine.OrdersFragment;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.ColorPhrase;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderListAdapter extends BaseAdapter {

    /**
     * Set each time showDialog_Layout shows a dialog; both dialog buttons dismiss whatever this
     * field holds when they are clicked.
     */
    AlertDialog alertDialog;
    /**
     * Fixed in the constructor from mType, so every row of one adapter shares a layout and any
     * recycled view matches the holder bound to it.
     */
    private int layoutResId;

    /**
     * Row kind: 0 purchase orders, 1 replacement, 2 sell, 3 loan, going by the case comments; it
     * picks both the layout and the ViewHolder fill method.
     */
    private int mType;

    private List<MCarEntity> mList = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Only set by the OrdersFragment constructor; when null, the cancel and modify click handlers
     * do nothing.
     */
    OrdersFragment fragment;

    /**
     * Uses the fragment's activity as the context, so the fragment must already be attached; that
     * activity is what fresh3 later casts to Activity.
     */
    public OrderListAdapter(OrdersFragment context, int mType) {
        this(context.getActivity(), mType);
        this.fragment = context;
    }

    public OrderListAdapter(Context context, int mType) {
        this.mContext = context;
        this.mType = mType;
        mInflater = LayoutInflater.from(mContext);
        // Any type other than 0 to 3 gets the loan layout, but getView's default case fills
        // nothing, so such rows show the layout unfilled.
        switch (this.mType) {
            case 0:
                layoutResId = R.layout.item_order_list;
                break;
            case 1:
                layoutResId = R.layout.item_order_list_replacement;
                break;
            case 2:
                layoutResId = R.layout.item_order_list_sell;
                break;
            case 3:// 贷款列表
                layoutResId = R.layout.item_order_list_loan;
                break;
            default:
                layoutResId = R.layout.item_order_list_loan;
                break;
        }
    }

    /**
     * Keeps the caller's list object itself, so later addList, clearData and remove calls change
     * that same list.
     */
    public void updata(List<MCarEntity> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    /**
     * A null list is ignored, and the view is not notified.
     */
    public void addList(List<MCarEntity> list) {
        if (list != null) {
            this.mList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * Does not call notifyDataSetChanged, so the view keeps showing stale rows until a later call
     * such as updata or addList notifies it.
     */
    public void clearData() {
        this.mList.clear();

    }

    /**
     * Only the upper bound is checked: with 3 items, position 3 is ignored and position 2 is
     * replaced.
     */
    public void refreshItem(int position, MCarEntity car) {
        if (mList.size() > position) {
            mList.set(position, car);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除单条数据
     */
    public void removeOneItem(int position) {
        // Same bound check as refreshItem: a position at or past the size does nothing.
        if (mList.size() > position) {
            mList.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mList != null ? mList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the id, so ids are not stable after removeOneItem.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if(convertView == null){
            // Inflated with no parent, so the list attaches the row itself.
            convertView = mInflater.inflate(layoutResId, null);
            holder = new ViewHolder();
            // Fills the @ViewInject fields from this row's view tree; fields whose ids are not in
            // this layout are left untouched, which is why each fill method uses only its own
            // layout's views.
            ViewUtils.inject(holder, convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        MCarEntity entity = mList.get(position);
        // Mapping is not in numeric order: type 1 uses fresh3 and type 2 uses fresh1.
        switch (mType){
            case 0: //汽车购买申请列表
                holder.fresh(entity);
                break;
            case 1: //车辆置换的
                holder.fresh3(entity);
                break;
            case 2: //汽车买卖列表
                holder.fresh1(entity);
                break;
            case 3: //贷款列表
                holder.fresh2(entity);
                break;
            default:
                break;
        }
        return convertView;
    }
    /**
     * 显示取消dialog
     */
    public void showDialog_Layout(Context context, final String id, final int type) {
        // Inflates with the adapter's context but builds the dialog with the passed context;
        // setCancelable(false) means only the two buttons close it.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.cancle_order_dilog, null);
        Button btnYes = (Button) layout.findViewById(R.id.dilog_yes);
        Button btnNo = (Button) layout.findViewById(R.id.dilog_no);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);

        mBuilder.setCancelable(false);
        mBuilder.setTitle(null);
        mBuilder.setView(layout);
        alertDialog = mBuilder.show();
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1 cancels a purchase, 2 a sale and 3 a replacement; any other type just closes
                // the dialog.
                if (type == 1) {
                    fragment.networkCancelBuy(id);
                } else if (type == 2) {
                    fragment.networkCancelSell(id);
                } else if (type == 3) {
                    fragment.networkCancelReplacement(id);
                }
                alertDialog.dismiss();

            }

        });

        btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Holds the views of one row, injected once per inflated view and reused on recycling; each
     * fresh method also re-sets click listeners so that a recycled row acts on its current item.
     */
    public class ViewHolder {

        @ViewInject(R.id.orderNo)
        private TextView orderNo;
        @ViewInject(R.id.nameTv)
        private TextView nameTv;

        @ViewInject(R.id.replacement_iv)
        private ImageView replace_Iv;

        @ViewInject(R.id.text0)
        private TextView text0;
        @ViewInject(R.id.text1)
        private TextView text1;

        @ViewInject(R.id.timeTv)
        private TextView timeTv;

        @ViewInject(R.id.monthTv)
        private TextView monthTv;

        @ViewInject(R.id.priceTv)
        private TextView priceTv;
        @ViewInject(R.id.iv)
        private ImageView iv;
        @ViewInject(R.id.stateTv)
        private TextView stateTv;


        @ViewInject(R.id.replace_orderNo)
        private TextView replace_orderNo;

        @ViewInject(R.id.replace_cancelBtn)
        private TextView replaceCancelBtn;

        @ViewInject(R.id.cancelBtn)
        private TextView cancelBtn;

        @ViewInject(R.id.modiftBtn)
        private TextView modiftBtn;

        @ViewInject(R.id.replace_nameTv)
        private TextView replacementName;

        @ViewInject(R.id.replace_text0)
        private TextView replacementDate;

        @ViewInject(R.id.replace_currStatus)
        private TextView replace_stateTv;


        // 贷款列表
        @ViewInject(R.id.loan_orderNo)
        private TextView LoanOrderNo;

        @ViewInject(R.id.tv1)
        private TextView tv1;
        @ViewInject(R.id.tv3)
        private TextView tv3;

        @ViewInject(R.id.tv2)
        private TextView tv2;

        // 出售列表
        @ViewInject(R.id.sell_orderNo)
        private TextView sellOrderNo;


        /**
         * Fills a purchase row: order number, name, "registration date 上牌 | mileage", monthly
         * price, and the price text made from the buy_price format with the value from
         * Utils.unitWan, then passed to ColorPhrase with {} as separator.
         */
        public void fresh(final MCarEntity item) {
            orderNo.setText("订单号：" + item.getOrder_number());
            nameTv.setText(item.getName());
            String t0 = Utils.getFormatDateString(item.getReg_date(), "yyyy年MM月dd日") + "上牌 | " + item.getMileage();
            text0.setText(t0);

            monthTv.setText("" + item.getPrice_month());

            String f1 = mContext.getResources().getString(R.string.buy_price);
            String f2 = Utils.unitWan(item.getEvaluating_price());
            String ss = String.format(Locale.CHINA, f1, f2);
            CharSequence tt = ColorPhrase.from(ss).withSeparator("{}").innerColor(0xff000000)
                    .outerColor(0xff686868)
                    .format();
            priceTv.setText(tt);
            // Instalment count shown as "x" + months + "期", e.g. 24 months gives "x24期".
            text1.setText("x" + item.getTotalNumberOfMonths() + "期");

            // Loads the thumbnail with the default car picture as placeholder, or the default
            // picture alone when the thumbnail is blank.
            if (Utils.isNotBlank(item.getThumb())) {
                Picasso.with(mContext).load(item.getThumb())
                        .placeholder(R.drawable.pic_carbuying_defaultchart)
                        .centerCrop().fit().into(iv);
            } else {
                Picasso.with(mContext).load(R.drawable.pic_carbuying_defaultchart)
                        .centerCrop().fit().into(iv);
            }


            // Logs an analytics event, then asks for confirmation before cancelling with type 1.
            cancelBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (fragment != null) {
                        MobclickAgent.onEvent(mContext, "myCarOrderList_cancel");
                        showDialog_Layout(mContext, item.getId(), 1);
                    }
                }
            });
            modiftBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (fragment != null) {
                        MobclickAgent.onEvent(  mContext, "myCarOrderList_change");
                        // Passes order id, car id, ratio and month count on to the fragment, which
                        // handles the change.
                        fragment.doModify(item.getId(), item.getCar_id(), item.getRatio(), item.getTotalNumberOfMonths());
                    }
                }
            });
        }

        /**
         * 汽车买卖管理列表
         */
        public void fresh1(final MCarEntity item) {
            // Fills a sell row; the price comes from the evaluation price, joined to a string
            // before formatting.
            sellOrderNo.setText("订单号：" + item.getOrder_number());
            nameTv.setText(item.getName());
            CharSequence tt;
            String f1 = mContext.getResources().getString(R.string.buy_price);
            String ss = String.format(Locale.CHINA, f1, item.getEvaluating_price() + "");
            tt = ColorPhrase.from(ss).withSeparator("{}").innerColor(0xff000000)
                    .outerColor(0xff686868)
                    .format();
            priceTv.setText(tt);

            if (Utils.isNotBlank(item.getThumb())) {
                Picasso.with(mContext).load(item.getThumb())
                        .placeholder(R.drawable.pic_carbuying_defaultchart)
                        .centerCrop().fit().into(iv);
            } else {
                Picasso.with(mContext).load(R.drawable.pic_carbuying_defaultchart)
                        .centerCrop().fit().into(iv);
            }


            tt = Utils.colorPhrase(mContext, R.string.sell_price, item.getEvaluating_price() + "",
                    0xffe74c3c, 0xff686868);
            priceTv.setText(tt);
            // Registration time is formatted with seconds, plus a trailing space in the coloured
            // value.
            String reg_time = Utils.getFormatDateString(item.getReg_time(), "yyyy-MM-dd HH:mm:ss");
            tt = Utils.colorPhrase(mContext, R.string.sell_time, reg_time + " ",
                    0xffe74c3c, 0xff686868);
            timeTv.setText(tt);

            // The state text is a fixed "submitted" phrase and is not read from the item.
            tt = Utils.colorPhrase(mContext, R.string.sell_state, "申请已提交",
                    0xff80c269, 0xff686868);
            stateTv.setText(tt);


            cancelBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (fragment != null) {
                        MobclickAgent.onEvent(mContext, "mySellCarManagementList_cancel");
                        // Type 2 makes the dialog call networkCancelSell.
                        showDialog_Layout(mContext, item.getId(), 2);
                    }
                }
            });
        }

        /**
         * 贷款列表
         */
        public void fresh2(final MCarEntity item) {
            // Fills a loan row from the creation time, the loan amount and the name, with a fixed
            // "order submitted" state.
            CharSequence tt = null;
            LoanOrderNo.setText("订单号：" + item.getOrder_number());
            // ctime is turned into a string before being passed to the date formatter.
            String t1 = Utils.getFormatDateString(item.getCtime() + "", "yyyy-MM-dd HH:mm:ss");
            tt = Utils.colorPhrase(mContext, R.string.sell_time, t1,
                    0xff313131, 0xff686868);
            timeTv.setText(tt);
            tt = Utils.colorPhrase(mContext, R.string.loan_sum, item.getMoney() + "",
                    0xff313131, 0xff686868);
            tv1.setText(tt);
            nameTv.setText("" + item.getName());
            String t3 = "订单已提交";
            tt = Utils.colorPhrase(mContext, R.string.loan_state, t3,
                    0xff80c269, 0xff686868);
            tv3.setText(tt);
        }

        /**
         * 车辆置换
         */
        public void fresh3(final MCarEntity item) {
            // Fills a replacement row, mapping status "1" to terminated, "2" to success and "3" to
            // user-cancelled; null or any other value shows "processing".
            replace_orderNo.setText("订单号：" + item.getOrder_number());
            replacementName.setText(item.getName());
            String infoText = "";
            if (item.getStatus() == null) {
                infoText = "订单处理中";
            } else if (item.getStatus().equals("1")) {
                infoText = "交易终止";
            } else if (item.getStatus().equals("2")) {
                infoText = "交易成功";
            } else if (item.getStatus().equals("3")) {
                infoText = "用户取消";
            } else {
                infoText = "订单处理中";
            }
            replace_stateTv.setText(infoText);
            // The right-side icon sits on the status text, which is the view that opens the detail
            // page.
            replace_stateTv.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.icon_searchlist_right, 0);

            String t0 = Utils.getFormatDateString(item.getReg_date(), "yyyy年MM月dd日") + "上牌 | " + item.getMileage();
            replacementDate.setText(t0);

            if (Utils.isNotBlank(item.getThumb())) {
                Picasso.with(mContext).load(item.getThumb())
                        .placeholder(R.drawable.pic_carbuying_defaultchart)
                        .centerCrop().fit().into(replace_Iv);
            } else {
                Picasso.with(mContext).load(R.drawable.pic_carbuying_defaultchart)
                        .centerCrop().fit().into(replace_Iv);
            }

            // Opens OrderStatusFragment inside SubPageActivity by passing its class name and the
            // order id; the cast needs an Activity context, which the fragment constructor
            // provides.
            replace_stateTv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    Bundle args = new Bundle();
                    args.putString("id", item.getId());
                    //跳转subpageactivity
                    args.putString("className", OrderStatusFragment.class.getName());
                    SubPageActivity.launch((Activity) mContext, args);
                }
            });

            // Replacement cancel logs the purchase-order cancel event name, then confirms with
            // type 3.
            replaceCancelBtn.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (fragment != null) {
                        MobclickAgent.onEvent(mContext, "myCarOrderList_cancel");
                        showDialog_Layout(mContext, item.getId(), 3);
                    }
                }
            });
        }

    }
}
