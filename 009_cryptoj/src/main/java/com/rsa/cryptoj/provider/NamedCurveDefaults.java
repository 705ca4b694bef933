package com.rsa.cryptoj.provider;

final class NamedCurveDefaults  extends CurveDefaults{
    NamedCurveDefaults(String name){
        super(name);
    }
    /**
     * The subclass's only role is to select its parameter factory: CurveDefaults.ECDH's, EcKeyPairSpecFactory.
     */
    ParameterFactory getParameterFactory(){
        return ParameterFactory.thirdEngine;
    }
}
