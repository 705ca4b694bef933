/*
 * Typed lookups into AlgInputParams: each casts the stored value to Integer or byte[], and the
 * OrDefault variants return the caller's default when the name has no value.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.AlgInputParams;

public class AlgParamsUtil {
   public static int getIntOrDefault(AlgInputParams params, String name, int defaultValue) {
      Integer value = (Integer)params.get(name);
      return value == null ? defaultValue : value;
   }

   public static int getInt(AlgInputParams params, String name) {
      Integer value = (Integer)params.get(name);
      // An absent name yields null here, and unboxing that null throws NullPointerException.
      return value;
   }

   public static byte[] getBytesOrDefault(AlgInputParams params, String name, byte[] defaultValue) {
      byte[] value = (byte[])((byte[])params.get(name));
      return value == null ? defaultValue : ByteUtils.cloneBytes(value);
   }

   public static byte[] getBytes(AlgInputParams params, String name) {
      byte[] value = (byte[])((byte[])params.get(name));
      return value;
   }
}
