/*
 * On the first call, the class named here is loaded through AlgorithmRegistry.class$. It is then
 * cached in AlgorithmRegistry.jFClass and reused afterwards.
 */
package com.rsa.cryptoj.registry;

final class LazyClassRefJF
        implements ClassProvider {

    LazyClassRefJF() {
    }

    public Class getTargetClass()
            throws Throwable {
        return AlgorithmRegistry.jFClass != null ? AlgorithmRegistry.jFClass
                : (AlgorithmRegistry.jFClass = AlgorithmRegistry.class$("com.rsa.cryptoj.registry.j.jF"));
    }
}
