/*
 * Supplies defaultClass and the package-private legacyClass to JvmClassSelector. Each lookup loads
 * its class by name only while its static JsafeJCE cache field is null, and returns the cached
 * Class after that.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

public final class HsEjClassRefs extends JvmClassSelector {
   private final JsafeJCE jsafe;

   public HsEjClassRefs(JsafeJCE jsafe) {
      this.jsafe = jsafe;
   }

   Class legacyClass() {
      return JsafeJCE.bu == null?(JsafeJCE.bu = JsafeJCE.class$("com.rsa.cryptoj.j.hs")):JsafeJCE.bu;
   }

   protected Class defaultClass() {
      return JsafeJCE.bv == null?(JsafeJCE.bv = JsafeJCE.class$("com.rsa.cryptoj.j.eJ")):JsafeJCE.bv;
   }
}
