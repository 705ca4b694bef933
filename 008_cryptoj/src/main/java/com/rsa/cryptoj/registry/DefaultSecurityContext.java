/*
 * Software-mode security context. Its parameters come from a ParamsSource created for SOFTWARE
 * when the context is built, and each result is wrapped in a new MutableBigNumber.
 */
package com.rsa.cryptoj.registry;

final class DefaultSecurityContext extends SecurityContext {
    ParamsSource keyFactory = ParamsSource.create(ToolkitMode.SOFTWARE);

    public ToolkitMode getMode() { return ToolkitMode.SOFTWARE; }

    public BigNumber2 createDefaultParams()
    {
        return new MutableBigNumber(keyFactory.defaultValue(), false);
    }

    public BigNumber2 createParamsForSize(int size)
    {
        return new MutableBigNumber(keyFactory.valueForSize(size), false);
    }
}
