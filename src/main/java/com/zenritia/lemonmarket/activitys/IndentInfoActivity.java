/*
 * Shows one order's details from an IndentingResponse.DataBean.ListBean passed as the serializable
 * extra "indentingResponse". onCreate sizes the car image, registers the activity in
 * GlobalResponse.INDENTINFOACTIVITY and enables the status steps reached so far, then wires clicks
 * and fills the fields. Orders of type 1 or 2 draw on the car-source record and can open
 * CarInfoActivity from the ll row; other types draw on the user's car record. onResume and onPause
 * mark the page for Umeng analytics.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.IndentingResponse;
import com.zenritia.lemonmarket.utils.Utils;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;

/**
 * 订单详情
 */

public class IndentInfoActivity extends BaseActivity implements View.OnClickListener {

    ImageButton ibtnLoginBack;
    TextView tvNum;
    TextView tvState;
    ImageView ivCar;
    TextView tvName;
    TextView tvTime;
    TextView firstPay; // 首付
    TextView tvDay;
    TextView tvMoney;
    RelativeLayout rlMoney;
    TextView tvInfo;
    TextView tv01Name;
    TextView tv01State;
    TextView tv02Name;
    TextView tv02State;
    TextView tv03Name;
    TextView tv03State;
    TextView tv04Name;
    TextView tv04State;
    RelativeLayout rl01;
    TextView tv05Name;
    TextView tv05State;
    RelativeLayout rl02;
    TextView tvInfonum;
    LinearLayout ll;
    /**
     * Set once in onCreate and read by every later method; an intent without the extra leaves it
     * null, and the first getOrderTypeId call throws.
     */
    private IndentingResponse.DataBean.ListBean response;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_indentinfo);
        ButterKnife.inject(this);
        //设定图片大小
        double a = Utils.getwidth(this) * 0.28;
        LinearLayout.LayoutParams linearLayoutParams=new LinearLayout.
                LayoutParams((int) a,(int)(a*0.76));
        ivCar.setLayoutParams(linearLayoutParams);
        GlobalResponse.INDENTINFOACTIVITY = this;
        Intent intent = getIntent();
        response = (IndentingResponse.DataBean.ListBean)
                intent.getSerializableExtra("indentingResponse" );
        int orderTypeId = response.getOrderTypeId();
        // 判断此时显示那个订单，如果是预约看车的订单
        if(orderTypeId == 4){
            rl01.setVisibility(View.GONE);
            rl02.setVisibility(View.GONE);
            tv02Name.setText("预约看车");
            String orderStatusStr = response.getOrderStatusStr();
            if(orderStatusStr.equals("预约看车")){
                tv02Name.setEnabled(true);
                tv02State.setEnabled(true);
            }
            if(orderStatusStr.equals("结清")){
                tv02Name.setEnabled(true);
                tv02State.setEnabled(true);
                tv05Name.setEnabled(true);
                tv05State.setEnabled(true);
            }
        }else{
            // Each later status enables a superset of the earlier steps, e.g. "还款中" enables steps
            // 2 to 4 and "结清" steps 2 to 5; step one is never changed here, and a null status
            // string throws on equals.
            String orderStatusStr = response.getOrderStatusStr();
            if(orderStatusStr.equals("审核通过")){
                tv02Name.setEnabled(true);
                tv02State.setEnabled(true);
            }
            if(orderStatusStr.equals("发放贷款")){
                tv02Name.setEnabled(true);
                tv02State.setEnabled(true);
                tv03Name.setEnabled(true);
                tv03State.setEnabled(true);
            }
            if(orderStatusStr.equals("还款中")){
                tv02Name.setEnabled(true);
                tv02State.setEnabled(true);
                tv03Name.setEnabled(true);
                tv03State.setEnabled(true);
                tv04Name.setEnabled(true);
                tv04State.setEnabled(true);
            }
            if(orderStatusStr.equals("结清")){
                tv02Name.setEnabled(true);
                tv02State.setEnabled(true);
                tv03Name.setEnabled(true);
                tv03State.setEnabled(true);
                tv04Name.setEnabled(true);
                tv04State.setEnabled(true);
                tv05Name.setEnabled(true);
                tv05State.setEnabled(true);
            }
        }
        initView();
        initData();

    }

    // 加载数据
    private void initData() {
        int orderTypeId = response.getOrderTypeId();
        // Types 1 and 2 read getCarSourceInfo and all others read getUserCarInfo, so the matching
        // nested record must be present or the getters throw.
        if(orderTypeId == 1 || orderTypeId == 2){// 带车源信息的订单
            ivCar.setBackgroundResource(R.drawable.audi);
            String carPhotoPath = response.getCarSourceInfo().getThumbUrl();
            // The drawable set above stays behind the image when the URL is null or empty;
            // otherwise Picasso loads the image scaled to the view's size.
            if(carPhotoPath!=null&&!"".equals(carPhotoPath)){// 加载网络请求的图片
                Picasso.with(this).load(carPhotoPath).fit().into(ivCar);
            }
            tvName.setText(response.getCarSourceInfo().getCarName());
            String mile = String.valueOf(response.getCarSourceInfo().getMileage());
            tvInfonum.setText(response.getCarSourceInfo().getOrderTitle());
            tvTime.setText(response.getCarSourceInfo().getLicenseDate() +"/"+ Utils.formateRate(mile)+"万公里"+"/"+response.getCarSourceInfo().getCityName());
            firstPay.setVisibility(View.VISIBLE);
            tvDay.setVisibility(View.VISIBLE);
            String firstPayAmount = response.getCarSourceInfo().getFirstPayAmount();
            firstPay.setText("首付"+firstPayAmount+"万");
            Double priceByDay = response.getCarSourceInfo().getPriceByDay();
            // Rounding mode 4 is BigDecimal.ROUND_HALF_UP at zero decimals, so a daily price of
            // 45.5 shows 46 and 45.49 shows 45; a null priceByDay throws when unboxed.
            BigDecimal bigDecimal = new BigDecimal(priceByDay).setScale(0, 4);
            tvDay.setText("日供"+bigDecimal+"元");
            double priceByMonth = response.getCarSourceInfo().getPriceByMonth();
            // The cast truncates toward zero, so 1234.9 shows 1234, and any amount below 1 hides
            // the repayment row.
            int month = (int) priceByMonth;
            if(month!=0) {
                rlMoney.setVisibility(View.VISIBLE);
                tvMoney.setText("本月应还金额: ¥" + month);
            }else{
                rlMoney.setVisibility(View.GONE);
            }
        }else{// 带用户车辆信息的订单
            ivCar.setImageResource(R.drawable.audi);
            String photoPath = response.getUserCarInfo().getThumbUrl();
            if(photoPath!=null&&!"".equals(photoPath)){
                Picasso.with(this).load(photoPath).fit().into(ivCar);
            }else{
                ivCar.setImageResource(R.drawable.audi);
            }
            tvName.setText(response.getUserCarInfo().getCarName());
            tvInfonum.setText(response.getOrderTitle());
            String mile = String.valueOf(response.getUserCarInfo().getMileage());
            String licenseDate = response.getUserCarInfo().getLicenseDate();
            tvTime.setText(licenseDate +"/"+Utils.formateRate(mile)+" 万公里"+"/"+response.getUserCarInfo().getCityName());
            // Empties and hides the down-payment and daily-payment labels that the car-source
            // branch fills and shows.
            firstPay.setText("");
            tvDay.setText("");
            firstPay.setVisibility(View.GONE);
            tvDay.setVisibility(View.GONE);
        }
        // The order number and status text are filled for every order type.
        tvNum.setText("订单编号:"+response.getOrderNum());
        String string = response.getOrderStatusStr();
        tvState.setText(string);
    }

    // 设置监听
    private void initView() {
        ibtnLoginBack.setOnClickListener(this);
        ll.setOnClickListener(this);
    }
    // 后退
    public void back() {
        // Only finishes with a slide-out animation, returning to the screen that launched this
        // one.
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_right_out);
    }
    // 返回键监听
    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.ibtnLoginBack:// 返回
                back();
                break;
            case R.id.ll:
                int orderTypeId = response.getOrderTypeId();
                // Other types ignore the tap; the extras carry the car source id, financial id and
                // scheme id under the keys "id", "financialId" and "jinrong".
                if(orderTypeId == 1 || orderTypeId == 2) {// 只有类型为1或2的订单才跳转到车源详情
                    Intent intent = new Intent(this,CarInfoActivity.class);
                    // 传递车源id
                    intent.putExtra("id",response.getCarSourceInfo().getCarSourceId());
                    intent.putExtra("financialId",response.getCarSourceInfo().getFinancialId());
                    intent.putExtra("jinrong",response.getCarSourceInfo().getSchemeId());
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference set in onCreate so GlobalResponse stops pointing at the
        // destroyed activity.
        GlobalResponse.INDENTINFOACTIVITY = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The page name must match the one in onResume so Umeng pairs start and end.
        MobclickAgent.onPageEnd("订单详情");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("订单详情");
    }

}
