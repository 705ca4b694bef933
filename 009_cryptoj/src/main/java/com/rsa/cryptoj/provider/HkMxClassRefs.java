/*
 * Supplies JvmClassSelector with the Classes returned by defaultClass and java6Class. Each is
 * looked up by name through JsafeJCE.class$ once and then reused from its static JsafeJCE field.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

public final class HkMxClassRefs extends JvmClassSelector {
   private final JsafeJCE jsafe;

   public HkMxClassRefs(JsafeJCE jsafe) {
      this.jsafe = jsafe;
   }

   protected Class defaultClass() {
      return JsafeJCE.bL == null?(JsafeJCE.bL = JsafeJCE.class$("com.rsa.cryptoj.j.hk")):JsafeJCE.bL;
   }

   protected Class java6Class() {
      return JsafeJCE.bM == null?(JsafeJCE.bM = JsafeJCE.class$("com.rsa.cryptoj.j.mx")):JsafeJCE.bM;
   }
}
