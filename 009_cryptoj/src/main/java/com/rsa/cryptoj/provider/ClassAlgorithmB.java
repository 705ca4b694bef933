/*
 * A CurveCategory with a name whose algorithm class is EngineFactoryBase.CLASS_B.
 */
package com.rsa.cryptoj.provider;

final class ClassAlgorithmB extends CurveCategory {
	ClassAlgorithmB(String name) {
		super(name);
	}

	EngineFactoryBase getAlgorithmClass() {
		return EngineFactoryBase.CLASS_B;
	}
}
