/*
 * On the first call, the class named here is loaded through AlgorithmRegistry.class$. It is then
 * cached in AlgorithmRegistry.cUClass and reused afterwards.
 */
package com.rsa.cryptoj.registry;

final class LazyClassRefCU 
        implements ClassProvider {

    LazyClassRefCU() {
    }

    public Class getTargetClass()
            throws Throwable {
        return AlgorithmRegistry.cUClass != null ? AlgorithmRegistry.cUClass
                : (AlgorithmRegistry.cUClass = AlgorithmRegistry.class$("com.rsa.cryptoj.registry.j.cU"));
    }
}
