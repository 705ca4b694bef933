package com.selmezo.keys.security;

import com.selmezo.keys.exception.MassKeyException;
import com.selmezo.keys.model.Identity;
import com.rsa.certj.cert.AttributeValueAssertion;
import com.rsa.certj.cert.CertificateException;
import com.rsa.certj.cert.NameException;
import com.rsa.certj.cert.PKCS10CertRequest;
import com.rsa.certj.cert.RDN;
import com.rsa.certj.cert.X500Name;
import com.rsa.certj.cert.X509Certificate;
import com.rsa.jsafe.JSAFE_InvalidParameterException;
import com.rsa.jsafe.JSAFE_InvalidUseException;
import com.rsa.jsafe.JSAFE_KeyPair;
import com.rsa.jsafe.JSAFE_Parameters;
import com.rsa.jsafe.JSAFE_PrivateKey;
import com.rsa.jsafe.JSAFE_PublicKey;
import com.rsa.jsafe.JSAFE_SecureRandom;
import com.rsa.jsafe.JSAFE_UnimplementedException;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * The Class CertificateRequest.
 */
public class CertificateRequest {

	/**
	 * Generate certificate request.
	 * 
	 * @param merchantId
	 *            the merchant id
	 * 
	 * @return the certificate request data, holding a 2048 bit RSA private
	 *         key and a PKCS#10 request containing a SHA256/RSA signature.
	 * 
	 * @throws MassKeyException
	 *             the mass key exception
	 */
	public static CertificateRequestData generateCertificateRequest(
			String merchantId) throws MassKeyException {
		return generateCertificateRequest(merchantId, 2048);
	}

	/**
	 * Generate certificate request.
	 * 
	 * @param merchantId
	 *            the merchant id
	 * @param keySize
	 *            the key size
	 * 
	 * @return the certificate request data, holding a digitally signed
	 *         PKCS#10 certificate request.
	 * 
	 * @throws MassKeyException
	 *             the mass key exception
	 */
	public static CertificateRequestData generateCertificateRequest(
			String merchantId, int keySize) throws MassKeyException {
		return generateCertificateRequest(merchantId, keySize,
				"SHA256/RSA/PKCS1Block01Pad");
	}

	/**
	 * Generate certificate request.
	 * 
	 * @param merchantId
	 *            the merchant id
	 * @param keySize
	 *            the key size
	 * @param signatureAlgorithm
	 *            the signature algorithm
	 * 
	 * @return the certificate request data, holding a digitally signed
	 *         PKCS#10 certificate request.
	 * 
	 * @throws MassKeyException
	 *             the mass key exception
	 */
	public static CertificateRequestData generateCertificateRequest(
			String merchantId, int keySize, String signatureAlgorithm)
			throws MassKeyException {
		return generateCertificateRequest(merchantId, keySize,
				signatureAlgorithm, generateSerialNumber());
	}

