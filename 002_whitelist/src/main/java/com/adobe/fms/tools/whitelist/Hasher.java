/*
 * Hashes a SWF file with SWFHash and returns the digest as Base64 text; any failure is logged and
 * gives an empty string, which callers treat as failure.
 */
package com.adobe.fms.tools.whitelist;

import com.adobe.flashaccess.sdk.rights.SWFHash;
import com.adobe.flashaccess.sdk.util.Base64;

import java.io.FileInputStream;

import org.apache.log4j.Logger;

public class Hasher {
	static Logger logger = Logger.getLogger(AirId.class);
	
	public Hasher( String inFile){
		_inFile = inFile;
	}
	
	
	public String getHash(){
		FileInputStream fi = null;
		try {
			fi = new FileInputStream(_inFile);
			SWFHash hash = new SWFHash(fi,55);
			return new String(Base64.toBase64(hash.getDigestValue()));
		}catch (Throwable e){
			logger.error("SWF hashing faulure : " + _inFile + " Error:"+ ((e.getMessage() == null) ? "" : e.getMessage()));
			return "";
		} finally {
			if (fi != null) {
				// Close errors are ignored so that the result already chosen, hash or empty
				// string, is still returned.
				try { fi.close(); } catch (Exception ce) { }
			}
		}
	}
	
	String _inFile = "";
}
