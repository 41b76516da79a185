/*
 * Runs the main screen: a four-tab bar plus an add button whose popup menu offers rent, buy, sell,
 * assess and close rows, and each of these swaps a fragment inside fl_home. onClick, goServer and
 * skipBuyFragment do the swaps, recolour the bar through initButton and, in most paths, clear
 * shared flags held in GlobalResponse. The int item records the last screen chosen; onStart
 * replays it and resets it to -1, and setFlHome lets other code queue a screen the same way. The
 * home, permute, rent and mine fragments are public static fields, and GlobalResponse.MAINACTVITY
 * holds this activity, so code elsewhere can reach them.
 */
package com.zenritia.lemonmarket.activitys;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.bean.GlobalResponse;
import com.zenritia.lemonmarket.fragment.AssessFragment;
import com.zenritia.lemonmarket.fragment.BaseFragment;
import com.zenritia.lemonmarket.fragment.BuyFragment;
import com.zenritia.lemonmarket.fragment.HomeFragment;
import com.zenritia.lemonmarket.fragment.MineFragment;
import com.zenritia.lemonmarket.fragment.PermuteFragment;
import com.zenritia.lemonmarket.fragment.RentFragment;
import com.zenritia.lemonmarket.fragment.SellFragment;
import com.zenritia.lemonmarket.fragment.ServerFragment;
import com.zenritia.lemonmarket.utils.Logs;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Single screen hosting every tab. Each tab is a fragment added into fl_home and then hidden or
 * shown, so a tab keeps its state while another one is visible; only the buy entry replaces its
 * fragment with a new one. baseFragment
 * always points at the fragment that is currently shown.
 */
