/*
 * Holds public static final int sizes in groups separated by blank lines and has no methods. Each
 * name spells its value, and a suffix such as FIRST or SECOND only keeps the names apart when a
 * value recurs: SIZE_128_FIRST through SIZE_128_SEVENTH all equal 128. Because these are
 * compile-time constants, they are inlined into the classes that use them, so a change takes
 * effect only after those classes are recompiled.
 */
package com.rsa.cryptoj.provider;

public final class KeySizes 
{

	public static final int SIZE_1_FIRST = 1;
	public static final int SIZE_2048_FIRST = 2048;
	public static final int SIZE_128_FIRST = 128;
	
	public static final int SIZE_1_SECOND = 1;
	public static final int SIZE_1024_FIRST = 1024;
	public static final int SIZE_128_SECOND = 128;
	
	/**
	 * Three names, SIZE_0_FIRST, SIZE_0_SECOND and SIZE_0_THIRD, each hold 0.
	 */
	public static final int SIZE_0_FIRST = 0;
	public static final int SIZE_2040 = 2040;
	public static final int SIZE_128_THIRD = 128;
	
	public static final int SIZE_32 = 32;
	public static final int SIZE_0_SECOND = 0;
	public static final int SIZE_255 = 255;
	public static final int SIZE_12 = 12;
	public static final int SIZE_64_FIRST = 64;
	
	public static final int SIZE_192_FIRST = 192;
	public static final int SIZE_128_FOURTH = 128;
	public static final int SIZE_192_SECOND = 192;
	public static final int SIZE_128_FIFTH = 128;
	public static final int SIZE_256_FIRST = 256;
	public static final int SIZE_128_SIXTH = 128;
	public static final int SIZE_0_THIRD = 0;
	public static final int SIZE_4096_FIRST = 4096;
	public static final int SIZE_128_SEVENTH = 128;
	
	public static final int SIZE_101 = 101;
	public static final int SIZE_2048_SECOND = 2048;
	public static final int SIZE_256_SECOND = 256;
	public static final int SIZE_4096_SECOND = 4096;
	
	public static final int SIZE_256_THIRD = 256;
	public static final int SIZE_2048_THIRD = 2048;
	public static final int SIZE_160_FIRST = 160;
	public static final int SIZE_512 = 512;
	public static final int SIZE_4096_THIRD = 4096;
	
	public static final int SIZE_160_SECOND = 160;
	public static final int SIZE_160_THIRD = 160;
	public static final int SIZE_1024_SECOND = 1024;
	public static final int SIZE_4096_FOURTH = 4096;
	
	public static final int SIZE_1024_THIRD = 1024;
	public static final int SIZE_4096_FIFTH = 4096;
	public static final int SIZE_160_FOURTH = 160;
	public static final int SIZE_160_FIFTH = 160;
	
	public static final int SIZE_8_FIRST = 8;
	public static final int SIZE_4096_SIXTH = 4096;
	public static final int SIZE_160_SIXTH = 160;
	
	public static final int SIZE_8_SECOND = 8;
	public static final int SIZE_4096_SEVENTH = 4096;
	public static final int SIZE_64_SECOND = 64;
	
	/**
	 * When a value here changes, its name must change too, since each name states its number.
	 */
	public static final int SIZE_571=571;
}
