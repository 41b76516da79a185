/*
 * Shows an online car valuation passed in as the serialized argument "entity". onCreate stores
 * that argument, and initData hands it to handleData. handleData fills the price and registration
 * texts, a seven-label price strip, and a list of related cars that each open a detail page. It
 * also draws a pie chart of yearly forecast prices whose center text follows the selected slice.
 * The sell button, after a login check, sends the brand, series and car ids from the same
 * arguments to "user/sellCar" and toasts the reply.
 */
package com.zenritia.lemonmarket.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.PercentFormatter;
import com.zenritia.lemonmarket.HCHCApplication;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.SubPageActivity;
import com.zenritia.lemonmarket.entity.car.AssessResultEntity;
import com.zenritia.lemonmarket.entity.car.CarEntity;
import com.zenritia.lemonmarket.entity.car.DataEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.D;
import com.zenritia.lemonmarket.util.SharedPreUtils;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.ColorPhrase;
import com.zenritia.lemonmarket.widgets.CustomImageView;
import com.zenritia.lemonmarket.widgets.WinToast;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

public class AssessResultFragment extends BaseFragment {

	@ViewInject(R.id.chart1)
	private PieChart mChart;
	@ViewInject(R.id.nameTv)
	private TextView nameTv;
	@ViewInject(R.id.text0)
	private TextView text0;

	@ViewInject(R.id.csTv)
	private TextView csTv;
	@ViewInject(R.id.assess_result_noData)
	private TextView noData;

	@ViewInject(R.id.yuguTv)
	private TextView yuguTv;

	@ViewInject(R.id.customPrice)
	private CustomImageView customPrice;

	@ViewInject(R.id.container)
	private LinearLayout container;

	@ViewInject(R.id.sellCarBtn)
	private TextView sellCarBtn;

