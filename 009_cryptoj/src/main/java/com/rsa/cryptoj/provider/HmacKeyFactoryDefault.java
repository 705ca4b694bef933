package com.rsa.cryptoj.provider;

import com.rsa.cryptoj.j.jy;

public class HmacKeyFactoryDefault extends jy {
   public HmacKeyFactoryDefault() {
      // Passes the default context to the base; no other state is set.
      super(DefaultRandom.getDefault());
   }
}
