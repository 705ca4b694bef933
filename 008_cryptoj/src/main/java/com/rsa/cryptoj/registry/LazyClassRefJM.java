/*
 * On the first call, the class named here is loaded through AlgorithmRegistry.class$. It is then
 * cached in AlgorithmRegistry.jMClass and reused afterwards.
 */
package com.rsa.cryptoj.registry;

final class LazyClassRefJM 
        implements ClassProvider  {

    LazyClassRefJM() {
    }

    public Class getTargetClass()
            throws Throwable {
        return AlgorithmRegistry.jMClass != null ? AlgorithmRegistry.jMClass
                : (AlgorithmRegistry.jMClass = AlgorithmRegistry.class$("com.rsa.cryptoj.registry.j.jM"));
    }
}
