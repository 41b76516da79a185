/*
 * Builds one child per adapter item, then lays the children out left to right and starts a new row
 * when the next one would pass the right padding. The DataSetObserver is registered only on the
 * current adapter, and any change it reports rebuilds every tag. onMeasure and onLayout walk the
 * children with the same wrapping rule, so both put the row breaks before the same tags. The
 * measured height is the sum of each row's tallest child.
 */
package com.zenritia.lemonmarket.view.library;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Shows the adapter's views as tags side by side, wrapping to a new row when a row is full. The
 * tags are rebuilt whenever the adapter's data changes; a click on one goes to the
 * OnTagClickListener with its position.
 */
public class FlowTagLayout extends ViewGroup {

    private ListAdapter adapter;
    private OnTagClickListener onTagClickListener;
    /**
     * Both callbacks rebuild the tags in full; no single tag is ever updated in place.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }

        @Override
        public void onInvalidated() {
            reloadTags();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The old adapter is unregistered first, so its later changes no longer rebuild this layout. A
     * null adapter leaves the layout empty.
     */
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reloadTags();
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    /**
     * Each view is asked for with a null convertView, so every reload builds new tag views. The
     * final copy of the index gives each click listener the position its tag had when it was
     * built.
     */
    private void reloadTags() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View tag = adapter.getView(i, null, this);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onItemClick(FlowTagLayout.this, tag, position);
                    }
                }
            });
            addView(tag);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit the row never wraps, so all tags go on one row.
        int maxRowWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int rowWidth = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The rowWidth > 0 test keeps a tag wider than the row from being preceded by an empty
            // row. Example with 300 px available and tags of 120, 120 and 100: the third gives 340
            // > 300, so the first row's height is added and the 100 starts the second row.
            if (rowWidth > 0 && rowWidth + w > maxRowWidth) {
                height += rowHeight;
                rowWidth = 0;
                rowHeight = 0;
            }
            rowWidth += w;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, rowWidth);
        }
        // The last row is only added here, after the loop; with no children the height is just the
        // padding.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        usedWidth += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right limit is in this view's own coordinates, since the children are placed
        // relative to it.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // The x > paddingLeft test matches the rowWidth > 0 test in onMeasure, so an oversized
            // tag still starts a row of its own rather than forcing a wrap before it.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
