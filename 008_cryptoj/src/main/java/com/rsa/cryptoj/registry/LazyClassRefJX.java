/*
 * On the first call, the class named here is loaded through AlgorithmRegistry.class$. It is then
 * cached in AlgorithmRegistry.jxClass and reused afterwards.
 */
package com.rsa.cryptoj.registry;

final class LazyClassRefJX 
        implements ClassProvider {

    LazyClassRefJX() {
    }

    public Class getTargetClass()
            throws Throwable {
        return AlgorithmRegistry.jxClass != null ? AlgorithmRegistry.jxClass
                : (AlgorithmRegistry.jxClass = AlgorithmRegistry.class$("com.rsa.cryptoj.registry.j.jx"));
    }
}
