/*
 * Shows the details of one order. onCreate reads an order number and a state code from the Intent,
 * hides sections and relabels the bottom button for that state, and then asks the server for the
 * order. onGetResponseSuccess stores the parsed response and passes it to load. load fills the
 * text views, picks the time rows from the server's own order state, and attaches listeners to the
 * two bottom buttons, which stay disabled until that point. The complaint button places a phone
 * call and requests CALL_PHONE first when needed; onRequestPermissionsResult then places the call
 * through doNext.
 */
package com.zenritia.lemonmarket.activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.ServerWashCarInfoResponse;
import com.zenritia.lemonmarket.bean.ServerWashCarInfoResponse.DataBean.DetailBean;
import com.zenritia.lemonmarket.utils.PermissionsChecker;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;

import org.senydevpkg.net.HttpLoader;
import org.senydevpkg.net.HttpParams;
import org.senydevpkg.net.ResponseListener;
import org.senydevpkg.net.response.ApiResponse;

/**
 * Serves as its own response listener and click listener. Its onClick handles only the back
 * button, because the bottom buttons get anonymous listeners in load.
 */
@SuppressLint("NewApi")
public class WashCarIndentActicity extends BaseActivity implements ResponseListener,
		OnClickListener {
	@InjectView(R.id.ibtn_login_back)
	ImageButton mIbtnLoginBack;
	@InjectView(R.id.iv_icon)
	ImageView mIvIcon;
	@InjectView(R.id.tv_name)
	TextView mTvName;
	@InjectView(R.id.tv_price)
	TextView mTvPrice;
	@InjectView(R.id.tv_state)
	TextView mTvState;
	@InjectView(R.id.tv_server)
	TextView mTvServer;
	@InjectView(R.id.tv_num)
	TextView mTvNum;
	@InjectView(R.id.tv_car)
	TextView mTvCar;
	@InjectView(R.id.v)
	View mV;
	@InjectView(R.id.iv)
	ImageView mIv;
	@InjectView(R.id.ll_image)
	LinearLayout mLlImage;
	@InjectView(R.id.v_ll)
	View mVLl;
	@InjectView(R.id.tv_time)
	TextView mTvTime;
	@InjectView(R.id.tv_order_time)
	TextView mTvOrderTime;
	@InjectView(R.id.ll_order)
	LinearLayout mLlOrder;
	@InjectView(R.id.tv_time_state)
	TextView mTvTimeState;
	@InjectView(R.id.tv_pay_time)
	TextView mTvPayTime;
	@InjectView(R.id.ll)
	LinearLayout mLl;
	@InjectView(R.id.tv_indentprice)
	TextView mTvIndentprice;
	@InjectView(R.id.tv_discount)
	TextView mTvDiscount;
	@InjectView(R.id.tv_price_state)
	TextView mTvPriceState;
	@InjectView(R.id.tv_reality)
	TextView mTvReality;
	@InjectView(R.id.tv_yuan)
	TextView mTvYuan;
	@InjectView(R.id.btn_complaint)
	Button mBtnComplaint;
	@InjectView(R.id.btn_go)
	Button mBtnGo;

	/**
	 * Holds the last parsed response. It is set in onGetResponseSuccess and read by load, which is
	 * only called when it is non-null.
	 */
	private ServerWashCarInfoResponse mServerInfoResponse;
	String mOrderNumber;
	/**
	 * Holds the label chosen in onCreate from the Intent state. It is shown in the status line,
	 * and the mBtnGo listener compares it to choose between paying and ordering again. It stays
	 * null when the state matches no case.
	 */
	String mStrState;
	PermissionsChecker mPermissionsChecker;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_indent_wash_details);
		ButterKnife.inject(this);

		mPermissionsChecker = new PermissionsChecker(this);

		Intent intent = getIntent();
		// The state is -1 when the extra is absent. That value, and any code other than 1, 2, 3
		// and 20, matches no case, so the layout keeps its defaults and mStrState stays null.
		int state = intent.getIntExtra("state", -1);
		mOrderNumber = intent.getStringExtra("OrderNumber");
		// Both buttons stay disabled until load gets a result flagged true, so they cannot be
		// pressed before their listeners and the bean they read exist.
		mBtnGo.setEnabled(false);
		mBtnComplaint.setEnabled(false);
		switch (state) {

		case 1:
			mLlImage.setVisibility(View.GONE);
			mStrState = "待支付";
			break;
		case 2:
			mLlImage.setVisibility(View.GONE);
			mBtnGo.setText("重新下单");
			mTvTimeState.setText("失效时间："); 
			mStrState = "失效";
			break;
		case 3:
			// For state 3 the price section and the go button are hidden, while mLlImage stays
			// visible for the image that load decodes into mIv.
			mLl.setVisibility(View.GONE);
			mBtnGo.setVisibility(View.GONE);
			mStrState = "预约中";
			break;
		case 20:
			mLlImage.setVisibility(View.GONE);
			mBtnComplaint.setVisibility(View.VISIBLE);
			mLl.setVisibility(View.VISIBLE);
			mBtnGo.setText("再次下单");
			mTvPriceState.setText("实付金额: ");
			mStrState = "已完成";
			break;
		}

		initView();
		initData();

	}

	private void initData() {
		HttpParams params = new HttpParams();
		params.put("OrderNumber", mOrderNumber);
		params.put("OrderType", "3");
		// A missing stored token is sent as an empty string rather than left out.
		params.put("token", GlobalResponse.SP.getString("UserToken", ""));
		params.put("clientVersion", GlobalResponse.clientVersion);
		params.put("clientSource", GlobalResponse.clientSource);
		// The sign is computed from the parameters already put, before sign itself is added, so it
		// is built from the other five keys. A new parameter must be put above this line to be
		// included.
		params.put("sign", Utils.sortMapByKey(params.getParams()));
		// The reply is parsed into ServerWashCarInfoResponse and delivered to this activity's
		// callbacks under SERVERINDENTINFO, the id that load switches on.
		HttpLoader.getInstance(this).request(
				GlobalResponse.URL + "FuelOrder/GetFuelOrderByNumber", params,
				ServerWashCarInfoResponse.class,
				GlobalResponse.SERVERINDENTINFO, this, false);
		// The waiting dialog shown here is dismissed in both the error callback and the success
		// callback.
		WaitingUtils.showWaitingDailog(this);
	}

	private void initView() {
		mIbtnLoginBack.setOnClickListener(this);
	}

	@Override
	public void onGetResponseError(int requestId, VolleyError error) {
		WaitingUtils.dismissWaitingDialog();

	}

	@Override
	public void onGetResponseSuccess(int requestId,
			ApiResponse response) {
		WaitingUtils.dismissWaitingDialog();
		mServerInfoResponse = (ServerWashCarInfoResponse) response;
		if (mServerInfoResponse != null) {
			load(requestId);
		}

	}

	/**
	 * Only SERVERINDENTINFO is handled, and only when the data's result flag is true. Any other
	 * id, or a false result, leaves the screen unfilled and the buttons disabled.
	 */
	private void load(int requestId) {
		String string;
		final DetailBean bean;
		switch (requestId) {

		case GlobalResponse.SERVERINDENTINFO:
			if (mServerInfoResponse.getData().isResult()) {
				mBtnComplaint.setEnabled(true);
				mBtnGo.setEnabled(true);
				bean = mServerInfoResponse.getData().getDetail();
				mTvName.setText(bean.getFuelName());
				string = "价格:  " + bean.getPayAmt() + "元";
				SpannableStringBuilder builder = new SpannableStringBuilder(
						string);
				ForegroundColorSpan span = new ForegroundColorSpan(
						getResources().getColor(R.color.fontm3));
				// The price prefix is five characters and the span starts at index 4. With a pay
				// amount of 25 the text has 8 characters, and indices 4 to 8 (the second space,
				// the amount and the unit) get the fontm3 colour.
				builder.setSpan(span, 4, string.length(), 0);
				mTvPrice.setText(builder);

				string = "订单状态:  " + mStrState;
				builder = new SpannableStringBuilder(string);
				span = new ForegroundColorSpan(getResources().getColor(
						R.color.newcolor5));
				// The status prefix is seven characters, so index 7 starts the colour exactly at
				// the state label.
				builder.setSpan(span, 7, string.length(), 0);
				mTvState.setText(builder);

				mTvNum.setText(bean.getOrderNumber());
				mTvServer.setText(bean.getCompany());
				mTvCar.setText(bean.getCustomerCarName());
				// Expects a timestamp of the form yyyy-MM-ddTHH:mm:ss. The date half has its
				// dashes turned into dots and the time half is cut to HH:mm, giving 16 characters
				// in the form yyyy.MM.dd HH:mm. Without a T, or with fewer than five time
				// characters, split or substring throws.
				string = bean.getOrderDate().split("T")[0].replace("-", ".")
						+ " "
						+ bean.getOrderDate().split("T")[1].substring(0, 5);
				builder = new SpannableStringBuilder(string);
				span = new ForegroundColorSpan(getResources().getColor(
						R.color.fontm2));
				// Index 10 is just past the ten-character date, so only the space and the time
				// take the fontm2 colour. The same offset is used for every timestamp below.
				builder.setSpan(span, 10, string.length(), 0);
				mTvTime.setText(builder);

				// The time rows here follow the server's order state, while section visibility was
				// chosen from the Intent's state in onCreate, and the two can differ.
				int orderState = bean.getOrderState();
				string = bean.getAppointmentTime().split("T")[0]
						.replace("-", ".")
						+ " "
						+ bean.getAppointmentTime().split("T")[1].substring(0,
								5);
				builder = new SpannableStringBuilder(string);
				span = new ForegroundColorSpan(getResources().getColor(
						R.color.fontm2));
				builder.setSpan(span, 10, string.length(), 0);
				// The appointment time fills this row for every state. Case 2 below overwrites it
				// with the invalidation time, which matches the label onCreate sets for state 2.
				mTvOrderTime.setText(builder);

				switch (orderState) {

				// 失效
				case 2:
					string = bean.getOrderInvalidDate().split("T")[0].replace(
							"-", ".")
							+ " "
							+ bean.getOrderInvalidDate().split("T")[1]
									.substring(0, 5);
					builder = new SpannableStringBuilder(string);
					span = new ForegroundColorSpan(getResources().getColor(
							R.color.fontm2));
					builder.setSpan(span, 10, string.length(), 0);
					mTvOrderTime.setText(builder);
					break;

				// 已完成
				case 20:
					string = bean.getFinishDate().split("T")[0].replace("-",
							".")
							+ " "
							+ bean.getFinishDate().split("T")[1].substring(0, 5);
					builder = new SpannableStringBuilder(string);
					span = new ForegroundColorSpan(getResources().getColor(
							R.color.fontm2));
					builder.setSpan(span, 10, string.length(), 0);
					mTvPayTime.setText(builder);
					break;

				// 预约中
				case 3:
					// If the QR string fails to decode, the exception is caught and ignored, and
					// the image stays empty.
					try {
						Bitmap bitmap = Utils.stringToBitmap(bean.getQRcodeImage());
						mIv.setImageBitmap(bitmap);
					} catch (Exception e) {
					}
					break;
				}
				mTvIndentprice.setText(bean.getPayAmt() + "元");
				mTvDiscount.setText(bean.getIntegralPrice() + "元");
				// The amount is shown without its unit, which goes into its own view on the next
				// line.
				mTvReality.setText(bean.getPayPrice() + "");
				mTvYuan.setText("元");
 
				// The listeners are attached here rather than in initView because they capture
				// bean. A repeated SERVERINDENTINFO response replaces them with listeners bound to
				// the newer bean.
				mBtnGo.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// A pending-payment order (state 1) goes to McPayActivity with its amounts
						// passed as strings; every other state opens the product page so it can be
						// ordered again. Both paths finish this screen.
						if ("待支付".equals(mStrState)) {
							Intent intent = new Intent(
									WashCarIndentActicity.this,
									McPayActivity.class);
							intent.putExtra("totalPrice",
									bean.getTotalPrice() + "");
							intent.putExtra("payPrice",
									bean.getPayPrice() + "");
							intent.putExtra("orderNumber", mOrderNumber);
							intent.putExtra("intergral",
									bean.getIntegralPrice() + "");
							intent.putExtra("merchantName", bean.getCompany()
									+ "");
							intent.putExtra("mcName",
									bean.getFuelName().replace(" ", "") + "");
							startActivity(intent);
							overridePendingTransition(R.anim.left_in,
									R.anim.left_out);
							finish();
							return;
						}
						Intent intent = new Intent(WashCarIndentActicity.this,
								CommodityInfoActivity.class);
						intent.putExtra("goodsId", bean.getProductID() + "");
						intent.putExtra("merchantId", bean.getMerchantId() + "");
						intent.putExtra("merchantName", bean.getCompany() + "");
						startActivity(intent);
						overridePendingTransition(R.anim.left_in,
								R.anim.left_out);
						finish();
					}
				});

				mBtnComplaint.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						// When judgePermissions returns true, CALL_PHONE is requested with code 0
						// and doNext places the call once the user answers. Otherwise the call
						// starts at once.
						if (mPermissionsChecker.judgePermissions(PERMISSIONS)) {
							ActivityCompat.requestPermissions(WashCarIndentActicity.this, PERMISSIONS,
									0);
						} else {
							Intent intent = new Intent(Intent.ACTION_CALL, Uri
									.parse("tel:"
											+ GlobalResponse.SERVERSTEL.replace(
													"-", "")));
							startActivity(intent);
						}
					}
				});

			}
			break;
		}
	}

	public void back() {
		// A tag of 1 reopens IndentActivity with the same tag before this screen closes; any other
		// tag, or no tag, just finishes.
		String tag = getIntent().getStringExtra("tag"); 
		if ("1".equals(tag)) {
			Intent intent = new Intent(this, IndentActivity.class);
			intent.putExtra("tag", "1");
			startActivity(intent);
		} 
		finish();
		// The transition override runs after finish so that the closing animation uses the
		// right_in and right_out pair.
		overridePendingTransition(R.anim.right_in, R.anim.right_out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ibtn_login_back:
			back();
			break;

		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Recycles the bitmap that load decoded, so its memory is released once the screen is
			// gone. If the view holds no drawable, or one that is not a BitmapDrawable, the cast
			// or getBitmap throws and the catch skips the recycling.
			if (mIv.getVisibility() == View.VISIBLE) {
				BitmapDrawable bitmapDrawable = (BitmapDrawable) mIv
						.getDrawable();
				Bitmap bitmap = bitmapDrawable.getBitmap();
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
					System.gc();
				}
			}
		} catch (Exception e) {
		}
	}


	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		doNext(requestCode, grantResults);
	}

	/**
	 * The complaint listener and doNext share this array and request code 0, so changing the
	 * request also means changing the check in doNext.
	 */
	final static String[] PERMISSIONS = new String[] { Manifest.permission.CALL_PHONE };

	private void doNext(int requestCode, int[] grantResults) {
		if (requestCode == 0) {
			// An empty result array, or a denied permission, places no call.
			if (grantResults.length > 0
					&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {

				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
						+ GlobalResponse.SERVERSTEL.replace("-", "")));
				startActivity(intent);
			}
		}
	}

}
