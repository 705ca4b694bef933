/*
 * Gives JvmClassSelector defaultClass and a package-private legacyClass. Each loads its class by
 * name through JsafeJCE.class$ only while its static JsafeJCE field is null, and then reuses that
 * cached Class.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

public final class XaCrClassRefs extends JvmClassSelector {
   private final JsafeJCE jsafe;

   public XaCrClassRefs(JsafeJCE jsafe) {
      this.jsafe = jsafe;
   }

   Class legacyClass() {
      return JsafeJCE.bw == null?(JsafeJCE.bw = JsafeJCE.class$("com.rsa.cryptoj.j.xA")):JsafeJCE.bw;
   }

   protected Class defaultClass() {
      return JsafeJCE.bx == null?(JsafeJCE.bx = JsafeJCE.class$("com.rsa.cryptoj.j.cr")):JsafeJCE.bx;
   }
}
