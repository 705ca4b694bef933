package com.rsa.cryptoj.provider;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.AccessController;
import java.util.StringTokenizer;
import java.util.jar.JarFile;

/**
 * Utility methods for validating and working with byte arrays.
 */
public abstract class ByteUtil
{

    public static final int LENGTH_DEFAULT = 20;

    /**
     * Read once when the class loads, so later changes to the property are not seen. The value is
     * null if the property is unset.
     */
    public static final String LINE_SEPARATOR =
            System.getProperty( "line.separator" );

    /**
     * Zero means the version has not been read yet. isJavaVersionAtLeast fills it on first use and
     * reuses it afterwards.
     */
    private static float javaSpecVersion;

    /**
     * Throw an exception if the given result is not true.
     *
     * @param  message  The error message to set into the exception.
     * @param  result   The result of the check for truth.
     */
    public static void assertTrue(String message, boolean result)
    {
        // Failure surfaces as an unchecked SecurityException from fail, so callers need no throws
        // clause.
        if ( !result )
        {
            fail( message );
        }
    }

    /**
     * Throw an exception if the given result is not true.
     *
     * @param  result   The result of the check for truth.
     */
    public static void assertTrue(boolean result)
    {
        assertTrue( (String) null, result );
    }

    /**
     * Throw a security exception.
     *
     * @param  message  The error message to set into the exception.
     */
    public static void fail(String message)
    {
        // Always throws, so code after a call to fail never runs.
        throw new SecurityException( message );
    }

    /**
     * Throw an exception if the expected and results are not equal.
     *
     * @param  message   The error message to set into the exception.
     * @param  expected  The expected object instance.
     * @param  actual    The actual object instance.
     */

    public static void assertEquals( String message, Object expected, Object actual)
    {
        // Two nulls count as equal.
        if ( null == expected && null == actual )
        {
            return;
        }

        // equals is called only on expected, so a null expected with a non-null actual falls
        // through to the failure.
        if ( null != expected && expected.equals( actual ))
        {
            return;
        }

        failNotEquals( message, expected, actual );
    }

    /**
     * Throw an exception indicating the expected and results are not equal.
     *
     * @param  message   The error message to set into the exception.
     * @param  expected  The expected object instance.
     * @param  actual    The actual object instance.
     */
    private static void failNotEquals(String message,
                                      Object expected,
                                      Object actual)
    {
        String str = "";

        if (message != null)
        {
            str = message + " ";
        }

        // For example, message "x", expected 1 and actual 2 give "x expected:<1> but was:<2>". A
        // null object prints as "null".
        str = str + "expected:<" + expected + "> but was:<" + actual + ">";
        fail( str );
    }

    /**
     * Throw an exception if the expected and results are not equal.
     *
     * @param  expected  The expected object instance.
     * @param  actual    The actual object instance.
     */
    public static void assertArrayEquals(byte[] expected, byte[] actual )
    {
        // With a null message, the exception text starts directly with "expected:".
        assertArrayEquals( null, expected, actual );
    }

    /**
     * Throw an exception if the expected and results are not equal.
     *
     * @param  message   The error message to set into the exception.
     * @param  expected  The expected byte array instance.
     * @param  actual    The actual byte array instance.
     */
    public static void assertArrayEquals( String message,
                                          byte[] expected,
                                          byte[] actual )
    {
        // Two null arrays count as equal.
        if ( null == expected && null == actual )
        {
            return;
        }

        if ( null != expected && arrayEquals( expected, actual ) )
        {
            return;
        }

        failArrayNotEquals( message, expected, actual );
    }

    /**
     * Throw an exception if the expected and results are not
     * equal within a specific range.
     *
     * @param  message         The error message to set into
     *                         the exception.
     * @param  expected        The expected byte array instance.
     * @param  expectedOffset  The offset into the expected array
     *                         where the range data is found.
     * @param  expectedLength  The length of the range data from the
     *                         expected array.
     * @param  actual          The actual byte array instance.
     */
    public static void assertRangeEquals( String message,
                                          byte[] expected,
                                          int expectedOffset,
                                          int expectedLength,
                                          byte[] actual,
                                          int actualOffset,
                                          int actualLength )
    {
        // Two null arrays count as equal. Only the given ranges are compared, and bytes outside
        // them are ignored.
        if ( null == expected && null == actual )
        {
            return;
        }

        if ( null != expected && rangeEquals( expected,
                    expectedOffset,
                    expectedLength,
                    actual,
                    actualOffset,
                    actualLength ) )
        {
            return;
        }

        failRangeNotEquals( message,
                            expected,
                            expectedOffset,
                            expectedLength,
                            actual,
                            actualOffset,
                            actualLength );
    }

