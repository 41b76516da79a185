/*
 * Shows a banner and a list of recommended car sources for location code B1 in the saved city, and
 * leads either to one car's detail screen or to tab 4 of the main screen filtered by financial
 * scheme 2. onCreate sends the request; a successful reply is kept in reaponse1, which supplies
 * both the list adapter and the item-click lookups. The activity registers itself in
 * GlobalResponse.LEXIANGACTIVITY for its lifetime and changes shared state on
 * GlobalResponse.MAINACTVITY and GlobalResponse.HTTPPARAMS. The zhihuan intent flag is passed on
 * along both paths.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.LexiangAdapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.LexiangResponse;
import com.zenritia.lemonmarket.fragment.BuyFragment;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.NoScrollListView;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.RequestParams;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

public class LexiangActivity extends BaseActivity implements ResultCallback,
		OnClickListener {

	@InjectView(R.id.ibtn_login_back)
	ImageButton ibtnLoginBack;
	@InjectView(R.id.tv_head)
	TextView tvHead;
	@InjectView(R.id.iv_head)
	ImageView ivHead;
	@InjectView(R.id.tv_more)
	TextView tvMore;
	@InjectView(R.id.nslv_finacia)
	NoScrollListView nslvFinacia;
	@InjectView(R.id.qs_sv)
	ScrollView qsSv;

	/**
	 * Last successful reply. It is assigned before the adapter is built, so list positions map
	 * one-to-one to its data list.
	 */
	LexiangResponse reaponse1;
	@InjectView(R.id.rl_more)
	RelativeLayout rlMore;
	
	/**
	 * Read from the zhihuan intent extra, false if absent; forwarded to CarInfoActivity and to the
	 * buy fragment.
	 */
	boolean zhihuan;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_title_02);
		ButterKnife.inject(this);
		// Static reference to this screen, cleared again in onDestroy.
		GlobalResponse.LEXIANGACTIVITY = this;
		zhihuan = getIntent().getBooleanExtra("zhihuan", false);
		initView();
		initData();
	}
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every onStart, so the scroll view returns to the top each time the screen
		// becomes visible again.
		qsSv.smoothScrollTo(0, 0);
	}
	private void initData() {
		WaitingUtils.showWaitingDailog(this);
		RequestParams params = new RequestParams();
		params.put("locationNo", "B1");
		// A saved cityId takes priority; only when it is empty is cityName sent, falling back to
		// 全国. Example: no cityId and city "X" saved gives cityName=X and no cityId.
		String cityId = GlobalResponse.SP.getString("cityId", "");
		if(!cityId.equals("")){
			params.put("cityId", cityId);
		}else{
			params.put("cityName",GlobalResponse.SP.getString("city", "全国"));
		}
		params.put("clientVersion", GlobalResponse.clientVersion);
		params.put("clientSource", GlobalResponse.clientSource);
		// Signed over all parameters present at this point, before sign itself is added.
		String sign = Utils.sortMapByKey(params.getParams());
		params.put("sign", sign);
		RequestManager.getInstance(this).request(GlobalResponse.URL + "CarSource/GetRCMDCarSource", params,
				LexiangResponse.class, GlobalResponse.FINANCIA_02, this);
	}

	private void initView() {
		Picasso.with(this).load(R.drawable.contry_banner)
				.config(Bitmap.Config.RGB_565).into(ivHead);
		ibtnLoginBack.setOnClickListener(this);
		rlMore.setOnClickListener(this);
		nslvFinacia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(LexiangActivity.this, CarInfoActivity.class);
				// position indexes directly into the same list the adapter was built from; jinrong
				// is always 2 here.
				intent.putExtra("id", reaponse1.getData().getList().get(position).getId());
				intent.putExtra("financialId", reaponse1.getData().getList().get(position).getFinancialId());
				intent.putExtra("jinrong", 2);
				intent.putExtra("zhihuan", zhihuan);
				startActivity(intent);
				overridePendingTransition (R.anim.slide_in_right, R.anim.slide_out_left);
			}
		});
	}

	@Override
	public void onGetResponseSuccess(int id, ApiResponse response) {
		WaitingUtils.dismissWaitingDialog();
		switch (id) {
		case GlobalResponse.FINANCIA_02:
			reaponse1 = (LexiangResponse) response;
			// The list is filled only when the reply's data reports a true result; otherwise it
			// stays empty.
			if (reaponse1 != null && reaponse1.getData().isResult()) {
				load(id);
			}
			break;
		}
	}

	@Override
	public void onGetResponseError(int id, VolleyError error) {
		// On failure only the waiting dialog is closed; the list keeps whatever it showed before.
		WaitingUtils.dismissWaitingDialog();
	}

	private void load(int id) {
		switch (id) {
		case GlobalResponse.FINANCIA_02:
			nslvFinacia.setAdapter(new LexiangAdapter(LexiangActivity.this, reaponse1
					.getData().getList()));
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		GlobalResponse.LEXIANGACTIVITY = null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_more:
			// Resets the buy fragment's tags and the shared query map, then sets scheme 2 both on
			// the fragment and in HTTPPARAMS.
			BuyFragment buyFragment = GlobalResponse.MAINACTVITY.buyFragment;
			buyFragment.closeTag();

			GlobalResponse.HTTPPARAMS.clear();
			GlobalResponse.MAINACTVITY.buyFragment.setFinancialSchemeId("2");
			GlobalResponse.MAINACTVITY.buyFragment.setPermute(zhihuan);
			GlobalResponse.HTTPPARAMS.put("FinancialSchemeId", "2");
			String city = GlobalResponse.SP.getString("city", "全国");
			String cityId = GlobalResponse.SP.getString("cityId", "");
			if(!cityId.equals("")){
				GlobalResponse.HTTPPARAMS.put("cityId", cityId);
				// cityName is removed because the shared map could still hold it from an earlier
				// cityName filter, and the query would then carry both keys.
				GlobalResponse.HTTPPARAMS.remove("cityName");
			}else{
				GlobalResponse.HTTPPARAMS.put("cityName", city);
			}
			buyFragment.setCity(city);
			
			// Selects button and home index 4 on the main activity before this screen finishes, so
			// the main screen shows that tab.
			GlobalResponse.MAINACTVITY.initButton(4);
			GlobalResponse.MAINACTVITY.setFlHome(4);
			
			finish();
			overridePendingTransition(R.anim.slide_in_right,
					R.anim.slide_out_left);
			break;
		case R.id.ibtn_login_back:
			back();
			break;
		}
	}
	@Override
	public void onBackPressed() {
		back();
	}
	public void back()
	{
		// Restores the main activity's button state to its current home index before finishing,
		// undoing any selection change.
		GlobalResponse.MAINACTVITY.initButton(GlobalResponse.MAINACTVITY.getFlHome());
		finish();
		overridePendingTransition (R.anim.slide_left_in, R.anim.slide_right_out);
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("乐享融介绍页");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("乐享融介绍页");
	}
}
