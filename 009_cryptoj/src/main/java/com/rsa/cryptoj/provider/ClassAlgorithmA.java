/*
 * A CurveCategory with a name whose algorithm class is EngineFactoryBase.CLASS_C.
 */
package com.rsa.cryptoj.provider;

final class ClassAlgorithmA extends CurveCategory
{
	ClassAlgorithmA(String name) {
		super(name);
	}

	EngineFactoryBase getAlgorithmClass() {
		return EngineFactoryBase.CLASS_C;
	}
}
