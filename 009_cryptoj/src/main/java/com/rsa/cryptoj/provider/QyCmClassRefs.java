/*
 * Supplies defaultClass and the package-private legacyClass for JvmClassSelector. Each is loaded
 * by name only while its static JsafeJCE cache field is null, and every later call returns that
 * cached Class.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

public final class QyCmClassRefs extends JvmClassSelector {
   private final JsafeJCE jsafe;

   public QyCmClassRefs(JsafeJCE jsafe) {
      this.jsafe = jsafe;
   }

   Class legacyClass() {
      return JsafeJCE.aK == null?(JsafeJCE.aK = JsafeJCE.class$("com.rsa.cryptoj.j.qy")):JsafeJCE.aK;
   }

   protected Class defaultClass() {
      return JsafeJCE.aL == null?(JsafeJCE.aL = JsafeJCE.class$("com.rsa.cryptoj.j.Cm")):JsafeJCE.aL;
   }
}
