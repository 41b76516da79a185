/*
 * Runs a cascading car picker in one full-screen popup with three lists: brands, then series, then
 * models. showSelect loads the brand list once from the server and caches it. Tapping a brand
 * fetches its series into the second list, and tapping a series fetches its models into the third
 * list and slides that panel in. Tapping a model closes the popup and reports the three chosen
 * entries through PopItemClick. The adapters and their checkedPos values live as long as the
 * helper, so a reopened popup shows the earlier lists and highlights; a smaller single-list popup
 * reports one entry with the other two null.
 */
package com.zenritia.lemonmarket.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.adapter.CityListAdapter;
import com.zenritia.lemonmarket.entity.KeyValueEntity;
import com.zenritia.lemonmarket.entity.car.Header;
import com.zenritia.lemonmarket.entity.car.IdNameListEntity;
import com.zenritia.lemonmarket.net.CallBack1;
import com.zenritia.lemonmarket.net.Network;
import com.zenritia.lemonmarket.util.D;
import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PopWindowHelper {
    private Activity mContext;
    /**
     * One adapter per level, created once and reused by every popup this helper builds, so the
     * lists and checked positions survive dismissal.
     */
    private CityListAdapter mAdapter, mSecondAdapter, mThirdAdapter;
    private Map<String, List<KeyValueEntity>> dataList = new HashMap<>();
    /**
     * Cached brand list; while it is empty, each accepted showSelect call requests it from the
     * server.
     */
    private List<KeyValueEntity> bandList = new ArrayList<KeyValueEntity>();
    /**
     * popupWindow is the three-level picker and popupWindowThird is the single-list popup; each is
     * set to null when its dismiss helper closes it.
     */
    private PopupWindow popupWindow, popupWindowThird;
    private PopItemClick onPopItemClick;
    private LayoutInflater mInflater;
    /**
     * Time in milliseconds of the last accepted showSelect call, used for the one-second debounce.
     */
    private long currentShowSelectTime = 0;
    /**
     * Starting Y position for the slide-in animation of the models panel.
     */
    float clickItemY;

    public PopWindowHelper(BaseFragment fragment) {
        this.mContext = fragment.mActivity;
        mInflater = LayoutInflater.from(mContext);
        mAdapter = new CityListAdapter(mContext);
        mSecondAdapter = new CityListAdapter(mContext);
        mThirdAdapter = new CityListAdapter(mContext);
    }

    //品牌、车系、车型选择
    public void showSelect(PopItemClick itemClick) {
        D.debug("showSelect");
        // A call within one second of the last accepted call is ignored and does not reset the
        // timer. For example, if a call is accepted at 5000 ms, a call at 5800 returns (800 <
        // 1000) and a call at 6000 goes through.
        if (System.currentTimeMillis() - currentShowSelectTime < 1000) {
            D.debug("showSelect--return");
            return;
        } else {
            currentShowSelectTime = System.currentTimeMillis();
        }
        D.debug("showSelect");
        if (mAdapter == null) {
            mAdapter = new CityListAdapter(mContext);
        }
        // With no cached brands, the popup appears only after the brand request succeeds; a failed
        // request shows nothing, and the next call tries again.
        if (bandList == null || bandList.size() == 0) {
            networkGetBrand(itemClick);
        } else {
            mAdapter.updata(bandList);
            showPopT(itemClick);
        }
    }

    private void showPopT(final PopItemClick itemClick) {
        // A new popup is built only when none is showing, so repeated calls do not stack windows.
        if (popupWindow == null || popupWindow.isShowing() == false) {
            popupWindow = getPopWindowT(itemClick);
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        }

    }

    private void showPopTThrid(final PopItemClick itemClick) {
        // Shows the models adapter in the smaller single-list popup at the right edge; a pick
        // there reports only that entry.
        popupWindowThird = getPopWindow(mThirdAdapter, "", itemClick);
        popupWindowThird.showAtLocation(mContext.getWindow().getDecorView(), Gravity.RIGHT, 0, 0);
    }

    private void networkGetBrand(final PopItemClick itemClick) {
        Map<String, String> params = new TreeMap<String, String>();

        Network.getRequest("tool/getBrand", params, new CallBack1<IdNameListEntity>() {
            @Override
            public void doSuccess(IdNameListEntity entity) {
                if (entity != null && entity.getList() != null) {
                    bandList = entity.getList();
                    // Brands are sorted in ascending order by their spell value before they are
                    // cached and shown.
                    Collections.sort(bandList, new Comparator<KeyValueEntity>() {
                        @Override
                        public int compare(KeyValueEntity lhs, KeyValueEntity rhs) {
                            return lhs.getSpell().compareTo(rhs.getSpell());
                        }
                    });

                    dataList.put("band", bandList);

                    mAdapter.updata(bandList);
                    // The popup is shown from inside the callback because the brand list only
                    // becomes available here.
                    showPopT(itemClick);
                }
            }

            @Override
            public void doFailure(Header entity) {
            }
        });
    }

    /**
     * Last brand id for which series were requested.
     */
    String band_id;//保存数据

    /**
     * Only refills the series adapter; a failure empties the series list.
     */
    private void networkGetService(String band_id) {
        this.band_id = band_id;
        Map<String, String> params = new TreeMap<String, String>();
        params.put("id", band_id);

        Network.getRequest("tool/getService", params, new CallBack1<IdNameListEntity>() {
            @Override
            public void doSuccess(IdNameListEntity entity) {
                if (entity != null && entity.getList() != null) {
                    List<KeyValueEntity> list = entity.getList();
                    Collections.sort(list, new Comparator<KeyValueEntity>() {
                        @Override
                        public int compare(KeyValueEntity lhs, KeyValueEntity rhs) {
                            return lhs.getSpell().compareTo(rhs.getSpell());
                        }
                    });
                    // Replaces the series list; the open picker's second list shows it through the
                    // shared adapter.
                    mSecondAdapter.updata(list);
                }
            }

            @Override
            public void doFailure(Header entity) {
                mSecondAdapter.updata(new ArrayList<KeyValueEntity>());
            }
        });
    }

    /**
     * Last series id for which models were requested.
     */
    String series_id;

    private void networkGetType(String series_id) {
        this.series_id = series_id;
        Map<String, String> params = new TreeMap<String, String>();
        params.put("id", series_id);

        Network.getRequest("tool/getCar", params, new CallBack1<IdNameListEntity>() {
            @Override
            public void doSuccess(IdNameListEntity entity) {
                if (entity != null && entity.getList() != null) {
                    List<KeyValueEntity> list = entity.getList();
                    Collections.sort(list, new Comparator<KeyValueEntity>() {
                        @Override
                        public int compare(KeyValueEntity lhs, KeyValueEntity rhs) {
                            // Unlike the brand and series lists, models are sorted in descending
                            // order, because rhs is compared with lhs.
                            return rhs.getSpell().compareTo(lhs.getSpell());
                        }
                    });

                    mThirdAdapter.updata(list);
                    // The models panel slides in only after its list has loaded; a failed request
                    // leaves the panel as it was.
                    showThirdLayout(true);
                }
            }

            @Override
            public void doFailure(Header entity) {
            }
        });
    }

    View thirdLayout;

    private void showThirdLayout(boolean isShow) {
        // Does nothing before the first three-level picker is built, since thirdLayout is looked
        // up in that picker's layout.
        if (thirdLayout != null) {
            // Showing slides the panel's Y from clickItemY up to 0 over 500 ms; hiding slides it
            // from 0 to 1000.
            if (isShow)
                ObjectAnimator.ofFloat(thirdLayout, "Y", clickItemY, 0).setDuration(500).start();
            else {
                ObjectAnimator.ofFloat(thirdLayout, "Y", 0, 1000).setDuration(500).start();
            }
            // Visibility changes at once, while the animation runs over the next 500 ms.
            thirdLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);

        }
    }

    @SuppressLint("InflateParams")
    private PopupWindow getPopWindowT(final PopItemClick itemClick) {
        // Any earlier picker is dismissed before a fresh layout is inflated, so only one picker is
        // on screen.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        final View popWindowLayout = mInflater.inflate(R.layout.layout_pop_list2, null, false);
        final ListView listView0 = (ListView) popWindowLayout.findViewById(R.id.list0);
        listView0.setAdapter(mAdapter);
        // Restores the highlight from the adapter's saved position, so a reopened picker marks the
        // earlier choice.
        listView0.setItemChecked(mAdapter.checkedPos, true);
        listView0.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAdapter.checkedPos = position;
                item0 = (KeyValueEntity) parent.getAdapter().getItem(position);
                // A new brand makes the shown models out of date, so the series are reloaded and
                // the models panel is hidden.
                networkGetService(item0.getId());
                showThirdLayout(false);
            }
        });

        final ListView listView1 = (ListView) popWindowLayout.findViewById(R.id.list1);
        listView1.setAdapter(mSecondAdapter);
        listView1.setItemChecked(mSecondAdapter.checkedPos, true);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mSecondAdapter.checkedPos = position;
                item1 = (KeyValueEntity) parent.getAdapter().getItem(position);
                // Loading models also slides in the models panel once the request succeeds.
                networkGetType(item1.getId());
            }
        });

        thirdLayout = popWindowLayout.findViewById(R.id.thirdLayout);

        final ListView listView2 = (ListView) popWindowLayout.findViewById(R.id.list2);
        listView2.setAdapter(mThirdAdapter);
        listView2.setItemChecked(mThirdAdapter.checkedPos, true);
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The popup closes before the callback runs. All three entries are then passed,
                // where item0 and item1 are the last brand and series tapped, possibly in an
                // earlier popup.
                dismissPopWindowT();
                mThirdAdapter.checkedPos = position;
                item2 = (KeyValueEntity) parent.getAdapter().getItem(position);
                itemClick.onItemClick(item0, item1, item2);

            }
        });
        listView2.setOnScrollListener(new AbsListView.OnScrollListener() {
            // This listener only logs the scroll direction, and it updates the stored position
            // only while a finger is dragging the list.
            private boolean scrollFlag = false;// 标记是否滑动
            private int lastVisibleItemPosition;// 标记上次滑动位置
            private int mState;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                D.debugE("onScrollStateChanged--scrollState:" + scrollState);
                mState = scrollState;
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    scrollFlag = true;
                } else {
                    scrollFlag = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                D.debugE("onScroll---firstVisibleItem:" + firstVisibleItem);
                if (scrollFlag) {
                    // A first visible index larger than the previous one means the list moved up;
                    // returning to index 0 from a higher index means it moved down.
                    if (firstVisibleItem > lastVisibleItemPosition) {

                        D.debugE("上滑");
                    }
                    if (firstVisibleItem == 0 && firstVisibleItem < lastVisibleItemPosition) {

                        D.debugE("下滑");
                    }
                    if (firstVisibleItem != lastVisibleItemPosition) {
                        lastVisibleItemPosition = firstVisibleItem;
                    }
                }
            }
        });


        // The picker is focusable and fills the screen, so it takes input until it is dismissed.
        popupWindow = new PopupWindow(popWindowLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationFadeIn);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), ""));
        popWindowLayout.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch that reaches the root layout closes the picker; returning false lets
                // the event continue.
                dismissPopWindowT();
                return false;
            }
        });

        TextView labelTv0 = (TextView) popWindowLayout.findViewById(R.id.labelTv0);
        labelTv0.setText("选择品牌");


        TextView labelTv = (TextView) popWindowLayout.findViewById(R.id.labelTv1);
        labelTv.setText("选择车系");

        TextView labelTv2 = (TextView) popWindowLayout.findViewById(R.id.labelTv2);
        labelTv2.setText("选择车型");
        labelTv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the models label hides the models panel again.
                showThirdLayout(false);
            }
        });
        return popupWindow;
    }

    @SuppressLint("InflateParams")
    private PopupWindow getPopWindow(final CityListAdapter adapter, String titleStr, final PopItemClick itemClick) {
        // As with the picker, any earlier single-list popup is dismissed first.
        if (popupWindowThird != null) {
            popupWindowThird.dismiss();
        }
        View popWindowLayout = mInflater.inflate(R.layout.layout_pop_list, null, false);
        final ListView listView = (ListView) popWindowLayout.findViewById(R.id.list0);
        listView.setAdapter(adapter);
        listView.setItemChecked(adapter.checkedPos, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.checkedPos = position;
                // Both popups close before the callback, so no picker is on screen while the
                // caller handles the choice.
                dismissPopWindow();
                dismissPopWindowT();
                KeyValueEntity entity = (KeyValueEntity) parent.getAdapter().getItem(position);
                // A pick from the single list passes only the first entity; the other two are
                // null.
                if (itemClick != null)
                    itemClick.onItemClick(entity, null, null);
            }
        });

        // Fixed size of 500 by 800 pixels, unlike the full-screen picker.
        popupWindowThird = new PopupWindow(popWindowLayout, 500, 800, true);
        popupWindowThird.setAnimationStyle(R.style.AnimationFadeIn);
        popWindowLayout.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch that reaches this root closes only the single-list popup.
                dismissPopWindow();

                return false;
            }
        });

        TextView labelTv = (TextView) popWindowLayout.findViewById(R.id.labelTv);
        labelTv.setText(titleStr);
        return popupWindowThird;
    }

    private void dismissPopWindowT() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            // Clearing the field lets showPopT build a fresh picker next time.
            popupWindow = null;
        }
    }

    private void dismissPopWindow() {
        if (popupWindowThird != null && popupWindowThird.isShowing()) {
            popupWindowThird.dismiss();
            // Cleared so that later checks see no single-list popup.
            popupWindowThird = null;
        }
    }

    public void setOnPopItemClick(PopItemClick onPopItemClick) {
        this.onPopItemClick = onPopItemClick;
    }

    public interface PopItemClick {
        /**
         * From the three-level picker, the arguments are the brand, series and model choices; from
         * the single-list popup, only entity0 is set.
         */
        void onItemClick(KeyValueEntity entity0, KeyValueEntity entity1, KeyValueEntity entity2);
    }

    /**
     * Current selection for each level, set by the item listeners and read when a model is chosen.
     */
    KeyValueEntity item2, item1, item0;
}
