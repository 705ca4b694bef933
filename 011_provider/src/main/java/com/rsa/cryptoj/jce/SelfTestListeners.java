package com.rsa.cryptoj.jce;

import com.rsa.crypto.SelfTestEventListener;

/**
 * The listener told of the module's self-tests. None is registered in this build.
 */
final class SelfTestListeners {

    private static SelfTestEventListener listener;

    private SelfTestListeners() {
    }

    static SelfTestEventListener getListener() {
        return listener;
    }
}
