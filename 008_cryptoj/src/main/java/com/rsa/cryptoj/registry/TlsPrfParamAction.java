/*
 * As a privileged action, reads a secret key, label, seed and output length from a parameter spec
 * by reflection and hands them to a sink as TlsPrfKeyParams. The spec's class is passed in
 * separately, and only its declared methods are searched, by name. run reports failure by
 * returning an InvalidAlgorithmParameterException object rather than throwing it, and returns null
 * on success, so callers must check the result.
 */
package com.rsa.cryptoj.registry;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.PrivilegedAction;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.SecretKey;

final class TlsPrfParamAction implements PrivilegedAction {
    private final Class type;
    private final AlgorithmParameterSpec spec;
    private final SecretSink sink;

    TlsPrfParamAction(SecretSink sink, Class type, AlgorithmParameterSpec spec) {
        this.sink = sink;
        this.type = type;
        this.spec = spec;
    }

    public Object run() {
        try {
            Method[] methods = type.getDeclaredMethods();

            Method getSecret = null;
            // Takes the first declared method with this name. Inherited methods are not seen, and
            // if none matches, the null left here causes a NullPointerException at invoke.
            for (int i = 0; i < methods.length; i++) {
                if (methods[i].getName().equals("getSecret")) {
                    getSecret = methods[i];
                    break;
                }
            }
            // Passing null as the argument array calls the getter with no arguments.
            SecretKey key = (SecretKey)getSecret.invoke(spec, null);

            Method getLabel = null;
            for (int i = 0; i < methods.length; i++) {
                if (methods[i].getName().equals("getLabel")) {
                    getLabel = methods[i];
                    break;
                }
            }
            String label = (String)getLabel.invoke(spec, null);

            Method getSeed = null;
            for (int i = 0; i < methods.length; i++) {
                if (methods[i].getName().equals("getSeed")) {
                    getSeed = methods[i];
                    break;
                }
            }
            byte[] seed = (byte[])(byte[])getSeed.invoke(spec, null);

            Method getOutputLength = null;
            for (int i = 0; i < methods.length; i++) {
                if (methods[i].getName().equals("getOutputLength")) {
                    getOutputLength = methods[i];
                    break;
                }
            }
            // Reflection boxes an int result as Integer, so it is unboxed here.
            int outputLength = ((Integer)getOutputLength.invoke(spec, null)).intValue();
            // The sink receives the values only after all four getters have succeeded.
            this.sink.accept(new TlsPrfKeyParams(key, label, seed, outputLength));
        } catch (IllegalAccessException e) {
            return new InvalidAlgorithmParameterException("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.3");
        } catch (InvocationTargetException e) {
            return new InvalidAlgorithmParameterException("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.4");
        } catch (NullPointerException e) {
            // The trailing digit tells the failures apart: 3 for access, 4 for a getter that
            // threw, 5 for a missing getter or a null spec.
            return new InvalidAlgorithmParameterException("TlsPrfGenerator must be initialized using a TlsPrfParameterSpec.5");
        }
        return null;
    }
}
