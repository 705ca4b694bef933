package com.rsa.cryptoj.provider;

final class NamedCurveDefaults  extends CurveDefaults{
    NamedCurveDefaults(String name){
        super(name);
    }
    /**
     * The subclass's only role is to select the NAMED parameter factory.
     */
    ParameterFactory getParameterFactory(){
        return ParameterFactory.NAMED;
    }
}
