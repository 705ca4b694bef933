/*
 * On the first call, the class named here is loaded through AlgorithmRegistry.class$. It is then
 * cached in AlgorithmRegistry.nWClass and reused afterwards.
 */
package com.rsa.cryptoj.registry;

final class LazyClassRefNW 
        implements ClassProvider {

    LazyClassRefNW() {
    }

    public Class getTargetClass()
            throws Throwable {
        return AlgorithmRegistry.nWClass != null ? AlgorithmRegistry.nWClass
                : (AlgorithmRegistry.nWClass = AlgorithmRegistry.class$("com.rsa.cryptoj.registry.j.nW"));
    }
}
