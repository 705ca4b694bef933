/*
 * Converts standard Java EC fields and keys into the provider's own types. Each method builds a
 * new wrapper around its argument and keeps no state.
 */
package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.ec.ECField;

import java.security.Key;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECFieldF2m;
import java.security.spec.ECFieldFp;

/**
 * Wraps EC (Elliptic Curve) keys and fields in the provider's own
 * implementations.
 */
public class EcKeyConverter
{
    static ECField toProviderField(java.security.spec.ECField curveField)
    {
        if (curveField instanceof ECFieldFp)
        {
            return new EcFieldFp((ECFieldFp) curveField);
        }
        else
        {
            // Any field that is not an ECFieldFp is cast to ECFieldF2m, so any other field type
            // fails with ClassCastException.
            return new EcFieldF2m((ECFieldF2m) curveField);
        }
    }

    public static Key wrapPrivateKey(ECPrivateKey ecPriv)
    {
        return new com.rsa.cryptoj.j.EcPrivateKeyAdapter(ecPriv);
    }


    public static Key wrapPublicKey(ECPublicKey ecPub)
    {
        return new EcPublicKeyAdapter(ecPub);
    }
}
