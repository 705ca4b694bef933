/*
 * Supplies one of two classes named by string: a default one and one for Java 6, with the base
 * selector choosing between them. Each class is resolved by name on first use, then cached in a
 * static field of JsafeJCE that every instance shares.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.JsafeJCE;

public final class ClassHolderA extends JvmClassSelector
{
    private final JsafeJCE jce;

    public ClassHolderA(JsafeJCE jce)
    {
        this.jce = jce;
    }

    protected Class defaultClass()
    {
        return JsafeJCE.classHolderADefault == null ? (JsafeJCE.classHolderADefault = JsafeJCE.class$("com.rsa.cryptoj.j.lt")) : JsafeJCE.classHolderADefault;
    }

    protected Class java6Class()
    {
        return JsafeJCE.classHolderAJava6 == null ? (JsafeJCE.classHolderAJava6 = JsafeJCE.class$("com.rsa.cryptoj.j.mr")) : JsafeJCE.classHolderAJava6;
    }
}
