/*
 * Each show builds fresh NumberPickers in an AlertDialog, set from the fields year and month.
 * Those fields start at the current year and month and change only when OK is pressed, so
 * cancelling keeps the previous choice for the next show.
 */
package com.zenritia.lemonmarket.widgets.qdatepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Year-and-month picker dialog (years 1950 to this year). OK reports "yyyy年MM月", the year and
 * the month (1-12); the next show starts from the last choice.
 */
public class MyDatePicker {

    public interface OnDateSelect {
        void onDateSelect(String txt, int year, int month);
    }

    /**
     * Lowest year on the year wheel. The highest is the current year, read again on each show.
     */
    private static final int MIN_YEAR = 1950;

    private final Activity activity;
    private int year;
    private int month;

    public MyDatePicker(Activity activity) {
        this.activity = activity;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
    }

    public void show(final OnDateSelect onDateSelect) {
        final NumberPicker yearPicker = new NumberPicker(activity);
        yearPicker.setMinValue(MIN_YEAR);
        yearPicker.setMaxValue(Calendar.getInstance().get(Calendar.YEAR));
        yearPicker.setValue(year);
        // The year wheel does not wrap from the current year back to 1950. The month wheel keeps
        // the NumberPicker default.
        yearPicker.setWrapSelectorWheel(false);
        final NumberPicker monthPicker = new NumberPicker(activity);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        monthPicker.setValue(month);

        LinearLayout layout = new LinearLayout(activity);
        layout.setGravity(Gravity.CENTER);
        layout.addView(yearPicker);
        layout.addView(monthPicker);

        new AlertDialog.Builder(activity)
                .setView(layout)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        year = yearPicker.getValue();
                        month = monthPicker.getValue();
                        // The fixed locale keeps the digits Western, and %02d pads a single-digit
                        // month, so month 3 appears as 03.
                        onDateSelect.onDateSelect(String.format(Locale.CHINA, "%d年%02d月", year, month), year, month);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