    /**
     *  Compare two byte arrays to see if they are equal.
     *  The routine compares sequentially from the
     *  byte array's length minus 1 to the byte arrays
     *  start.
     *
     *  @param  a       One of the byte array instances.
     *  @param  b       A second byte array instance.
     *
     *  @return         True, if the two byte arrays contain the
     *                  same contents.  False, otherwise.
     */
    public static boolean arrayEquals(byte[] a, byte[] b)
    {
        // A null array is given length zero here, and rangeEquals then handles the null.
        return rangeEquals( a, 0, ( null == a ) ? 0 : a.length, b, 0, ( null == b ) ? 0 : b.length );
    }

    /**
     *  Compare two byte arrays to see if they are equal.
     *  The routine compares sequentially from the
     *  byte array's length minus 1 to the byte arrays
     *  start.
     *
     *  @param  a       One of the byte array instances.
     *  @param  aOffset The offset into the first byte array
     *                  where processing should begin.
     *  @param  aLength The length of the first buffer that
     *                  should be processed.
     *  @param  b       A second byte array instance.
     *  @param  bOffset The offset into the second byte array
     *                  where processing should begin.
     *  @param  bLength The length of the second buffer that
     *                  should be processed.
     *
     *  @return         True, if the two byte arrays contain the
     *                  same contents.  False, otherwise.
     */
    public static boolean rangeEquals( byte[] a,
                                       int aOffset,
                                       int aLength,
                                       byte[] b,
                                       int bOffset,
                                       int bLength )
    {
        // One null and one non-null array are unequal, and two nulls are equal.
        if( ( null == a ) || ( null == b ) )
        {
            return ( ( null == a ) && ( null == b ) );
        }

        // Ranges of different length are unequal whatever their content. Two empty ranges are
        // equal.
        if ( aLength != bLength )
        {
            return false;
        }

        // Offsets are not checked against the arrays, so a range past the end throws
        // ArrayIndexOutOfBoundsException. Scanning runs from the last byte down and stops at the
        // first mismatch. For example, {1,2,3} against {9,2,3} checks indexes 2 and 1, then fails
        // at 0.
        for ( int i = aLength - 1; i >= 0 ; i-- )
        {
            if ( a[ aOffset + i ] != b[ bOffset + i ] )
            {
                return false;
            }
        }

        return true;
    }

    /**
     * The two arrays were not equal.
     *
     * @param  message   The error message to set into the exception.
     * @param  expected  The expected object instance.
     * @param  actual    The actual object instance.
     */
    private static void failArrayNotEquals( String message,
                                            byte[] expected,
                                            byte[] actual )
    {
        String str = "";

        if (message != null)
        {
            str = message + " ";
        }

        // Arrays are shown as hex without the 0x prefix.
        String expectedStr = ( null == expected ) ? "null" : ByteUtil.toHexString( expected, 0, expected.length, false );
        String actualStr = ( null == actual ) ? "null" : ByteUtil.toHexString( actual, 0, actual.length, false );
        str = str + "expected:<" + expectedStr + "> but was:<" + actualStr + ">";
        fail( str );
    }

    /**
     * The two arrays were not equal within a specific range.
     *
     * @param  message         The error message to set into the exception.
     * @param  expected        The expected byte array instance.
     * @param  expectedOffset  The offset into the expected array
     *                         where the range data is found.
     * @param  expectedLength  The length of the range data from the
     *                         expected array.
     * @param  actual          The actual byte array instance.
     */
    private static void failRangeNotEquals( String message,
                                            byte[] expected,
                                            int expectedOffset,
                                            int expectedLength,
                                            byte[] actual,
                                            int actualOffset,
                                            int actualLength )
    {
        String str = "";

        if (message != null)
        {
            str = message + " ";
        }

        String expectedStr = ByteUtil.toHexString( expected,
                                                   expectedOffset,
                                                   expectedLength,
                                                   false );
        String actualStr = ByteUtil.toHexString( actual,
                                                 actualOffset,
                                                 actualLength,
                                                 false );
        str = str + "expected:<" + expectedStr + "> but was:<" + actualStr + ">";
        fail( str );
    }

