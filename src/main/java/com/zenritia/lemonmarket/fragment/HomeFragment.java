/*
 * Runs the home screen: an endlessly paging banner with dot indicators, a marquee showing a served
 * customer count, a down-payment/second-amount search, and shortcuts to other screens. onCreate
 * reads the saved city, onCreateView inflates and injects the views and starts the banner timer,
 * and onActivityCreated sets placeholder text, then calls initView and initData in that order.
 * initData sends a signed request whose result comes back through onGetResponseSuccess and load
 * into the marquee. A Timer thread advances the banner only by posting to the Handler, which
 * touches the views on its own thread. Focus, touch and click handlers share meditText, flag and
 * guard to decide when to clear focus and hide the soft keyboard.
 */
package com.zenritia.lemonmarket.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.VolleyError;
import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.CityActivity;
import com.zenritia.lemonmarket.activitys.LexiangActivity;
import com.zenritia.lemonmarket.activitys.ShengxinActivity;
import com.zenritia.lemonmarket.activitys.WashCarActivity;
import com.zenritia.lemonmarket.adapter.HeadAdapter;
import com.zenritia.lemonmarket.adapter.HomeLv1Adapter;
import com.zenritia.lemonmarket.adapter.HomeLv2Adapter;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.bean.HeadResponse;
import com.zenritia.lemonmarket.bean.HomeNumResponse;
import com.zenritia.lemonmarket.bean.HomeResponse_01;
import com.zenritia.lemonmarket.bean.HomeResponse_01$DataBean$ListBean;
import com.zenritia.lemonmarket.bean.HomeResponse_02;
import com.zenritia.lemonmarket.bean.HomeResponse_02$DataBean$ListBean;
import com.zenritia.lemonmarket.utils.DisplayUtils;
import com.zenritia.lemonmarket.utils.Utils;
import com.zenritia.lemonmarket.utils.WaitingUtils;
import com.zenritia.lemonmarket.view.AlwaysMarqueeTextView;
import com.zenritia.lemonmarket.view.WrapContentHeightViewPager;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.senydevpkg.net.HttpParams;
import org.senydevpkg.net.RequestManager;
import org.senydevpkg.net.ResultCallback;
import org.senydevpkg.net.response.ApiResponse;

/**
 * 首页
 */
