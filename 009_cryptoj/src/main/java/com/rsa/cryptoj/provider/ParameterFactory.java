/*
 * Keeps one process-wide current factory, starting as defaultEngine, which resolve delegates to;
 * setCurrent replaces it and resetCurrent restores it. Each factory gets its KeyExchange from the
 * subclass's createEngine, runs the FIPS check against the given context, and then attaches that
 * context.
 */
package com.rsa.cryptoj.provider;

import java.io.Serializable;

public abstract class ParameterFactory implements Serializable {

	static final ParameterFactory defaultEngine = new NullEngineFactory4();

	static final ParameterFactory alternateEngine = new DHKeyAgreementFactory();

	static final ParameterFactory thirdEngine = new EcKeyPairSpecFactory();

	static final ParameterFactory fourthEngine = new DefaultCipherProvider2();

    private static ParameterFactory current;

    static{
    	ParameterFactory.current=ParameterFactory.defaultEngine;    	
    }

    public static ParameterFactory resolve(CurveDefaults curves) {
    	return ParameterFactory.current.forProvider(curves);
    }

    public static void setCurrent(ParameterFactory engine) {
    	ParameterFactory.current = engine;
    }
    
	public static void resetCurrent(){
		current=defaultEngine;
	}

    public KeyExchange initWith(FipsContext ctx) {
	final KeyExchange instance = createEngine();
	FipsAlgorithmChecker.enforceFips(instance, ctx);
	instance.setContext(ctx);
	return instance;
    }

    abstract KeyExchange createEngine();

    public ParameterFactory forProvider(CurveDefaults curves) {
	// This version ignores the receiving factory: null gives defaultEngine, anything else gives
	// the factory the curve defaults hold.
	if (curves == null) {
	    return ParameterFactory.defaultEngine;
	}
	return curves.getParameterFactory();
    }

}