    /**
     * Convert a byte array to a corresponding hex string.
     *
     * @param  bytes       The byte array to be converted.
     * @param  prefix      True, if the 0x prefix should be set.
     * @param  offset      Offset in buffer to begin with.
     * @param  length      Length of buffer to use.
     *
     * @return             The hexadecimal string representation.
     */
    public static String toHexString( byte[] bytes,
                                      int offset,
                                      int length,
                                      boolean prefix )
    {
        // A negative length throws NegativeArraySizeException here. A range past the end of bytes
        // makes arraycopy throw.
        byte[] temp = new byte[ length ];
        System.arraycopy( bytes, offset, temp, 0, length );
        return toHexString( temp, prefix );
    }

    /**
     * Convert a byte array to a corresponding hex string.
     *
     * @param  bytes       The byte array to be converted.
     * @param  prefix      True, if the 0x prefix should be set.
     *
     * @return             The hexadecimal string representation.
     */
    public static String toHexString( byte[] bytes, boolean prefix )
    {
        int index = 0;
        StringBuffer buf = new StringBuffer();
        int bufLen = bytes.length;

        while ( bufLen > 0 )
        {
            for ( int i = 0 ; i < 8 && bufLen != 0 ; i++, index++ )
            {
                // Masking with 0xff keeps a negative byte to at most two digits, e.g. (byte) -1
                // becomes "ff" rather than "ffffffff".
                String subStr = Integer.toHexString( bytes[ index ] & 0xff );

                if( prefix )
                {
                    if( subStr.length() == 1 )
                    {
                         buf =  buf.append( "(byte) 0x0" );
                    }
                    else
                    {
                        buf =  buf.append( " 0x" );
                    }
                }

                buf = buf.append( subStr );
                bufLen--;

                // Commas go between entries only, never after the last one.
                if( prefix && bufLen != 0 )
                {
                    buf = buf.append( "," );
                }
            }
        }

        return buf.toString();
    }

    /**
     * Converts an input hexadecimal string to a byte array.
     * <p>
     * Spaces in the input are ignored.
     *
     * @param  s   A string of hex digits.
     * @return     byte[] Byte array whose elements are the numeric
     *                    equivalents of the specified hex digits.
     */
    public static byte[] fromHexString(String s)
    {
        // An empty string gives an empty array, and a null string throws NullPointerException.
        if ( s.equals( "" ) )
        {
            return new byte[0];
        }

        // Only the space character is removed, e.g. "0a 1b" becomes "0a1b". A tab or other
        // whitespace stays in the text, and its parse makes the method return null.
        StringTokenizer tokenizer = new StringTokenizer( s, " " );
        StringBuffer buf = new StringBuffer();

        while ( tokenizer.hasMoreTokens() )
        {
            buf.append( tokenizer.nextToken() );
        }

        String tail = buf.toString();

        // Strip a leading 0x prefix.

        if ( tail.startsWith( "0x" ) )
        {
            // Only a lowercase "0x" is stripped, and only once. An uppercase "0X" stays, and its X
            // makes the method return null.
            tail = tail.substring( 2 );
        }

        // Create array of bytes that have parsed hex digits
        byte[] bint;
        int factor = 0;
        int index = 0;

        // With an odd digit count, the first digit forms a byte on its own, e.g. "abc" gives
        // {0x0a, (byte) 0xbc}.
        if ( tail.length() % 2 != 0 )
        {
            try {
                bint = new byte[ ( tail.length() + 1 ) / 2 ];
                bint[0] = Byte.parseByte(
                                      ( "0" ) + tail.substring( 0, 1 ), 16 );
                // Starting both at 1 makes the loop read its first pair from the second character.
                index += 1;
                factor = 1;
            }
            catch ( NumberFormatException nfe )
            {
                // A non-hex digit returns null rather than throwing, so input such as "zz" gives
                // null.
                return null;
            }
        }
        else
        {
            bint = new byte[ tail.length() / 2 ];
        }

        try
        {
            // Each pass reads the two digits at factor and factor + 1. For even input, factor is
            // always 2 * index.
            while( index < bint.length )
            {
                bint[index] = Byte.parseByte(
                                 tail.substring( factor, factor + 1 ), 16 );
                // The compound assignment narrows to byte, so 0xb * 16 = 176 wraps to -80. Adding
                // 0xc then gives -68, whose bit pattern is 0xbc.
                bint[ index ] *= 16;
                bint[ index ] += Byte.parseByte(
                                 tail.substring( factor + 1, factor + 2 ), 16 );
                index += 1;
                factor += 2;
            }
        }
        catch ( NumberFormatException nfe )
        {
            return null;
        }

        return bint;
    }