	/**
	 * Generate certificate request.
	 * 
	 * @param merchantId
	 *            the merchant id
	 * @param keySize
	 *            the key size
	 * @param signatureAlgorithm
	 *            the signature algorithm
	 * @param serialNumber
	 *            the serial number
	 * 
	 * @return the certificate request data, holding a digitally signed
	 *         PKCS#10 certificate request.
	 * 
	 * @throws MassKeyException
	 *             the mass key exception
	 */
	public static CertificateRequestData generateCertificateRequest(
			String merchantId, int keySize, String signatureAlgorithm,
			String serialNumber) throws MassKeyException {
		Object response = null;
		Object privateKeyFile = null;
		Object publicKeyFile = null;
		JSAFE_SecureRandom random = null;

		JSAFE_PrivateKey privateKey = null;
		JSAFE_PublicKey publicKey = null;
		try {

			JSAFE_KeyPair keyPair = null;
			keyPair = JSAFE_KeyPair.getInstance("RSA", "Java");
			int parms[] = { keySize, 0x10001 };

			random = SecureRandom.getJSAFE_SecureRandom();

			keyPair.generateInit((JSAFE_Parameters) null, parms, random);
			keyPair.generate();

			publicKey = keyPair.getPublicKey();
			privateKey = keyPair.getPrivateKey();

			keyPair.clearSensitiveData();
			keyPair = null;

		} catch (JSAFE_InvalidParameterException ipe) {
			throw new MassKeyException(ipe.getMessage());
		} catch (JSAFE_UnimplementedException ue) {
			throw new MassKeyException(ue.getMessage());
		} catch (JSAFE_InvalidUseException iue) {
			throw new MassKeyException(iue.getMessage());
		}

		X500Name subjectName = new X500Name();
		try {
			RDN rdn1 = new RDN();
			AttributeValueAssertion ava;
			ava = new AttributeValueAssertion(0,
					AttributeValueAssertion.COMMON_NAME_OID, 3072, merchantId);
			rdn1.addNameAVA(ava);
			subjectName.addRDN(rdn1);

			RDN rdn2 = new RDN();
			ava = new AttributeValueAssertion(14,
					AttributeValueAssertion.SERIAL_NUMBER_OID, 4864,
					serialNumber);
			rdn2.addNameAVA(ava);
			subjectName.addRDN(rdn2);

		} catch (NameException ne) {
			throw new MassKeyException(ne.getMessage());
		}

		PKCS10CertRequest certRequest = new PKCS10CertRequest();
		AttributeValueAssertion commonName = null;
		RDN rdn2 = null;

		byte[] requestBytes;
		byte[] privateKeyData;
		try {

			certRequest.setSubjectName(subjectName);
			certRequest.setSubjectPublicKey(publicKey);

			certRequest.signCertRequest(signatureAlgorithm, "Java", privateKey,
					random);

			requestBytes = new byte[certRequest.getDERLen(0)];
			certRequest.getDEREncoding(requestBytes, 0, 0);

			privateKeyData = privateKey.getKeyData("RSAPrivateKeyBER")[0];

		} catch (CertificateException e) {
			throw new MassKeyException(e.getMessage());
		} catch (JSAFE_UnimplementedException e) {
			throw new MassKeyException(e.getMessage());
		}

		return new CertificateRequestData(requestBytes, privateKeyData);
	}

	/**
	 * Fulfill certificate request.
	 * 
	 * @param requestData
	 *            the request data
	 * @param caId
	 *            the ca id
	 * 
	 * @return the identity, holding a certificate valid for 36 months and
	 *         signed with SHA256/RSA by the CA.
	 * 
	 * @throws MassKeyException
	 *             the mass key exception
	 */
	public static Identity fulfillCertificateRequest(byte[] requestData,
			Identity caId) throws MassKeyException {
		return fulfillCertificateRequest(requestData, caId, 36);
	}

	/**
	 * Fulfill certificate request.
	 * 
	 * @param requestData
	 *            the request data
	 * @param caId
	 *            the ca id
	 * @param expMonths
	 *            the exp months
	 * 
	 * @return the identity, holding a certificate signed by the CA.
	 * 
	 * @throws MassKeyException
	 *             the mass key exception
	 */
	public static Identity fulfillCertificateRequest(byte[] requestData,
			Identity caId, int expMonths) throws MassKeyException {
		return fulfillCertificateRequest(requestData, caId, expMonths,
				"SHA256/RSA/PKCS1Block01Pad", generateSerialNumber());
	}

