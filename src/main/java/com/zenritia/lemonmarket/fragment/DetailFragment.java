/*
 * Arguments are read in onCreate, before BaseFragment's onCreateView inflates the layout, injects
 * the annotated views and calls initData. initData sends the single request, which carries the
 * stored id and pageType. The callback then hands the reply's detail to showDetail, which fills
 * every view once. A failed or empty reply leaves the views as inflated and only shows a toast.
 */
package com.zenritia.lemonmarket.fragment;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.entity.car.CarDetailEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.picasso.Picasso;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Detail of one car, opened through SubPageActivity with the car's "id" and the "pageType" of the
 * list it came from (the product type of HomepageFragment and SearchResultFragment; 0 when the
 * opener gives none). Loads car/getDetail and shows the car's listing, its data and its
 * assessment results.
 */
public class DetailFragment extends BaseFragment {
    @ViewInject(R.id.detail_image)
    private ImageView carImage;
    @ViewInject(R.id.detail_title)
    private TextView carTitle;
    @ViewInject(R.id.detail_price)
    private TextView carPrice;
    @ViewInject(R.id.detail_month_price)
    private TextView carMonthPrice;
    @ViewInject(R.id.detail_date)
    private TextView carDate;
    @ViewInject(R.id.detail_city)
    private TextView carCity;
    @ViewInject(R.id.detail_displacement)
    private TextView carDisplacement;
    @ViewInject(R.id.detail_transmission)
    private TextView carTransmission;
    @ViewInject(R.id.detail_annual)
    private TextView carAnnual;
    @ViewInject(R.id.detail_assessment)
    private TextView carAssessment;
    @ViewInject(R.id.detail_comment)
    private TextView carComment;

    /**
     * Both stay at their defaults when no arguments are given: a null id and a pageType of 0.
     * Bundle.getInt also gives 0 for a missing key.
     */
    private String id;
    private int pageType;

    /**
     * The arguments must be read here, ahead of initData, because doNetwork reads id and pageType.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getString("id");
            pageType = bundle.getInt("pageType");
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_detail;
    }

    @Override
    protected void initData() {
        super.initData();
        doNetwork();
    }

    private void doNetwork() {
        // Concatenating with "" turns a null id into the text "null" and the int into its decimal
        // text. TreeMap keeps the parameters in key order.
        Map<String, String> params = new TreeMap<>();
        params.put("id", "" + id);
        params.put("product_type", "" + pageType);
        Network.getRequest(Network.CAR_DETAIL_URL, params, new CallBack1<CarDetailEntity>(mActivity) {
            @Override
            public void doSuccess(CarDetailEntity entity) {
                // A null entity or a null detail gets the same "data error" toast, and no view is
                // changed.
                if (entity != null && entity.getDetail() != null) {
                    showDetail(entity.getDetail());
                } else {
                    WinToast.toast(mActivity, "data error");
                }
            }

            @Override
            public void doFailure(Header entity) {
                // doFailure receives the reply's Header. A null Header shows nothing.
                if (null != entity) {
                    WinToast.toast(mActivity, entity.getMessage());
                }
            }
        });
    }

    private void showDetail(CarDetailEntity.Detail detail) {
        // The first photo of the car, else its list thumbnail.
        String imgUrl = detail.getThumb();
        List<String> pics = detail.getPic_list();
        // A blank first photo falls back to the thumbnail rather than to a later photo. For
        // example, pic_list ["", "a.jpg"] with thumb "t.jpg" loads "t.jpg".
        if (pics != null && !pics.isEmpty() && Utils.isNotBlank(pics.get(0))) {
            imgUrl = pics.get(0);
        }
        if (Utils.isNotBlank(imgUrl)) {
            Picasso.with(mActivity)
                    .load(imgUrl)
                    .placeholder(R.drawable.pic_carbuying_defaultchart)
                    .centerCrop().fit()
                    .into(carImage);
        } else {
            // With neither photo nor thumbnail, the placeholder drawable itself is loaded, so the
            // image is never left empty.
            Picasso.with(mActivity)
                    .load(R.drawable.pic_carbuying_defaultchart)
                    .centerCrop().fit()
                    .into(carImage);
        }

        // Named like the list rows: name, then brand.
        String title = Utils.setText(detail.getName());
        // For example, name "Camry" and brand "Toyota" give "Camry Toyota". A blank brand leaves
        // the name alone.
        if (Utils.isNotBlank(detail.getBrand_name())) {
            title = title + " " + detail.getBrand_name();
        }
        carTitle.setText(title);
        // Prices are in yuan and shown in units of 10,000.
        carPrice.setText("¥" + Utils.unitWan(detail.getPrice()) + "万");
        carMonthPrice.setText("月供：¥" + Utils.setText(detail.getPrice_month()) + "元");
        // Dates are timestamps in seconds.
        carDate.setText(Utils.getFormatDateString(detail.getReg_date(), "yyyy年MM月dd日")
                + "上牌 | " + detail.getMileage());
        carCity.setText("所在地：" + Utils.setText(detail.getCity_name()));
        carDisplacement.setText("排量：" + Utils.setText(detail.getDisplacement()));
        carTransmission.setText("变速箱：" + Utils.setText(detail.getTransmission_type()));
        carAnnual.setText("年检到期：" + Utils.setText(
                Utils.getFormatDateString(detail.getAnnual_time(), "yyyy年MM月dd日")));

        // One line per assessed item: items checked and items that failed.
        StringBuilder assessment = new StringBuilder("检测结果：");
        List<CarDetailEntity.N> results = detail.getAssessment_result();
        // A null or empty result list gives "检测结果：暂无".
        if (results == null || results.isEmpty()) {
            assessment.append("暂无");
        } else {
            for (CarDetailEntity.N n : results) {
                // Each item starts on its own line. For example, entry "发动机" with totle_count 20
                // and fail_count 1 appends "\n发动机：检测20项，异常1项".
                assessment.append("\n").append(n.entry).append("：检测").append(n.totle_count)
                        .append("项，异常").append(n.fail_count).append("项");
            }
        }
        carAssessment.setText(assessment.toString());
        carComment.setText("补充说明：" + Utils.setText(detail.getSupplement_comment()));
    }
}
