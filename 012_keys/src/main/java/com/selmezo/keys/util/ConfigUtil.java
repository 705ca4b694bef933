/*
 * Loads configuration.properties from the deployment directory into a new Properties object. The
 * process ends with status 1 when the file is missing.
 */
package com.selmezo.keys.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConfigUtil {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(ConfigUtil.class);


	public static Properties getMerchantProperties() throws Exception {
    	Properties merchantProperties = new Properties();

		File file = new File(getDeploymentDir(),Common.CONF_FILE);
		if(!file.exists()){
			System.out.println("Program is exiting as configuration file does not exist! ");
			System.exit(1);
		}
		// The stream is closed in the finally block even when load throws on malformed input.
		InputStream in = new FileInputStream(file);
		if (in != null) {		
			try {
				merchantProperties.load(in);
			} finally {
				in.close();
			}
		} else {
			throw new RuntimeException(
					"Unable to load "+Common.CONF_FILE+" file, as resource");
		}
    	return merchantProperties;
    }
	
	/**
	 * Reads Common.DEPLOYMENT_DIR on each call, so a change to that field takes effect on the next
	 * load.
	 */
	public static String getDeploymentDir() {
		return Common.DEPLOYMENT_DIR;
	}
}
