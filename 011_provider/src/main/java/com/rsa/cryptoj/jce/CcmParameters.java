/*
 * Exposes CCM cipher parameters through the JCA parameter interface and keeps them as one byte
 * array. engineInit stores the array that a CCMParameterSpec's convertToIV returns, and
 * engineGetParameterSpec splits the stored array back into a CCMParameterSpec. Any other spec
 * class or spec object goes to the base class.
 */
package com.rsa.cryptoj.jce;

import com.rsa.jsafe.provider.CCMParameterSpec;

import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidParameterSpecException;

public class CcmParameters extends AlgorithmParametersBase {
   @Override
   protected AlgorithmParameterSpec engineGetParameterSpec(Class specClass) throws InvalidParameterSpecException {
      if(specClass == CCMParameterSpec.class) {
         // layout: 1 byte, two 8-byte values, then the remaining bytes
         byte first = this.paramBytes[0];
         long second = ByteReader.readLong(this.paramBytes, 1, 8);
         long third = ByteReader.readLong(this.paramBytes, 9, 8);
         // The remainder starts after the 17 fixed bytes (1 + 8 + 8), so the stored array must
         // hold at least 17 bytes. For example, a 20-byte array gives a 3-byte remainder.
         byte[] rest = new byte[this.paramBytes.length - 17];
         System.arraycopy(this.paramBytes, 17, rest, 0, rest.length);
         return new CCMParameterSpec(first, second, third, rest);
      } else {
         return super.engineGetParameterSpec(specClass);
      }
   }

   @Override
   protected void engineInit(AlgorithmParameterSpec spec) throws InvalidParameterSpecException {
      if(spec instanceof CCMParameterSpec) {
         this.paramBytes = ((CCMParameterSpec)spec).convertToIV();
      } else {
         super.engineInit(spec);
      }

   }

   @Override
   protected String engineToString() {
      return "CCMParameters";
   }
}
