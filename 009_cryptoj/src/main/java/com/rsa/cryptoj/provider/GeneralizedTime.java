package com.rsa.cryptoj.provider;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Represents an ASN.1 GeneralizedTime value, decoded into a Date.
 *
 */
public class GeneralizedTime extends BerElement {
    /** Used in decoding of time value */
    private static final byte PLUS_SIGN = (byte) '+';
    /** Used in decoding of time value */
    private static final byte MINUS_SIGN = (byte) '-';
    /** Used in encoding and decoding of time value */
    private static final byte DOT = (byte) '.';
    /** Used in encoding and decoding of time value */
    private static final byte ZULU = (byte) 'Z';
    /** Used in encoding and decoding of time value */
    private static final int ZERO = (byte) '0';

    /**
     * Java representation of this time value.
     */
    public Date date;

    /**
     * For two-digit year, assume year 20XX if YY is below
     * yearPivot, otherwise assume 19XX.
     */
    int yearPivot = 50;

    /**
	 * Create a generalized time, not inited from an external source.
	 */
	public GeneralizedTime(int tag) {
		// No date is given, so contents stay unset until a decode or setDate.
		this(tag, true, 0, null);
    }
	
	/**
	 * A non-null date is encoded at once with a four-digit year and a tenths-of-second field.
	 */
	public GeneralizedTime(int tag, boolean flag, int tagClass, Date date) {
        super(tag, flag, tagClass, 6144);
        if (date != null) {
            setDate(date, 4, true);
        }
    }

    GeneralizedTime(int tag, boolean flag, int tagClass, int typeFlags) {
        super(tag, flag, tagClass, typeFlags);
    }

    void clearDecoded() {
        super.clearDecoded();
        this.date = null;
    }


    /**
     * This path always parses a four-digit year.
     */
    void decoded(byte list[], int tagByte, int off, int i) throws BerException {

        super.decoded(list, tagByte, off, i);

        // Fields are parsed only when the element was found; otherwise date keeps its previous
        // value.
        if (present) {
            this.parseFields(4);
        }
    }

  	/**
  	 * Same as decoded, but digits sets the width of the year field.
  	 */
  	void decodedWithLength(byte list[],
                             int tagByte,
                             int offset,
                             int lenth,
                             int digits)
        throws BerException {

        super.decoded(list, tagByte, offset, lenth);

        if (present) {
            this.parseFields(digits);
        }
    }
  
    /**
     * Reads YYYYMMDDhhmm, then an optional ss, .f, +hhmm or -hhmm, and Z, in that order. Null
     * contents leave date unchanged.
     */
    void parseFields(int digits) throws BerException {
        int len;

        if (data == null) {
            return;
        }

        int pos = this.offset;
        len = this.length;

        // extract the year
        int year = this.digitsToInt(pos, digits);
        pos += digits;
        len -= digits;
        // Two-digit years use yearPivot; with 50, the value 49 becomes 2049 and 50 becomes 1950.
        // Values of 100 and above are kept.
        if (year < 100) {
            if (year < this.yearPivot) {
                year += 100;
            }
            year += 1900;
        }

        // extract the month
        int month = this.digitsToInt(pos, 2);
        pos += 2;
        len -= 2;

        // extract the day
        int day = this.digitsToInt(pos, 2);
        pos += 2;
        len -= 2;

        // extract the hour
        int hour = this.digitsToInt(pos, 2);
        pos += 2;
        len -= 2;

        // extract the minute
        int minute = this.digitsToInt(pos, 2);
        pos += 2;
        len -= 2;

        int second = 0;
        int millis = 0;
        boolean utc = false;

        // extract seconds if present
        if (len > 0 && data[pos] >= '0' && data[pos] <= '9') {
            second = this.digitsToInt(pos, 2);
            pos += 2;
            len -= 2;
        }

        // extract fraction seconds if present
        if (len > 0 && data[pos] == DOT) {
            // Only one fraction digit is read, as tenths of a second.
            millis = this.digitsToInt(pos + 1, 1);
            pos += 2;
            len -= 2;
            while (len > 0 && data[pos] >= '0' && data[pos] <= '9') {
                pos++;
                len--;
            }
        }

        // extract offset from UTC if present
        // then adjust the minute and hour, rolling numbers over if necessary
        if (len > 0 && (data[pos] == PLUS_SIGN || data[pos] == MINUS_SIGN)) {
            boolean minus = false;
            if (data[pos] == MINUS_SIGN) {
                minus = true;
            }
            pos++;
            len--;

            // Get the offset hours (HH) and minutes (MM);
            // a '+' offset is subtracted to get the GMT time
            int offsetH = this.digitsToInt(pos, 2);
            if (!minus) {
                offsetH = -offsetH;
            }
            pos += 2; len -= 2;

            int offsetM = this.digitsToInt(pos, 2);
            if (!minus) {
                offsetM = -offsetM;
            }
            pos += 2; len -= 2;

            minute += offsetM;
            if (minute > 60) {
                hour++;
                minute -= 60;
            }
            if (minute < 0) {
                hour--;
                minute += 60;
            }

            // The day may end up as 0 or past the month's end. The lenient default Calendar rolls
            // it into the adjacent month when set.
            hour += offsetH;
            if (hour >= 24) {
                day++;
                hour -= 24;
            }
            if (hour < 0) {
                day--;
                hour += 24;
            }

            // After an offset, the fields already hold GMT.
            utc = true;
        }

        // determine if use local time or UTC
        if ((len > 0) && (data[pos] == ZULU)) {
                utc = true;
        }

        Calendar calendar;
        if (utc) {
            calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        }
        else {
            calendar = this.getCalendar();
        }

        // Calendar months start at zero
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DATE, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);
        // Tenths are scaled to milliseconds; for example, 7 becomes 700.
        calendar.set(Calendar.MILLISECOND, (millis * 100));

