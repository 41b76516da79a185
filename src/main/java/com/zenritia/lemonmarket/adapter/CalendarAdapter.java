package com.zenritia.lemonmarket.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenritia.lemonmarket.R;
import com.zenritia.lemonmarket.view.Dialog.SpecialCalendar;

import java.util.List;

/**
 * Month grid of the sign-in dialog, seven cells a week starting on Sunday. The month shown is the
 * current one (year_c, month_c 1-based) moved by jumpYear years and jumpMonth months. Cells before
 * the first weekday are blank; then come the day numbers. Days listed in signDate (days of the shown
 * month) are drawn on the theme colour, and today, when unsigned, in red.
 */
public class CalendarAdapter extends BaseAdapter {
    private final Context mContext;
    private final Resources res;
    private final List<Integer> signDate;
    /** Blank cells before day 1: 0 when the month starts on a Sunday, 6 on a Saturday. */
    private final int firstWeekday;
    private final int daysOfMonth;
    /** Today's day number when the shown month is the current one, otherwise 0. */
    private final int today;

    public CalendarAdapter(Context context, Resources rs, int jumpMonth, int jumpYear, int year_c,
                           int month_c, int day_c, List<Integer> signDate) {
        this.mContext = context;
        this.res = rs;
        this.signDate = signDate;
        // Months counted from year 0, so a jump across a year end carries into the year.
        int months = (year_c + jumpYear) * 12 + (month_c - 1) + jumpMonth;
        int year = months / 12;
        int month = months % 12 + 1;
        SpecialCalendar sc = new SpecialCalendar();
        daysOfMonth = sc.getDaysOfMonth(sc.isLeapYear(year), month);
        firstWeekday = sc.getWeekdayOfMonth(year, month);
        today = (year == year_c && month == month_c) ? day_c : 0;
    }

    @Override
    public int getCount() {
        return firstWeekday + daysOfMonth;
    }

    /**
     * The day number of the cell, or 0 for a blank cell before day 1.
     */
    @Override
    public Object getItem(int position) {
        return dayAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int dayAt(int position) {
        return position < firstWeekday ? 0 : position - firstWeekday + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_calendar, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int day = dayAt(position);
        // Every branch sets both text colour and background, since a recycled cell keeps the old.
        if (day == 0) {
            holder.tvText.setText("");
            holder.tvText.setBackgroundColor(0);
        } else if (signDate.contains(day)) {
            holder.tvText.setText(String.valueOf(day));
            holder.tvText.setBackgroundColor(res.getColor(R.color.main));
            holder.tvText.setTextColor(res.getColor(R.color.white));
        } else {
            holder.tvText.setText(String.valueOf(day));
            holder.tvText.setBackgroundColor(0);
            holder.tvText.setTextColor(res.getColor(day == today ? R.color.red : R.color.black_text));
        }
        return convertView;
    }

    static class ViewHolder {
        final TextView tvText;

        ViewHolder(View view) {
            tvText = (TextView) view.findViewById(R.id.tvtext);
        }
    }
}
