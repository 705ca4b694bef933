package com.rsa.cryptoj.provider;

/**
 * Clears buffers, engines and keys that held sensitive data. Arrays are cleared by ArrayClearer.
 * 011's SecretWiper is this class under another name; its callers go through INSTANCE.
 */
public final class ArrayWiper {

    public static final ArrayWiper INSTANCE = new ArrayWiper();

    private ArrayWiper() {
    }

    /** Overwrites every byte with zero; null is ignored. */
    public static void wipe(byte[] data) {
        ArrayClearer.clear(data);
    }

    /** Clears an engine by resetting it; null is ignored. */
    public static void wipe(Resettable engine) {
        if (engine != null) {
            engine.reset();
        }
    }

    /** Resets each of the engines; a null array or element is ignored. */
    static void wipeAll(Resettable[] engines) {
        if (engines != null) {
            for (Resettable engine : engines) {
                wipe(engine);
            }
        }
    }

    /** Clears a key's bytes; null is ignored. */
    static void wipe(SecretData data) {
        if (data != null) {
            data.clearKey();
        }
    }

    static void clear(byte[] data) {
        wipe(data);
    }

    static void clear(short[] data) {
        ArrayClearer.clear(data);
    }

    /** Overwrites every int with zero; null is ignored. */
    static void clear(int[] data) {
        ArrayClearer.clear(data);
    }

    static void clear(long[] data) {
        ArrayClearer.clear(data);
    }

    /**
     * Wipes a byte array (each one of an array of them), or tells an object to clear its sensitive
     * data through its public clearSensitiveData(); null and objects without that method are ignored.
     */
    public static void wipe(Object data) {
        if (data instanceof byte[]) {
            wipe((byte[]) data);
        } else if (data instanceof Object[]) {
            for (Object element : (Object[]) data) {
                wipe(element);
            }
        } else if (data != null) {
            try {
                java.lang.reflect.Method clear = data.getClass().getMethod("clearSensitiveData");
                clear.setAccessible(true);
                clear.invoke(data);
            } catch (NoSuchMethodException e) {
                // nothing to clear
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
