/*
 * Converts EC domain parameters between BER and ECDomainParameters in one of three forms: a
 * named-curve OID, a NULL for an unknown curve, or explicit field, coefficients, seed, base point
 * and integers. decodeParameters lays out a fixed element array and lets ASN1Codec fill it. It
 * then picks the form by which element is present, and either sets parameterType, curveType and
 * curveParameters or calls initFromComponents. encodeParameters builds its element list from the
 * same fields, so each code the decoder sets chooses the branch the encoder writes.
 */
package com.rsa.cryptoj.provider;

import java.util.ArrayList;
import java.util.List;

public class ECParametersCodec
{

	private static final String EC_PARAM_ERROR_MSG = "Could not decode EC parameter from BER.";



	static void decodeParameters(ECDomainParameters parameters, byte[] encoding, int offset) throws KeyFormatException
	{

		SequenceElement make_beg = new SequenceElement(0);
		IntegerElement version_beg = new IntegerElement(0);
		IntegerValueElement fieldversion = new IntegerValueElement(0);
		IntegerElement fieldspecifiert_beg = new IntegerElement(0);
		ObjectIdElement fieldtype = new ObjectIdElement(0, 5);
		SequenceElement fieldspecifier = new SequenceElement(0);
		IntegerValueElement primeField = new IntegerValueElement(0);


		IntegerElement fieldspecifiert2_beg = new IntegerElement(0);
		IntegerValueElement primef1 = new IntegerValueElement(0);
		ObjectIdElement fieldtype2 = new ObjectIdElement(0, 5);
		SequenceElement fieldspecifier2 = new SequenceElement(0);
		DecodeBuffer fieldspecifier2dan = new DecodeBuffer(1280);

		IntegerValueElement primef2 = new IntegerValueElement(0);
		IntegerElement pentanomial_beg = new IntegerElement(0);
		IntegerValueElement primef3 = new IntegerValueElement(0);
		IntegerValueElement primef4 = new IntegerValueElement(0);
		IntegerValueElement primef5 = new IntegerValueElement(0);


		// Curve coefficients and seed
		IntegerElement curve_beg = new IntegerElement(0);
		OctetStringContainer a = new OctetStringContainer(0);
		OctetStringContainer b = new OctetStringContainer(0);
		OptionalBytesElement seed = new OptionalBytesElement(65536);

		OctetStringContainer base = new OctetStringContainer(0);
		IntegerValueElement prime = new IntegerValueElement(65536); // optional
		IntegerValueElement cofactor = new IntegerValueElement(0);

		// Individual curve identification
		ObjectIdElement curveDescription = new ObjectIdElement(65536); // optional
		// For named curves OID
		ObjectIdElement identification = new ObjectIdElement(0, 16);

		// Indication for unknown curve
		DecodeBuffer indication = new DecodeBuffer(1280); // null


		SecureRandomEngineD neverPresent_null = new SecureRandomEngineD();

		// The elements are passed to berDecode in this order, which is the decode layout, and one
		// neverPresent_null instance is reused in each slot it fills.
		BerElement[] asn1struckture = { make_beg, 
				version_beg, 
				fieldversion, 
				fieldspecifiert_beg, 
				fieldtype, 
				fieldspecifier, 
				primeField, 
				fieldspecifiert2_beg, 
				primef1, 
				fieldtype2, 
				fieldspecifier2, 
				fieldspecifier2dan, 
				primef2, 
				pentanomial_beg, 
				primef3, 
				primef4, 
				primef5, 
				neverPresent_null, 
				neverPresent_null, 
				neverPresent_null, 
				neverPresent_null, 
				neverPresent_null, 
				curve_beg, 
				a, 
				b, 
				seed, 
				neverPresent_null, 
				base, 
				cofactor, 
				prime, 
				curveDescription, 
				neverPresent_null, 
				identification, 
				indication, 
				neverPresent_null };

		try
		{
			ASN1Codec.berDecode(encoding, offset, asn1struckture);
		}
		catch (BerException e)
		{
			throw new KeyFormatException(EC_PARAM_ERROR_MSG, e);
		}

		// A named curve is given by its object identifier.
		if (identification.present)
		{
			// The OID is the only input used in this branch, and any explicit field elements
			// decoded alongside it are ignored.
			CurveInfoProvider info = lookupNamedCurve(identification.value);

			parameters.curveParameters = info.getParams();
			EcCurveParams ec = parameters.curveParameters.getPublicKey();
			// A prime field gives parameterType 1 and curveType 4. Any other field gives
			// parameterType 2, with curveType taken from the basis: null gives 3, one entry gives
			// 1 and more entries give 2. encodeParameters maps 3, 1 and 2 back to EC2SETGN,
			// EC2SETTP and EC2SETPP.
			if (ec.getFieldType() == FieldType2.PRIME_FIELD)
			{
				parameters.parameterType = 1;
				parameters.curveType = 4;
			}
			else
			{
				parameters.parameterType = 2;
				int[] basis = ((Parameters) ec).getBasis();
				if (basis == null)
				{
					parameters.curveType = 3;
				}
				else if (basis.length == 1)
				{
					parameters.curveType = 1;
				}
				else
				{
					parameters.curveType = 2;
				}
			}
		}
		else if (indication.present)
		{ // NULL is used as indication of an unknown curve.
			// All codes are zero and curveParameters is null, which encodeParameters writes back
			// as the NULL form.
			parameters.curveParameters = null;
			parameters.parameterType = 0;
			parameters.curveType = 0;
			parameters.initState = 0;
		}
		else
		{
			// With neither OID nor NULL present, the explicit form is required, starting with the
			// field type OID.
			byte[] fieldType = new byte[1];

			// Check For field type oid.
			if (fieldtype.value == null)
			{
				throw new KeyFormatException("Unknown EC field type OID.");
			}

			// Case of prime field.
			byte[] primeArray = null; 
			int i = 0;
			// i records the field form using the curveType codes: 4 for prime, 1 for two values, 2
			// for four values and 3 for degree only. These match what encodeParameters writes for
			// curveTypes 1, 2 and 3.
			if (fieldtype.value.equals("ECPRIME"))
			{ 
				fieldType[0] = 1;
				i = 4;
				primeArray = new byte[primeField.length];
				System.arraycopy(primeField.data, primeField.offset, primeArray, 0, primeField.length);
			}
			else if (fieldtype.value.equals("EC2SET"))
			{
				fieldType[0] = 2;
				if (primef2.present)
				{
					i = 1;
					primeArray = new byte[8];
					// Each value is right-aligned in its own 4-byte big-endian slot, so a 2-byte
					// primef1 lands at indexes 2 and 3 and leaves 0 and 1 zero. A value longer
					// than 4 bytes gives a negative destination, and arraycopy then throws
					// IndexOutOfBoundsException.
					System.arraycopy(primef1.data, primef1.offset, primeArray, 4 - primef1.length, primef1.length);
					System.arraycopy(primef2.data, primef2.offset, primeArray, 8 - primef2.length, primef2.length);
				}
				else if (primef3.present)
				{
					i = 2;
					// This uses the same layout with four slots: primef1 fills 0-3, primef3 fills
					// 4-7, primef4 fills 8-11 and primef5 fills 12-15.
					primeArray = new byte[16];
					System.arraycopy(primef1.data, primef1.offset, primeArray, 4 - primef1.length, primef1.length);
					System.arraycopy(primef3.data, primef3.offset, primeArray, 8 - primef3.length, primef3.length);
					System.arraycopy(primef4.data, primef4.offset, primeArray, 12 - primef4.length, primef4.length);
					System.arraycopy(primef5.data, primef5.offset, primeArray, 16 - primef5.length, primef5.length);
				}
				else
				{
					// Only primef1 is used here, which is where encodeParameters writes the
					// degree, and it is copied at its own length.
					i = 3;
					primeArray = new byte[primef1.length];
					System.arraycopy(primef1.data, primef1.offset, primeArray, 0, primef1.length);
				}
			}
			else
			{
				throw new KeyFormatException("Wrong EC field type OID.");
			}


			// Only versionBytes[0] is passed on, so the version field must hold at least one byte.
			byte[] versionBytes = new byte[fieldversion.length];
			System.arraycopy(fieldversion.data, fieldversion.offset, versionBytes, 0, fieldversion.length);

			// base is copied into order and passed on under that name.
			byte[] order = new byte[base.length];
			System.arraycopy(base.data, base.offset, order, 0, base.length);

			byte[] abytes = new byte[a.length];
			System.arraycopy(a.data, a.offset, abytes, 0, a.length);

			// set b
			byte[] bbytes = new byte[b.length];
			System.arraycopy(b.data, b.offset, bbytes, 0, b.length);

			byte[] seedbytes = null;
			// Check to see if seed is present
			if (seed.present)
			{
				seedbytes = new byte[seed.length];
				System.arraycopy(seed.data, seed.offset, seedbytes, 0, seed.length);
			}

			// set cofactor
			byte[] cofactorbytes = new byte[cofactor.length];
			// By position, the required integer after base fills cofactor and the optional one
			// after it fills prime. encodeParameters writes getPrimeSpec() there, followed by the
			// optional getKeyLength() value.
			System.arraycopy(cofactor.data, cofactor.offset, cofactorbytes, 0, cofactor.length);

			int intX = 0;
			if (prime.present)
			{
				// When prime is present it is read as an int into intX; when it is absent, intX
				// stays 0.
				intX = BigIntegerCodec.readInt(prime.data, prime.offset, prime.length);
			}
			// curveDescription is optional, so nname may be null.
			String nname = curveDescription.value;

			// Hand the work to the common decode function.
			try
			{
				// A BadPaddingException2 from initFromComponents is wrapped into
				// KeyFormatException with the common message.
				parameters.initFromComponents(versionBytes[0], i, primeArray, 0, primeArray.length, abytes, 0, abytes.length, bbytes, 0, bbytes.length, seedbytes, order, 0, order.length, cofactorbytes, 0, cofactorbytes.length, intX, nname);
			}
			catch (BadPaddingException2 ex)
			{
				throw new KeyFormatException(EC_PARAM_ERROR_MSG, ex);
			}
		}
	}



