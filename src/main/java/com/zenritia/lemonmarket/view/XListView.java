package com.zenritia.lemonmarket.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * ListView with a pull-to-refresh header (XListViewGifHeader, list position 0) and a load-more
 * footer. Pulling the header past its height and letting go calls onRefresh until stopRefresh.
 * With load enabled, tapping the footer or scrolling to it calls onLoadMore until stopLoadMore;
 * after noLoadMore the footer says there is no more and loads nothing until hasLoadMore.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    /** The header grows by the drag divided by this, so it follows the finger more slowly. */
    private static final float OFFSET_RADIO = 1.8f;

    private IXListViewListener mListViewListener;
    private XListViewGifHeader mHeaderView;
    /** Pulled further than this, a release refreshes. */
    private int mHeaderHeight;
    private TextView mFooterHint;
    private float mLastY = -1;

    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing;
    private boolean mEnablePullLoad;
    private boolean mHasMore = true;
    private boolean mPullLoading;

    public XListView(Context context) {
        super(context);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        float density = getResources().getDisplayMetrics().density;
        mHeaderHeight = (int) (60 * density);
        mHeaderView = new XListViewGifHeader(context);
        addHeaderView(mHeaderView, null, false);

        // The hint sits in a wrapper, so hiding it collapses the footer row to nothing.
        LinearLayout footer = new LinearLayout(context);
        mFooterHint = new TextView(context);
        mFooterHint.setGravity(Gravity.CENTER);
        mFooterHint.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
        mFooterHint.setVisibility(View.GONE);
        mFooterHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        footer.addView(mFooterHint, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addFooterView(footer, null, false);
        setOnScrollListener(this);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable && !mPullRefreshing) {
            mHeaderView.setVisiableHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        mFooterHint.setVisibility(enable ? View.VISIBLE : View.GONE);
        updateFooter();
    }

    /** The last page was full: load-more is offered again. */
    public void hasLoadMore() {
        mHasMore = true;
        updateFooter();
    }

    /** The last page was the end: the footer says so and load-more is not offered. */
    public void noLoadMore() {
        mHasMore = false;
        mPullLoading = false;
        updateFooter();
    }

    public void stopRefresh() {
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderView.setState(XListViewGifHeader.STATE_NORMAL);
            mHeaderView.setVisiableHeight(0);
        }
    }

    public void stopLoadMore() {
        if (mPullLoading) {
            mPullLoading = false;
            updateFooter();
        }
    }

    /** Shows the header as refreshing and asks the listener for fresh data. */
    protected void startRefresh() {
        if (mPullRefreshing) {
            return;
        }
        mPullRefreshing = true;
        mHeaderView.setState(XListViewGifHeader.STATE_REFRESHING);
        mHeaderView.setVisiableHeight(mHeaderHeight);
        if (mListViewListener != null) {
            mListViewListener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (!mEnablePullLoad || !mHasMore || mPullLoading || mPullRefreshing) {
            return;
        }
        mPullLoading = true;
        updateFooter();
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private void updateFooter() {
        mFooterHint.setText(mPullLoading ? "正在加载..." : mHasMore ? "查看更多" : "没有更多数据了");
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The down may have gone to a row's own view before the list took the drag.
                if (mLastY == -1) {
                    mLastY = ev.getRawY();
                }
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (mHeaderView.getVisiableHeight() > 0 || deltaY > 0)) {
                    int height = mHeaderView.getVisiableHeight() + (int) (deltaY / OFFSET_RADIO);
                    mHeaderView.setVisiableHeight(height);
                    mHeaderView.setState(height > mHeaderHeight
                            ? XListViewGifHeader.STATE_READY : XListViewGifHeader.STATE_NORMAL);
                    setSelection(0);
                }
                break;
            default:
                mLastY = -1;
                if (!mPullRefreshing && mHeaderView.getVisiableHeight() > 0) {
                    if (mEnablePullRefresh && mHeaderView.getVisiableHeight() > mHeaderHeight) {
                        startRefresh();
                    } else {
                        mHeaderView.setState(XListViewGifHeader.STATE_NORMAL);
                        mHeaderView.setVisiableHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // A scroll that comes to rest with the footer in sight asks for the next page.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
