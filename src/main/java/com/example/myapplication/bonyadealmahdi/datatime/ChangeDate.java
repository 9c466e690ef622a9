package com.example.myapplication.bonyadealmahdi.datatime;

import com.sardari.daterangepicker.utils.PersianCalendar;

public class ChangeDate {

    /** Today's Solar Hijri date from the device clock, as dd/MM/yyyy. */
    public static String getDayMounthYear() {
        String[] date = new PersianCalendar().getPersianShortDate().split("/");
        return date[2] + "/" + date[1] + "/" + date[0];
    }
}
