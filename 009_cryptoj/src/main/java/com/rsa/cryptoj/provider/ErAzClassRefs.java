/*
 * Gives JvmClassSelector two classes through defaultClass and java6Class. Each is loaded by name
 * only while its static JsafeJCE cache field is still null, and every later call returns that
 * cached Class.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

public final class ErAzClassRefs extends JvmClassSelector {
   private final JsafeJCE jsafe;

   public ErAzClassRefs(JsafeJCE jsafe) {
      this.jsafe = jsafe;
   }

   protected Class defaultClass() {
      return JsafeJCE.bH == null?(JsafeJCE.bH = JsafeJCE.class$("com.rsa.cryptoj.j.ER")):JsafeJCE.bH;
   }

   protected Class java6Class() {
      return JsafeJCE.bI == null?(JsafeJCE.bI = JsafeJCE.class$("com.rsa.cryptoj.j.AZ")):JsafeJCE.bI;
   }
}
