/*
 * Engine that hands EngineKind.DEFAULT to EngineBase on construction.
 */
package com.rsa.cryptoj.provider;

public class DefaultSchemeC extends EngineBase
{
    public DefaultSchemeC()
    {
        super(EngineKind.DEFAULT);
    }
}
