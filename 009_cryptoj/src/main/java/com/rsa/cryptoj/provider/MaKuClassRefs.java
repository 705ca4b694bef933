/*
 * Supplies defaultClass and a package-private legacyClass to JvmClassSelector. Each loads its
 * class by name through JsafeJCE.class$ only while its static JsafeJCE field is null, and after
 * that returns the cached value.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

public final class MaKuClassRefs extends JvmClassSelector {
   private final JsafeJCE jsafe;

   public MaKuClassRefs(JsafeJCE jsafe) {
      this.jsafe = jsafe;
   }

   Class legacyClass() {
      return JsafeJCE.an == null?(JsafeJCE.an = JsafeJCE.class$("com.rsa.cryptoj.j.ma")):JsafeJCE.an;
   }

   protected Class defaultClass() {
      return JsafeJCE.ao == null?(JsafeJCE.ao = JsafeJCE.class$("com.rsa.cryptoj.j.ku")):JsafeJCE.ao;
   }
}
