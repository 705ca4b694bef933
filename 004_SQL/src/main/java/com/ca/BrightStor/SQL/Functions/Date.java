/*
 * Returns the current moment as a java.util.Date, taken from a default Calendar.
 */
package com.ca.BrightStor.SQL.Functions;

import java.util.Calendar;

public class Date {
	public static java.util.Date getCurrentDate(){
        Calendar  myDate = Calendar.getInstance();
        
 		return myDate.getTime();
 	}
}