    /**
     * Convert a byte array to a corresponding hex string.
     *
     * @param  bytes       The byte array to be converted.
     *
     * @return             The hexadecimal string representation.
     */
    public static String toHexString(byte[] bytes)
    {
        // Every byte becomes exactly two lowercase digits with no separators, e.g. {0x0a, (byte)
        // 0xff} gives "0aff". An empty array gives "".
        StringBuffer buf = new StringBuffer();
        int bufLen = bytes.length;
        int i = 0;

        while ( bufLen > 0 )
        {
            String subStr = Integer.toHexString( bytes[ i ] & 0xff );

            if ( subStr.length() == 1 )
            {
                buf =  buf.append( "0" );
            }

            buf = buf.append( subStr );
            bufLen--;
            i++;
        }

        return buf.toString();
    }

    /**
     * Convert a byte array to a corresponding hex string.
     *
     * @param  bytes       The byte array to be converted.
     * @param  offset      Offset in buffer to begin with.
     * @param  length      Length of buffer to use.
     *
     * @return             The hexadecimal string representation.
     */
    public static String toHexString(byte[] bytes, int offset, int length)
    {
        StringBuffer buf = new StringBuffer();

        // Reads bytes in place without copying, and a length of zero or less gives "". For
        // example, offset 1 and length 2 over {1, 2, 3} give "0203".
        for ( int i = offset; length > 0; ++i, --length )
        {
            String subStr = Integer.toHexString( bytes[ i ] & 0xff );

            if ( subStr.length() == 1 )
            {
                buf =  buf.append( "0" );
            }

            buf = buf.append( subStr );
        }

        return buf.toString();
    }

    /**
     * Method to convert a string to a byte array.
     *
     * @param  str       The string to be converted.
     * @param  encoding  The encoding associated with the str.
     *
     * @return           The extracted byte array.
     */
    public static byte[] getBytes(String str, String encoding)
    {
        try
        {
            return str.getBytes( encoding );
        }
        catch (UnsupportedEncodingException e)
        {
            // An unknown encoding name falls back to the platform default charset instead of
            // failing, so the bytes then depend on the runtime.
            return str.getBytes();
        }
    }

    /**
     * Determines whether the runtime's java specification version is
     * at least the given one.
     *
     * @param  javaVersion   The java version to be checked.
     *
     * @return  True, if the runtime version is at least javaVersion.  Otherwise, false.
     */
    private static boolean isJavaVersionAtLeast( float javaVersion )
    {
        if ( 0 == javaSpecVersion )
        {
            String str = System.getProperty( "java.specification.version" );

            if ( null == str )
            {
                // Without this system property, assume 1.1.
                str ="1.1";
            }
            // The property text is parsed as a decimal number, e.g. "1.6" gives 1.6f and "11"
            // gives 11.0f. Text that Float cannot parse throws NumberFormatException.
            javaSpecVersion = Float.valueOf( str ).floatValue();
        }

        // Both sides are float conversions of the same decimal text, so a runtime reporting "1.4"
        // matches 1.4f exactly. The check therefore includes equality.
        return javaSpecVersion >= javaVersion;
    }

    /**
     * Determines if the run time supports java version 1.3.
     *
     * @return  True, if 1.3 is supported.  Otherwise, false.
     */
    public static boolean isJava13()
    {
        // True only from 1.3 up to below 1.4, so "1.3" gives true while "1.2" and "1.4" give
        // false.
        if ( ByteUtil.isJavaVersionAtLeast( 1.4f ) )
        {
            // Certainly not 1.3.
            return false;
        }
        else
        {
            return ByteUtil.isJavaVersionAtLeast( 1.3f );
        }
    }

