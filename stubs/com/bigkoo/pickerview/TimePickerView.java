/*
 * Stand-in for Android-PickerView's TimePickerView (com.bigkoo:pickerview, not served by Maven Central): a
 * dialog with year, month, day, hour and minute wheels (NumberPickers built in code) and an OK button that
 * reports the picked time to the OnTimeSelectListener.
 */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    /** Which fields the wheels show. */
    public enum Type {
        /** Year, month, day, hour and minute. */
        ALL
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private static final int START_YEAR = 1990;
    private static final int END_YEAR = 2100;

    private final Dialog dialog;
    private final NumberPicker year;
    private final NumberPicker month;
    private final NumberPicker day;
    private final NumberPicker hour;
    private final NumberPicker minute;
    private boolean cyclic = true;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        year = addWheel(context, wheels, START_YEAR, END_YEAR, "年");
        month = addWheel(context, wheels, 1, 12, "月");
        day = addWheel(context, wheels, 1, 31, "日");
        hour = addWheel(context, wheels, 0, 23, "时");
        minute = addWheel(context, wheels, 0, 59, "分");

        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        year.setOnValueChangedListener(monthLength);
        month.setOnValueChangedListener(monthLength);

        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(getPickedTime());
                }
            }
        });

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(ok, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.setContentView(content);

        setTime(new Date());
    }

    private NumberPicker addWheel(Context context, LinearLayout parent, int min, int max, String unit) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        // Keeps the soft keyboard away: the wheels are turned, not typed into.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        TextView label = new TextView(context);
        label.setText(unit);
        parent.addView(label);
        return picker;
    }

    private void updateDayRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, 1);
        // setMaxValue clamps the current day into the new range.
        day.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        applyCyclic();
    }

    /** NumberPicker resets wrapping whenever its range changes, so this runs after every range change. */
    private void applyCyclic() {
        year.setWrapSelectorWheel(cyclic);
        month.setWrapSelectorWheel(cyclic);
        day.setWrapSelectorWheel(cyclic);
        hour.setWrapSelectorWheel(cyclic);
        minute.setWrapSelectorWheel(cyclic);
    }

    private Date getPickedTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, day.getValue(), hour.getValue(), minute.getValue(), 0);
        return calendar.getTime();
    }

    /** Turns the wheels to the given time (now when null). */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        year.setValue(calendar.get(Calendar.YEAR));
        month.setValue(calendar.get(Calendar.MONTH) + 1);
        updateDayRange();
        day.setValue(calendar.get(Calendar.DAY_OF_MONTH));
        hour.setValue(calendar.get(Calendar.HOUR_OF_DAY));
        minute.setValue(calendar.get(Calendar.MINUTE));
    }

    /** Whether the wheels wrap around from their last value to their first. */
    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        applyCyclic();
    }

    /** Whether back or a tap outside the dialog closes it without a pick. */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.timeSelectListener = listener;
    }

    public void show() {
        dialog.show();
    }
}
