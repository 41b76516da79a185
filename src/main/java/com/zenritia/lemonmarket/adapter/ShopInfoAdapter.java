/*
 * Lists a merchant's goods, each row with its name, price, remaining count and a buy button. The
 * list starts empty and is replaced through setData. merchantId and merchantName are fixed at
 * construction and passed along with each purchase. Tapping buy checks a stored login flag and
 * opens either the goods detail screen or the login screen.
 */
package com.zenritia.lemonmarket.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.activitys.CommodityInfoActivity;
import com.zenritia.lemonmarket.activitys.LoginActivity;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.ShopInfoResponse$DataBean$GoodsType$WashBean;

import java.util.ArrayList;
import java.util.List;
import com.zenritia.lemonmarket.R;

public class ShopInfoAdapter extends BaseAdapter {

    /**
     * Starts as an empty list, so getCount returns 0 until setData is called.
     */
    private List<ShopInfoResponse$DataBean$GoodsType$WashBean> list = new ArrayList<>();
    Activity mActivity;
    String merchantId;
    String merchantName;

    public ShopInfoAdapter(Activity mActivity, String merchantId, String merchantName) {
        this.mActivity = mActivity;
        this.merchantId = merchantId;
        this.merchantName = merchantName;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * Replaces the reference without copying the list or redrawing; the caller must call
     * notifyDataSetChanged afterwards.
     */
    public void setData(List<ShopInfoResponse$DataBean$GoodsType$WashBean> list) {
        this.list = list;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShopInfoAdapter$ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.item_shop_info, null);
            holder = new ShopInfoAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ShopInfoAdapter$ViewHolder) convertView.getTag();
        }
        // item is final so that the click listener below can capture the goods at this position.
        final ShopInfoResponse$DataBean$GoodsType$WashBean item = (ShopInfoResponse$DataBean$GoodsType$WashBean) getItem(position);

        holder.tvName.setText(item.getGoodsName());
        holder.tvPrice.setText(item.getGoodsPrice() + "元");
        holder.tvNumber.setText("剩余数量: " + item.getSurplusNumber());

        // The listener is set on every bind and replaces the one from the row's previous position,
        // so a recycled button always buys the item now shown.
        holder.btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Reads the "login" flag from GlobalResponse.SP with false as the default, so
                    // an unset flag sends the user to the login screen.
                    boolean booleanLogin = GlobalResponse.SP.getBoolean("login",false);
                if (booleanLogin) {
                    Intent intent = new Intent(mActivity, CommodityInfoActivity.class);
                    // goodsId is passed as a String, e.g. id 42 becomes "42", together with the
                    // merchant's id and name.
                    intent.putExtra("goodsId", "" + item.getGoodsId());
                    intent.putExtra("merchantId", merchantId);
                    intent.putExtra("merchantName", merchantName);
                    mActivity.startActivity(intent);
                }else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    mActivity.startActivity(intent);
                }

            }
        });


        return convertView;
    }
}
