/*
 * Wraps the caller's adapter so that each row view sits inside a SwipeMenuLayout, and handles the
 * horizontal drags itself. On each down, onDown records the start point and the row under it. On
 * the first move past the touch slop, classify marks the gesture as a swipe or a vertical scroll.
 * A swipe moves that row's scroll position, and the up opens or closes it. Menu buttons call back
 * onMenuItemClick, which passes the row position to the listener.
 */
package com.zenritia.lemonmarket.view.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose rows reveal a menu (made by the SwipeMenuCreator) when swiped left. Released past
 * half the menu's width a row stays open, otherwise it closes. A click on a menu item reports the
 * row position, the menu and the item index; the row then closes unless the listener returns true.
 */
public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * touchState starts as TOUCH_NONE on every down and stays there until classify decides. It is
     * reset after a swipe ends.
     */
    private static final int TOUCH_NONE = 0;
    private static final int TOUCH_SWIPE = 1;
    private static final int TOUCH_SCROLL = 2;

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private final int touchSlop;
    private int touchState;
    private float downX;
    private float downY;
    private SwipeMenuLayout touchView;
    /**
     * Set when the down lands on a row that is already open. The drag then starts from the full
     * menu width, so dragging right closes the menu.
     */
    private boolean touchViewWasOpen;

    public SwipeMenuListView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
        // Rows already made carry the old menu; rebuilding them gives them the new one.
        invalidateViews();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        // A null adapter is passed through as is, so the list is cleared.
        super.setAdapter(adapter == null ? null : new BaseAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public boolean hasStableIds() {
                return adapter.hasStableIds();
            }

            @Override
            public int getViewTypeCount() {
                return adapter.getViewTypeCount();
            }

            @Override
            public int getItemViewType(int position) {
                return adapter.getItemViewType(position);
            }

            @Override
            public boolean isEnabled(int position) {
                return adapter.isEnabled(position);
            }

            @Override
            public boolean areAllItemsEnabled() {
                return adapter.areAllItemsEnabled();
            }

            // Observers are registered with the wrapped adapter itself. Its notifyDataSetChanged
            // therefore reaches the ListView, although the wrapper is never notified.
            @Override
            public void registerDataSetObserver(DataSetObserver observer) {
                adapter.registerDataSetObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {
                adapter.unregisterDataSetObserver(observer);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                SwipeMenuLayout layout = null;
                // A recycled row is reused only if it was built with the current creator. Rows
                // made before setMenuCreator fail this test and get a new menu.
                if (convertView instanceof SwipeMenuLayout && ((SwipeMenuLayout) convertView).creator == menuCreator) {
                    layout = (SwipeMenuLayout) convertView;
                }
                // The inner content view is handed back as convertView, so the wrapped adapter can
                // recycle it.
                View content = adapter.getView(position, layout == null ? null : layout.contentView, parent);
                // contentView is final, so a layout cannot hold a different content view. If the
                // adapter returns another view, a new layout with a new menu is built.
                if (layout == null || content != layout.contentView) {
                    SwipeMenu menu = new SwipeMenu();
                    if (menuCreator != null) {
                        menuCreator.create(menu);
                    }
                    layout = new SwipeMenuLayout(content, menu, menuCreator, SwipeMenuListView.this);
                }
                // The position is set on every bind, so a click reports the item now shown. close
                // stops a recycled row from appearing open on another item.
                layout.position = position;
                layout.close();
                return layout;
            }
        });
    }

    /**
     * The row stays open only if a listener exists and returns true.
     */
    void onMenuItemClick(SwipeMenuLayout layout, int index) {
        boolean keepOpen = onMenuItemClickListener != null
                && onMenuItemClickListener.onMenuItemClick(layout.position, layout.menu, index);
        if (!keepOpen) {
            layout.close();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down is recorded here as well, because a row's child may consume it and then
        // onTouchEvent never sees it. Calling onDown again from onTouchEvent finds the same row
        // and changes nothing.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            onDown(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && touchState == TOUCH_NONE) {
            // Takes a sideways drag away from the row's own views (e.g. the open menu's buttons).
            classify(ev);
            // Returning true takes the gesture from the children: they receive a cancel, and the
            // later events go to onTouchEvent.
            if (touchState == TOUCH_SWIPE) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchState == TOUCH_NONE) {
                    classify(ev);
                }
                if (touchState == TOUCH_SWIPE) {
                    if (touchView != null) {
                        // Example: menu width 200, row already open, down at x 300, finger now at
                        // 350. That gives 200 + (300 - 350) = 150, and swipeTo keeps the result
                        // within 0..200.
                        int start = touchViewWasOpen ? touchView.getMenuWidth() : 0;
                        touchView.swipeTo(start + (int) (downX - ev.getX()));
                    }
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchState == TOUCH_SWIPE) {
                    touchState = TOUCH_NONE;
                    if (touchView != null) {
                        // The row snaps to the nearer end: with a 200 px menu, a scroll of 101
                        // opens it and 100 closes it.
                        if (touchView.getScrollX() > touchView.getMenuWidth() / 2) {
                            touchView.open();
                        } else {
                            touchView.close();
                        }
                    }
                    // The up is consumed, so ListView never handles the end of a swipe.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        touchState = TOUCH_NONE;
        // Outside any row, pointToPosition gives -1, the child index is out of range and
        // getChildAt returns null. Header and footer rows are not SwipeMenuLayouts. In both cases
        // touchView becomes null.
        View row = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
        SwipeMenuLayout view = row instanceof SwipeMenuLayout ? (SwipeMenuLayout) row : null;
        // Touching another row closes the one left open.
        if (touchView != null && touchView != view) {
            touchView.close();
        }
        touchView = view;
        touchViewWasOpen = view != null && view.isOpen();
    }

    private void classify(MotionEvent ev) {
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        // A sideways drag must pass the slop and be larger than the vertical movement. A vertical
        // drag past the slop sets TOUCH_SCROLL, and because classify only runs while the state is
        // TOUCH_NONE, the gesture is never reclassified as a swipe.
        if (dx > touchSlop && dx > dy) {
            touchState = TOUCH_SWIPE;
            if (getParent() != null) {
                // Stops enclosing views from intercepting the rest of the swipe.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            // The list forgets the press, so the swipe does not end in an item click.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            // Sent only to ListView's own handling, so the row's pressed state is cleared and no
            // long press or item click follows.
            super.onTouchEvent(cancel);
            cancel.recycle();
        } else if (dy > touchSlop) {
            touchState = TOUCH_SCROLL;
        }
    }
}
