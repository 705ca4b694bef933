/*
 * Names a curve through NamedCurveSpecBase and always reports it as CurveType.STANDARD.
 */
package com.rsa.cryptoj.registry;

final class NamedCurveSpec extends NamedCurveSpecBase 
{
    NamedCurveSpec(String curveName)
    {
        super(curveName);
    }
    
    CurveType getCurveType()
    {
        return CurveType.STANDARD;
    }
}
