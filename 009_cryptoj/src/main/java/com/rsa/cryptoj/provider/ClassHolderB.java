/*
 * Supplies one of two classes named by string: a default one and one for Java 6, with the base
 * selector choosing between them. Each class is resolved by name on first use, then cached in a
 * static field of JsafeJCE that every instance shares.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

public final class ClassHolderB extends JvmClassSelector
{
    private final JsafeJCE jce;

    public ClassHolderB(JsafeJCE jce)
    {
        this.jce = jce;
    }

    protected Class defaultClass()
    {
        return JsafeJCE.classHolderBDefault == null ? (JsafeJCE.classHolderBDefault = JsafeJCE.class$("com.rsa.cryptoj.j.gZ")) : JsafeJCE.classHolderBDefault;
    }

    protected Class java6Class()
    {
        return JsafeJCE.classHolderBJava6 == null ? (JsafeJCE.classHolderBJava6 = JsafeJCE.class$("com.rsa.cryptoj.j.Ga")) : JsafeJCE.classHolderBJava6;
    }
}
