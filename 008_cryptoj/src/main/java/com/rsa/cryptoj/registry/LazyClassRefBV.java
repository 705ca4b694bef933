/*
 * On the first call, the class named here is loaded through AlgorithmRegistry.class$. It is then
 * cached in AlgorithmRegistry.bVClass and reused afterwards.
 */
package com.rsa.cryptoj.registry;

final class LazyClassRefBV 
        implements ClassProvider {

    LazyClassRefBV() {
    }

    public Class getTargetClass()
            throws Throwable {
        return AlgorithmRegistry.bVClass != null ? AlgorithmRegistry.bVClass
                : (AlgorithmRegistry.bVClass = AlgorithmRegistry.class$("com.rsa.cryptoj.registry.j.bV"));
    }
}
