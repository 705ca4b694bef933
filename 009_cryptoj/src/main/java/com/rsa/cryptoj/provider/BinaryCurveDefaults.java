package com.rsa.cryptoj.provider;

final class BinaryCurveDefaults extends CurveDefaults{
    BinaryCurveDefaults(String name){
        super(name);
    }
    /**
     * The subclass's only role is to select the BINARY parameter factory.
     */
    ParameterFactory getParameterFactory(){
        return ParameterFactory.BINARY;
    }
}
