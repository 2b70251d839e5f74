/*
 * Decides which seasonal holiday, if any, is close to today. detectHoliday builds this year's date
 * for each holiday, using the two private helpers for the movable ones. It returns the code of the
 * first one, in a fixed order, that lies strictly inside a window of DAYS_5 days either side of
 * now, and 0 when none does. Every date uses the current year, so a window that crosses the new
 * year only sees that year's dates.
 */
package com.ralvilix.kingofthekaiju;

import java.util.Calendar;

public class HolidayChecker {
	public static int detectHoliday() {
		int result = 0;
		
		//Get the current time
		Calendar rightNow = Calendar.getInstance();
		
		//Get 5 days before and 5 days after today
		Calendar beforeNow5 = Calendar.getInstance();
		Calendar afterNow5 = Calendar.getInstance();
		// The holiday dates set below keep the current time of day, so the strict before/after
		// tests amount to a window of about DAYS_5 days on each side of today.
		beforeNow5.add(Calendar.DAY_OF_MONTH, -GameConstants.DAYS_5);
		afterNow5.add(Calendar.DAY_OF_MONTH, GameConstants.DAYS_5);
		
		//Create calendars for major holidays
		Calendar halloween = Calendar.getInstance(); 		//Last day of October
		Calendar thanksgiving = getThanksgiving(rightNow.get(Calendar.YEAR));	//4th Thursday of November
		Calendar christmas = Calendar.getInstance();			//December 25th
		Calendar valentines = Calendar.getInstance();		//February 14th
		Calendar stpatricks = Calendar.getInstance();		//March 17th
		Calendar easter = getEaster(rightNow.get(Calendar.YEAR)); 			//Find easter sunday
		Calendar july4th = Calendar.getInstance();					//July 4th
		Calendar birthday = Calendar.getInstance();				//September 13th
		
		//Set test holiday
		Calendar testHoliday = Calendar.getInstance();
		testHoliday.add(Calendar.DATE, 7);
		
		//Set the holiday dates
		halloween.set(rightNow.get(Calendar.YEAR), Calendar.OCTOBER, 31);
		christmas.set(rightNow.get(Calendar.YEAR), Calendar.DECEMBER, 25);
		valentines.set(rightNow.get(Calendar.YEAR), Calendar.FEBRUARY, 14);
		stpatricks.set(rightNow.get(Calendar.YEAR), Calendar.MARCH, 17);
		july4th.set(rightNow.get(Calendar.YEAR), Calendar.JULY, 4);
		birthday.set(rightNow.get(Calendar.YEAR), Calendar.SEPTEMBER, 13);
		
		
		//Now to test for the holidays
		
		if(halloween.before(afterNow5) && halloween.after(beforeNow5)) {
			result = GameConstants.HALLOWEEN;
		} else if(thanksgiving.before(afterNow5) && thanksgiving.after(beforeNow5)) {
			result = GameConstants.THANKSGIVING;
		} else if(christmas.before(afterNow5) && christmas.after(beforeNow5)) {
			result = GameConstants.CHRISTMAS;
		} else if(valentines.before(afterNow5) && valentines.after(beforeNow5)) {
			result = GameConstants.VALENTINES;
		} else if(stpatricks.before(afterNow5) && stpatricks.after(beforeNow5)) {
			result = GameConstants.ST_PATRICKS;
		} else if(easter.before(afterNow5) && easter.after(beforeNow5)) {
			result = GameConstants.EASTER;
		} else if(july4th.before(afterNow5) && july4th.after(beforeNow5)) {
			result = GameConstants.JULY_4TH;
		} else if(birthday.before(afterNow5) && birthday.after(beforeNow5)) {
			result = GameConstants.BIRTHDAY;
		} else if(testHoliday.before(afterNow5) && testHoliday.after(beforeNow5)) {
			result = 0;
		}
		
		return result;
	}
	
	 /**
	  * Computes Easter Sunday with integer arithmetic: q counts days from the start of March and
	  * spills into April when above 31. Example for 2024: a=10, b=115, c=4, d=25, e=2530, f=1,
	  * q=31, giving March 31. Only month and day are set, so the calendar keeps its current year
	  * and time of day.
	  */
	 private static Calendar getEaster(int year){
		 Calendar easter = Calendar.getInstance();
		 		
		    //Determine the value of the Golden Number
		    int a = year % 19 ;
		    
		    int b = 225 - 11 * a;
		    int c = (b - 21) % 30;
		    int d  = c + 21;
		    if(d > 48) d++;
		    
		    int e = year + year/4;
		    int f = (e + d+1) % 7;
		    int q = d + 7 - f; 
		    
		    if(q <= 31) {
		    	easter.set(Calendar.MONTH, Calendar.MARCH);
		    	easter.set(Calendar.DATE, q);
		    } else {
		    	easter.set(Calendar.MONTH, Calendar.APRIL);
		    	easter.set(Calendar.DATE, q - 31);
		    }
		 
		    return easter;
		}
		
		/**
		 * Finds the fourth Thursday of November from the weekday of November 1. If the 1st is a
		 * Thursday, the Thursdays are 1, 8, 15 and 22. If it is a Friday, the first Thursday is
		 * the 7th and the fourth is the 28th.
		 */
		private static Calendar getThanksgiving(int year){
			Calendar thanksgiving = Calendar.getInstance();
			thanksgiving.set(year, Calendar.NOVEMBER, 1);
			
			int x = thanksgiving.get(Calendar.DAY_OF_WEEK);
			switch(x) {
				case Calendar.SUNDAY:
					thanksgiving.set(year, Calendar.NOVEMBER,  26);
					break;
				case Calendar.MONDAY:
					thanksgiving.set(year, Calendar.NOVEMBER,  25);
					break;
				case Calendar.TUESDAY:
					thanksgiving.set(year, Calendar.NOVEMBER,  24);
					break;
				case Calendar.WEDNESDAY:
					thanksgiving.set(year, Calendar.NOVEMBER,  23);
					break;
				case Calendar.THURSDAY:
					thanksgiving.set(year, Calendar.NOVEMBER,  22);
					break;
				case Calendar.FRIDAY:
					thanksgiving.set(year, Calendar.NOVEMBER,  28);
					break;
				default: //Saturday
					thanksgiving.set(year, Calendar.NOVEMBER,  27);
					break;
			}
			
			return thanksgiving;
		}
}