        this.date = calendar.getTime();
    }

    /**
     * Uses the JVM default zone; used only for times with no Z or offset.
     */
    Calendar getCalendar() throws BerException
	{
		return Calendar.getInstance();
	}
    
    // pos is the offset of the first digit to convert
    // leng is the number of digits to use
    int digitsToInt(int pos, int leng) {
        int mult = 1;
        int sum = 0;
        for (int x = pos + leng -1; x >= pos; x--) {
            sum += (data[x]-ZERO) * mult;
            mult *= 10;
        }
        return sum;
    }

    /**
     * Always encodes in GMT, replacing contents and setting flag bit 0x20000.
     */
    void setDate(Date indate, int digits, boolean includeSecs) {
        this.date = indate;

        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        calendar.setTime(indate);

        data = encodeTime(calendar, digits, includeSecs);

        offset = 0;
        length = data.length;

        flags |= 0x20000;
    }

    /**
	 * Determines if this asn1 Object contains a same type object.
	 */
	boolean matches(BerElement Asn1) {
		return Asn1 instanceof GeneralizedTime;
	}

    /**
	 * Makes a shallow copy of this object.
	 */
    BerElement copy() {
        // The copy carries only the tag and tag class; date and contents are not carried over.
        return new GeneralizedTime(tag, true, tagClass, null);
    }

    /*
     * time encoder
     * inputs:
     *  calendar  in a given timezone
     *  digits    in a time object can be either 4 or 2
     *  includeSecs
     *
     * outputs:
     *  byte array containing the byte encoded string.
     */
    private static byte[] encodeTime(Calendar calendar,
                                     int digits,
                                     boolean includeSecs) {

        int len;

        // generate output array
        len = 11 + digits;

        // include fraction seconds
        if (includeSecs) {
            len += 2;
        }

        byte[] IN = new byte[len];
        int pos = 0;

        pos += writeDigits(calendar.get(Calendar.YEAR), digits, IN, pos);
        pos += writeDigits(calendar.get(Calendar.MONTH) + 1, 2, IN, pos);
        pos += writeDigits(calendar.get(Calendar.DATE), 2, IN, pos);
        pos += writeDigits(calendar.get(Calendar.HOUR_OF_DAY), 2, IN, pos);
        pos += writeDigits(calendar.get(Calendar.MINUTE), 2, IN, pos);
        pos += writeDigits(calendar.get(Calendar.SECOND), 2, IN, pos);

        // include fraction seconds if needed
        if (includeSecs) {
            IN[pos] = DOT;
            pos++;

            int fraction = calendar.get(Calendar.MILLISECOND);
            // Only tenths are kept; for example, 789 ms gives 7.
            fraction /= 100;

            if (fraction != 0) {
                pos += writeDigits(fraction, 1, IN, pos);
            }
            else {

                // Do not include DOT if zero
                pos--;
                byte tmp[]= new byte[IN.length - 2];
                System.arraycopy(IN, 0, tmp, 0, IN.length - 3);
                IN = new byte[IN.length - 2];
                System.arraycopy(tmp, 0, IN, 0, tmp.length);
            }
        }
        IN[pos] = ZULU;

        return IN;
    }

    // encode n into d digits starting at postion pos in array IN.
    private static int writeDigits(int n,
                                   int digits,
                                   byte IN[],
                                   int pos) {
        int mult = 1;

        for (int x = 1; x <= digits; x++) {
            mult = mult * 10;
        }
        n -= (n/mult) * mult;

        mult = mult / 10;
        for (int x = 0; x < digits; x++) {
            byte digit = (byte)(n/mult);
            n -= digit * mult;
            digit += ZERO;
            IN[pos] = digit;
            mult = mult / 10;
            pos++;
        }
        return digits;
    }
}
