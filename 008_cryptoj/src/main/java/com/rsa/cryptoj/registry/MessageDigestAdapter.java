/*
 * Adapts a toolkit digest engine to the JCE MessageDigestSpi contract. The constructor runs the
 * self-integrity check, then picks the native engine when CryptoJ reports native support for the
 * algorithm code, or the software engine otherwise, and resets it. Every engine call wraps
 * ToolkitException in SecurityException. engineDigest resets the engine after finishing, so the
 * object can be reused.
 */
package com.rsa.cryptoj.registry;

import com.rsa.jsafe.crypto.CryptoJ;
import com.rsa.jsafe.provider.JsafeJCE;

import java.io.Serializable;
import java.security.DigestException;
import java.security.MessageDigestSpi;

public class MessageDigestAdapter extends MessageDigestSpi implements Serializable, Cloneable {
    protected DigestEngine delegate;
    /**
     * A sentinel that engineDigest(byte[], int, int) compares by reference; its contents are never
     * read there.
     */
    public static final byte[] EMPTY_INPUT = new byte[1];

    protected MessageDigestAdapter(AlgorithmType algorithm, SignatureContext ctx) {
        JsafeJCE.ensureSelfIntegrity(false);
        if (CryptoJ.isNativeAvailable(algorithm.getCode())) {
            delegate = DigestEngineFactory.create(EngineSelector.select(algorithm, ToolkitMode.NATIVE).create(ctx));
        } else {
            delegate = DigestEngineFactory.create(EngineSelector.select(algorithm, ToolkitMode.SOFTWARE).create(ctx));
        }
        initDelegate();
    }

    public String toStandardName(String name) {
        if (name.startsWith("SHA")) {
            return stripShaHyphen(name);
        }
        return name;
    }

    /**
     * Removes the text from "SHA" up to the first hyphen: "SHA-256" becomes "SHA256" and "SHA-1"
     * becomes "SHA1". A name with no hyphen is returned as is.
     */
    public String stripShaHyphen(String name) {
        if (name.startsWith("SHA")) {
            int i = name.indexOf("-");
            if (i == -1) {
                return name;
            }
            return new StringBuffer().append("SHA").append(name.substring(i + 1)).toString();
        }
        return name;
    }

    public void initDelegate() {
        try {
            this.delegate.reset();
        } catch (ToolkitException e) {
            throw new SecurityException("An unexpected exception was thrown from the toolkit: " + e.getMessage());
        }
    }

    public void engineUpdate(byte input) {
        // A single byte goes through the array overload, so both update paths reach the delegate
        // the same way.
        byte[] b = new byte[1];
        b[0] = input;
        engineUpdate(b, 0, 1);
    }

    public void engineUpdate(byte[] input, int offset, int len) {
        try {
            this.delegate.update(input, offset, len);
        } catch (ToolkitException e) {
            throw new SecurityException("An unexpected exception was thrown from the toolkit: " + e.getMessage());
        }
    }

    public byte[] engineDigest() {
        try {
            byte[] out = this.delegate.finish();
            // The reset after finish makes the next update start a fresh digest, as MessageDigest
            // expects.
            engineReset();
            return out;
        } catch (ToolkitException e) {
            throw new SecurityException("An unexpected exception was thrown from the toolkit: " + e.getMessage());
        }
    }

    protected int engineDigest(byte[] arg0, int arg1, int arg2)
            throws DigestException
    {
        // Identity check: passing exactly EMPTY_INPUT wipes the delegate and reports 0 bytes
        // instead of producing a digest; any other array takes the inherited path.
        if (arg0 == EMPTY_INPUT) {
            ByteWiper.wipe(this.delegate);
            return 0;
        }
        return super.engineDigest(arg0, arg1, arg2);
    }

    public void engineReset() {
        try {
            this.delegate.reset();
        } catch (ToolkitException _ex) {
            throw new SecurityException("An unexpected exception was thrown from the toolkit: " + _ex.getMessage());
        }
    }

    public Object clone() throws CloneNotSupportedException {
        MessageDigestAdapter out;
        try {
            out = (MessageDigestAdapter)super.clone();
        } catch (CloneNotSupportedException e) {
            // The class is Cloneable, so this branch is not expected; it surfaces as an Error
            // rather than a checked exception.
            throw new Error("Object.clone() unexpectedly threw CloneNotSupportedException.");
        }
        // The shallow copy would share delegate with this object, so it is replaced by the result
        // of Base64Codec.duplicate.
        out.delegate = ((DigestEngine)Base64Codec.duplicate(delegate));
        return out;
    }
}
