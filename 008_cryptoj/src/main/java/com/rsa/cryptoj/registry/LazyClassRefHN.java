/*
 * On the first call, the class named here is loaded through AlgorithmRegistry.class$. It is then
 * cached in AlgorithmRegistry.hNClass and reused afterwards.
 */
package com.rsa.cryptoj.registry;

final class LazyClassRefHN
        implements ClassProvider {

    LazyClassRefHN() {
    }

    public Class getTargetClass()
            throws Throwable {
        return AlgorithmRegistry.hNClass != null ? AlgorithmRegistry.hNClass
                : (AlgorithmRegistry.hNClass = AlgorithmRegistry.class$("com.rsa.cryptoj.registry.j.hN"));
    }
}
