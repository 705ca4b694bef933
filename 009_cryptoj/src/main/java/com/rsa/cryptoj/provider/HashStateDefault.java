/*
 * Hash state whose reset zeroes the counter and reloads five state words from the shared
 * INITIAL_STATE table.
 */
package com.rsa.cryptoj.provider;

final class HashStateDefault extends HashStateBase {
   public void reset() {
      this.counter = 0L;
      this.loadInitialState();
   }

   protected void loadInitialState() {
      this.state0 = HashStateBase.INITIAL_STATE[0];
      this.state1 = HashStateBase.INITIAL_STATE[1];
      this.state2 = HashStateBase.INITIAL_STATE[2];
      this.state3 = HashStateBase.INITIAL_STATE[3];
      this.state4 = HashStateBase.INITIAL_STATE[4];
   }

   /**
    * Returns a new instance; this state's words and counter are not carried over.
    */
   HashStateBase copy() {
      return new HashStateDefault();
   }

   /**
    * Fixed at one, whatever has been hashed.
    */
   public long getBlockCount() {
      return 1L;
   }

   public AlgorithmBase getIdentifier() {
      return CurveId.SHA1_DSA_SIGNATURE_VARIANT;
   }
}
