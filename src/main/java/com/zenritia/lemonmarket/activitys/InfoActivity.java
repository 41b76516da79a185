/*
 * Shows and edits the profile of the user whose id and token are stored in shared preferences.
 * onCreate binds the views, registers the activity as click, focus and touch listener, and
 * requests the profile. The success callback passes the response to load, which stores the data
 * and posts a message so the handler fills the fields. Sex is picked from a dialog and birthday
 * from three wheel views inflated into llData. Submit checks the email, then posts each field,
 * falling back to its hint when it is empty. Touch dispatch hides the keyboard and clears focus
 * when a tap lands outside the focused EditText.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.ChangeInfoResponse;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.InfoResponse;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.wheelview.OnWheelScrollListener;
import com.zenritia.lemonmarket.view.wheelview.WheelView;
import com.zenritia.lemonmarket.view.wheelview.adapter.NumericWheelAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import org.senydevpkg.net.response.ApiResponse;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.RequestParams;

public class InfoActivity extends BaseActivity implements View.OnClickListener,
		View.OnFocusChangeListener, View.OnTouchListener, ResultCallback {
	ImageButton ibtnLoginBack;

	// 个人信息
	EditText etName;
	/**
	 * Filled only by the sex dialog or by the loaded profile, never by typing.
	 */
	TextView etSex;
	TextView etBirthday;
	TextView etPhone;
	EditText etEmal;
	RelativeLayout rlChange;

	Button btnSubmit;

	private IBinder windowToken;
	ScrollView svHome;// 布局
	LinearLayout llData;// 数据选择器布局

	private boolean guard = true;

	private EditText meditText;// 对焦时将自身赋值给该对象，用于点在屏幕其他地方时关闭键盘

	/**
	 * Item list of the sex dialog: the index the dialog reports picks the text written into etSex.
	 */
	String[] msa = new String[] { "男", "女", "保密" };

	/**
	 * Recreated each time getDataPick runs, so they refer to the picker currently inside llData.
	 */
	WheelView year;
	WheelView month;
	WheelView day;
	private LayoutInflater inflater;
	/**
	 * Initial values only; getDataPick overwrites all three with today's date before the wheels
	 * use them.
	 */
	private int mYear = 2016;
	private int mMonth = 0;
	private int mDay = 1;
	private View view;
	private View dataPick;
	private InfoResponse infoResponse;
	LinearLayout ll;
	RelativeLayout rlName;
	RelativeLayout rlSex;
	RelativeLayout rlBirthday;
	RelativeLayout rlEmal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_info);
		// Must follow setContentView, since injection finds the views in the layout just set.
		ButterKnife.inject(this);
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		ibtnLoginBack.setOnClickListener(this);
		rlChange.setOnClickListener(this);

		btnSubmit.setOnClickListener(this);
		etEmal.setOnFocusChangeListener(this);
		etName.setOnFocusChangeListener(this);
		etSex.setOnClickListener(this);
		etBirthday.setOnClickListener(this);

		etName.setOnClickListener(this);
		rlName.setOnClickListener(this);
		rlBirthday.setOnClickListener(this);
		rlChange.setOnClickListener(this);
		rlEmal.setOnClickListener(this);
		rlSex.setOnClickListener(this);

		// The scroll view's touches close the date picker (see onTouch).
		svHome.setOnTouchListener(this);
		initData();
	}

	/**
	 * Inflates a new date picker each call, with years from 1950 through the current year. All
	 * three wheels start on today's date. The year wheel's item index is year minus 1950, so index
	 * 0 is 1950. Month and day indexes are value minus 1, which for the month equals
	 * Calendar.MONTH, because Calendar months start at 0.
	 */
	private View getDataPick() {
		Calendar c = Calendar.getInstance();
		int norYear = c.get(Calendar.YEAR);
		mYear = c.get(Calendar.YEAR); // 获取当前年份
		mMonth = c.get(Calendar.MONTH);// 获取当前月份
		mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前日期

		int curYear = mYear;
		int curMonth = mMonth + 1;
		int curDate = mDay;

		view = inflater.inflate(R.layout.date, null);
		year = (WheelView) view.findViewById(R.id.year);
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(
				this, 1950, norYear);
		numericWheelAdapter1.setLabel("");
		year.setViewAdapter(numericWheelAdapter1);
		year.setCyclic(true);// 是否可循环滑动
		year.addScrollingListener(scrollListener);

		month = (WheelView) view.findViewById(R.id.month);
		NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(
				this, 1, 12, "%02d");
		numericWheelAdapter2.setLabel("");
		month.setViewAdapter(numericWheelAdapter2);
		month.setCyclic(true);
		month.addScrollingListener(scrollListener);

		day = (WheelView) view.findViewById(R.id.day);
		// Must come after day is assigned, because initDay sets the adapter on the day field.
		initDay(curYear, curMonth);
		day.setCyclic(true);
		day.addScrollingListener(scrollListener);

		year.setVisibleItems(7);// 设置显示行数
		month.setVisibleItems(7);
		day.setVisibleItems(7);

		// For example, 40 years after 1950 gives index 40, and the month that Calendar reports as
		// 0 becomes item 0, which shows 01.
		year.setCurrentItem(curYear - 1950);
		month.setCurrentItem(curMonth - 1);
		day.setCurrentItem(curDate - 1);

		return view;
	}

	/**
	 * 滚动的监听
	 */
	OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
		@Override
		public void onScrollingStarted(WheelView wheel) {
		}

		@Override
		public void onScrollingFinished(WheelView wheel) {
			// Rebuilds the day wheel for the chosen month and clamps the day. For example, day 31
			// with the month moved to 4 gives a maximum of 30, so item 29 (day 30) is selected.
			// The text is then built from the wheels after the clamp, padding month and day to two
			// digits, so month 3 and day 5 give yyyy-03-05.
			int n_year = year.getCurrentItem() + 1950;// 年
			int n_month = month.getCurrentItem() + 1;// 月
			int n_day = day.getCurrentItem() + 1;// 日

			initDay(n_year, n_month);
			int maxDay = getDay(n_year, n_month);
			if (n_day > maxDay) {
				day.setCurrentItem(maxDay - 1);
			}

			String textString = (year.getCurrentItem() + 1950)
					+ "-"
					+ ((month.getCurrentItem() + 1) < 10 ? "0"
							+ (month.getCurrentItem() + 1) : (month
							.getCurrentItem() + 1))
					+ "-"
					+ ((day.getCurrentItem() + 1) < 10 ? "0"
							+ (day.getCurrentItem() + 1) : (day
							.getCurrentItem() + 1));
			etBirthday.setTextColor(getResources().getColor(
					R.color.login_gray2));
			etBirthday.setTextSize(15);
			etBirthday.setText(textString);
		}
	};

	// 按年月刷新日滚轮的天数
	final void initDay(int arg1, int arg2) {
		// The adapter is replaced rather than changed, so the day wheel runs from 1 to
		// getDay(year, month), shown as 01, 02 and so on.
		NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(
				this, 1, getDay(arg1, arg2), "%02d");
		numericWheelAdapter3.setLabel("");
		day.setViewAdapter(numericWheelAdapter3);
	}

	// 根据年份和月份计算当月天数（年份能被4整除视为闰年）
	private int getDay(int year, int month) {
		// The first switch marks a leap year; the second sets the month length: 31 for months 1,
		// 3, 5, 7, 8, 10 and 12, 29 or 28 for February, and 30 for any other value, including
		// values outside 1 to 12.
		int day = 30;
		boolean flag = false;
		switch (year % 4) {
		case 0:
			flag = true;
			break;
		default:
			break;
		}
		switch (month) {
		case 1:
		case 3:
		case 5:
		case 7:
		case 8:
		case 10:
		case 12:
			day = 31;
			break;
		case 2:
			day = flag ? 29 : 28;
			break;
		default:
			day = 30;
			break;
		}
		return day;
	}

	// 初始化用户信息
	private void initData() {
		RequestParams params = new RequestParams();
		params.put("id", GlobalResponse.SP.getString("userId", ""));
		params.put("token", GlobalResponse.SP.getString("UserToken", ""));
		params.put("clientVersion", GlobalResponse.clientVersion);
		params.put("clientSource", GlobalResponse.clientSource);
		// The sign is derived from the parameters already put, which is why it is added last.
		params.put("sign", Utils.sortMapByKey(params.getParams()));
		RequestManager.getInstance(this).sendRequest(GlobalResponse.URL + "User/GetUserInfo",
				params, InfoResponse.class, GlobalResponse.INFO, this, false);
		// The waiting dialog is dismissed by both the success and the error callback.
		WaitingUtils.showWaitingDailog(this);
	}

	// 返回
	public void back() {
		InfoActivity.this.finish();
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
	}

	// 返回键
	@Override
	public void onBackPressed() {
		back();
	}

	// 获取焦点
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Any focus change removes an open date picker. The EditText gaining focus is remembered
		// so dispatchTouchEvent can clear its focus later. Focusing the email field clears its
		// hint, and that empty hint is what later turns on email checks in submit.
		closeLL();
		switch (v.getId()) {
		case R.id.et_name:
			if (hasFocus) {
				meditText = etName;
			}
			break;
		case R.id.et_emal:
			if (hasFocus) {
				meditText = etEmal;
				etEmal.setHint("");
			}
			break;
		}
		guard = true;
	}

	private void closeLL() {

		try {
			// Exceptions are swallowed, so the call is harmless even when llData holds no views.
			if (llData.getChildCount() != 0) {
				llData.removeAllViews();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Created on the thread that builds the activity, so handleMessage updates the views on that
	 * thread. It reads data, which load sets just before sending the message; null data shows a
	 * failure toast.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (data != null) {
				etBirthday.setTextColor(getResources().getColor(
						R.color.login_gray2));
				etBirthday.setTextSize(15);

				etName.setTextColor(getResources().getColor(
						R.color.login_gray2));
				etName.setTextSize(15);

				etSex.setTextColor(getResources().getColor(R.color.login_gray2));
				etSex.setTextSize(15);

				etEmal.setTextColor(getResources()
						.getColor(R.color.login_gray2));
				etEmal.setTextSize(15);

				etPhone.setTextColor(getResources().getColor(
						R.color.login_gray2));
				etPhone.setTextSize(15);

				etName.setText(data.getName());
				etSex.setText(data.getSex());
				// Keeps only the text before the first "T", so a value shaped like
				// yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd.
				etBirthday.setText(data.getBirthDay().split("T")[0]);
				// The phone number comes from shared preferences, not from the response.
				etPhone.setText(GlobalResponse.SP.getString("phone", ""));
				etEmal.setText(data.getEmail());
			} else {
				Toast.makeText(InfoActivity.this, "获取数据失败", Toast.LENGTH_SHORT)
						.show();
			}
		}
	};

	@Override
	public void onClick(View v) {
		// Every click first removes the date picker. The birthday branch then adds a fresh one, so
		// llData never holds more than one picker.
		closeLL();
		etBirthday.setEnabled(true);
		switch (v.getId()) {
		case R.id.ibtn_login_back:
			etBirthday.setEnabled(true);
			back();
			break;
		case R.id.rl_name:
		case R.id.et_name:
			closeLL();
			etBirthday.setEnabled(true);
			break;
		case R.id.rl_sex:
		case R.id.et_sex:
			closeLL();
			etBirthday.setEnabled(true);
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("性别");
			builder.setItems(msa, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					etSex.setGravity(Gravity.RIGHT);
					etSex.setTextColor(getResources().getColor(
							R.color.login_gray2));
					etSex.setTextSize(15);
					etSex.setText(msa[which]);
				}
			});
			builder.create().show();
			break;
		case R.id.rl_birthday:
		case R.id.et_birthday:
			closeLL();
			dataPick = getDataPick();
			llData.addView(dataPick);
			break;
		case R.id.rl_emal:
		case R.id.et_emal:
			closeLL();
			etBirthday.setEnabled(true);
			break;
		case R.id.rl_change:
			closeLL();
			etBirthday.setEnabled(true);
			Intent intent = new Intent(InfoActivity.this, ChangeActivity.class);
			startActivity(intent);
			overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
			break;
		case R.id.btn_submit:
			String emal = etEmal.getText().toString();
			String name = etName.getText().toString();
			// Email is checked only once its hint is empty, which happens after the field has
			// gained focus. An empty or badly formed address then stops the submit before the
			// waiting dialog or request.
			if (etEmal.getHint().toString().length() == 0) {
				if (TextUtils.isEmpty(emal)) {
					Toast.makeText(InfoActivity.this, "邮箱地址不能为空",
							Toast.LENGTH_SHORT).show();
					return;
				} else if (!Utils.isMobiEmail(emal)) {
					Toast.makeText(InfoActivity.this, "邮箱格式不正确",
							Toast.LENGTH_SHORT).show();
					return;
				}
			}
			WaitingUtils.showWaitingDailog(InfoActivity.this);
			RequestParams params = new RequestParams();
			params.put("id", GlobalResponse.SP.getString("userId", ""));
			params.put("token", GlobalResponse.SP.getString("UserToken", ""));
			// Each value is the field's text, or its hint if the text is empty, or "" if both are
			// empty.
			params.put("name",
					TextUtils.isEmpty(etName.getText().toString()) ? (etName
							.getHint().length() != 0 ? etName.getHint()
							.toString() : "") : etName.getText().toString());
			params.put("sex",
					TextUtils.isEmpty(etSex.getText().toString()) ? (etSex
							.getHint().length() != 0 ? etSex.getHint()
							.toString() : "") : etSex.getText().toString());
			params.put(
					"email",
					TextUtils.isEmpty(etEmal.getText().toString()) ? (etEmal
							.getHint().length() != 0 ? etEmal.getHint()
							.toString() : "") : etEmal.getText().toString());
			// Because of operator precedence, "T00:00:00" is appended only in the branch that uses
			// the typed text, turning yyyy-MM-dd into yyyy-MM-ddT00:00:00. A hint is sent as it
			// stands.
			params.put(
					"birthday",
					TextUtils.isEmpty(etBirthday.getText().toString()) ? (etBirthday
							.getHint().length() != 0 ? etBirthday.getHint()
							.toString() : "") : etBirthday.getText().toString()
							+ "T00:00:00");
			params.put("clientVersion", GlobalResponse.clientVersion);
			params.put("clientSource", GlobalResponse.clientSource);
			params.put("sign", Utils.sortMapByKey(params.getParams()));
			RequestManager.getInstance(this).sendRequest(
					GlobalResponse.URL + "User/UpdateUserInfo", params,
					ChangeInfoResponse.class, GlobalResponse.CHANGEINFO, this,
					false);
			break;
		default:
			break;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean ret = false;
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (isShouldHideInput(v, ev)) {

				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					if (meditText != null) {
						meditText.setFocusable(true);
						meditText.setFocusableInTouchMode(true);
						meditText.clearFocus();
					}
				}
			}
			ret = super.dispatchTouchEvent(ev);
		} else {
			ret = getWindow().superDispatchTouchEvent(ev) ? true : onTouchEvent(ev);
		}
		return ret;
	}

	/**
	 * True only when the focused view is an EditText and the touch lies outside its on-window
	 * bounds. The comparisons are strict, so for left 20 and width 300 a touch at x 320 counts as
	 * outside.
	 */
	public boolean isShouldHideInput(View v, MotionEvent event) {
		if (v != null && (v instanceof EditText)) {
			int[] leftTop = { 0, 0 };
			// 获取输入框当前的location位置
			v.getLocationInWindow(leftTop);
			int left = leftTop[0];
			int top = leftTop[1];
			int bottom = top + v.getHeight();
			int right = left + v.getWidth();
			if (event.getX() > left && event.getX() < right
					&& event.getY() > top && event.getY() < bottom) {
				// 点击的是输入框区域，保留点击EditText的事件
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		closeLL();
		etBirthday.setEnabled(true);
		// Returning false lets the scroll view still handle the touch and scroll.
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		guard = false;
		// Paired with onPageEnd in onPause under the same page name.
		MobclickAgent.onPageStart("个人信息"); // 统计页面
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("个人信息");
	}

	/**
	 * Profile from the last successful fetch, set in load and read by the handler.
	 */
	InfoResponse.DataBean data;

	// 个人信息请求成功
	@Override
	public void onGetResponseSuccess(int requestCode, ApiResponse response) {
		// The dialog is dismissed before the request code is checked, so it closes for any
		// response.
		WaitingUtils.dismissWaitingDialog();
		switch (requestCode) {
		case GlobalResponse.INFO:
			infoResponse = (InfoResponse) response;
			if (infoResponse != null) {
				load(requestCode, infoResponse);
			}
			break;
		case GlobalResponse.CHANGEINFO:
			/**
			 * 提交
			 */
			ChangeInfoResponse changeInfoResponse = (ChangeInfoResponse) response;
			if (changeInfoResponse != null) {
				load(requestCode, changeInfoResponse);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Branches on the request code: 8 handles the update result and 7 the profile. In both, header
	 * code 990 or 991 calls Utils.judgeToken and closes the activity. A profile is shown only when
	 * the header code is 200; any other code does nothing.
	 */
	private void load(int what, ApiResponse response) {
		switch (what) {
		case 8:
			ChangeInfoResponse changeInfoResponse = (ChangeInfoResponse) response;
			if (null != changeInfoResponse) {
				if (990 == changeInfoResponse.getHeader().getCode()
						|| 991 == changeInfoResponse.getHeader().getCode()) {
					Utils.judgeToken(this);
					finish();
				} else if (changeInfoResponse.getData().isResult()) {
					Toast.makeText(InfoActivity.this, "修改成功",
							Toast.LENGTH_SHORT).show();
				} else {
					Toast.makeText(InfoActivity.this,
							changeInfoResponse.getHeader().getMessage(),
							Toast.LENGTH_SHORT).show();
				}

			}
			break;
		case 7:
			InfoResponse infoResponse = (InfoResponse) response;
			if (null != infoResponse) {
				if (990 == infoResponse.getHeader().getCode()
						|| 991 == infoResponse.getHeader().getCode()) {
					Utils.judgeToken(this);
					finish();
				} else if (infoResponse.getHeader().getCode() == 200) {
					data = infoResponse.getData();
					// An uptime of 0 is already past, so the message is handled as soon as the
					// main queue reaches it.
					handler.sendEmptyMessageAtTime(0, 0);
				}
			}
			break;
		}
	}

	@Override
	public void onGetResponseError(int requestCode, VolleyError error) {
		// The waiting dialog is dismissed and the failure is reported.
		WaitingUtils.dismissWaitingDialog();
		// The request code is ignored, so a failed fetch and a failed submit show the same toast.
		Toast.makeText(InfoActivity.this, "网络请求失败", Toast.LENGTH_SHORT)
				.show();
	}

}