    /**
     * Determines if the run time supports java version 1.4.
     *
     * @return  True, if 1.4 is supported.  Otherwise, false.
     */
    public static boolean isJava14()
    {
        // True for 1.4 and every later version, not only 1.4. The same holds for isJava15 and
        // isJava16.
        return ByteUtil.isJavaVersionAtLeast( 1.4f );
    }

    /**
     * Determines if the run time supports java version 1.5.
     *
     * @return  True, if 1.5 is supported.  Otherwise, false.
     */
    public static boolean isJava15()
    {
        return ByteUtil.isJavaVersionAtLeast( 1.5f );
    }

    /**
     * Determines if the run time supports java version 1.6.
     *
     * @return  True, if 1.6 is supported.  Otherwise, false.
     */
    public static boolean isJava16()
    {
        return ByteUtil.isJavaVersionAtLeast( 1.6f );
    }

    /**
     * Returns the jar file or a null if not found.
     *
     * @return  The jar file associated with the current class path.
     */
    public static JarFile getJarFile()
    {
        // jarUrl is resolved once at class load and never retried, so a null here stays null.
        if( null == jarUrl )
        {
            return null;
        }

        try
        {
            // JarFileOpener runs inside doPrivileged, so the access checks it triggers use this
            // class's permissions rather than its callers'. Any Throwable, errors included, yields
            // null.
            return ( JarFile ) AccessController.doPrivileged(
                                             new JarFileOpener() );
        }
        catch( Throwable th )
        {
            // The jar file could not be opened.
            return null;
        }
    }

    /**
     * Set during class initialization. A failure in createJarUrl leaves it null for the life of
     * the class.
     */
    private final static URL jarUrl = createJarUrl();

    /**
     * Returns the URL of the jar file or a null if not found.
     *
     * @return  The URL associated with the current class path.
     */
    private static URL createJarUrl()
    {
        try
        {
            URL url = ( URL ) AccessController.doPrivileged(
                                               new CodeSourceLocator() );
            // A null location throws at getProtocol, and the catch below turns that into a null
            // result. A non-jar URL is wrapped, e.g. "file:/a/b.jar" becomes
            // "jar:file:/a/b.jar!/".
            if (! url.getProtocol().equalsIgnoreCase( "jar" ) )
            {
                // wrap the URL (if necessary) so that we have a 'jar'
                // protocol for the URL.
                url = new URL( "jar:" + url.toString() + "!/" );
            }
            return url;
        }
        catch( Throwable th )
        {
            // The location could not be determined.
            return null;
        }
    }

    /**
     * Returns the hash code for the contents of a byte array.
     *
     * @param  array     The byte array for which the hash code should be generated.
     *
     * @return           The hash code for the byte array passed in.
     */
    public static int byteArrayHash(byte[] array)
    {
        // A null array hashes to 0, the same as an empty one.
        if (array == null)
        {
            return 0;
        }

        int hash = 0;

        for (int i = 0; i < array.length; i++)
        {
            // XOR ignores order, so {1, 2} and {2, 1} hash alike, and a value present twice
            // cancels out. Bytes are signed, so (byte) 0xff contributes -31.
            hash ^= array[i] * 31;
        }

        return hash;
    }

    /**
     * Returns the value of the private field jarUrl.
     *
     * @return the value of jarUrl.
     */
    static URL getJarUrl()
    {
        return jarUrl;
    }

    /**
     * A helper for Class.forName that reports a missing class as
     * a NoClassDefFoundError.
     *
     * @param  name  full name of class
     *
     * @return Class such that Class.getName() = name
     *
     * @exception NoClassDefFoundError if class "name" can't be found
     */
    static Class classForName(String name)
    {
        try
        {
            // The checked exception becomes an unchecked error, so callers need no throws clause.
            // Only the message is kept, not the original exception as cause.
            return Class.forName( name );
        }
        catch ( ClassNotFoundException cnfe )
        {
            throw new NoClassDefFoundError( cnfe.getMessage() );
        }
    }

    /**
     * Holder for a cached class retrieved from Class.forName.
     */
    static Class cachedClass = null;
}
