package com.rsa.cryptoj.provider;

final class BinaryCurveDefaults extends CurveDefaults{
    BinaryCurveDefaults(String name){
        super(name);
    }
    /**
     * The subclass's only role is to select its parameter factory: CurveDefaults.DH's, DHKeyAgreementFactory.
     */
    ParameterFactory getParameterFactory(){
        return ParameterFactory.alternateEngine;
    }
}
