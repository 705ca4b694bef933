/*
 * Holds a replaceable current security context that supplies big-number parameters and a toolkit
 * mode; it defaults to a shared DefaultSecurityContext.
 */
package com.rsa.cryptoj.registry;

import java.io.Serializable;

public abstract class SecurityContext implements Serializable {
    static final SecurityContext DEFAULT = new DefaultSecurityContext();
    public static SecurityContext current = DEFAULT;

    public static SecurityContext getCurrent() {
        // Returns the current context's getDefault result. The base getDefault returns DEFAULT, so
        // setCurrent changes this only when the replacement overrides getDefault.
        return current.getDefault();
    }

    public static void setCurrent(SecurityContext sc) { current = sc; }

    public static void resetCurrent() { current = DEFAULT; }

    public abstract BigNumber2 createDefaultParams();

    public abstract BigNumber2 createParamsForSize(int paramInt);

    public abstract ToolkitMode getMode();

    public SecurityContext getDefault() { return DEFAULT; }
}
