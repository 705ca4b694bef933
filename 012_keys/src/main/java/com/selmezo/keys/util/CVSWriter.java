/*
 * Writes result lists to CSV files as one header row followed by one row per item. Create results
 * use a six-column layout that includes the expiry date. Deactivation results use a five-column
 * layout filled from either SOAPResponse or SCMPResponse objects. processCreateResults makes sure
 * the target file exists and then writes the create layout. Each writer opens the file with a
 * plain FileWriter, so any earlier content is replaced, and failures are wrapped in
 * MassKeyException.
 */
package com.selmezo.keys.util;

import com.selmezo.keys.exception.MassKeyException;
import com.selmezo.keys.model.Result;
import com.selmezo.keys.model.SCMPResponse;
import com.selmezo.keys.model.SOAPResponse;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CVSWriter {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(CVSWriter.class);

	//Record separator used in CSV file
	private static final String NEW_LINE_SEPARATOR = "\n";

	/**
	 * The column order must match the record.add calls in writeResults, which put the serial
	 * number last.
	 */
	private static final Object[] FILE_HEADER = {
			"Reference Num","MID","Expiry Date","Status","Message","Serial Number"
	};

	/**
	 * Matches the order used in writeDeActiveResults, where the serial number comes third and
	 * there is no expiry date.
	 */
	private static final Object[] DEACTIVE_FILE_HEADER = {			
			"Reference Num","MID","Serial Number","Status","Message"
	};

	/**
	 * Opens fileName for overwrite, prints the header and then one row per Result. An empty list
	 * still produces a file containing only the header.
	 */
	public static void writeResults(List<Result> resultList, String fileName) throws MassKeyException {  

		FileWriter fileWriter = null;

		CSVPrinter csvFilePrinter = null;

		//Create the CSVFormat object with "\n" as a record delimiter
		CSVFormat csvFileFormat = CSVFormat.DEFAULT.withRecordSeparator(NEW_LINE_SEPARATOR);

		try {

			//initialize FileWriter object
			fileWriter = new FileWriter(fileName);

			//initialize CSVPrinter object 
			csvFilePrinter = new CSVPrinter(fileWriter, csvFileFormat);

			//Create CSV file header
			csvFilePrinter.printRecord(FILE_HEADER);

			//Write a new Result object list to the CSV file
			for (Result result : resultList) {
				List<Object> record =new ArrayList<Object>();

				record.add(result.getReferenceNumber());
				record.add(result.getMerchantId());
				record.add(result.getExpirationDate());
				record.add(result.getStatus());
				record.add(result.getMessage());
				record.add(result.getSerialNumber());

				csvFilePrinter.printRecord(record);

			}

		} catch (Exception e) {
			throw new MassKeyException(e.getMessage(), e);
		} finally {

			// Any failure while flushing or closing is also rethrown as MassKeyException.
			try {
				fileWriter.flush();
				fileWriter.close();
				csvFilePrinter.close();
			} catch (Exception e) {
				throw new MassKeyException(e.getMessage(), e);
			}
		}
	}
	
	
	/**
	 * Accepts a list of any element type. Only SOAPResponse and SCMPResponse elements become rows,
	 * and every other element is skipped without a row or a message.
	 */
	public static void writeDeActiveResults(List<?> resultList, String fileName) throws MassKeyException {  

		FileWriter fileWriter = null;

		CSVPrinter csvFilePrinter = null;

		//Create the CSVFormat object with "\n" as a record delimiter
		CSVFormat csvFileFormat = CSVFormat.DEFAULT.withRecordSeparator(NEW_LINE_SEPARATOR);

		try {

			//initialize FileWriter object
			fileWriter = new FileWriter(fileName);

			//initialize CSVPrinter object 
			csvFilePrinter = new CSVPrinter(fileWriter, csvFileFormat);

			//Create CSV file header
			csvFilePrinter.printRecord(DEACTIVE_FILE_HEADER);

			//Write a new Result object list to the CSV file
			for (Object result : resultList) {
				List<Object> record =new ArrayList<Object>();

				
				// Both branches write the same five getters, in the DEACTIVE_FILE_HEADER order.
				if(result instanceof com.selmezo.keys.model.SOAPResponse){
					SOAPResponse response =(SOAPResponse)result;
					record.add(response.getReferenceNumber());
					record.add(response.getMerchantId());
					record.add(response.getSerialNumber());
					record.add(response.getStatus());
					record.add(response.getMessage());

					csvFilePrinter.printRecord(record);
				} else if (result instanceof com.selmezo.keys.model.SCMPResponse){
					SCMPResponse response =(SCMPResponse)result;
					record.add(response.getReferenceNumber());
					record.add(response.getMerchantId());
					record.add(response.getSerialNumber());
					record.add(response.getStatus());
					record.add(response.getMessage());

					csvFilePrinter.printRecord(record);
				}

				

			}

		} catch (Exception e) {
			throw new MassKeyException(e.getMessage(), e);
		} finally {

			try {
				fileWriter.flush();
				fileWriter.close();
				csvFilePrinter.close();
			} catch (Exception e) {
				throw new MassKeyException(e.getMessage(), e);
			}
		}
	}
	
	
	

	/**
	 * Writes one sample Result to a fixed path. If writing fails, the stack trace is printed
	 * instead of being thrown.
	 */
	public static void main(String[] args) {
		try {
			List<Result> resultList = new ArrayList<Result>();
			Result result =new Result();
			result.setMerchantId("dmasskey_test");
			result.setReferenceNumber("100");
			result.setSerialNumber("ewrwer3342342");
			result.setStatus("SUCCESS");
			resultList.add(result);
			CVSWriter.writeResults(resultList, "/tmp/masskey/masskey.csv");
			System.out.println("isCreated :");


		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Creates an empty file first when none exists, then writeResults truncates it and writes the
	 * header and rows.
	 */
	public static void processCreateResults(List<Result> resultList, String fileName) throws MassKeyException{
		try {
			if(! (checkFileExists(fileName))){
				createFile(fileName);
			}			
			writeResults(resultList,fileName);
		} catch (Exception e) {
			throw new MassKeyException(e.getMessage(), e);
		}
		
	}


	/**
	 * Also returns true when the path names an existing directory.
	 */
	public static boolean checkFileExists(String absoluteFileName) {
		File file = new File(absoluteFileName);
		return file.exists();
	}

	/**
	 * Files.write with no options creates the file or truncates an existing one and writes zero
	 * bytes. The parent directory must already exist.
	 */
	public static void createFile(String filePath) throws IOException {
		Path path = Paths.get(filePath);
		byte[] strToBytes = "".getBytes();

		Files.write(path, strToBytes);
	}

}
