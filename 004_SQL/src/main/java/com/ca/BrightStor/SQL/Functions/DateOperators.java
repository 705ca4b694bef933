package com.ca.BrightStor.SQL.Functions;

import java.util.Calendar;

/**
This class defines the Date operators that can be used to modify a query expression.
*/
public class DateOperators {
	
	/**
    Retrieve the current Date.
    @return The current Date.
    */
	public static java.util.Date getCurrentDate(){
        Calendar  myDate = Calendar.getInstance();
        
 		return myDate.getTime();
 	}

}
