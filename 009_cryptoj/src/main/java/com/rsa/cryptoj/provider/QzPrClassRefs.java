/*
 * Supplies legacyClass and defaultClass to JvmClassSelector. Each fetches its class by name
 * through JsafeJCE.class$ on first request and afterwards returns the Class cached in a static
 * JsafeJCE field.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

public final class QzPrClassRefs extends JvmClassSelector {
   private final JsafeJCE jsafe;

   public QzPrClassRefs(JsafeJCE jsafe) {
      this.jsafe = jsafe;
   }

   Class legacyClass() {
      return JsafeJCE.bs == null?(JsafeJCE.bs = JsafeJCE.class$("com.rsa.cryptoj.j.qz")):JsafeJCE.bs;
   }

   protected Class defaultClass() {
      return JsafeJCE.bt == null?(JsafeJCE.bt = JsafeJCE.class$("com.rsa.cryptoj.j.pr")):JsafeJCE.bt;
   }
}
