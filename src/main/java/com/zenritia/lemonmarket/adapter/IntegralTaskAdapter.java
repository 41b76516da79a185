/*
 * Feeds a list of integral-task entries to an AdapterView, one row per entry. getView inflates the
 * row layout once, keeps an IntegralTaskAdapter$ViewHolder in the view's tag, and reuses both when
 * the widget hands back a recycled view. Each entry's rule type decides which badges show and
 * whether the name, status and score are styled green, grey or yellow; for types 1, 3 and 7 the
 * choice also depends on the status text. The list is kept by reference, so getCount follows later
 * changes the caller makes to it.
 */
package com.zenritia.lemonmarket.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.activitys.IntegralTaskActivity;
import com.zenritia.lemonmarket.bean.IntegralTaskResponse;

import java.util.List;

public class IntegralTaskAdapter extends BaseAdapter {
    /**
     * The activity is the inflation context and the source of every color resource used when
     * binding a row.
     */
    private final IntegralTaskActivity mActivity;
    /**
     * Entries are read by position in getView; getCount calls size on this list, so it must not be
     * null.
     */
    private final List<IntegralTaskResponse.DataBean.ListBean> list;

    public IntegralTaskAdapter(IntegralTaskActivity mActivity , List<IntegralTaskResponse.DataBean.ListBean> list) {
        this.mActivity = mActivity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    /**
     * getItem and getItemId give no per-row data (null and 0); getView reads each entry straight
     * from the list instead.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        IntegralTaskAdapter$ViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and a
        // new holder is stored in its tag. Otherwise the holder saved earlier is taken back from
        // the tag instead of searching the views again.
        if (convertView == null) {
            convertView = View.inflate(mActivity, R.layout.itme_integratl_task, null);
            holder = new IntegralTaskAdapter$ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (IntegralTaskAdapter$ViewHolder) convertView.getTag();
        }

        IntegralTaskResponse.DataBean.ListBean listBean = list.get(i);
        int ruleType = listBean.getRuleType();

        // Reset the score badges first. A recycled row may come from a default-case entry where
        // tvGrade was hidden and tvYifen shown, and cases 1, 2, 3, 4 and 7 below do not set these
        // visibilities themselves.
        holder.tvGrade.setVisibility(View.VISIBLE);
        holder.tvYifen.setVisibility(View.GONE);
        // Every branch sets the visibility of tvYici and ivGo and the name and state colors and
        // texts, so no styling from a previously bound entry stays in the row. Types 5 and 6, and
        // any value other than 1, 2, 3, 4 or 7, fall into default.
        switch (ruleType) {
            case 1:
                holder.tvYici.setVisibility(View.GONE);
                holder.ivGo.setVisibility(View.INVISIBLE);
                // Only the exact status text "已完成" selects the green styling: color_ab with
                // green_state and grade_green. Any other text, including null, gives the grey
                // styling, with color_8f for the name and color_9c for state and score.
                if ("已完成".equals(listBean.getStatusName())) {
                    holder.tvName.setTextColor(this.mActivity.getResources().getColor(R.color.color_ab));
                    holder.tvName.setText(listBean.getRuleName());
                    holder.tvState.setBackgroundResource(R.drawable.green_state);
                    holder.tvState.setTextColor(this.mActivity.getResources().getColor(R.color.color_ab));
                    holder.tvState.setText(listBean.getStatusName());
                    holder.tvGrade.setBackgroundResource(R.drawable.grade_green);
                    holder.tvGrade.setTextColor(this.mActivity.getResources().getColor(R.color.color_ab));
                    // Concatenating with "" makes the argument a String whatever type getRuleScore
                    // returns, so the CharSequence overload of setText is the one called.
                    holder.tvGrade.setText("" + listBean.getRuleScore());
                } else {
                    holder.tvName.setTextColor(this.mActivity.getResources().getColor(R.color.color_8f));
                    holder.tvName.setText(listBean.getRuleName());
                    holder.tvState.setBackgroundResource(R.drawable.grey_state);
                    holder.tvState.setTextColor(this.mActivity.getResources().getColor(R.color.color_9c));
                    holder.tvState.setText(listBean.getStatusName());
                    holder.tvGrade.setBackgroundResource(R.drawable.grade_grey);
                    holder.tvGrade.setTextColor(this.mActivity.getResources().getColor(R.color.color_9c));
                    holder.tvGrade.setText("" + listBean.getRuleScore());
                }
                break;
            // Type 2 ignores the status text and always uses the yellow theme styling:
            // theme_state, grade_yellow and color_56, with color_8f for the name.
            case 2:
                holder.tvYici.setVisibility(View.GONE);
                holder.ivGo.setVisibility(View.INVISIBLE);
                holder.tvName.setTextColor(this.mActivity.getResources().getColor(R.color.color_8f));
                holder.tvName.setText(listBean.getRuleName());
                holder.tvState.setBackgroundResource(R.drawable.theme_state);
                holder.tvState.setTextColor(this.mActivity.getResources().getColor(R.color.color_56));
                holder.tvState.setText(listBean.getStatusName());
                holder.tvGrade.setBackgroundResource(R.drawable.grade_yellow);
                holder.tvGrade.setTextColor(this.mActivity.getResources().getColor(R.color.color_56));
                holder.tvGrade.setText("" + listBean.getRuleScore());
                break;
            // Type 3 is the only type that shows ivGo. Its colors follow the same split between
            // "已完成" and any other status as type 1.
            case 3:
                holder.tvYici.setVisibility(View.GONE);
                holder.ivGo.setVisibility(View.VISIBLE);
                if ("已完成".equals(listBean.getStatusName())) {
                    holder.tvName.setTextColor(this.mActivity.getResources().getColor(R.color.color_ab));
                    holder.tvName.setText(listBean.getRuleName());
                    holder.tvState.setBackgroundResource(R.drawable.green_state);
                    holder.tvState.setTextColor(this.mActivity.getResources().getColor(R.color.color_ab));
                    holder.tvState.setText(listBean.getStatusName());
                    holder.tvGrade.setBackgroundResource(R.drawable.grade_green);
                    holder.tvGrade.setTextColor(this.mActivity.getResources().getColor(R.color.color_ab));
                    holder.tvGrade.setText("" + listBean.getRuleScore());
                } else {
                    holder.tvName.setTextColor(this.mActivity.getResources().getColor(R.color.color_8f));
                    holder.tvName.setText(listBean.getRuleName());
                    holder.tvState.setBackgroundResource(R.drawable.grey_state);
                    holder.tvState.setTextColor(this.mActivity.getResources().getColor(R.color.color_9c));
                    holder.tvState.setText(listBean.getStatusName());
                    holder.tvGrade.setBackgroundResource(R.drawable.grade_grey);
                    holder.tvGrade.setTextColor(this.mActivity.getResources().getColor(R.color.color_9c));
                    holder.tvGrade.setText("" + listBean.getRuleScore());
                }
                break;
            // Type 4 shows tvYici and uses the yellow theme styling whatever the status.
            case 4:
                holder.tvYici.setVisibility(View.VISIBLE);
                holder.ivGo.setVisibility(View.INVISIBLE);
                holder.tvName.setTextColor(this.mActivity.getResources().getColor(R.color.color_8f));
                holder.tvName.setText(listBean.getRuleName());
                holder.tvState.setBackgroundResource(R.drawable.theme_state);
                holder.tvState.setTextColor(this.mActivity.getResources().getColor(R.color.color_56));
                holder.tvState.setText(listBean.getStatusName());
                holder.tvGrade.setBackgroundResource(R.drawable.grade_yellow);
                holder.tvGrade.setTextColor(this.mActivity.getResources().getColor(R.color.color_56));
                holder.tvGrade.setText("" + listBean.getRuleScore());
                break;
            // Type 7 also shows tvYici and gives green styling for "已完成". Any other status keeps
            // the yellow theme styling (theme_state, grade_yellow, color_56) rather than the grey
            // used by types 1 and 3.
            case 7:
                holder.tvYici.setVisibility(View.VISIBLE);
                holder.ivGo.setVisibility(View.INVISIBLE);
                if ("已完成".equals(listBean.getStatusName())) {
                    holder.tvName.setTextColor(this.mActivity.getResources().getColor(R.color.color_ab));
                    holder.tvName.setText(listBean.getRuleName());
                    holder.tvState.setBackgroundResource(R.drawable.green_state);
                    holder.tvState.setTextColor(this.mActivity.getResources().getColor(R.color.color_ab));
                    holder.tvState.setText(listBean.getStatusName());
                    holder.tvGrade.setBackgroundResource(R.drawable.grade_green);
                    holder.tvGrade.setTextColor(this.mActivity.getResources().getColor(R.color.color_ab));
                    holder.tvGrade.setText("" + listBean.getRuleScore());
                } else {
                    holder.tvName.setTextColor(this.mActivity.getResources().getColor(R.color.color_8f));
                    holder.tvName.setText(listBean.getRuleName());
                    holder.tvState.setBackgroundResource(R.drawable.theme_state);
                    holder.tvState.setTextColor(this.mActivity.getResources().getColor(R.color.color_56));
                    holder.tvState.setText(listBean.getStatusName());
                    holder.tvGrade.setBackgroundResource(R.drawable.grade_yellow);
                    holder.tvGrade.setTextColor(this.mActivity.getResources().getColor(R.color.color_56));
                    holder.tvGrade.setText("" + listBean.getRuleScore());
                }
                break;
            // Unlisted types hide tvGrade and show tvYifen instead, so no score is written.
            // tvGrade keeps whatever background and text a previous bind left, but stays hidden
            // until the reset at the top of a later bind.
            default:
                holder.tvYici.setVisibility(View.GONE);
                holder.ivGo.setVisibility(View.INVISIBLE);
                holder.tvName.setTextColor(this.mActivity.getResources().getColor(R.color.color_8f));
                holder.tvName.setText(listBean.getRuleName());
                holder.tvState.setBackgroundResource(R.drawable.theme_state);
                holder.tvState.setTextColor(this.mActivity.getResources().getColor(R.color.color_56));
                holder.tvState.setText(listBean.getStatusName());
                holder.tvGrade.setVisibility(View.GONE);
                holder.tvYifen.setVisibility(View.VISIBLE);
                break;
        }

        return convertView;
    }
}