public class HomeFragment extends BaseFragment implements OnClickListener,
	OnFocusChangeListener,OnTouchListener,ResultCallback {
	//1连接网络是UI显示相关的变量

	WrapContentHeightViewPager vpHead;//头部轮播图
	/**
	 * Each view field from here down is filled by HomeFragment$$ViewInjector.inject and nulled by
	 * its reset, so they are usable only between onCreateView and onDestroyView.
	 */
	TextView tvLocation;		//当前位置
	LinearLayout llLocation;		//切换位置
	ImageButton ibtnSearch;			//搜索按钮
	FrameLayout fl;					//头部fragmentlayout布局
	LinearLayout ll;	//消息滚动	
	AlwaysMarqueeTextView amtvInform;	//内容滚动显示
	EditText etFrist;		//首付
	EditText etMonth;		//月供
	TextView tvSelect;		//查询搜索车辆
	TextView tv02;				//金融超市标题
	RelativeLayout rlJinrong2;		//金融超市背景布局
	LinearLayout llLexiang;		//金融超市乐享融布局
	ImageView ivLexiangrong;		//乐享融图片
	ImageView ivShengxinrong;		//生信融图片
	TextView tv01;			//后市场标题
	RelativeLayout rlHoushichang;	//后市场背景布局
	LinearLayout llHoushichang;		//后市场布局
	ImageView ivXiche;					//洗车
	ImageView ivJiayou;					//加油
	ScrollView homeSv;		//home布局的ScrollView
	LinearLayout dotcontaint;	//小圆点
	//头部布局的广告小圆点
	ArrayList<View> dots;
	//当前选中小圆点的位置
	int olddotindex = 0;
	//定时器
	Timer timer;
	//头部图片
	int[] ints = new int[] { R.drawable.girl, R.drawable.girl02,
			R.drawable.kinggril, R.drawable.head};
	//adapter
	private HeadAdapter headAdapter;
	private HomeLv1Adapter lv1Adapter;
	private HomeLv2Adapter lv2Adapter;
	//下面2个集合别删除！
	private List<HomeResponse_01$DataBean$ListBean> list;
	private List<HomeResponse_02$DataBean$ListBean> list1;
	
	//2连接网络相关的变量
	private View view;
	private HomeResponse_01 response1;
	private HomeResponse_02 response2;
	/**
	 * Holds the last HOME_NUM reply; load reads it, so it must be set before load runs.
	 */
	private HomeNumResponse homeNumResponse;
	private HeadResponse headResponse;
	/**
	 * Selected city, read from GlobalResponse.SP with "全国" as the default when none is saved, and
	 * written back there by onActivityResult.
	 */
	private String city;
	
	//1:以下是输入法相关变量
	private InputMethodManager systemService=null;
	private IBinder windowToken=null;
	/**
	 * Both flag and guard (below) are written in onFocusChange; guard must be true for onClick and
	 * onTouch to hide the soft keyboard. It starts true, onResume sets it false, and any focus
	 * change on the two input fields sets it true again.
	 */
	boolean flag;
	//2:首付和月供的输入框
	private EditText meditText=null;
	//是否允许隐藏软键盘
	private boolean guard=true;
	//3:轮播图当前页
	int currentItem;
	//轮播图初始页
	private int item;
	
	//1:vpHead
	protected void initView() {
		ibtnSearch.setOnClickListener(this);
		// The adapter pages through a very large virtual range, so each position is reduced modulo
		// ints.length to pick one of the dots.
		vpHead.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			@Override
			public void onPageSelected(int position) {
				// The old dot is reset before the new one is lit, so exactly one dot shows as
				// focused.
				dots.get(olddotindex).setBackgroundResource(R.drawable.house_dot_normal);
				dots.get(position % ints.length).setBackgroundResource(
						R.drawable.house_dot_focuse); 
				olddotindex = position % ints.length;// 设置老的小点的index
				currentItem = position;
			}
			@Override
			public void onPageScrollStateChanged(int state) {
				// State 0 is ViewPager's idle state. While the user drags or the pager settles,
				// the timer is cancelled so auto-advance cannot fight the finger; it restarts once
				// scrolling stops.
				if (state == 0) {
					if (timer == null)
						startTimer();
				} else {
					if (timer != null) {
						timer.cancel();
						timer = null;
					}
				}
			}
		});
	}
	
	//2：加载数据
	private void load(int requestCode){
		switch(requestCode){
		//加载页面相关信息
		case GlobalResponse.HOME_NUM:
			// isAdded guards getResources, which fails if the reply arrives after the fragment has
			// been detached.
			if(homeNumResponse.getData().isResult()&&isAdded()){
				GlobalResponse.SERVERSTEL=homeNumResponse.getData().getServersTel();
				Integer totalPerson = homeNumResponse.getData().getTotalPerson();
				// The prefix "示例平台已为" is 6 characters, so the count starts at index 6. For
				// example, totalPerson 1234 colours 0–6 black, 6–10 red and 10 to the end black.
				String text="示例平台已为"+totalPerson.toString()+"位客户解决购车融资问题";
				SpannableString spannableString=new SpannableString(text);
				spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_text)), 0, 6, 0);
				spannableString.setSpan(new ForegroundColorSpan(Color.RED), 6,6+totalPerson.toString().length(), 1);
				spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_text)), 6+totalPerson.toString().length(), text.length(), 2);
				amtvInform.setText(spannableString);
			}
			break;
		}
	}
	
	//3：请求网络_首页统计信息
	public void initData() {
		HttpParams params=new HttpParams();
		params.put("clientVersion", GlobalResponse.clientVersion);
		params.put("clientSource",GlobalResponse.clientSource);
		
		//sign
		Map<String, String> map = params.getParams();
		// The sign is computed over clientVersion and clientSource before it is added, so the sign
		// never covers itself.
		String sign = Utils.sortMapByKey(map);
		params.put("sign", sign);

		// The waiting dialog is dismissed in both onGetResponseSuccess and onGetResponseError, so
		// every request must end in one of them.
		WaitingUtils.showWaitingDailog(mActivity);
		
		// HOME_NUM is passed back as requestCode, and onGetResponseSuccess switches on it.
		RequestManager.getInstance(mActivity).request(GlobalResponse.URL+"CalculateCount/GetTotalPerson", params, HomeNumResponse.class, GlobalResponse.HOME_NUM, this);
	}
	
	//8：向外界或者其它fragment提供set方法
	public void setCity() {
		tvLocation.setText(GlobalResponse.SP.getString("city", "全国"));
	}
	
	//9：开启定时器
	public void startTimer() {
		// Any earlier timer is cancelled first, so repeated calls never leave two timers advancing
		// the banner.
		if (timer != null)
			timer.cancel();
		timer = new Timer();
		// The first tick comes after 3000 ms, then every 3000 ms.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// This runs on the Timer thread, so it only computes the next page and posts
				// message 0; the Handler moves the pager on its own thread. Catching everything
				// keeps one failing tick from ending the Timer's thread.
				try{
					currentItem = vpHead.getCurrentItem();
					currentItem++;
					handler.sendEmptyMessage(0);
				}catch (Exception e) {
				}
				
			}
		}, 3000, 3000);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		//初始滚动文字
		SpannableString spannableString=new SpannableString("示例平台已为0位客户解决购车融资问题");
		spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_text)), 0, 6, 0);
		spannableString.setSpan(new ForegroundColorSpan(Color.RED), 6,7, 1);
		spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_text)), 7, "示例平台已为0位客户解决购车融资问题".length(), 2);
		amtvInform.setText(spannableString);
		//初始化头部轮播图
		initView();//初始化控件
		//首页数据
		initData();	
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 matches the CityActivity launch in onClick. The chosen city is saved with
		// commit, shown, and the count is requested again.
		if (requestCode == 1 && data != null) {
			city = data.getExtras().getString("city");
			GlobalResponse.SP.edit().putString("city",city).commit();
			tvLocation.setText(city);
			initData();
		}
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_location:	//选择城市
			startActivityForResult(new Intent(mActivity, CityActivity.class), 1);
			mActivity.overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_stay);
			
			break;
		case R.id.tv_select:	//选择---条件查询
			
			String frist = etFrist.getText().toString();
			String month = etMonth.getText().toString();
			
			// With both fields empty, the screen switches to BuyFragment without adding any
			// filter.
			if("".equals(frist)&&"".equals(month)){
				GlobalResponse.MAINACTVITY.skipBuyFragment();
			}else{
				// An empty field counts as 0; a non-empty field must hold text that
				// Integer.parseInt accepts.
				int  jsonfrist = Integer.parseInt(String.valueOf("".equals(frist)?0:frist));
				int jsonmonth = Integer.parseInt(String.valueOf("".equals(month)?0:month));
				
				BuyFragment buyFragment = GlobalResponse.MAINACTVITY.buyFragment;
				// Existing tags on BuyFragment are closed before the new range tags are added.
				buyFragment.closeTag();
				String strMonth = null;
				// The first field is bucketed in 万 into FirstPayRangeId 1–5, and its label goes
				// into strMonth. For example, 12 fails the ≤5 and ≤10 tests and lands in "10~15万"
				// with id "3". A value of 0 adds no filter.
				if(jsonfrist==0){
					strMonth=null;
				}else if(jsonfrist<=5&&jsonfrist>0){
					strMonth="5万以下";
					GlobalResponse.HTTPPARAMS.put("FirstPayRangeId", "1");
				}else if(jsonfrist<=10){
					strMonth="5~10万";
					GlobalResponse.HTTPPARAMS.put("FirstPayRangeId", "2");
				}else if(jsonfrist<=15){
					strMonth="10~15万";
					GlobalResponse.HTTPPARAMS.put("FirstPayRangeId", "3");
				}else if(jsonfrist<=20){
					strMonth="15~20万";
					GlobalResponse.HTTPPARAMS.put("FirstPayRangeId", "4");
				}else {
					strMonth="20万以上";
					GlobalResponse.HTTPPARAMS.put("FirstPayRangeId", "5");
				}	
				
				String strFrist=null;
				// The second field is bucketed into DayPriceRangeId 1–6, and its label goes into
				// strFrist. For example, 250 gives "200~300元" with id "3". A value of 0 adds no
				// filter.
				if(jsonmonth==0){
					strFrist=null;
				}else if(jsonmonth<=100&&jsonmonth>0){
					strFrist="100元以下";
					GlobalResponse.HTTPPARAMS.put("DayPriceRangeId", "1");
				}else if(jsonmonth<=200){
					strFrist="100~200元";
					GlobalResponse.HTTPPARAMS.put("DayPriceRangeId", "2");
				}else if(jsonmonth<=300){
					strFrist="200~300元";
					GlobalResponse.HTTPPARAMS.put("DayPriceRangeId", "3");
				}else if(jsonmonth<=400){
					strFrist="300~400元";
					GlobalResponse.HTTPPARAMS.put("DayPriceRangeId", "4");
				}else if(jsonmonth<=500){
					strFrist="400~500元";
					GlobalResponse.HTTPPARAMS.put("DayPriceRangeId", "5");
				}else {
					strFrist="500元以上";
					GlobalResponse.HTTPPARAMS.put("DayPriceRangeId", "6");
				}	
				
				// A tag is added only for a field that produced a label. Its key matches the key
				// put into GlobalResponse.HTTPPARAMS.
				if(!TextUtils.isEmpty(strFrist)){
					buyFragment.addGvHome("DayPriceRangeId", strFrist);
				}
				if(!TextUtils.isEmpty(strMonth)){
					buyFragment.addGvHome("FirstPayRangeId", strMonth);
				}
				
				
				GlobalResponse.MAINACTVITY.skipBuyFragment();
				
				// The fields are cleared after switching, so returning to this screen starts with
				// empty inputs.
				etMonth.setText("");
				etFrist.setText("");
			}
			//隐藏软键盘
			try{
				// getCurrentFocus returns null when no view has focus; the resulting exception is
				// swallowed and the keyboard is left as it is.
				if(guard){
					systemService=(InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		  	    	windowToken=mActivity.getCurrentFocus().getWindowToken();
		    		systemService.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}catch (Exception e) {
			}
			
			break;
		case R.id.iv_lexiangrong:	//立即申请---金融超市
			Intent intent3 = new Intent(mActivity,LexiangActivity.class);
			startActivity(intent3);
			mActivity.overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_stay);
			break;
		case R.id.iv_shengxinrong:	//立即申请---金融超市
			Intent intent4 = new Intent(mActivity,ShengxinActivity.class);
			startActivity(intent4);
			mActivity.overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_stay);
			break;
		// Both the after-market background and its inner layout open the service contact.
		case R.id.rl_houshichang:	//联系客服---后市场
		case R.id.ll_houshichang:	//联系客服---后市场
			GlobalResponse.MAINACTVITY.goServer();
			break;
		case R.id.iv_xiche:	//洗车
			Intent intent7 = new Intent(mActivity, WashCarActivity.class);
			// Both this case and the next open WashCarActivity; they differ only in the serviceid
			// extra, 4 here and 5 below.
			intent7.putExtra("serviceid", 4);
			startActivity(intent7);
			mActivity.overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_stay);
			GlobalResponse.MAINACTVITY.setFlHome(7);
			GlobalResponse.MAINACTVITY.initButton(7);
			break;
		case R.id.iv_jiayou:	//加油
			Intent intent8 = new Intent(mActivity, WashCarActivity.class);
			intent8.putExtra("serviceid", 5);
			startActivity(intent8);
			mActivity.overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_stay);
			GlobalResponse.MAINACTVITY.setFlHome(7);
			GlobalResponse.MAINACTVITY.initButton(7);
			break;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		city=GlobalResponse.SP.getString("city", "全国");
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The timer is stopped and queued message 0 is dropped before reset nulls the views,
		// because the Handler uses vpHead and dots.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		handler.removeMessages(0);
		ButterKnife.reset(this);
	}
	@Override
	public void onFocusChange(View view, boolean flagTag) {
		// The field that gains focus is remembered in meditText so that onTouch can clear its
		// focus later.
		switch(view.getId()){
		case R.id.et_frist:	//判断是否在输入状态
			if(flagTag){
				meditText=etFrist;
				flag=true;
			}else {
				flag=false;
			}
			break;
		case R.id.et_month:	//判断是否在输入状态	
			if(flagTag){
				meditText=etMonth;
				flag=true;
			}else {
				flag=false;
			}
			break;
		}
		// Every branch leaves flag false when this method returns.
		guard=true;
		if(flag){
			flag=false;
			return;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is cached across calls. A reused view is detached from its old parent
		// first, because a view that already has a parent cannot be added to another one.
		if(view==null)
			view=View.inflate(mActivity, R.layout.fragment_home, null);
		ViewGroup parent = (ViewGroup) view.getParent();
		if(parent!=null){
			parent.removeView(view);
		}

		ButterKnife.inject(this, view);	//注入这个view
		//为图片加载图片
		Picasso.with(mActivity)				//乐享融
			.load(R.drawable.licaiku)
			.config(Bitmap.Config.RGB_565).into(ivLexiangrong);
			
		Picasso.with(mActivity)				//生信融
			.load(R.drawable.chezidairong)
			.config(Bitmap.Config.RGB_565).into(ivShengxinrong);

		//头部广告初始化
		if(headAdapter==null){
			// The adapter is created once and reused when the view is recreated.
			headAdapter=new HeadAdapter(mActivity,ints);
			vpHead.setAdapter(headAdapter);
		}else {
			headAdapter.notifyDataSetChanged();
		}
		// This starts in the middle of the range, on a multiple of ints.length. With 4 images:
		// 1073741823 − (1073741823 % 4 = 3) = 1073741820, and 1073741820 % 4 = 0, so the first
		// image and first dot line up.
		item = Integer.MAX_VALUE/2 - Integer.MAX_VALUE/2%ints.length;
		vpHead.setCurrentItem(item);
		startTimer();
		
		//初始化圆点
		dots = new ArrayList<View>();
		// Old dots are removed first; otherwise a reused view would collect a new set of dots on
		// each call.
		dotcontaint.removeAllViews();
		for (int i = 0; i < ints.length; i++) {
			ImageView imageview = new ImageView(mActivity);
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, 0, (int)DisplayUtils.dip2px(mActivity, 10), 0);
			imageview.setLayoutParams(layoutParams);
			imageview.setBackgroundResource(R.drawable.house_dot_normal);
			dots.add(imageview);
			dotcontaint.addView(imageview);
		}
		// The first dot starts focused, matching the start page, whose index modulo ints.length is
		// 0.
		dots.get(0).setBackgroundResource(R.drawable.house_dot_focuse); 	//设置为选中状态
		
		//设置城市
		tvLocation.setText(city);

		//为控件添加监听
		llLocation.setOnClickListener(this);
		rlHoushichang.setOnClickListener(this);
		rlJinrong2.setOnClickListener(this);
		tvSelect.setOnClickListener(this);
		llLexiang.setOnClickListener(this);
		llHoushichang.setOnClickListener(this);
		ivLexiangrong.setOnClickListener(this);
		ivShengxinrong.setOnClickListener(this);
		ivXiche.setOnClickListener(this);
		ivJiayou.setOnClickListener(this);
		//2:点击输入框软件键盘消失监听
		etFrist.setOnFocusChangeListener(this);
		etMonth.setOnFocusChangeListener(this);
		homeSv.setOnTouchListener(this);
		flag=true;
		return view;
	}

	@Override
	public void onGetResponseError(int requestCode, VolleyError error) {
		// On error only the dialog is closed, and the marquee keeps its previous text.
		WaitingUtils.dismissWaitingDialog();
	}

	@Override
	public void onGetResponseSuccess(int requestCode, ApiResponse response) {
		WaitingUtils.dismissWaitingDialog();
		switch (requestCode) {
		
		case GlobalResponse.HOME_NUM:
			homeNumResponse=(HomeNumResponse) response;
			if(homeNumResponse!=null){
				load(requestCode);
			}
			break;
		}
	}
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		// Each time the fragment is shown again, it scrolls to the top, reloads the city, clears
		// both fields and requests the count again.
		if(!hidden){
			homeSv.smoothScrollTo(0, 0);
			city=GlobalResponse.SP.getString("city", "全国");
			tvLocation.setText(city);
			etFrist.setText("");
			etMonth.setText("");
			initData();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// The page name must match the one passed to onPageStart in onResume, so that the two
		// calls pair up.
		MobclickAgent.onPageEnd("首页");
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Keyboard hiding stays off after resuming until one of the input fields changes focus.
		guard=false;
		MobclickAgent.onPageStart("首页");
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Touching the scroll view clears focus from the last focused input field.
		if(meditText!=null){
			meditText.setFocusable(true);
			meditText.setFocusableInTouchMode(true);
			meditText.clearFocus();
		}
		try{
			if(guard){
				systemService=(InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
	  	    	// This uses the decor view's window token, so it does not depend on which view
	  	    	// currently has focus.
	  	    	windowToken=mActivity.getWindow().getDecorView().getWindowToken();
	    		systemService.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}catch (Exception e) {
		}
		flag=false;
		// Returning false leaves the touch unconsumed, so the ScrollView still scrolls.
		return false;
	}
	
	//6：分享
	private UMShareListener umShareListener=new UMShareListener() {
		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(mActivity,platform + " 分享取消了", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			Toast.makeText(mActivity,platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
			if(t!=null){
				Log.d("throw","throw:"+t.getMessage());
			}
	    }

		@Override
		public void onResult(SHARE_MEDIA platform) {
			Log.d("plat","platform"+platform);
				
			// WEIXIN_FAVORITE is the one platform reported as saved to favourites; every other
			// platform is reported as shared.
			if(platform.name().equals("WEIXIN_FAVORITE")){
				Toast.makeText(mActivity,platform + " 收藏成功啦", Toast.LENGTH_SHORT).show();
			}else{
				Toast.makeText(mActivity,platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
			}					
		}
	};

	//7:轮播图翻页并更新小圆点
	Handler handler =new  Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// The page moves only when currentItem is exactly one ahead, as a timer tick leaves
			// it. If the user swiped in between, onPageSelected has already set currentItem to the
			// shown page, so no jump happens.
			if(currentItem==vpHead.getCurrentItem()+1){
				vpHead.setCurrentItem(currentItem);
				
			}
			dots.get(olddotindex).setBackgroundResource(R.drawable.house_dot_normal);
			// The dots are updated from currentItem modulo ints.length on every message, whether
			// or not the page moved.
			dots.get(currentItem % ints.length).setBackgroundResource(
					R.drawable.house_dot_focuse);
			olddotindex = currentItem % ints.length;
		}
		
	};
	
	}
