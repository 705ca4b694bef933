/*
 * Gives JvmClassSelector defaultClass and the package-private legacyClass. Each is looked up by
 * name once through JsafeJCE.class$ and then reused from its static JsafeJCE field.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

public final class OwFyClassRefs extends JvmClassSelector {
   private final JsafeJCE jsafe;

   public OwFyClassRefs(JsafeJCE jsafe) {
      this.jsafe = jsafe;
   }

   Class legacyClass() {
      return JsafeJCE.bq == null?(JsafeJCE.bq = JsafeJCE.class$("com.rsa.cryptoj.j.ow")):JsafeJCE.bq;
   }

   protected Class defaultClass() {
      return JsafeJCE.br == null?(JsafeJCE.br = JsafeJCE.class$("com.rsa.cryptoj.j.fy")):JsafeJCE.br;
   }
}