	/**
	 * Fulfill certificate request.
	 * 
	 * @param requestData
	 *            the request data
	 * @param caId
	 *            the ca id
	 * @param expMonths
	 *            the exp months
	 * @param signatureAlgorithm
	 *            the signature algorithm
	 * @param serialNumber
	 *            the serial number
	 * 
	 * @return the identity, holding a certificate signed by the CA.
	 * 
	 * @throws MassKeyException
	 *             the mass key exception
	 */
	public static Identity fulfillCertificateRequest(byte[] requestData,
			Identity caId, int expMonths, String signatureAlgorithm,
			String serialNumber) throws MassKeyException {
		JSAFE_SecureRandom random = null;
		X509Certificate certificate = null;

		JSAFE_PublicKey publicKey = null;
		PKCS10CertRequest certRequest = null;
		X509Certificate certificate2 = null;
		JSAFE_PrivateKey privateKey2 = null;
		Object certificateData = null;

		String merchantId = null;
		X500Name subjectName = null;
		AttributeValueAssertion commonName = null;
		Object privateKeyFile = null;
		Object requestFile = null;
		Object certificateFile = null;
		Object response = null;

		try {
			certRequest = new PKCS10CertRequest(requestData, 0, 0);
			if (!certRequest.verifyCertRequest("Java")) {
				throw new MassKeyException(
						"Certificate request signature does not verify");
			}
			subjectName = certRequest.getSubjectName();
			publicKey = certRequest.getSubjectPublicKey("Java");
			commonName = subjectName.getAttribute(0);
			merchantId = commonName.getStringAttribute();
			removeSerialNumber(subjectName);

			RDN rdn2 = new RDN();
			AttributeValueAssertion ava2 = new AttributeValueAssertion(14,
					AttributeValueAssertion.SERIAL_NUMBER_OID, 4864,
					serialNumber);
			rdn2.addNameAVA(ava2);
			subjectName.addRDN(rdn2);

			certificate2 = new X509Certificate(caId.getCert(), 0, 0);
			privateKey2 = JSAFE_PrivateKey.getInstance(caId.getPrivateCert(),
					0, "Java");

			certificate = new X509Certificate();
			certificate.setVersion(2);

			certificate.setSerialNumber(serialNumber.getBytes(), 0,
					serialNumber.length());

		} catch (JSAFE_UnimplementedException ue) {
			throw new MassKeyException(ue.getMessage(), ue);
		} catch (CertificateException ce) {
			throw new MassKeyException(ce.getMessage(), ce);
		} catch (NameException ne) {
			throw new MassKeyException(ne.getMessage(), ne);
		}

		RDN rdn1 = null;
		X500Name issuerName = certificate2.getSubjectName();
		random = SecureRandom.getJSAFE_SecureRandom();

		GregorianCalendar calendar = new GregorianCalendar();

		Date startDate = calendar.getTime();
		calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + expMonths);
		Date endDate = calendar.getTime();

		byte[] certificateBytes;
		try {
			certificate.setValidity(startDate, endDate);
			certificate.setIssuerName(issuerName);
			certificate.setSubjectName(subjectName);
			certificate.setSubjectPublicKey(publicKey);

			certificate.signCertificate(signatureAlgorithm, "Java", privateKey2,
					random);

			certificateBytes = new byte[certificate.getDERLen(0)];
			certificate.getDEREncoding(certificateBytes, 0, 0);

		} catch (CertificateException ce) {
			throw new MassKeyException(ce.getMessage(), ce);
		}

		return new Identity(merchantId, certificateBytes, serialNumber);
	}

	/**
	 * Removes the serial number.
	 * 
	 * @param subjectName
	 *            the subject name
	 */
	private static void removeSerialNumber(X500Name subjectName) {
		try {
			for (int i = subjectName.getRDNCount() - 1; i >= 0; i--) {
				RDN tempRDN = subjectName.getRDN(i);
				if (tempRDN.getAttribute(14) != null) {
					subjectName.removeRDN(i);
				}
			}
		} catch (NameException e) {
			e.printStackTrace();
		}
	}

	/** The time part of the last serial number given out. */
	private static long lastSerialTime;

	/**
	 * Generate serial number from the current time and the local address.
	 * 
	 * @return the string
	 * 
	 * @throws MassKeyException
	 *             the mass key exception
	 */
	public static String generateSerialNumber() throws MassKeyException {
		synchronized (CertificateRequest.class) {

			BigInteger n = null;
			try {
				n = new BigInteger(1, InetAddress.getLocalHost().getAddress());
			} catch (UnknownHostException e) {
				throw new MassKeyException(e.getMessage());
			}

			String address = n.toString();

			if (address.length() < 10) {
				address = "0000000000".substring(address.length()) + address;
			}
			if (address.length() > 10) {
				address = address.substring(address.length() - 10,
						address.length());
			}

			// two keys made in the same millisecond would otherwise share a serial number
			lastSerialTime = Math.max(System.currentTimeMillis(), lastSerialTime + 1);
			String time = String.valueOf(lastSerialTime);

			if (time.length() < 12) {
				time = "000000000000".substring(time.length()) + time;
			}
			if (time.length() > 12) {
				time = time.substring(time.length() - 12, time.length());
			}

			return time + address;
		}
	}

}
