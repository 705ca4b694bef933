/*
 * Stand-in for the host's Windows registry, which the client reads only on Windows (ParserUtil
 * asks it for the help path). There is no registry to read here: no key opens.
 */

package com.ca.brightstor.arcserve.provider.common;

public class WindowsRegistry {

    /**
     * @return a handle of the opened key, 0 when it cannot be opened
     */
    public int openKey(String keyPath) {
        return 0;
    }

    /**
     * @return the value named key under the opened key, null when there is none
     */
    public String getValue(int handle, String key) {
        return null;
    }

    public void closeKey(int handle) {
    }
}
