package com.zenritia.lemonmarket.view.swipemenu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.List;

/**
 * One row of a SwipeMenuListView: the adapter's row view with the menu laid out to its right.
 * Scrolling the row left by up to the menu's width reveals the menu.
 */
class SwipeMenuLayout extends ViewGroup {

    final View contentView;
    final SwipeMenu menu;
    /** The creator the menu was made by, so rows made before setMenuCreator are not reused. */
    final SwipeMenuCreator creator;
    int position;
    private final LinearLayout menuView;

    SwipeMenuLayout(View contentView, SwipeMenu menu, SwipeMenuCreator creator, final SwipeMenuListView listView) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menu = menu;
        this.creator = creator;
        addView(contentView);
        menuView = new LinearLayout(getContext());
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            View itemView = items.get(i).createView();
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    listView.onMenuItemClick(SwipeMenuLayout.this, index);
                }
            });
            menuView.addView(itemView, new LinearLayout.LayoutParams(items.get(i).getWidth(), LayoutParams.MATCH_PARENT));
        }
        addView(menuView);
    }

    int getMenuWidth() {
        return menuView.getMeasuredWidth();
    }

    boolean isOpen() {
        return getScrollX() > 0;
    }

    void swipeTo(int x) {
        scrollTo(Math.max(0, Math.min(x, getMenuWidth())), 0);
    }

    void open() {
        swipeTo(getMenuWidth());
    }

    void close() {
        scrollTo(0, 0);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Keeps an enclosing ViewPager from taking the swipe while the menu can still move.
        return direction > 0 ? getScrollX() < getMenuWidth() : getScrollX() > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        LayoutParams lp = contentView.getLayoutParams();
        int childHeightSpec = getChildMeasureSpec(heightMeasureSpec, 0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height);
        contentView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), childHeightSpec);
        int height = contentView.getMeasuredHeight();
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        contentView.layout(0, 0, width, height);
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), height);
    }
}
