package com.rsa.cryptoj.provider;

final class NistCurveDefaults extends CurveDefaults{
    NistCurveDefaults(String name){
        super(name);
    }
    /**
     * The subclass's only role is to select its parameter factory: CurveDefaults.ECDHC's, DefaultCipherProvider2.
     */
    ParameterFactory getParameterFactory(){
        return ParameterFactory.fourthEngine;
    }
}
