package com.rsa.jsafe.crypto;

import com.rsa.cryptoj.provider.SecurityConfig;

/**
 * Told of the toolkit's self-tests, the jar integrity check and the known-answer tests (its
 * caller, the library's SelfTestEventForwarder, hands each status event to a to e). An application
 * names its subclass (public, with a public no-argument
 * constructor) in the security property com.rsa.cryptoj.jce.eventhandler; the toolkit makes one at
 * the first event and tells it of each test: it starts, passes or fails (a test that test mode
 * forces to fail is first skipped), and ends.
 */
public abstract class SelfTestEventHandler {

    private static SelfTestEventHandler handler;

    public abstract void onStart(SelfTestEvent event);

    public abstract void onPass(SelfTestEvent event);

    public abstract void onFail(SelfTestEvent event);

    public abstract void onSkip(SelfTestEvent event);

    public abstract void onEnd(SelfTestEvent event);

    public static void a(SelfTestEvent event) {
        handler().onStart(event);
    }

    public static void b(SelfTestEvent event) {
        handler().onPass(event);
    }

    public static void c(SelfTestEvent event) {
        handler().onFail(event);
    }

    public static void d(SelfTestEvent event) {
        handler().onSkip(event);
    }

    public static void e(SelfTestEvent event) {
        handler().onEnd(event);
    }

    /** The handler the security property names, made once. */
    private static synchronized SelfTestEventHandler handler() {
        if (handler == null) {
            String name = SecurityConfig.getEventHandler();
            try {
                handler = (SelfTestEventHandler) Class.forName(name).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | ClassCastException e) {
                throw new SecurityException("Cannot make the self-test event handler " + name + ": " + e);
            }
        }
        return handler;
    }
}
