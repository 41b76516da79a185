/*
 * Generic host activity: a caller passes a fragment's full class name, and optionally a title, in
 * the extras, and changeFragment instantiates that fragment into the container with the same
 * bundle as its arguments. titleArray holds titles by back-stack depth, entry 0 being the launch
 * title, and the back-stack listener sets the action bar title to the entry at the current depth.
 * The left action-bar button and the back key both pop the fragment back stack first and finish
 * the activity only when it is empty. Every launch overload starts it for a result with
 * REQUEST_CODE.
 */
package com.zenritia.lemonmarket;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zenritia.lemonmarket.util.D;
import com.zenritia.lemonmarket.util.Utils;
import com.zenritia.lemonmarket.widgets.ActionBar;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装，有fragment的Activity,只要显示自己的fragment，传进类名即可，构建类名时要求是全路径
 */
@ContentView(R.layout.activity_sub)
public class SubPageActivity extends FragmentActivity {
    public static final String ARG0 = "arg0";
    public static final String CLASS_NAME = "className";
    public static final String TITLE = "title";
    /**
     * Request code used for every launch, so callers match it in their onActivityResult.
     */
    public static final int REQUEST_CODE = 217;
    @ViewInject(R.id.actionBar)
    private ActionBar actionBar;

    public ActionBar getCustomActionBar() {
        return actionBar;
    }

    /**
     * Titles indexed by back-stack depth; changeFragment resets it to hold only the launch title.
     */
    private List<String> titleArray = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        actionBar.setImgBtnLListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 当SupportFragment的栈里面存在fragment时，直接pop回栈顶的fragment
                if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
                    getSupportFragmentManager().popBackStack();
                }
                else {
                    finish();
                }
            }
        });

        Bundle bundle = getIntent().getExtras();
        changeFragment(bundle);

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                D.debug("" + getSupportFragmentManager().getBackStackEntryCount());
                // Example: with the launch title at index 0 and one pushed title at index 1,
                // popping back to depth 0 shows titleArray.get(0) again.
                String title = titleArray.get(getSupportFragmentManager().getBackStackEntryCount());
                actionBar.setTitle(title);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void setTitleTextStr(Object str) {
        actionBar.setTitle(str);
    }

    public void setButtonRight(String rightStr, View.OnClickListener l) {

        actionBar.setBtnRListener(rightStr, l);
    }

    public void send() {

    }

    public void hideBackBtn() {
        actionBar.showBtnL(false);
    }

    public void setHideActionbar() {
        actionBar.setVisibility(View.GONE);
    }

    public void changeFragment(Bundle bundle) {
        // Without extras, or with an empty class name, nothing is shown and the activity stays
        // empty.
        if ((bundle == null) || ((bundle != null) && ("".equals(bundle.getString(CLASS_NAME)))))
            return;
        if (getSupportFragmentManager().getFragments() != null) {
            getSupportFragmentManager().getFragments().clear();
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The whole bundle, including className and title, becomes the new fragment's arguments.
        Fragment fragment = Fragment.instantiate(this, bundle.getString(CLASS_NAME), bundle);
        ft.replace(R.id.container, fragment);
        ft.commit();
        titleArray.clear();
        String titleStr = bundle.getString(TITLE);
        // A blank title hides the action bar entirely and leaves titleArray empty.
        if (Utils.isNotBlank(titleStr)) {
            actionBar.setTitle(titleStr);
            titleArray.add(titleStr);
        }
        else {
            setHideActionbar();
        }
    }

    public void setOrientation() {
        // Forces landscape for this activity until something changes it again.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public static void launch(Activity activity, Bundle bundle) {
        if (activity != null && bundle != null) {
            Intent intent = new Intent(activity, SubPageActivity.class);
            intent.putExtras(bundle);
            // Started for a result so the launching activity gets the outcome under REQUEST_CODE.
            activity.startActivityForResult(intent, REQUEST_CODE);
        }

    }

    public static void launch(Fragment fragment, Bundle bundle) {
        if (fragment != null && bundle != null) {

            Intent intent = new Intent(fragment.getActivity(), SubPageActivity.class);
            intent.putExtras(bundle);
            // Starting from the fragment routes the result to that fragment's onActivityResult.
            fragment.startActivityForResult(intent, REQUEST_CODE);
        }
    }

    /**
     * This overload puts no title in the bundle, so the action bar is hidden in the launched page.
     */
    public static void launch(Fragment fragment, String className) {
        if (fragment != null && Utils.isNotBlank(className)) {
            Bundle bundle = new Bundle();
            bundle.putString(CLASS_NAME, className);
            launch(fragment, bundle);
        }
    }

    public static void launch(Activity activity, String className) {
        if (activity != null && Utils.isNotBlank(className)) {
            Bundle bundle = new Bundle();
            bundle.putString(CLASS_NAME, className);
            launch(activity, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            if (titleArray != null && titleArray.size() > 0 && titleArray.size() == getSupportFragmentManager().getBackStackEntryCount()) {
                titleArray.remove(getSupportFragmentManager().getBackStackEntryCount());
            }
            // Pops one fragment; the back-stack listener then sets the title for the new depth.
            getSupportFragmentManager().popBackStack();
        }
        else {
            // With no fragment on the back stack, the default back handling finishes the activity.
            super.onBackPressed();
        }
    }
}
