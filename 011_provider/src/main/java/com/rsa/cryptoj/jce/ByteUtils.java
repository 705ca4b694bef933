package com.rsa.cryptoj.jce;

public class ByteUtils {
   /**
    * Regions of different length are never equal; two zero-length regions are. Offsets are not
    * checked, so out-of-range ones throw ArrayIndexOutOfBoundsException.
    */
   public static boolean regionEquals(byte[] first, int firstOffset, int firstLength, byte[] second, int secondOffset, int secondLength) {
      if(firstLength != secondLength) {
         return false;
      } else {
         for(int i = 0; i < firstLength; ++i) {
            if(first[i + firstOffset] != second[i + secondOffset]) {
               return false;
            }
         }

         return true;
      }
   }

   /**
    * Writes 8 bytes big-endian into out[offset..offset+7]; 0x0102 gives 00 00 00 00 00 00 01 02.
    */
   public static void putLong(long value, byte[] out, int offset) {
      out[offset + 7] = (byte)((int)value);
      out[offset + 6] = (byte)((int)(value >> 8));
      out[offset + 5] = (byte)((int)(value >> 16));
      out[offset + 4] = (byte)((int)(value >> 24));
      out[offset + 3] = (byte)((int)(value >> 32));
      out[offset + 2] = (byte)((int)(value >> 40));
      out[offset + 1] = (byte)((int)(value >> 48));
      out[offset] = (byte)((int)(value >> 56));
   }

   /** A copy of data, or null for null. */
   public static byte[] cloneBytes(byte[] data) {
      return data == null ? null : data.clone();
   }

   /** Equal when both are null or both hold the same bytes. */
   public static boolean equalBytes(byte[] first, byte[] second) {
      return java.util.Arrays.equals(first, second);
   }

   /** The first length bytes of data; data itself when it is exactly that long. */
   public static byte[] truncate(int length, byte[] data) {
      return length == data.length ? data : java.util.Arrays.copyOf(data, length);
   }

   /** A copy of values, or null for null. */
   public static int[] copyInts(int[] values) {
      return values == null ? null : values.clone();
   }

   /** Lower-case hex digits of data. */
   public static String toHex(byte[] data) {
      StringBuilder sb = new StringBuilder(data.length * 2);
      for (byte b : data) {
         sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
      }
      return sb.toString();
   }
}
