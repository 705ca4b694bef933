/*
 * On the first call, the class named here is loaded through AlgorithmRegistry.class$. It is then
 * cached in AlgorithmRegistry.oNClass and reused afterwards.
 */
package com.rsa.cryptoj.registry;

final class LazyClassRefON 
        implements ClassProvider {

    LazyClassRefON() {
    }

    public Class getTargetClass()
            throws Throwable {
        return AlgorithmRegistry.oNClass != null ? AlgorithmRegistry.oNClass
                : (AlgorithmRegistry.oNClass = AlgorithmRegistry.class$("com.rsa.cryptoj.registry.j.oN"));
    }
}