public class MainActivity extends FragmentActivity implements
        View.OnClickListener {
    /**
     * Set by the first back key press and cleared 2000 ms later by a posted Runnable; a second
     * press while it is true finishes the activity.
     */
    boolean isExit;
    /**
     * Holds the add menu opened from frame_add; each place here that dismisses it checks for null
     * first and then sets it to null.
     */
    private PopupWindow popupWindow;

	/**
	 * Static, so the instance outlives a single MainActivity object until the next onCreate
	 * replaces it; this is also why the initializer of baseFragment can read it.
	 */
	public static HomeFragment homeFragment;

	public static PermuteFragment permuteFragment;
	private ServerFragment serverFragment;
	public static RentFragment rentFragment;
	public static MineFragment mineFragment;
	/**
	 * Initialised before onCreate from the static homeFragment, which is null until some onCreate
	 * has run; onCreate reassigns it once the fragments exist.
	 */
	public BaseFragment baseFragment = homeFragment;
	/**
	 * Unlike the other fragments, this one is replaced with a fresh instance whenever the buy row
	 * of the add menu is picked from another screen.
	 */
	public BuyFragment buyFragment;
	private SellFragment sellFragment;
	private AssessFragment assessFragment;
	@InjectView(R.id.tab_home)
	ImageView tabHome;
	@InjectView(R.id.tab_home_text)
	TextView tabHomeText;
	@InjectView(R.id.frame_home)
	FrameLayout frameHome;
	@InjectView(R.id.tab_permute)
	ImageView tabPermute;
	@InjectView(R.id.tab_permute_text)
	TextView tabPermuteText;
	@InjectView(R.id.frame_permute)
	FrameLayout framePermute;
	@InjectView(R.id.tab_rent)
	ImageView tabRent;
	@InjectView(R.id.tab_rent_txt)
	TextView tabRentTxt;
	@InjectView(R.id.frame_rent)
	FrameLayout frameRent;
	@InjectView(R.id.tab_mine)
	ImageView tabMine;
	@InjectView(R.id.tab_mine_txt)
	TextView tabMineTxt;
	@InjectView(R.id.frame_mine)
	FrameLayout frameMine;
	@InjectView(R.id.frame_add)
	FrameLayout frameAdd;
	@InjectView(R.id.fl_home)
	FrameLayout flHome;

	/**
	 * Pending screen to restore in onStart: 0 home, 1 permute, 2 rent, 3 mine, 4 buy, 5 assess, 6
	 * sell, 7 server, and -1 for nothing pending. Click handlers and setFlHome write it; onStart
	 * consumes it and puts it back to -1.
	 */
	private int item = -1;

	/**
	 * Close strip of the add menu; its height is recomputed from the display each time the menu
	 * opens.
	 */
	private LinearLayout llClose;

	/**
	 * Closes and forgets the add menu before handing the back press to the default handling.
	 */
	@Override
	public void onBackPressed() {
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
		super.onBackPressed();
	}

	/**
	 * Serves both the tab bar and the popup rows, since the rows register this same listener. The
	 * switching cases share one pattern: when the shown fragment is of another class, clear
	 * GlobalResponse's MYCARFLAG, VOIDMYCAR and BEAN, hide baseFragment, add the target on first
	 * use or show it afterwards, then point baseFragment at the target.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.frame_home:
			item = 0;
			initButton(0);
			if (!(baseFragment instanceof HomeFragment)) {
                GlobalResponse.MYCARFLAG = false;
                GlobalResponse.BEAN = null;
				GlobalResponse.VOIDMYCAR = false;
				if (!homeFragment.isAdded()) {
					// Hide and add/show are two separate transactions, committed in this order so
					// the old fragment is hidden before the new one appears.
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.add(R.id.fl_home, homeFragment).commit();
				} else {
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.show(homeFragment).commit();
				}
			}
			baseFragment = homeFragment;
			break;
		// The permute tab has no fragment of its own here; it opens the server screen through
		// goServer with item 7.
		case R.id.frame_permute:
			goServer();
			break;
		// The rent tab stores item 1 and shows permuteFragment, while initButton(1) colours the
		// rent icon red.
		case R.id.frame_rent:
			item = 1;
			initButton(1);
			if (!(baseFragment instanceof PermuteFragment)) {
                GlobalResponse.VOIDMYCAR =false;
                GlobalResponse.MYCARFLAG = false;
                GlobalResponse.BEAN = null;
				if (!permuteFragment.isAdded()) {
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.add(R.id.fl_home, permuteFragment).commit();
				} else {
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.show(permuteFragment).commit();
				}
			}
			baseFragment = permuteFragment;
			break;
		// Reached from the add menu's rent row; unlike the rent tab it shows rentFragment, stores
		// item 2 and clears all tab highlights with initButton(4), and it also closes the popup.
		case R.id.llRent:
			if (!(baseFragment instanceof RentFragment)) {
                GlobalResponse.VOIDMYCAR =false;
                GlobalResponse.MYCARFLAG = false;
                GlobalResponse.BEAN = null;
				if (!rentFragment.isAdded()) {
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.add(R.id.fl_home, rentFragment).commit();
				} else {
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.show(rentFragment).commit();
				}
				initButton(4);
				item = 2;
			}
			baseFragment = rentFragment;
			if (popupWindow != null) {
				popupWindow.dismiss();
				popupWindow = null;
			}
			break;
		case R.id.frame_mine:
			// item is set before the login check, so after LoginActivity returns, onStart's case 3
			// switches to mineFragment even though this click did not.
			item = 3;
			initButton(3);
			// Reads the login flag from the preferences held in GlobalResponse; when it is false,
			// LOGINTAG records that the mine tab asked for the login.
			SharedPreferences sp = GlobalResponse.SP;
			if (sp.getBoolean("login", false)) {
				if (!(baseFragment instanceof MineFragment)) {
                    GlobalResponse.VOIDMYCAR =false;
                    GlobalResponse.MYCARFLAG = false;
                    GlobalResponse.BEAN = null;
					if (!mineFragment.isAdded()) {
						getSupportFragmentManager().beginTransaction()
								.hide(baseFragment).commit();
						getSupportFragmentManager().beginTransaction()
								.add(R.id.fl_home, mineFragment).commit();
					} else {
						getSupportFragmentManager().beginTransaction()
								.hide(baseFragment).commit();
						getSupportFragmentManager().beginTransaction()
								.show(mineFragment).commit();
					}
				}
				baseFragment = mineFragment;
			} else {
				GlobalResponse.LOGINTAG = "mine";
				startActivity(new Intent(this, LoginActivity.class));
				overridePendingTransition(R.anim.slide_in_right,
						R.anim.slide_out_left);
			}
			break;
		case R.id.frame_add:


			// A new popup is built on every press; any earlier reference is overwritten rather
			// than reused.
			View contentView = getLayoutInflater().inflate(R.layout.activity_item_popupwindows, null, false);
			popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT, true);
			popupWindow.setFocusable(true);

			// An empty BitmapDrawable background together with outside-touch lets a tap outside
			// close the popup, which older Android versions only do when a background is set.
			popupWindow.setBackgroundDrawable(new BitmapDrawable());
			popupWindow.setOutsideTouchable(true);
			popupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);

			llClose = (LinearLayout) contentView.findViewById(R.id.close);
			LinearLayout llPermute = (LinearLayout) contentView.findViewById(R.id.llPermute);
			LinearLayout llAssess = (LinearLayout) contentView.findViewById(R.id.llAssess);
			LinearLayout llBuy = (LinearLayout) contentView.findViewById(R.id.llBuy);
			LinearLayout llSell = (LinearLayout) contentView.findViewById(R.id.llSell);
			LinearLayout llRent = (LinearLayout) contentView.findViewById(R.id.llRent);
			ViewGroup.LayoutParams ps =llClose.getLayoutParams();
			// The close strip is one twelfth of the display height, e.g. 160 px on a 1920 px tall
			// screen.
			ps.height=getWindowManager().getDefaultDisplay().getHeight()/12;
			ps.width=LinearLayout.LayoutParams.MATCH_PARENT;
			llClose.setLayoutParams(ps);
			// These rows call back into this onClick, landing in the close, llAssess, llBuy,
			// llSell and llRent cases.
			llClose.setOnClickListener(this);
			llAssess.setOnClickListener(this);
			llBuy.setOnClickListener(this);
			llSell.setOnClickListener(this);
			llRent.setOnClickListener(this);

			break;
		case R.id.close:
			if (popupWindow != null) {
				popupWindow.dismiss();
				popupWindow = null;
			}
			break;
		case R.id.llSell:
			if (!(baseFragment instanceof SellFragment)) {
                GlobalResponse.MYCARFLAG = false;
                GlobalResponse.VOIDMYCAR = false;
                GlobalResponse.BEAN = null;
                if (!sellFragment.isAdded()) {
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.add(R.id.fl_home, sellFragment).commit();
				} else {
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.show(sellFragment).commit();
				}
				initButton(4);
				item = 6;
			}

			baseFragment = sellFragment;
			if (popupWindow != null) {
				popupWindow.dismiss();
				popupWindow = null;
			}
			break;

		case R.id.llBuy:
			// Picking buy from another screen discards the old BuyFragment: it is removed if
			// added, HTTPPARAMS is cleared too, and a new instance is added so the buy screen
			// starts fresh. Picking it while buy is shown keeps the instance and only calls
			// setPermute(false).
			if (!(baseFragment instanceof BuyFragment)) {
                GlobalResponse.HTTPPARAMS = null;
                GlobalResponse.MYCARFLAG = false;
                GlobalResponse.VOIDMYCAR = false;
                GlobalResponse.BEAN = null;
                if (buyFragment.isAdded()) {
                    getSupportFragmentManager().beginTransaction()
                            .remove(buyFragment).commit();
                }
                buyFragment = null;
                buyFragment = new BuyFragment();
                // The new instance has not been committed anywhere yet, so it goes through the add
                // branch.
                if (!buyFragment.isAdded()) {
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.add(R.id.fl_home, buyFragment).commit();
				} else {
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.show(buyFragment).commit();
				}
				initButton(4);
				item = 4;
			}else{
				buyFragment.setPermute(false);
			}

			baseFragment = buyFragment;
			if (popupWindow != null) {
				popupWindow.dismiss();
				popupWindow = null;
			}
			break;
		case R.id.llAssess:
			if (!(baseFragment instanceof AssessFragment)) {
                GlobalResponse.MYCARFLAG = false;
                GlobalResponse.VOIDMYCAR = false;
                GlobalResponse.BEAN = null;
                if (!assessFragment.isAdded()) {
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.add(R.id.fl_home, assessFragment).commit();
				} else {
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.show(assessFragment).commit();
				}
				initButton(4);
				item = 5;
			}
			baseFragment = assessFragment;
			if (popupWindow != null) {
				popupWindow.dismiss();
				popupWindow = null;
			}
			break;


		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Passing null instead of savedInstanceState stops FragmentActivity from restoring
		// fragments saved earlier, so the fragments created below are the only ones placed in
		// fl_home.
		super.onCreate(null);

		setContentView(R.layout.activity_home);
		ButterKnife.inject(this);
		GlobalResponse.MAINACTVITY = this;

		// 初始化fragment
		List<Fragment> listFragments = new ArrayList<Fragment>();

		// All eight fragments are created on each onCreate, replacing the static ones left by an
		// earlier instance.
		homeFragment = new HomeFragment();
        permuteFragment = new PermuteFragment();
        rentFragment = new RentFragment();
        mineFragment = new MineFragment();

		buyFragment = new BuyFragment();
		sellFragment=new SellFragment();
		assessFragment=new AssessFragment();
		serverFragment=new ServerFragment();
		tabHome.setImageResource(R.drawable.tab_icon_home_selected);
		tabHomeText.setTextColor(Color.RED);
		tabPermute.setImageResource(R.drawable.tab_icon_permute);
		tabPermuteText.setTextColor(Color.BLACK);
		tabRent.setImageResource(R.drawable.tab_icon_rent);
		tabRentTxt.setTextColor(Color.BLACK);
		tabMine.setImageResource(R.drawable.tab_icon_mine);
		tabMineTxt.setTextColor(Color.BLACK);

		frameHome.setOnClickListener(this);
		framePermute.setOnClickListener(this);
		frameRent.setOnClickListener(this);
		frameMine.setOnClickListener(this);
		frameAdd.setOnClickListener(this);


		// Home is added and shown; buy is added and immediately hidden, so a later switch to that
		// same instance takes the show branch rather than add.
		getSupportFragmentManager().beginTransaction()
				.add(R.id.fl_home, homeFragment).commit();
		getSupportFragmentManager().beginTransaction()
				.add(R.id.fl_home, buyFragment).commit();
		getSupportFragmentManager().beginTransaction().hide(buyFragment)
				.commit();
		baseFragment = homeFragment;

		// GlobalResponse.LOCATION tells whether the location lookup succeeded; on false the user
		// is asked to set the location by hand.
		boolean b = GlobalResponse.LOCATION;
		if (!b) {
			Toast.makeText(this, "定位失败,请手动定位", Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the reference to the shown fragment and empties fl_home as the activity goes away.
		baseFragment = null;
		flHome.removeAllViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret;
		switch (keyCode) {
		// Back is consumed (returns true) in both branches. A first press arms isExit and shows a
		// hint, and a second press within 2000 ms finishes the activity; e.g. presses at 0 ms and
		// 1500 ms exit, while presses at 0 ms and 2500 ms only show the hint twice.
		case KeyEvent.KEYCODE_BACK:
			Handler mHandler = new Handler();
			if (isExit) {
				finish();
			} else {
				isExit = true;
				Toast.makeText(this, "再次点击退出程序", Toast.LENGTH_SHORT).show();
				mHandler.postDelayed(new Runnable() {
					public void run() {
						isExit = false;
					}
				}, 2000);
			}
			ret = true;
			break;

		default:
			ret = false;
			break;
		}

		return ret;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Reports the pause to the analytics agent; it pairs with the onResume call below to time
		// the session.
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStart() {
        Logs.d("TAG=====111======");
        super.onStart();
		MainActivity context = GlobalResponse.MAINACTVITY;

		// Refreshes the phone shown by mineFragment on every start; onCreate must already have
		// created mineFragment.
		mineFragment.setPhone();

		// Replays the screen recorded in item with the same hide-then-add-or-show steps as
		// onClick, but without clearing GlobalResponse's flags or recolouring the tab bar. For
		// example, item 3 set by the mine tab before a login leads here to mineFragment when the
		// activity comes back to the foreground.
		switch (item) {
		case 0:
			if (!(baseFragment instanceof HomeFragment)) {
				if(!homeFragment.isAdded()){
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.add(R.id.fl_home, homeFragment).commit();
				}else{
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.show(homeFragment).commit();
				}
			}
			baseFragment = homeFragment;
			break;
		case 1:
			if (!(baseFragment instanceof PermuteFragment)) {
				if (!permuteFragment.isAdded()) {
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.add(R.id.fl_home, permuteFragment).commit();
				} else {
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.show(permuteFragment).commit();
				}
			}
			baseFragment = permuteFragment;
			break;
		case 2:
			if (!(baseFragment instanceof RentFragment)) {
				if (!rentFragment.isAdded()) {
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.add(R.id.fl_home, rentFragment).commit();
				} else {
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.show(rentFragment).commit();
				}
			}
			baseFragment = rentFragment;
			break;
		case 3:
			if (!(baseFragment instanceof MineFragment)) {
				if (!mineFragment.isAdded()) {
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.add(R.id.fl_home, mineFragment).commit();
				} else {
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.show(mineFragment).commit();
				}
				context = GlobalResponse.MAINACTVITY;

				// mineFragment.initData runs only when switching to the mine tab here, not when
				// mine is already shown; a fragment added just now loads in onActivityCreated.
				mineFragment.setPhone();
				if (mineFragment.isAdded())
					mineFragment.initData();
			}
			baseFragment = mineFragment;
			break;
		// Shows whatever buyFragment currently is, including a fresh instance made in the llBuy
		// case.
		case 4:
			if (!(baseFragment instanceof BuyFragment)) {
				if(!buyFragment.isAdded()){
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.add(R.id.fl_home, buyFragment).commit();
				}else{
					getSupportFragmentManager().beginTransaction()
							.hide(baseFragment).commit();
					getSupportFragmentManager().beginTransaction()
							.show(buyFragment).commit();
				}
			}
			baseFragment = buyFragment;
			break;
			case 5:
				if (!(baseFragment instanceof AssessFragment)) {
					if(!assessFragment.isAdded()){
						getSupportFragmentManager().beginTransaction()
								.hide(baseFragment).commit();
						getSupportFragmentManager().beginTransaction()
								.add(R.id.fl_home, assessFragment).commit();
					}else{
						getSupportFragmentManager().beginTransaction()
								.hide(baseFragment).commit();
						getSupportFragmentManager().beginTransaction()
								.show(assessFragment).commit();
					}
				}
				baseFragment = assessFragment;
				break;
			case 6:
				if (!(baseFragment instanceof SellFragment)) {
					if(!sellFragment.isAdded()){
						getSupportFragmentManager().beginTransaction()
								.hide(baseFragment).commit();
						getSupportFragmentManager().beginTransaction()
								.add(R.id.fl_home, sellFragment).commit();
					}else{
						getSupportFragmentManager().beginTransaction()
								.hide(baseFragment).commit();
						getSupportFragmentManager().beginTransaction()
								.show(sellFragment).commit();
					}
				}
				baseFragment = sellFragment;
				break;
			case 7:
				if (!(baseFragment instanceof ServerFragment)) {
					if(!serverFragment.isAdded()){
						getSupportFragmentManager().beginTransaction()
								.hide(baseFragment).commit();
						getSupportFragmentManager().beginTransaction()
								.add(R.id.fl_home, serverFragment).commit();
					}else{
						getSupportFragmentManager().beginTransaction()
								.hide(baseFragment).commit();
						getSupportFragmentManager().beginTransaction()
								.show(serverFragment).commit();
					}
				}
				baseFragment = serverFragment;
				break;
		default:
			break;
		}

		// Resets item so the same switch is not replayed on the next start.
		item = -1;

	}

	/**
	 * Lets other code queue a screen, by item's numbering, to be shown on the next onStart.
	 */
	public void setFlHome(int flHome) {
		item = flHome;
	}

	/**
	 * Recolours the four tab icons and labels: the chosen tab gets its selected icon and red text,
	 * the others plain icons and black text. 0 marks home, 1 and 2 both mark rent, 3 marks mine, 7
	 * marks permute with its _01 icon, 4 marks none, and any other value leaves the bar as it is.
	 */
	public void initButton(int flag) {
		switch (flag) {
		case 0:
			tabHome.setImageResource(R.drawable.tab_icon_home_selected);
			tabHomeText.setTextColor(Color.RED);
			tabPermute.setImageResource(R.drawable.tab_icon_permute);
			tabPermuteText.setTextColor(Color.BLACK);
			tabRent.setImageResource(R.drawable.tab_icon_rent);
			tabRentTxt.setTextColor(Color.BLACK);
			tabMine.setImageResource(R.drawable.tab_icon_mine);
			tabMineTxt.setTextColor(Color.BLACK);
			break;

		case 1:
			tabHome.setImageResource(R.drawable.tab_icon_home);
			tabHomeText.setTextColor(Color.BLACK);
			tabPermute.setImageResource(R.drawable.tab_icon_permute);
			tabPermuteText.setTextColor(Color.BLACK);
			tabRent.setImageResource(R.drawable.tab_icon_rent_selected);
			tabRentTxt.setTextColor(Color.RED);
			tabMine.setImageResource(R.drawable.tab_icon_mine);
			tabMineTxt.setTextColor(Color.BLACK);
			break;

		case 2:
			tabHome.setImageResource(R.drawable.tab_icon_home);
			tabHomeText.setTextColor(Color.BLACK);
			tabPermute.setImageResource(R.drawable.tab_icon_permute);
			tabPermuteText.setTextColor(Color.BLACK);
			tabRent.setImageResource(R.drawable.tab_icon_rent_selected);
			tabRentTxt.setTextColor(Color.RED);
			tabMine.setImageResource(R.drawable.tab_icon_mine);
			tabMineTxt.setTextColor(Color.BLACK);

			break;

		case 3:
			tabHome.setImageResource(R.drawable.tab_icon_home);
			tabHomeText.setTextColor(Color.BLACK);
			tabPermute.setImageResource(R.drawable.tab_icon_permute);
			tabPermuteText.setTextColor(Color.BLACK);
			tabRent.setImageResource(R.drawable.tab_icon_rent);
			tabRentTxt.setTextColor(Color.BLACK);
			tabMine.setImageResource(R.drawable.tab_icon_mine_selected);
			tabMineTxt.setTextColor(Color.RED);
			break;
		case 4:
			tabHome.setImageResource(R.drawable.tab_icon_home);
			tabHomeText.setTextColor(Color.BLACK);
			tabPermute.setImageResource(R.drawable.tab_icon_permute);
			tabPermuteText.setTextColor(Color.BLACK);
			tabRent.setImageResource(R.drawable.tab_icon_rent);
			tabRentTxt.setTextColor(Color.BLACK);
			tabMine.setImageResource(R.drawable.tab_icon_mine);
			tabMineTxt.setTextColor(Color.BLACK);
			break;

			case 7:
				tabHome.setImageResource(R.drawable.tab_icon_home);
				tabHomeText.setTextColor(Color.BLACK);
				tabPermute.setImageResource(R.drawable.tab_icon_permute_01);
				tabPermuteText.setTextColor(Color.RED);
				tabRent.setImageResource(R.drawable.tab_icon_rent);
				tabRentTxt.setTextColor(Color.BLACK);
				tabMine.setImageResource(R.drawable.tab_icon_mine);
				tabMineTxt.setTextColor(Color.BLACK);
				break;

		default:

			break;
		}
	}

	/**
	 * 跳转到购车
	 */
	public void skipBuyFragment() {
		// Switches to the existing buyFragment without replacing it, clearing GlobalResponse's
		// flags or changing item, unlike the llBuy case.
		initButton(4);

		if (!(baseFragment instanceof BuyFragment)) {
			if (!buyFragment.isAdded()) {
				getSupportFragmentManager().beginTransaction()
						.hide(baseFragment).commit();
				getSupportFragmentManager().beginTransaction()
						.add(R.id.fl_home, buyFragment).commit();
			} else {
				getSupportFragmentManager().beginTransaction()
						.hide(baseFragment).commit();
				getSupportFragmentManager().beginTransaction()
						.show(buyFragment).commit();
			}
		}
		baseFragment = buyFragment;
	}

	public int getFlHome() {

		// Returns the pending screen number, which is -1 once onStart has consumed it.
		return item;
	}

	/**
	 * 跳转到服务界面
	 */
	public void goServer() {
		// Records item 7 so onStart restores the server screen, then marks the permute tab for it.
		item = 7;
		initButton(7);

		if (!(baseFragment instanceof ServerFragment)) {
            GlobalResponse.VOIDMYCAR =false;
            GlobalResponse.MYCARFLAG = false;
            GlobalResponse.BEAN = null;
            if (!serverFragment.isAdded()) {
				getSupportFragmentManager().beginTransaction()
						.hide(baseFragment).commit();
				getSupportFragmentManager().beginTransaction()
						.add(R.id.fl_home, serverFragment).commit();
			} else {
				getSupportFragmentManager().beginTransaction()
						.hide(baseFragment).commit();
				getSupportFragmentManager().beginTransaction()
						.show(serverFragment).commit();
			}
		}
		baseFragment = serverFragment;
	}
}
