/*
 * Gives JvmClassSelector its defaultClass and java6Class choices. Each loads its class by name via
 * JsafeJCE.class$ on first request, then keeps returning the Class cached in a static JsafeJCE
 * field.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

public final class EfGtClassRefs extends JvmClassSelector {
   private final JsafeJCE jsafe;

   public EfGtClassRefs(JsafeJCE jsafe) {
      this.jsafe = jsafe;
   }

   protected Class defaultClass() {
      return JsafeJCE.au == null?(JsafeJCE.au = JsafeJCE.class$("com.rsa.cryptoj.j.Ef")):JsafeJCE.au;
   }

   protected Class java6Class() {
      return JsafeJCE.av == null?(JsafeJCE.av = JsafeJCE.class$("com.rsa.cryptoj.j.gT")):JsafeJCE.av;
   }
}
