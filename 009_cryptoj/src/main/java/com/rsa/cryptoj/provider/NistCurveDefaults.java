package com.rsa.cryptoj.provider;

final class NistCurveDefaults extends CurveDefaults{
    NistCurveDefaults(String name){
        super(name);
    }
    /**
     * The subclass's only role is to select the NIST parameter factory.
     */
    ParameterFactory getParameterFactory(){
        return ParameterFactory.NIST;
    }
}
