package com.rsa.cryptoj.provider;

import java.security.InvalidAlgorithmParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.spec.RC2ParameterSpec;

public class Rc2KeyGeneratorBase extends KeyGeneratorBase {
   public Rc2KeyGeneratorBase() {
      this(DefaultRandom.getDefault());
   }

   public Rc2KeyGeneratorBase(FipsContext context) {
      // The base receives 128 as the initial size argument, so an uninitialised generator uses it.
      super(Mode.getInstance(CipherAlgorithm.RC2, ImplementationType.JAVA).create(context), 128, context);
   }

   protected void engineInit(AlgorithmParameterSpec spec, SecureRandom random) throws InvalidAlgorithmParameterException {
      // This runs before the type check, so a null spec throws NullPointerException rather than
      // InvalidAlgorithmParameterException.
      String name = spec.getClass().getName();
      // Only RC2ParameterSpec is accepted. Its effective key bits are passed to engineInit(int,
      // random); any other type throws.
      if (spec instanceof RC2ParameterSpec) {
         int effectiveKeyBits = ((RC2ParameterSpec)spec).getEffectiveKeyBits();
         this.engineInit(effectiveKeyBits, random);
      } else {
         throw new InvalidAlgorithmParameterException((new StringBuffer()).append("RC2 initialization with ").append(name).append(" is not supported").toString());
      }
   }
}
