/*
 * Holder of a signature algorithm, a pad scheme and a curve id, set once and read through static
 * accessors that take the key. The package constructor only adds a PlaceholderMarker argument,
 * which it does not keep.
 */
package com.rsa.cryptoj.provider;

final class HashStateKey {
   private SignatureAlgorithm constants;
   private PadScheme2 padScheme;
   private CurveId curveId;

   private HashStateKey(SignatureAlgorithm constants, PadScheme2 padScheme, CurveId curveId) {
      this.constants = constants;
      this.padScheme = padScheme;
      this.curveId = curveId;
   }

   HashStateKey(SignatureAlgorithm constants, PadScheme2 padScheme, CurveId curveId, PlaceholderMarker marker) {
      this(constants, padScheme, curveId);
   }

   static CurveId getCurveId(HashStateKey key) {
      return key.curveId;
   }

   static SignatureAlgorithm getConstants(HashStateKey key) {
      return key.constants;
   }

   static PadScheme2 getPadScheme(HashStateKey key) {
      return key.padScheme;
   }
}
