/*
 * Produces EC domain parameters for key pair generation. generateParams accepts three inputs. A
 * full ECParameterSpec is encoded and loaded into a fresh parameter object. An ECGenParameterSpec
 * names a curve. With no spec, the requested length picks a prime curve from P-192 to P-521.
 * createParamIndices contributes nothing and returns null.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.ec.ECGenParameterSpec;
import com.rsa.jsafe.provider.ec.ECParameterSpec;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

public class EcParameterGenerator extends KeyPairGeneratorBase {

public EcParameterGenerator() {
   // DefaultRandom.getDefault() serves as the FIPS context.
   this(DefaultRandom.getDefault());
}

public EcParameterGenerator(FipsContext ctx) {
   super(Algorithms.EC, ctx);
}

protected int[] createParamIndices(AlgorithmParameterSpec spec, int len) throws InvalidAlgorithmParameterException {
   return null;
}

protected ECParamSet generateParams(AlgorithmParameterSpec spec, int len, SecureRandom rnd) throws InvalidAlgorithmParameterException {
   ECParamSet params;
   if(spec != null) {
      if(spec instanceof ECParameterSpec) {
         ECParameterSpec ecSpec = (ECParameterSpec)spec;

         try {
            // The curve is encoded and then loaded under the "ECParameters" format. A
            // CryptoRuntimeException from either step is reported as
            // InvalidAlgorithmParameterException.
            byte[][] encoded = EcAlgorithmParameters.encodeCurve(ecSpec);
            params = ImplementationSelector2.forSpec(KeyAlgorithm.EC).createInstance(this.provider);
            params.setEncoded("ECParameters", encoded);
         } catch (CryptoRuntimeException e) {
            throw new InvalidAlgorithmParameterException("Invalid EC parameter generating parameter.");
         }
      } else {
         if(!(spec instanceof ECGenParameterSpec)) {
            throw new InvalidAlgorithmParameterException("Unknown parameter spec.");
         }

         ECGenParameterSpec genSpec = (ECGenParameterSpec)spec;
         params = EcAlgorithmParameters.createNamedCurve(genSpec.getName(), this.provider);
      }
   } else {
      int nsize;
      // The length rounds up to the next supported size. For example, 200 gives P-224, 300 gives
      // P-384 and 500 gives P-521. Anything at or below 192, including 0, gives P-192, and
      // anything above 521 is rejected.
      if(len <= 192) {
         nsize = 192;
      } else if(len <= 224) {
         nsize = 224;
      } else if(len <= 256) {
         nsize = 256;
      } else if(len <= 384) {
         nsize = 384;
      } else {
         if(len > 521) {
            throw new InvalidAlgorithmParameterException("Key size too high.");
         }

         nsize = 521;
      }

      params = EcAlgorithmParameters.createNamedCurve("P-" + nsize, this.provider);
   }

   return params;
}

private static final String PARAMETERS_KEY = "ECParameters";
private static final String INVALID_PARAMS_MESSAGE = "Invalid EC parameter generating parameter.";

protected void initializeDefault(SecureRandom rnd) {
   // This asks for 192 bits, which the no-spec path maps to P-192.
   this.initialize(192, rnd);
}
}
