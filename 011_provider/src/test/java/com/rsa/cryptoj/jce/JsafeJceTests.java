package com.rsa.cryptoj.jce;

import com.rsa.jsafe.provider.JsafeJCE;

import java.security.Security;

/** The provider the tests ask for 011's and 010's services, installed once. */
final class JsafeJceTests {

    static final String PROVIDER = install();

    private static String install() {
        if (Security.getProvider("JsafeJCE") == null) {
            Security.addProvider(new JsafeJCE());
        }
        return "JsafeJCE";
    }

    private JsafeJceTests() {
    }
}
