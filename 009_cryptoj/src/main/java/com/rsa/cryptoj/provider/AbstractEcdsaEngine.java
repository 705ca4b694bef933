/*
 * Signs and verifies using scalar arithmetic modulo modulus. Subclasses supply the hooks: toPoint
 * and toPointFromPrivate turn keys into numbers, loadPoint reads input bytes, mulAdd runs the
 * public-key step and combine packs the result. computeSignature draws fresh pairs from a
 * KeyPairEngine until s is nonzero, while verifySignature recomputes a value from the public key
 * and compares it with r. Temporaries are wiped in finally blocks, whether the method returns or
 * throws.
 */
package com.rsa.cryptoj.provider;

public abstract class AbstractEcdsaEngine
	implements EcEngine
{
	/**
	 * The constructor replaces this default with keyFactory, and every scratch number below comes
	 * from pool.createPoint().
	 */
	protected KeyFactoryBase pool = KeyFactoryBase.forCurve(ImplementationType.JAVA);
	ECParamSet params;
	BigNum modulus;
	Algorithms curve;
	FipsContext random;

	public AbstractEcdsaEngine(ECParamSet paramSet, Algorithms curveAlgs, KeyFactoryBase keyFactory, FipsContext randomValue)
	{
		params = paramSet;
		pool = keyFactory;
		curve = curveAlgs;
		random = randomValue;
	}

	public BlockTransform2 computeSignature(CipherMarker key, ValueBuffer params, byte[] ephemeralKey, int offset, int keyLength)
							throws ProviderException2, SecurityParamException, BadPaddingException2
	{
		BigNum a = null;
		KeyPairEngine multiplier = null;
		BigNum eScalar = null;
		BigNum product = null;
		BigNum secret = null;
		BigNum juxt = null;
		BigNum check = null;
		BigNum eA = null;
		PublicKeyParams ePoint = null;
		CipherMarker newSecret = null;

		try
		{
			eScalar = pool.createPoint();

			juxt = pool.createPoint();

			multiplier = KeyPairFactory.getFactory(curve, eScalar.getImplementation()).createInitialized(random);

			multiplier.acceptKeyType(pool);

			// this.params is the ECParamSet field, while params alone is the ValueBuffer argument
			// that shadows it.
			multiplier.init(this.params, null, params, null);

			secret = toPointFromPrivate(key);

			check = pool.createPoint();
			product = pool.createPoint();

			// These bytes become e, the value later added to secret·r.
			loadPoint(ephemeralKey, offset, keyLength, product);
			// Retry with a new key pair while the result is zero.
			do
			{
				// Each pass makes a new pair: eScalar gets r, the public value reduced by modulus,
				// and a gets the new private scalar k.
				multiplier.prepare();
				ePoint = multiplier.getPublicKey();
				eA = toPoint(ePoint);
				eA.reduceTo(modulus, eScalar);
				newSecret = multiplier.getPrivateKey();
				a = toPointFromPrivate(newSecret);

				// Only when k has an inverse, check = k^-1 mod modulus and the steps give a = d·r,
				// then juxt = e + a, then s = (e + d·r)·k^-1 mod modulus in juxt. Example with
				// modulus 7, k 3 (inverse 5), d 2, r 4 and e 1: d·r = 8 mod 7 = 1, e + 1 = 2, and
				// 2·5 = 10 mod 7 = 3.
				if (a.inverseMod(modulus, check))
				{
					secret.multiplyMod(eScalar, modulus, a);

					product.add(a, juxt);

					juxt.reduceTo(modulus, a);

					a.multiplyMod(check, modulus, juxt);
				}
			} while (juxt.isZero());
			return combine(eScalar, juxt);
		}
		finally
		{
			ArrayWiper.wipe(product);
			ArrayWiper.wipe(check);
			ArrayWiper.wipe(a);
			ArrayWiper.wipe(eA);
			ArrayWiper.wipe(newSecret);
			ArrayWiper.wipe(ePoint);
			ArrayWiper.wipe(secret);
			ArrayWiper.wipe(juxt);
			ArrayWiper.wipe(eScalar);
			ArrayWiper.wipe(multiplier);
		}
	}

	abstract BigNum toPoint(PublicKeyParams paramCryptoService);

	abstract BigNum toPointFromPrivate(CipherMarker paramCipherMarker);

	abstract BlockTransform2 combine(BigNum paramBigNum1, BigNum paramBigNum2);

	public abstract BlockTransform2 decodePoint(byte[] paramArrayOfByte, int paramInt1, int paramInt2)
					throws CryptoException, ProviderException2;

	public boolean verifySignature(PublicKeyParams ePublic, byte[] hash, int length, int offset, SignatureBase signature)
							throws BadPaddingException2, ProviderException2
	{
		BigNum number = null;
		BigNum inverse = null;
		BigNum uTilde1 = null;
		BigNum uTilde2 = null;
		BigNum accumulator = null;
		BigNum Z = null;

		// If r or s fails isInRange(modulus), the signature is rejected before any arithmetic.
		if (!signature.isInRange(modulus))
			return false;
		try
		{
			number = pool.createPoint();
			loadPoint(hash, offset, length, number);

			BigNum s = signature.getS();

			inverse = pool.createPoint();

			s.inverseMod(modulus, inverse);

			uTilde1 = pool.createPoint();

			uTilde2 = pool.createPoint();

			// u1 = e·s^-1 and u2 = r·s^-1. In the example, s 3 has inverse 5, so u1 = 5 and u2 =
			// 20 mod 7 = 6.
			number.multiplyMod(inverse, modulus, uTilde1);

			BigNum r = signature.getR();
			r.multiplyMod(inverse, modulus, uTilde2);

			accumulator = mulAdd(ePublic, uTilde1, uTilde2);

			Z = pool.createPoint();

			accumulator.reduceTo(modulus, Z);
			// A ProviderException3 from mulAdd is caught and ends in return false.
			return r.equals(Z);
		}
		catch (ProviderException3 e) {}finally
		{
			ArrayWiper.wipe(accumulator);
			ArrayWiper.wipe(number);
			ArrayWiper.wipe(uTilde1);
			ArrayWiper.wipe(uTilde2);
			ArrayWiper.wipe(Z);
			ArrayWiper.wipe(inverse);
		}
		return false;
	}

	abstract BigNum mulAdd(PublicKeyParams paramCryptoService, BigNum paramBigNum1, BigNum paramBigNum2)
					throws ProviderException3, BadPaddingException2;

	abstract void loadPoint(byte[] paramArrayOfByte, int paramInt1, int paramInt2, BigNum paramBigNum);
}
