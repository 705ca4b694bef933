/*
 * Exposes a library DSA private key through the JCE DSAPrivateKey interface, converting x and the
 * domain parameters on each call and encoding in the "DSAX957" form. The PKCS#11 subclass adds
 * device operations by casting the wrapped key to Pkcs11DeviceKey, so they work only when the raw
 * key is such a key, and it rethrows CryptoException as SecurityException.
 */
package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoException;
import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.PrivateKey;
import com.rsa.jsafe.provider.PKCS11Key;

import java.math.BigInteger;
import java.security.interfaces.DSAParams;
import java.security.interfaces.DSAPrivateKey;

class DsaPrivateKeyImpl extends AbstractPrivateKey implements DSAPrivateKey
{
	/**
	 * Concrete DSA PKCS#11 private key implementation.
	 */
	static final class Pkcs11DsaPrivateKey extends DsaPrivateKeyImpl implements PKCS11Key
	{
		public Pkcs11DsaPrivateKey(PrivateKey rawKey, CryptoModule cryptoModule)
		{
			super(rawKey, cryptoModule);
		}

		public void delete() throws SecurityException
		{
			com.rsa.crypto.ncm.key.Pkcs11DeviceKey key = (com.rsa.crypto.ncm.key.Pkcs11DeviceKey) this.key;
			try
			{
				key.deleteKeyFromDevice();
			} catch (CryptoException e)
			{
				throw new SecurityException(e);
			}
		}

		@Override
		public byte[] getEncoded()
		{
			return NativeKeyFactory.encodeKey(super.getEncoded(), this);
		}

		@Override
		public String getFormat()
		{
			// A null software encoding is reported with the format "PKCS11Key"; otherwise the base
			// format applies.
			if (super.getEncoded() != null)
			{
				return super.getFormat();
			}
			else
			{
				return "PKCS11Key";
			}
		}

		public byte[] getKeyId() throws SecurityException
		{
			com.rsa.crypto.ncm.key.Pkcs11DeviceKey key = (com.rsa.crypto.ncm.key.Pkcs11DeviceKey) this.key;
			try
			{
				return ByteEncoder.convert(key.getKeyID(), ByteEncoder.INPUT_FORMAT, ByteEncoder.OUTPUT_FORMAT);
			} catch (CryptoException e)
			{
				throw new SecurityException(e);
			}
		}

		public byte[] getManufacturerId()
		{
			com.rsa.crypto.ncm.key.Pkcs11DeviceKey key = (com.rsa.crypto.ncm.key.Pkcs11DeviceKey) this.key;
			return key.getManufacturerID();
		}
	}

	DsaPrivateKeyImpl(PrivateKey rawKey, CryptoModule cryptoModule)
	{
		super(rawKey, cryptoModule);
	}

	@Override
	public byte[] getEncoded()
	{
		return DsaKeyEncoder.encode("DSAX957", (com.rsa.crypto.DSAPrivateKey) key);
	}

	public BigInteger getX()
	{
		// Signum 1 reads the octets as unsigned, so a leading byte 0x80 yields 128 instead of a
		// negative value.
		return new BigInteger(1, ((com.rsa.crypto.DSAPrivateKey) key).getX().toOctetString());
	}

	public DSAParams getParams()
	{
		return DsaParamsConverter.toDsaParams(((com.rsa.crypto.DSAPrivateKey) key).getParams());
	}
}
