/*
 * Stand-in for the Persian date-range picker library (com.sardari.daterangepicker), which no
 * registry here serves: a dialog showing the days of the current Solar Hijri month; the first tap
 * picks one end of the range, the second the other, and the listener gets both.
 */
package com.sardari.daterangepicker.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sardari.daterangepicker.customviews.DateRangeCalendarView;
import com.sardari.daterangepicker.utils.PersianCalendar;

import java.util.Calendar;

public class DatePickerDialog extends Dialog {

    public interface OnRangeDateSelectedListener {
        void onRangeDateSelected(PersianCalendar startDate, PersianCalendar endDate);
    }

    private OnRangeDateSelectedListener listener;
    private float textSizeTitle = 16, textSizeWeek = 14, textSizeDate = 14;
    private int firstDay;

    public DatePickerDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Only the range mode exists here. */
    public void setSelectionMode(DateRangeCalendarView.SelectionMode mode) {
    }

    public void setTextSizeTitle(float size) {
        textSizeTitle = size;
    }

    public void setTextSizeWeek(float size) {
        textSizeWeek = size;
    }

    public void setTextSizeDate(float size) {
        textSizeDate = size;
    }

    public void setOnRangeDateSelectedListener(OnRangeDateSelectedListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        String today = new PersianCalendar().getPersianShortDate();
        final int day = Integer.parseInt(today.substring(8));
        int month = Integer.parseInt(today.substring(5, 7));
        // Esfand has 30 days in a leap year: its 30th is then still in month 12.
        int length = month <= 6 ? 31 : month <= 11 ? 30 : dayOf(30 - day).getPersianShortDate().endsWith("/30") ? 30 : 29;
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(24, 24, 24, 24);
        root.addView(cell(today.substring(0, 7), textSizeTitle));
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(7);
        for (String week : new String[]{"ش", "ی", "د", "س", "چ", "پ", "ج"}) {
            grid.addView(cell(week, textSizeWeek), column());
        }
        // Weeks start on Saturday (Calendar.SATURDAY is 7).
        for (int i = dayOf(1 - day).get(Calendar.DAY_OF_WEEK) % 7; i > 0; i--) {
            grid.addView(cell("", textSizeDate), column());
        }
        firstDay = 0;
        for (int d = 1; d <= length; d++) {
            final int picked = d;
            TextView cell = cell(String.valueOf(d), textSizeDate);
            cell.setOnClickListener(v -> {
                if (firstDay == 0) {
                    firstDay = picked;
                    v.setBackgroundColor(Color.LTGRAY);
                    return;
                }
                dismiss();
                if (listener != null) {
                    listener.onRangeDateSelected(dayOf(Math.min(firstDay, picked) - day), dayOf(Math.max(firstDay, picked) - day));
                }
            });
            grid.addView(cell, column());
        }
        root.addView(grid, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(root);
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        show();
    }

    /** Today moved by a number of days. */
    private static PersianCalendar dayOf(int offset) {
        PersianCalendar calendar = new PersianCalendar();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return calendar;
    }

    /** One of the 7 columns, which share the dialog's width equally at any density. */
    private static GridLayout.LayoutParams column() {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
        params.width = 0;
        return params;
    }

    private TextView cell(String text, float size) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(size);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 8, 0, 8);
        return view;
    }
}
