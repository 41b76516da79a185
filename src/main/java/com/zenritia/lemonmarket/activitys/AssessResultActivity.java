/*
 * Displays an assessment result that another screen already fetched. The "void" Intent extra
 * chooses whether the response comes from the static field of AssessFragment or of AssessActivity.
 * load fills in the car details and price, loads the thumbnail with Picasso and plots five points
 * on the LineView; the high, good and low tabs then swap the shown price through initPrice. The
 * permute, rent and sell actions switch the main activity's view and finish this screen along with
 * the car and assessment screens registered in GlobalResponse.
 */
package com.zenritia.lemonmarket.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.AssessResponse;
import com.zenritia.lemonmarket.bean.AssessResponse$DataBean$DetailBean;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.fragment.AssessFragment;
import com.zenritia.lemonmarket.utils.DisplayUtils;
import com.zenritia.lemonmarket.view.LineView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * 爱车评估结果
 */
public class AssessResultActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
    ImageButton ibtnLoginBack;
    ImageView ivCar;
    TextView tvName;
    TextView tvTime;
    TextView firstPay;
    TextView tvDay;
    TextView tvNum;
    LineView line;
    TextView tvHigh;
    TextView tvGood;
    TextView tvLow;
    TextView tvDealer;
    TextView tvPerson;
    TextView tvInfo;
    TextView tvPermute;
    TextView tvRent;
    TextView tvSell;
    /**
     * True when the activity is opened with the "void" extra. It picks AssessFragment as the data
     * source and makes back also call initButton(5) and setFlHome(5) on the main activity.
     */
    private boolean aVoid;
    private AssessResponse assessResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assess_result);
        ButterKnife.inject(this);
        // Registered so onClick can finish this screen through the shared reference;
        // onDetachedFromWindow clears it.
        GlobalResponse.ASSESSRESULTACTIVITY = this;
        aVoid = getIntent().getBooleanExtra("void", false);
        initView();
        initData();
    }

    /**
     * 初始化View
     */
    private void initView() {
        ibtnLoginBack.setOnClickListener(this);
        tvHigh.setOnClickListener(this);
        tvGood.setOnClickListener(this);
        tvLow.setOnClickListener(this);
        tvPermute.setOnClickListener(this);
        tvRent.setOnClickListener(this);
        tvSell.setOnClickListener(this);
    }

    @Override
    public void onBackPressed() {
        back();
    }

    public void back() {
        finish();
        overridePendingTransition(R.anim.out_from_left, R.anim.out_from_right);
        if (aVoid) {
            GlobalResponse.MAINACTVITY.initButton(5);
            GlobalResponse.MAINACTVITY.setFlHome(5);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the request parameters that AssessActivity stored when it submitted.
        GlobalResponse.HTTPPARAMSASSESS = null;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        GlobalResponse.ASSESSRESULTACTIVITY = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("评估结果");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("评估结果");
    }

    /**
     * 填充View
     */
    private void initData() {
        // When the chosen source is null, load is not called and the layout keeps its default
        // texts. assessResponse then stays null, which also makes initPrice do nothing.
        if (aVoid) {
            if (AssessFragment.assessResponse != null) {
                assessResponse = AssessFragment.assessResponse;
                load();
            }
        } else {
            if (AssessActivity.assessResponse != null) {
                assessResponse = AssessActivity.assessResponse;
                load();
            }
        }
    }

    private void load() {
        // Only a header code of 200 changes the screen; any other code leaves it untouched.
        if (assessResponse.getHeader().getCode() == 200) {
            if (assessResponse.getData().isResult()) {
                // The header message is toasted only when a userId is stored.
                if (!"".equals(GlobalResponse.SP.getString("userId", ""))) {
                    Toast.makeText(AssessResultActivity.this, assessResponse.getHeader().getMessage(), Toast.LENGTH_SHORT).show();
                }

                // The three actions are enabled only here and are disabled in the failure branch
                // below.
                tvRent.setEnabled(true);
                tvPermute.setEnabled(true);
                tvSell.setEnabled(true);
                AssessResponse$DataBean$DetailBean detail = assessResponse.getData().getDetail();
                GlobalResponse.BEAN = detail;
                tvName.setText(detail.getCarName());
                tvTime.setText(detail.getLicenseDate() + "上牌" + "/" + detail.getMileage() + "万公里" + "/" + detail.getCityName());
                firstPay.setText("评估时间: " + detail.getAssessDate());
                tvDealer.setText(detail.getDealerBuyPrice() + "");
                // The shown price starts at the high price, the same value initPrice(0) sets.
                tvPerson.setText(detail.getHighPrice() + "");
                tvInfo.setText(R.string.tips_assess_sale);
                String imageurl = (String) detail.getThumbUrl();
                if (!TextUtils.isEmpty(imageurl) && !"".equals(imageurl))
                    Picasso.with(AssessResultActivity.this).load(imageurl).fit().into(ivCar);
                //处理直线图
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                // The chart width is the screen width less 30dp; the five points sit at 5dp, at a
                // quarter, a half and three quarters of that width, and 15dp beyond it.
                int userWidth = (int) (dm.widthPixels - DisplayUtils.dip2px(AssessResultActivity.this, 30));
                double oneYear = detail.getOneYearPrice();
                double twoYear = detail.getTwoYearPrice();
                double threeYear = detail.getThreeYearPrice();
                int width = (int) DisplayUtils.dip2px(AssessResultActivity.this, 5);
                line.setLinePoint(width, 0, null);
                int high = (int) DisplayUtils.dip2px(AssessResultActivity.this, 80);
                // The one-year point's height is 80dp divided by a clamped ratio. With oneYear 10
                // and twoYear 8 the ratio 1.25 becomes 1.45, so at 240px for 80dp the point lands
                // at 165px. Ratios over 1.6 are capped at 1.6, and equal prices give 1, which also
                // covers both being 0. A twoYear of 0 with a positive oneYear gives Infinity,
                // which is capped to 1.6.
                double rate = oneYear / twoYear;
                if (oneYear == twoYear) {
                    rate = 1;
                } else if (rate > 1.6) {
                    rate = 1.6;
                } else {
                    rate = rate + 0.2;
                }
                // The labels concatenate the double, so a price of 10 is shown as "10.0万".
                line.setLinePoint(userWidth / 4, (int) (high / rate), oneYear + "万");
                line.setLinePoint(userWidth / 2, high, twoYear + "万");
                double rate2 = twoYear / threeYear;
                // The three-year height multiplies instead of divides. With twoYear 8 and
                // threeYear 6.5 the ratio 1.23 plus 0.1 gives 1.33, so 240px times 1.33 is about
                // 319px. Ratios over 1.3 are capped at 1.3, and equal prices give 1.
                rate2 = threeYear == twoYear ? 1 : ((rate2 > 1.3) ? 1.3 : rate2 + 0.1);
                line.setLinePoint(userWidth / 4 * 3, (int) (high * rate2), threeYear + "万");
                // Like the first point, the closing point at 130dp height has no label.
                line.setLinePoint((int) (userWidth + DisplayUtils.dip2px(AssessResultActivity.this, 15)), (int) DisplayUtils.dip2px(AssessResultActivity.this, 130), null);
            } else {
                Toast.makeText(AssessResultActivity.this, assessResponse.getHeader().getMessage(), Toast.LENGTH_SHORT).show();
                tvRent.setEnabled(false);
                tvPermute.setEnabled(false);
                tvSell.setEnabled(false);
            }
        }
    }

    /**
     * Left empty: the data comes from the static field read in initData, not from a request made
     * here.
     */
    @Override
    public void onGetResponseSuccess(int requestId, ApiResponse response) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_login_back:
                back();
                break;
            case R.id.tv_permute:
                // Each action sets the main activity's button and content to its own pair of
                // values. It then finishes the car screen, the assessment screen and this screen
                // when they are registered. The transition follows the finish calls so it applies
                // to this screen's exit.
                GlobalResponse.MAINACTVITY.initButton(1);
                GlobalResponse.MAINACTVITY.setFlHome(1);
                if (GlobalResponse.MYCARACTIVITY != null) {
                    GlobalResponse.MYCARACTIVITY.finish();
                }
                if (GlobalResponse.ASSESSACTIVITY != null) {
                    GlobalResponse.ASSESSACTIVITY.finish();
                }
                if (GlobalResponse.ASSESSRESULTACTIVITY != null) {
                    GlobalResponse.ASSESSRESULTACTIVITY.finish();
                }
                overridePendingTransition(R.anim.out_from_left, R.anim.out_from_right);
                break;
            case R.id.tv_rent:
                GlobalResponse.MAINACTVITY.initButton(4);
                GlobalResponse.MAINACTVITY.setFlHome(2);
                if (GlobalResponse.MYCARACTIVITY != null) {
                    GlobalResponse.MYCARACTIVITY.finish();
                }
                if (GlobalResponse.ASSESSACTIVITY != null) {
                    GlobalResponse.ASSESSACTIVITY.finish();
                }
                if (GlobalResponse.ASSESSRESULTACTIVITY != null) {
                    GlobalResponse.ASSESSRESULTACTIVITY.finish();
                }
                overridePendingTransition(R.anim.out_from_left, R.anim.out_from_right);
                break;
            case R.id.tv_sell:
                GlobalResponse.MAINACTVITY.initButton(4);
                GlobalResponse.MAINACTVITY.setFlHome(6);
                if (GlobalResponse.MYCARACTIVITY != null) {
                    GlobalResponse.MYCARACTIVITY.finish();
                }
                if (GlobalResponse.ASSESSACTIVITY != null) {
                    GlobalResponse.ASSESSACTIVITY.finish();
                }
                if (GlobalResponse.ASSESSRESULTACTIVITY != null) {
                    GlobalResponse.ASSESSRESULTACTIVITY.finish();
                }
                overridePendingTransition(R.anim.out_from_left, R.anim.out_from_right);
                break;
            case R.id.tv_high:
                // The chosen tab turns white and the others color_black_3, its tip text is set,
                // and initPrice shows the matching price: 0 high, 1 good, 2 low.
                tvHigh.setTextColor(getResources().getColor(R.color.color_white));
                tvGood.setTextColor(getResources().getColor(R.color.color_black_3));
                tvLow.setTextColor(getResources().getColor(R.color.color_black_3));
                tvInfo.setText(R.string.tips_assess_sale);
                initPrice(0);
                break;
            case R.id.tv_good:
                tvHigh.setTextColor(getResources().getColor(R.color.color_black_3));
                tvGood.setTextColor(getResources().getColor(R.color.color_white));
                tvLow.setTextColor(getResources().getColor(R.color.color_black_3));
                tvInfo.setText(R.string.tips_assess_good);
                initPrice(1);
                break;
            case R.id.tv_low:
                tvHigh.setTextColor(getResources().getColor(R.color.color_black_3));
                tvGood.setTextColor(getResources().getColor(R.color.color_black_3));
                tvLow.setTextColor(getResources().getColor(R.color.color_white));
                tvInfo.setText(R.string.tips_assess_bad);
                initPrice(2);
                break;
        }
    }

    public void initPrice(int priceType) {
        if (assessResponse != null) {
            // Requires code 200 and a non-empty header message; any other priceType leaves
            // tvPerson unchanged.
            if (assessResponse.getHeader().getCode() == 200 && !assessResponse.getHeader().getMessage().equals("")) {
                AssessResponse$DataBean$DetailBean detail = assessResponse.getData().getDetail();
                switch (priceType) {
                    case 0:
                        tvPerson.setText(detail.getHighPrice() + "");
                        break;
                    case 1:
                        tvPerson.setText(detail.getGoodPrice() + "");
                        break;
                    case 2:
                        tvPerson.setText(detail.getLowPrice() + "");
                        break;
                }
            }
        }
    }

    @Override
    public void onGetResponseError(int requestId, VolleyError error) {
        Toast.makeText(AssessResultActivity.this, "暂无车辆估价", Toast.LENGTH_SHORT).show();
    }
}
