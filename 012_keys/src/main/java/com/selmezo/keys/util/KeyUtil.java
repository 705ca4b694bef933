/*
 * Converts between JSON and model objects with Jackson and handles on-disk results. Every parse
 * method returns null for blank input, builds its own ObjectMapper that ignores unknown JSON
 * properties, and rethrows parse errors as MassKeyException. The file helpers build per-merchant
 * result paths, compute and parse expiry dates, and write binary or PEM-wrapped key data. Before a
 * file is overwritten, an existing one is renamed to a timestamped backup.
 */
package com.selmezo.keys.util;

import com.selmezo.keys.exception.MassKeyException;
import com.selmezo.keys.model.Identity;
import com.selmezo.keys.model.MerchantConfig;
import com.selmezo.keys.model.SCMPResponse;
import com.selmezo.keys.model.SOAPResponse;
import com.selmezo.keys.model.SoapRequest;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class KeyUtil {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(KeyUtil.class);

	public static String CORRELATION_ID = "v-c-correlation-id";
	
	/**
	 * Gives the same result as Common.isEmpty: both null and whitespace-only strings count as
	 * empty.
	 */
	public static boolean isNullOrEmpty(String string) {

		if (string == null || string.trim().length() == 0) {

			return true;
		}
		return false;
	}

	
	/**
	 * Returns null for blank input instead of an empty list, so callers must check for null. The
	 * anonymous TypeReference keeps the generic element type, so Jackson builds Identity objects
	 * rather than maps.
	 */
	public static List<Identity> convertJsonToObject(String payload) throws MassKeyException {
		if(isNullOrEmpty(payload)) {
			return null;
		}
		List<Identity> identity= null;
		ObjectMapper objectMapper = new ObjectMapper();
		// With this setting, extra fields in the payload are skipped instead of causing a failure.
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		Reader reader = new StringReader(payload);
		try {
			identity =  objectMapper.readValue(reader,
					new TypeReference<List<Identity>>() {
			});
		} catch(IOException e) {
			throw new MassKeyException(e.getMessage(), e);
		}
		return identity;
	}
	
	
/**
 * Follows the same pattern as convertJsonToObject but produces SoapRequest elements from a JSON
 * array.
 */
public static List<SoapRequest> convertJsonToSoap(String payload) throws MassKeyException {
		
		if(isNullOrEmpty(payload)) {
			return null;
		}
		List<SoapRequest> identity= null;
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		Reader reader = new StringReader(payload);
		try {
			identity =  objectMapper.readValue(reader,
					new TypeReference<List<SoapRequest>>() {
			});
		} catch(IOException e) {
			throw new MassKeyException(e.getMessage(), e);
		}
		return identity;
	}

	
	/**
	 * Parses a JSON array into SCMPResponse objects. As with the other parsers, blank input
	 * returns null.
	 */
	public static List<SCMPResponse> convertJsonToScmpResponse(String payload) throws MassKeyException {
	
	if(isNullOrEmpty(payload)) {
		return null;
	}
	List<SCMPResponse> scmpResponses= null;
	ObjectMapper objectMapper = new ObjectMapper();
	objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	Reader reader = new StringReader(payload);
	try {
		scmpResponses =  objectMapper.readValue(reader,
				new TypeReference<List<SCMPResponse>>() {
		});
	} catch(IOException e) {
		throw new MassKeyException(e.getMessage(), e);
	}
	return scmpResponses;
}
	
	/**
	 * Parses a JSON array into SOAPResponse objects, which writeDeActiveResults in CVSWriter knows
	 * how to print.
	 */
	public static List<SOAPResponse> convertJsonToSoapToolKitResponse(String payload) throws MassKeyException {
		
		if(isNullOrEmpty(payload)) {
			return null;
		}
		List<SOAPResponse> soapResponses= null;
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		Reader reader = new StringReader(payload);
		try {
			soapResponses =  objectMapper.readValue(reader,
					new TypeReference<List<SOAPResponse>>() {
			});
		} catch(IOException e) {
			throw new MassKeyException(e.getMessage(), e);
		}
		return soapResponses;
	}

	/**
	 * Deserializes into any single class. Because the Class parameter is raw, the caller must cast
	 * the result.
	 */
	public static Object convertJsonToObject(String payload, Class responseType) throws MassKeyException {
		if(isNullOrEmpty(payload)) {
			return null;
		}
		Object identity= null;
		ObjectMapper objectMapper = new ObjectMapper();
		objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
		Reader reader = new StringReader(payload);
		try {
			identity =  objectMapper.readValue(reader, responseType);
		} catch(IOException e) {
			throw new MassKeyException(e.getMessage(), e);
		}
		return identity;
	}

	/**
	 * Jackson serializes a null argument as the text null rather than throwing.
	 */
	public static String convertToJsonString(Object jsonResponse) throws MassKeyException {
		ObjectMapper objectMapper = new ObjectMapper();
		String reponse =null;
		try {
			reponse = objectMapper.writeValueAsString(jsonResponse);
		} catch (JsonProcessingException e) {
			throw new MassKeyException(e.getMessage(), e);
		}
		return reponse;
	}

	/**
	 * Builds the path resultDir/merchantId/merchantId+fileType, creating the merchant folder as a
	 * side effect. For example, result directory "out", merchant "m1" and fileType ".p12" give
	 * out/m1/m1.p12 on Unix.
	 */
	public static String getFullPath(MerchantConfig merchantConfig,String merchantId, String fileType) {
		String directoryName = merchantConfig.getResultDirectory()+File.separator+merchantId;
		createDirectory(directoryName);
		return new StringBuffer(directoryName).append(File.separator).append(merchantId).append(fileType).toString();
	}
	
	/**
	 * The file sits directly in the result directory and always gets the .p12 suffix, for example
	 * out/m1.p12. No directory is created here.
	 */
	public static String getFullPathForSimpleOrder(MerchantConfig merchantConfig,String merchantId, String fileType) {
		return new StringBuffer(merchantConfig.getResultDirectory()).append(File.separator).append(merchantId).append(Common.P12_SUFFIX).toString();
	}

	/**
	 * mkdir creates only the last path component, so the parent directory must already exist.
	 */
	public static void createDirectory(String directoryName){
		File directory = new File(directoryName);
		if ( ! directory.exists()){
			directory.mkdir();
		}
	}

	public static Date getExpirateDate() {
		// do add three years to current date as expiration date
		 GregorianCalendar cal1 = new GregorianCalendar();
		  // The calendar is lenient, so a month index beyond 11 rolls forward into later years.
		  // Month 4 plus 36 gives 40, which is month 4 three years later. A leap-day start rolls
		  // to the first of March when the target year has no leap day.
		  cal1.set(Calendar.MONTH, 36 + cal1.get(Calendar.MONTH));
		return cal1.getTime();
	}

	public static Date getExpirationDate(String date) throws MassKeyException {
		try {
			// The pattern expects an abbreviated month name, a two-digit day, a four-digit year
			// and a 12-hour time with the AM/PM marker directly after the minutes. Month names
			// follow the default locale.
			SimpleDateFormat formatter = new SimpleDateFormat("MMM dd yyyy hh:mmaaa");
			return formatter.parse(date);
		} catch (Exception e) {
			// Every failure, including a null or malformed string, is reported with this fixed
			// message and the original cause.
			throw new MassKeyException("Expiration date is wrong",e);
		}
	}
	
	
	/**
	 * Has the same null handling as convertJsonToObject and delegates to the list overload.
	 */
	public static List<Identity> getIdentities(String response) throws MassKeyException {
		if(KeyUtil.isNullOrEmpty(response)){
			return null;
		}

		return KeyUtil.convertJsonToObject(response);		
	}


	public static void writeToDisk(String fullPath,byte[] data) throws IOException{

		File file = new File(fullPath);
		// The backup rename runs first so that existing content is kept before FileOutputStream
		// truncates the file.
		createBackUpFile(file);		

		FileOutputStream fos =new FileOutputStream(file);
		fos.write(data);

		fos.flush();
		fos.close();
		LOGGER.info("File written successfully at:"+fullPath);
	}

	/**
	 * Wraps the content between BEGIN and END PUBLIC KEY lines, using the platform line separator.
	 * The content is written exactly as given, with no line wrapping, and encoded in the default
	 * charset.
	 */
	public static void writeKeyToDisk(String fullPath,String content) throws IOException{

		File file = new File(fullPath);
		createBackUpFile(file);		

		String beginPublicKeyStr = "-----BEGIN PUBLIC KEY-----";
		String endPublicKeyStr = "-----END PUBLIC KEY-----";

		StringBuffer builder =new StringBuffer();
		builder.append(beginPublicKeyStr);
		builder.append(System.lineSeparator());
		builder.append(content);
		builder.append(System.lineSeparator());
		builder.append(endPublicKeyStr);
		builder.append(System.lineSeparator());

		FileOutputStream fos =new FileOutputStream(file);
		fos.write(builder.toString().getBytes());
		fos.close();
		LOGGER.info("File written successfully at:"+fullPath);
	}

	public static void createBackUpFile(File file) {
		if(file.exists()){
			LOGGER.info("WARNING: "+file.getAbsolutePath()+" already exists, renaming");

			// The backup name is the absolute path plus ".bak." and the current milliseconds. The
			// rename is attempted only when no file with that name exists.
			File bakFile = new File(file.getAbsolutePath()+ Common.BAK_SUFFIX+"."+System.currentTimeMillis());
			if(!bakFile.exists()){
				file.renameTo(bakFile);
			}
		}

	}

}
