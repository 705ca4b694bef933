/*
 * Derives an AIR publisher id from a file. The constructor tries to load the file as an X509
 * certificate and keeps null if that fails. getId then gets the id either from that certificate
 * or, when none was loaded, by reading the file again as an AIR signature.
 */
package com.adobe.fms.tools.whitelist;

import com.adobe.flashaccess.sdk.cert.CertificateFactory;
import com.adobe.flashaccess.sdk.rights.AIRPublisherId;

import java.io.FileInputStream;
import java.security.cert.X509Certificate;

import org.apache.log4j.Logger;

public class AirId {
	static Logger logger = Logger.getLogger(AirId.class);
	
	String _inFile = "";
	X509Certificate _cert;

	public AirId(String inFile) {
		_inFile = inFile;
		try (FileInputStream in = new FileInputStream(inFile)) {
			_cert = CertificateFactory.loadCert(in);
		} catch (Throwable e) {
			// A null certificate is the only record that loading failed; getId uses it to choose
			// signature parsing instead.
			_cert = null;
		}
	}

	public String getId() {

		try {
			// not loadable as a certificate: treat the file as an AIR signature
			if (_cert == null) {
				logger.info("AIR signature file: " + _inFile);
				try (FileInputStream in = new FileInputStream(_inFile)) {
					return AIRPublisherId.getPublisherId(in);
				}
			} else {
				logger.info("AIR certificate file: " + _inFile);
				return AIRPublisherId.getPublisherId(_cert);
			}
		} catch (Throwable e) {
			logger.error("AIR signing failure : " + _inFile + " Error:"+ ((e.getMessage() == null) ? "" : e.getMessage()));
			// An empty string is the failure value that callers check with isEmpty.
			return "";
		}
	}

}
