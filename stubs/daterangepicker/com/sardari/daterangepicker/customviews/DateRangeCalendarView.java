/*
 * Stand-in for the Persian date-range picker library (com.sardari.daterangepicker), which no
 * registry here serves: only the selection-mode enum the app names.
 */
package com.sardari.daterangepicker.customviews;

public class DateRangeCalendarView {

    public enum SelectionMode { Range }
}
