/*
 * Calendar helpers for building a month grid: a leap-year test, the number of days in a month, and
 * the weekday of a month's first day.
 */
package com.zenritia.lemonmarket.view.Dialog;

import java.util.Calendar;

public class SpecialCalendar {
    private int daysOfMonth = 0;// 记录月份的天数
    private int dayOfWeek = 0;// 记录week的天数

    public SpecialCalendar() {
    }

    /**
     * Gregorian rule: 2000 is a leap year because it divides by 400, 1900 is not, and 2024 is
     * because it divides by 4 but not 100.
     */
    public boolean isLeapYear(int year) {
        return (year % 100 == 0 && year % 400 == 0)
                || (year % 100 != 0 && year % 4 == 0);
    }

    /**
     * Months are 1-based. A month outside 1–12 matches no case, so the field keeps its last value
     * (0 before any call) and that value is returned.
     */
    public int getDaysOfMonth(boolean isLeapyear, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysOfMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysOfMonth = 30;
                break;
            case 2:
                if (isLeapyear == true) {
                    daysOfMonth = 29;
                } else {
                    daysOfMonth = 28;
                }

        }
        return daysOfMonth;
    }
    
    public int getWeekdayOfMonth(int year,int month) {
    	Calendar calendar = Calendar.getInstance();
       	// `Calendar` months are 0-based, hence `month - 1`; the day is fixed to 1.
       	calendar.set(year, month - 1, 1);
       	// `DAY_OF_WEEK` runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 for
       	// Sunday through 6 for Saturday.
       	dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
       	return dayOfWeek;
    }

}
