/*
 * Equality tests for domain parameters: PQG sets by their P and G bytes, EC sets by curve name or
 * encoded form.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.ECParams;
import com.rsa.crypto.PQGParams;

public class ParamsComparator {
   public static boolean equalPqgParams(PQGParams params, PQGParams other) {
      return java.util.Arrays.equals(params.getP(), other.getP())
         && java.util.Arrays.equals(params.getG(), other.getG());
   }

   public static boolean equalEcParams(ECParams params, ECParams other) {
      // A matching non-null curve name settles it. Otherwise both sides are encoded by
      // ParamsEncoder and the bytes decide.
      if (params.getCurveName() != null && params.getCurveName().equals(other.getCurveName())) {
         return true;
      } else {
         byte[] encoded = ParamsEncoder.encode("EC", params);
         byte[] otherEncoded = ParamsEncoder.encode("EC", other);
         return ByteUtils.equalBytes(encoded, otherEncoded);
      }
   }
}
