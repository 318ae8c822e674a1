/*
 * Shares date formatters and computes the current Unix time in seconds and a one-week date range
 * label in the default locale.
 */
package com.telvono.behancefoundation.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Time utility class
 */
public class TimeUtil {

    public static final DateFormat timeFormat        = SimpleDateFormat.getTimeInstance(DateFormat.SHORT);
    public static final DateFormat monthDayFormat    = SimpleDateFormat.getDateInstance();
    public static final SimpleDateFormat weekdayFormat   = new SimpleDateFormat("EEEE");

    public static long getCurrentTime() {
        // Integer division truncates leftover milliseconds, so 1999 ms after the epoch gives 1.
        return System.currentTimeMillis() / 1000l;
    }
    
    public static String getWeekUntilNow() {
    	Calendar endCal = Calendar.getInstance();  
    	String endMonth = endCal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
    	String endDay = String.valueOf(endCal.get(Calendar.DAY_OF_MONTH));
    	String endYear = String.valueOf(endCal.get(Calendar.YEAR));
    	// Moves the same calendar back seven days, so the start values read afterwards describe a
    	// week ago.
    	endCal.add(Calendar.WEEK_OF_MONTH, -1);
    	String startMonth = endCal.getDisplayName(Calendar.MONTH, Calendar.SHORT, Locale.getDefault());
    	String startDay = String.valueOf(endCal.get(Calendar.DAY_OF_MONTH));
    
    	String result = startMonth + " " + startDay + " - ";
    	// A range within one month reads like "<month> 3 - 10, <year>"; across months the end
    	// month is added before its day, and the start year is never shown.
    	if (!endMonth.equals(startMonth)) {
    		result = result + endMonth + " ";
    	} 
    	result = result + endDay + ", " + endYear;
    	
    	return result;
    }
}