	/**
	 * Resolves a curve OID string through NamedCurveRegistry; a null name or an unregistered
	 * prefix throws KeyFormatException.
	 */
	private static CurveInfoProvider lookupNamedCurve(String name) throws KeyFormatException
	{
		CurveInfoProvider info = null;

		// If present check for support. Unlisted curves are unknown.
		if (name != null)
		{
			// Only the first four characters are looked up, so names that share them resolve to
			// the same curve. A name shorter than four characters throws
			// StringIndexOutOfBoundsException.
			info = NamedCurveRegistry.getInstance().lookupCurve(name.substring(0, 4));

			if (info == null)
				throw new KeyFormatException("Named curve not supported.");
		}
		else
			throw new KeyFormatException("Named curve unknown.");

		return info;
	}



	/**
	 * Builds the element list for one of the three forms and BER-encodes it, wrapping any
	 * BerException in KeyFormatException.
	 */
	static byte[] encodeParameters(ECDomainParameters parameters) throws KeyFormatException
	{
		try {
			SecureRandomEngineD secureRandomEngine = new SecureRandomEngineD();
			List<BerElement> setThis = new ArrayList<BerElement>(32);

			// With no curve parameters the NULL form is written, which decodeParameters reads back
			// as an unknown curve.
			if (parameters.curveParameters == null) {
				setThis.add(new SequenceElement(65536, 5));
				setThis.add(secureRandomEngine);
			}
			else if (parameters.curveParameters.getState() != null) {
				// A curve that carries a specification is written as its name OID only.
				CurveSpecification curveSpec = parameters.curveParameters.getState();
				setThis.add(new ObjectIdElement(0, true, 0, curveSpec.getName(), 16));
			}
			else {
				AlgorithmSpec currentParams = parameters.curveParameters;
				setThis.add(new IntegerElement(0));
				setThis.add(new IntegerValueElement(0, true, 0, 1));

				setThis.add(new IntegerElement(0));
				EcCurveParams arithmeticSpec;
				byte fieldArray[];
				// parameterType 1 writes ECPRIME with the modulus trimmed to getPrimeLength()
				// bytes, and every other value takes the binary-field branch.
				if (parameters.parameterType == 1) {
					arithmeticSpec = currentParams.getPublicKey();
					setThis.add(new ObjectIdElement(0, true, 0, "ECPRIME", 5));
					setThis.add(new IntegerValueElement(0, true, 0, ((BlockTransform)arithmeticSpec).getModulus().toBytes(), 0, ((BlockTransform)arithmeticSpec).getPrimeLength(), true));
				}
				else {
					arithmeticSpec = currentParams.getPublicKey();
					// The degree is written first in every binary-field case.
					fieldArray = BigIntegerCodec.intToBytes(((Parameters)arithmeticSpec).getDegree());
					setThis.add(new ObjectIdElement(0, true, 0, "EC2SET", 5));

					setThis.add(new IntegerElement(0));

					// curveType picks the basis: 3 writes EC2SETGN and a sequence, 1 writes
					// EC2SETTP with basis[0], and 2 writes EC2SETPP with basis[0..2]. Any other
					// value throws.
					if (parameters.curveType == 3) {
						setThis.add(new IntegerValueElement(0, true, 0, fieldArray, 0, fieldArray.length, true));
						setThis.add(new ObjectIdElement(0, true, 0, "EC2SETGN", 5));
						setThis.add(new SequenceElement(65536, 5));
						setThis.add(secureRandomEngine);
					}
					else if (parameters.curveType == 1) {
						byte[] tp = BigIntegerCodec.intToBytes(((Parameters)arithmeticSpec).getBasis()[0]);
						setThis.add(new IntegerValueElement(0, true, 0, fieldArray, 0, fieldArray.length, true));
						setThis.add(new ObjectIdElement(0, true, 0, "EC2SETTP", 5));
						setThis.add(new IntegerValueElement(0, true, 0, tp, 0, tp.length, true));
					}
					else if (parameters.curveType == 2) {
						IntegerValueElement poly = new IntegerValueElement(0, true, 0, fieldArray, 0, fieldArray.length, true);
						byte[] ppk = BigIntegerCodec.intToBytes(((Parameters)arithmeticSpec).getBasis()[0]);
						byte[] ppl = BigIntegerCodec.intToBytes(((Parameters)arithmeticSpec).getBasis()[1]);
						byte[] ppm = BigIntegerCodec.intToBytes(((Parameters)arithmeticSpec).getBasis()[2]);
						setThis.add(poly);
						setThis.add(new ObjectIdElement(0, true, 0, "EC2SETPP", 5));
						setThis.add(new IntegerElement(0));
						setThis.add(new IntegerValueElement(0, true, 0, ppk, 0, ppk.length, true));
						setThis.add(new IntegerValueElement(0, true, 0, ppl, 0, ppl.length, true));
						setThis.add(new IntegerValueElement(0, true, 0, ppm, 0, ppm.length, true));
						setThis.add(secureRandomEngine);
					}
					else {
						throw new KeyFormatException("Unknown field representation.");
					}
					setThis.add(secureRandomEngine);
				}
				setThis.add(secureRandomEngine);

				setThis.add(new IntegerElement(0));
				byte abytes[] = currentParams.getPrivateParams().toBytes();
				OctetStringContainer a = new OctetStringContainer(0, true, 0, abytes, 0, abytes.length);
				setThis.add(a);

				byte bbytes[] = currentParams.getPublicParams().toBytes();
				OctetStringContainer b = new OctetStringContainer(0, true, 0, bbytes, 0, bbytes.length);
				setThis.add(b);

				OptionalBytesElement seed = new OptionalBytesElement(65536, false, 0, null, 0, 0);
				// The seed is set only when getEncoded() is non-empty; otherwise the optional
				// element stays unset.
				if ((currentParams.getEncoded() != null) && (currentParams.getEncoded().length > 0))
					seed.setValue(currentParams.getEncoded(), 0, currentParams.getEncoded().length, true, true);
				setThis.add(seed);
				setThis.add(secureRandomEngine);

				byte[] basePoint = currentParams.getParamSpec().toBytes();
				OctetStringContainer base = new OctetStringContainer(0, true, 0, basePoint, 0, basePoint.length);
				setThis.add(base);

				byte primeNumber[] = currentParams.getPrimeSpec().toBytes();
				IntegerValueElement primeEM = new IntegerValueElement(0, true, 0, primeNumber, 0, primeNumber.length, true);
				setThis.add(primeEM);

				IntegerValueElement cofactor = new IntegerValueElement(65536, false, 0, null, 0, 0, true);
				// A nonzero getKeyLength() is written using the two bytes from index 2 of its
				// intToBytes form, and zero leaves the element unset.
				if (currentParams.getKeyLength() != 0)
					cofactor.setValue(BigIntegerCodec.intToBytes(currentParams.getKeyLength()), 2, 2, true, true);
				setThis.add(cofactor);

				// The name OID is added only when getName() is non-null.
				if (currentParams.getName() != null)
					setThis.add(new ObjectIdElement(0, true, 0, currentParams.getName(), 11));
				setThis.add(new ObjectIdElement(65536, false, 0, null, 0, 0));
				setThis.add(secureRandomEngine);
			}
			// berEncode takes an array, so the list is copied into one in order.
			BerElement[] asnStruct = new BerElement[setThis.size()];
			for (int index = 0; index < asnStruct.length; index++) {
				asnStruct[index] = setThis.get(index);
			}
			return  ASN1Codec.berEncode(asnStruct);
		}
		catch (BerException e) {
			throw new KeyFormatException("Could not DER encode the EC parameters.", e);
		}
	}
}
