/*
 * Wraps an enumeration so that "SecureRandom.FIPS186PRNG" comes out first and any later copies of
 * it from the source are dropped. One value is read ahead, so hasMoreElements can answer without
 * touching the source.
 */
package com.rsa.cryptoj.provider;

import java.util.Enumeration;
import java.util.NoSuchElementException;

public class FilteredEnumeration implements Enumeration
{
    private static final String MARKER = "SecureRandom.FIPS186PRNG";
    private boolean hasMore;
    private Object nextValue;
    private Enumeration source;
    private boolean started;
    
    public FilteredEnumeration(final Enumeration source) {
        // Starts as true even for an empty source, because the marker is always yielded first.
        this.hasMore = true;
        this.nextValue = null;
        this.started = false;
        this.source = source;
    }
    
    public boolean hasMoreElements() {
        return this.hasMore;
    }
    
    // Yields the marker entry first, then the source's entries with any further marker entries skipped.
    public Object nextElement() {
        Object o;
        if (this.started) {
            o = this.nextValue;
        }
        else {
            o = "SecureRandom.FIPS186PRNG";
        }
        // Once the source runs out, the read-ahead holds null, so the next call ends here.
        if (o == null) {
            throw new NoSuchElementException();
        }
        this.started = true;
        // Reads ahead and skips markers. For example, a source of [A, marker, B] yields marker, A,
        // B, and a trailing marker just leaves hasMore false.
        do {
            if (this.hasMore = this.source.hasMoreElements()) {
                this.nextValue = this.source.nextElement();
            }
            else {
                this.nextValue = null;
            }
        } while ("SecureRandom.FIPS186PRNG".equals(this.nextValue));
        return o;
    }
}