	/**
	 * Assessment read from the arguments in onCreate; it stays null when there were no arguments,
	 * and handleData then toasts "data error".
	 */
	private AssessResultEntity entity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Sets the host activity's result to 1 before anything else, so the result is already set
		// even when the activity is finished just below.
		mActivity.setResult(1);
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			entity = (AssessResultEntity) bundle
					.getSerializable("entity");
		} else {
			// With no arguments there is nothing to show, so the host activity is closed and
			// entity stays null.
			mActivity.finish();
		}
		
	}

	@Override
	protected int setLayout() {
		return R.layout.fragment_assess_reslut;
	}

	@Override
	protected void initView() {
		super.initView();

		setTitleText("在线评估结果");
		getCustomActionBar().setBackgroundResource(R.color.actionbar_bg);
		getCustomActionBar().setTitleTextColor(
				mActivity.getResources().getColor(R.color.white));
		
	}

	@Override
	protected void initData() {
		super.initData();

		handleData(entity);
	}

	/**
	 * Reads the ids from the fragment arguments again rather than from entity. Each value is
	 * concatenated with "", so a missing key is sent as the string "null", not as null.
	 */
	private void doNetWorkSellCar() {
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			Map<String, String> params = new TreeMap<String, String>();
			params.put("mobile", SharedPreUtils.getString("mobile") + "");
			params.put("brand_id", bundle.getString("brand_id") + "");
			params.put("series_id", bundle.getString("series_id") + "");
			params.put("car_id", bundle.getString("car_id") + "");

			Network.getRequest("user/sellCar", params,
					new CallBack1<DataEntity>(mActivity) {

						@Override
						public void doSuccess(DataEntity entity) {
							if (entity != null) {
								WinToast.toast(mActivity, entity.getHeader()
										.getMessage());
							}
						}

						@Override
						public void doFailure(Header entity) {
							if (entity != null) {
								D.debug(entity.getCode() + entity.getMessage());
								WinToast.toast(mActivity, entity.getMessage());
							}
						}
					});
		}
	}

	/**
	 * Fills every view from the assessment; all of it is skipped when the entity or its assess
	 * part is null.
	 */
	private void handleData(AssessResultEntity entity) {

		if (entity != null && entity.getAssess() != null) {
			final AssessResultEntity.Assess item = entity.getAssess();

			if (item != null) {

				// A null or empty forecast, or a first year of null, hides the chart and shows the
				// no-data text. In the last case the chart stays hidden even though setData still
				// runs below.
				if (item.getYearly_forcast() == null
						|| item.getYearly_forcast().isEmpty()
						|| item.getYearly_forcast().get(0).year == null) {
					mChart.setVisibility(View.GONE);
					noData.setVisibility(View.VISIBLE);
				} else {
					noData.setVisibility(View.GONE);
				}

				String pattern = mActivity.getResources().getString(
						R.string.yg_price);

				// The price is turned into text by concatenation, so a null price prints as
				// "null".
				String str = String.format(Locale.CHINA, pattern,
						item.getPrivate_price() + "");

				// The part of str inside the "{}" separators is colored with innerColor (red), and
				// the rest with outerColor (dark gray).
				CharSequence styledText = ColorPhrase.from(str)
						.withSeparator("{}")
						.innerColor(0xFFE74C3C)
						.outerColor(0xFF313131)
						.format();

				yuguTv.setText(styledText);

				pattern = mActivity.getResources().getString(R.string.cs_price);

				str = String.format(Locale.CHINA, pattern,
						item.getNew_car_price() + "");

				csTv.setText(str);
				nameTv.setText(item.getName());
				// Registration time is shown as year and month, followed by the formatted mileage.
				str = "上牌时间："
						+ Utils.getFormatDateString(item.getReg_time(),
								"yyyy年MM月") + " | "
						+ Utils.getFormatMileage(item.getMileage());
				text0.setText(str);

				// customPrice receives the entries in this order. They alternate between a bare
				// price bound and a captioned price whose caption is joined to the value by "@".
				String[] plines = { "¥" + item.getMin_sell_price() + "万",
						"车商收购价@¥" + item.getSell_price() + "万",
						"¥" + item.getMax_sell_price() + "万",
						"好车预估交易价@¥" + item.getPrivate_price() + "万",
						"¥" + item.getMax_private_price() + "万",
						"车商卖车价@¥" + item.getBuy_price() + "万",
						"¥" + item.getMax_buy_price() + "万" };
				customPrice.setTxt(plines);

				sellCarBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// The sell request goes out only when the login check passes, but the
						// analytics event is logged on every click.
						if (HCHCApplication.getInstance().authLoginForToast(
								mActivity)) {

							doNetWorkSellCar();

						}
						MobclickAgent.onEvent(mActivity,
								"onlineEvaluationResult_sellCar");
					}
				});

				// Each related car gets its own inflated row with a name, a thumbnail (shown with
				// a placeholder while it loads), the registration date plus mileage, and a monthly
				// price.
				ArrayList<CarEntity> list = entity.getList();

				if (list != null && list.size() > 0) {

					for (int i = 0; i < list.size(); i++) {

						final CarEntity car = list.get(i);
						View view = mInflater.inflate(
								R.layout.item_second_comm, null);
						((TextView) view.findViewById(R.id.nameTv)).setText(car
								.getName());

						ImageView iv = (ImageView) view.findViewById(R.id.iv);
						Picasso.with(mActivity).load(car.getThumb())
								.placeholder(R.drawable.pic_carbuying_defaultchart)
								.centerCrop().fit().into(iv);

						String txt = Utils.getFormatDateString(
								car.getReg_date(), "yyyy年MM月dd日")
								+ "上牌 | " + car.getMileage();
						((TextView) view.findViewById(R.id.text0)).setText(txt);
						((TextView) view.findViewById(R.id.monthTv)).setText(car
								.getPrice_month());

						// Opens SubPageActivity with DetailFragment's class name and the car id,
						// so the detail page knows which car to load.
						view.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								Bundle bundle = new Bundle();
								bundle.putString("className",
										DetailFragment.class.getName());
								bundle.putString("id", car.getId());
								SubPageActivity.launch(mActivity, bundle);
							}
						});

						// Rows are appended without clearing container, so each call to handleData
						// adds another full set.
						container.addView(view);
					}
				}

				// Slices carry no labels, and raw values rather than percentages are used. The
				// hole takes 58% of the radius, with a translucent white ring out to 65%.
				mChart.setDrawSliceText(false);
				mChart.setUsePercentValues(false);
				mChart.setCenterTextWordWrapEnabled(true);
				mChart.setDescription("");

				mChart.setDragDecelerationFrictionCoef(0.95f);

				mChart.setDrawHoleEnabled(true);
				mChart.setHoleColorTransparent(true);

				mChart.setTransparentCircleColor(Color.WHITE);
				mChart.setTransparentCircleAlpha(110);

				mChart.setHoleRadius(58f);
				mChart.setTransparentCircleRadius(65f);

				mChart.setDrawCenterText(true);

				mChart.setRotationAngle(0);
				// enable rotation of the chart by touch
				mChart.setRotationEnabled(true);
				mChart.setPressed(false);

				// The entry's x index equals its position in the forecast list, because setData
				// uses the loop index. For example, selecting index 2 with value 8.5 sets the
				// center text to "<year of item 2>年\n¥8.5万".
				mChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {

					@Override
					public void onValueSelected(Entry e, int dataSetIndex,
							Highlight highlight) {

						D.debug(e.getXIndex() + "");

						String text = item.getYearly_forcast().get(e.getXIndex()).year
								+ "年" + "\n¥";
						mChart.setCenterText(text + e.getVal() + "万");
						mChart.invalidate();
					}

					@Override
					public void onNothingSelected() {
					}
				});

				// The initial center text comes from the first forecast year and its year_price,
				// before any slice is selected.
				if (item.getYearly_forcast() != null
						&& item.getYearly_forcast().size() > 0) {
					String text = item.getYearly_forcast().get(0).year
							+ "年" + "\n¥"
							+ item.getYearly_forcast().get(0).year_price
							+ "万";
					mChart.setCenterText(text);
					mChart.setCenterTextColor(mActivity.getResources().getColor(R.color.text_green));
					setData(item.getYearly_forcast());
				} else {
					mChart.setVisibility(View.GONE);
				}

				// The animation is started even when the chart was hidden above.
				mChart.animateY(1500, Easing.EasingOption.EaseInOutQuad);

				// The legend sits centered below the chart with circle markers. The spacing values
				// are in the chart library's units.
				Legend l = mChart.getLegend();
				l.setPosition(Legend.LegendPosition.BELOW_CHART_CENTER);
				l.setForm(Legend.LegendForm.CIRCLE);
				l.setXEntrySpace(50f);
				l.setYEntrySpace(10f);
				l.setYOffset(10f);
				l.setXOffset(5f);
				l.setStackSpace(100);
				l.setFormToTextSpace(10f);

			}

		} else {
			WinToast.toast(mActivity, "data error");
		}
	}

	/**
	 * Builds one pie entry per forecast year, using the list position as the x index and the year
	 * text as the x label. It does nothing on a null list.
	 */
	private void setData(List<AssessResultEntity.YearPrice> list) {
		if (list == null) {
			return;
		}

		int count = list.size();

		ArrayList<String> xVals = new ArrayList<String>();

		ArrayList<Entry> yVals1 = new ArrayList<Entry>();

		for (int i = 0; i < count; i++) {
			AssessResultEntity.YearPrice iprice = list.get(i);
			float price = 0;
			try {
				// A year_price that is null becomes "null" and fails to parse, as does any other
				// non-number. Either case leaves a 0 slice, for example "abc" → 0.
				price = Float.valueOf(iprice.year_price + "");
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			yVals1.add(new Entry(price, i));

			xVals.add(iprice.year + "");
		}

		PieDataSet dataSet = new PieDataSet(yVals1, "");
		dataSet.setSliceSpace(3f);
		dataSet.setSelectionShift(5f);
		dataSet.setDrawValues(false);

		// Only four colors are given. The chart library repeats the color list by index, so a
		// fifth slice reuses the first color.
		int[] VORDIPLOM_COLORS = { Color.rgb(192, 255, 140),
				Color.rgb(255, 247, 140), Color.rgb(140, 234, 255),
				Color.rgb(255, 140, 157) };

		ArrayList<Integer> colors = new ArrayList<Integer>();

		for (int c : VORDIPLOM_COLORS)
			colors.add(c);

		dataSet.setColors(colors);

		PieData data = new PieData(xVals, dataSet);

		// The formatter has no visible effect because setDrawValues(false) above hides the slice
		// values.
		data.setValueFormatter(new PercentFormatter());
		data.setValueTextSize(11f);
		data.setValueTextColor(Color.WHITE);

		mChart.setData(data);

		// undo all highlights
		mChart.highlightValues(null);

		// Redraws the chart with the new data and with no highlighted slice.
		mChart.invalidate();
	}
}
