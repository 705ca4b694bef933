/*
 * Gives JvmClassSelector its defaultClass and java6Class choices. Each loads its class by name
 * through JsafeJCE.class$ the first time and caches it in a static JsafeJCE field for later calls.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

public final class IfThClassRefs extends JvmClassSelector {
   private final JsafeJCE jsafe;

   public IfThClassRefs(JsafeJCE jsafe) {
      this.jsafe = jsafe;
   }

   protected Class defaultClass() {
      return JsafeJCE.ay == null?(JsafeJCE.ay = JsafeJCE.class$("com.rsa.cryptoj.j.If")):JsafeJCE.ay;
   }

   protected Class java6Class() {
      return JsafeJCE.az == null?(JsafeJCE.az = JsafeJCE.class$("com.rsa.cryptoj.j.th")):JsafeJCE.az;
   }
}
