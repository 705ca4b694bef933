package com.rsa.jsafe.provider;

import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.DestroyableKey;
import com.rsa.cryptoj.provider.KeyContainer;

/**
 * Wipes sensitive data the library hands out (its callers pass a key or a SecureRandom): a library
 * key wipes the key object it holds; anything else goes
 * to ArrayWiper (bytes zeroed, an object's clearSensitiveData run).
 */
public final class SensitiveData {

    private SensitiveData() {
    }

    public static void clear(Object data) {
        if (data instanceof KeyContainer) {
            ((KeyContainer) data).clearKey();
        } else if (data instanceof DestroyableKey) {
            ((DestroyableKey) data).destroy();
        } else {
            ArrayWiper.wipe(data);
        }
    }
}
