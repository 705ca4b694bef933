/*
 * Supplies JvmClassSelector through defaultClass and java6Class. Each method loads its class by
 * name with JsafeJCE.class$ on first use, and later calls return the Class cached in a static
 * JsafeJCE field.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

public final class KoWClassRefs extends JvmClassSelector {
   private final JsafeJCE jsafe;

   public KoWClassRefs(JsafeJCE jsafe) {
      this.jsafe = jsafe;
   }

   protected Class defaultClass() {
      return JsafeJCE.bJ == null?(JsafeJCE.bJ = JsafeJCE.class$("com.rsa.cryptoj.j.kO")):JsafeJCE.bJ;
   }

   protected Class java6Class() {
      return JsafeJCE.bK == null?(JsafeJCE.bK = JsafeJCE.class$("com.rsa.cryptoj.j.W")):JsafeJCE.bK;
   }
}
