/*
 * Gives JvmClassSelector its two class choices through defaultClass and java6Class. Each method
 * loads its class by name through JsafeJCE.class$ only while its static JsafeJCE field is null,
 * and returns that cached value afterwards.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

public final class CfOhClassRefs extends JvmClassSelector {
   private final JsafeJCE jsafe;

   public CfOhClassRefs(JsafeJCE jsafe) {
      this.jsafe = jsafe;
   }

   protected Class defaultClass() {
      return JsafeJCE.bN == null?(JsafeJCE.bN = JsafeJCE.class$("com.rsa.cryptoj.j.cF")):JsafeJCE.bN;
   }

   protected Class java6Class() {
      return JsafeJCE.bO == null?(JsafeJCE.bO = JsafeJCE.class$("com.rsa.cryptoj.j.oh")):JsafeJCE.bO;
   }
}
