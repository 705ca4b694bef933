/*
 * Value holder whose kind, count, timestamp and counter are fixed by the constructor and only read
 * afterwards, alongside a set of single-bit flag constants.
 */
package com.rsa.cryptoj.provider;

public class KeyFlags
{
    /**
     * FLAG_A equals FLAG_K (0x01) and FLAG_B equals FLAG_J (0x02), so a mask cannot tell those
     * pairs apart; FLAG_C through FLAG_K are single bits running from 0x100 down to 0x01.
     */
    public static final int FLAG_A = 0x01;
    public static final int FLAG_B = 0x02;
    public static final int FLAG_C = 0x100;
    public static final int FLAG_D = 0x80;
    public static final int FLAG_E = 0x40;
    public static final int FLAG_F = 0x20;
    public static final int FLAG_G = 0x10;
    public static final int FLAG_H = 0x08;
    public static final int FLAG_I = 0x04;
    public static final int FLAG_J = 0x02;
    public static final int FLAG_K = 0x01;
    private int kind;
    private int count;
    private long timestamp;
    private long counter;

    public KeyFlags(int kind, int count, long timestamp, long counter)
    {
        super();
        this.kind = kind;
        this.count = count;
        this.timestamp = timestamp;
        this.counter = counter;
    }

    public long getCounter()
    {
        return counter;
    }

    public int getCount()
    {
        return count;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public int getKind()
    {
        return kind;
    }
}
