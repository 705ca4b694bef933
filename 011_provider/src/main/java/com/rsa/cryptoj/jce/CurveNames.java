package com.rsa.cryptoj.jce;

/**
 * The module's name for a curve named in a JCA spec: a name the module knows, as given, else null.
 */
public final class CurveNames {

    private CurveNames() {
    }

    public static String resolve(String name) {
        try {
            ParamsEncoder.curveOid(name);
            return name;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
