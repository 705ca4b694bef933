/*
 * A CurveCategory with a name whose algorithm class is EngineFactoryBase.CLASS_A.
 */
package com.rsa.cryptoj.provider;

final class ClassAlgorithmC extends CurveCategory
{
	ClassAlgorithmC(String name) {
		super(name);
	}

	EngineFactoryBase getAlgorithmClass() {
		return EngineFactoryBase.CLASS_A;
	}
}
