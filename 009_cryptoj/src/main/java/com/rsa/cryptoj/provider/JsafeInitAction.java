/*
 * PrivilegedAction that, when run, passes JsafeJCE.a(jsafe) back into JsafeJCE.a together with the
 * same provider, and returns null.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

import java.security.PrivilegedAction;

public final class JsafeInitAction implements PrivilegedAction {
   private final JsafeJCE jsafe;

   public JsafeInitAction(JsafeJCE jsafe) {
      this.jsafe = jsafe;
   }

   public Object run() {
      JsafeJCE.a(jsafe, JsafeJCE.a(jsafe));
      return null;
   }
}
