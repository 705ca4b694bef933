package com.rsa.cryptoj.registry;

import com.rsa.cryptoj.provider.ArrayWiper;
import com.rsa.cryptoj.provider.CipherMarker;
import com.rsa.cryptoj.provider.DomainKeyData;
import com.rsa.cryptoj.provider.KeyFormatException;

/**
 * The base of the DSA private key object DsaPrivateKeyImpl: 009's DSA private key (DomainKeyData, as DsaPrivateKeyData) whose PKCS #8 encoding
 * (its BER formats "DSAPrivateKeyBER" and "DSAPrivateKeyX957BER") is computed once into
 * cachedEncoding (computeEncoding) and given out through the subclass's exportFormat. Its members
 * by the subclass's names are TokenStore's: getAttribute getComponents, setAttribute setComponents,
 * getAttributeNames getFormats, keyEquals equals, release reset.
 */
public abstract class AbstractKeyImpl extends DomainKeyData implements CipherMarker {

    protected byte[] cachedEncoding;

    protected AbstractKeyImpl() {
        super(true, false);
    }

    /** The parts of the key in a BER format. */
    protected abstract byte[][] exportFormat(String format);

    /** The algorithm whose PKCS #8 encoding the key has. */
    protected String getEncodingFormat() {
        return getName();
    }

    protected void computeEncoding() {
        if (cachedEncoding == null)
            cachedEncoding = super.getComponents("DSAPrivateKeyX957BER")[0];
    }

    protected byte[][] exportDefault() {
        computeEncoding();
        return new byte[][] { (byte[]) cachedEncoding.clone() };
    }

    public byte[][] getComponents(String format) throws KeyFormatException {
        if (format.equals("DSAPrivateKeyBER") || format.equals("DSAPrivateKeyX957BER"))
            return exportFormat(format);
        return super.getComponents(format);
    }

    public void setComponents(String format, byte[][] parts) throws KeyFormatException {
        clearFields();
        super.setComponents(format, parts);
    }

    public void decode(byte[] encoding, int offset) throws KeyFormatException {
        clearFields();
        super.decode(encoding, offset);
    }

    /** Drops the key and its encoding. */
    protected void clearFields() {
        ArrayWiper.wipe(cachedEncoding);
        cachedEncoding = null;
        super.reset();
    }

    public void reset() {
        clearFields();
    }

    public Object clone() {
        AbstractKeyImpl copy = (AbstractKeyImpl) super.clone();
        copy.cachedEncoding = null;
        return copy;
    }
}
