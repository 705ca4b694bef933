/*
 * Serves as the base for an EC key-pair known-answer test and passes AlgorithmId.EC_KEY_PAIR and
 * the number of key tables (one) to KatTestBase. For the given mode, supportsMode calls the
 * subclass's initStep and then runStep. finishStep runs afterward whether or not those steps
 * succeed.
 */
package com.rsa.cryptoj.provider;

public abstract class KeyTestBase extends KatTestBase {
   protected static final int STEP_ZERO = 0;
   protected static final int STEP_ONE = 1;
   // Encoded public and private key used by the self-test.
   private static final byte[][] encodedKeys = new byte[][]{ByteUtil.fromHexString("3049301306072a8648ce3d020106082a8648ce3d030101033200043d3fbea4fdf0cb8db220d7538e08f230c6ce6dd22c245146106130a49651891b70a536f37c40b7bce4b1106795a79b52"), ByteUtil.fromHexString("3039020100301306072a8648ce3d020106082a8648ce3d030101041f301d0201010418f2ee37b02f258b8cf0815d2dfc8ba38070e0ec2a1e00d530")};
   protected static final byte[][][] keyTables;

   public KeyTestBase() {
      super(AlgorithmId.EC_KEY_PAIR, keyTables.length);
   }

   public boolean supportsMode(int mode) {
      try {
         this.initStep(mode);
         this.runStep(mode);
      } catch (Throwable e) {
         // Any Throwable, checked or not, becomes a SecurityException, so true is returned only
         // when both steps complete.
         throw new SecurityException(e.toString());
      } finally {
         this.finishStep();
      }

      return true;
   }

   protected abstract void initStep(int step) throws Exception;

   protected abstract void finishStep();

   protected abstract void runStep(int step) throws Exception;

   static {
      keyTables = new byte[][][]{encodedKeys};
   }
}
