/*
 * Reads a three-column CSV of reference number, MID and serial number into a list of MerchantInfo
 * objects. Rows are checked one at a time against three sets of values already accepted. The
 * process ends with status 1 on the first row that has the wrong field count or that repeats a
 * reference number, MID or serial number. Read failures are wrapped in MassKeyException, and the
 * parser and reader are closed in the finally block.
 */
package com.selmezo.keys.util;

import com.selmezo.keys.exception.MassKeyException;
import com.selmezo.keys.model.MerchantInfo;

import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CSVReader {
	private static final Logger LOGGER = LoggerFactory.getLogger(CSVReader.class);
	
	/**
	 * Position matters: index 0 is the reference number, 1 the MID and 2 the serial number, and
	 * every record.get below relies on this order.
	 */
	private static final String[] FILE_HEADER_MAPPING = { "Reference Num","MID","Serial Number" }; 

	public static List<MerchantInfo> getMerchantInfo(String csvFile) throws MassKeyException {
		List<MerchantInfo> merchantInfoList = new ArrayList<MerchantInfo>();
		FileReader fileReader = null;
		CSVParser csvFileParser = null;
		// Because the header names are given explicitly, the parser does not consume the file's
		// own first line, so it comes back as record 0.
		CSVFormat csvFileFormat = CSVFormat.DEFAULT.withHeader(FILE_HEADER_MAPPING);


		try {
			//initialize FileReader object
			fileReader = new FileReader(csvFile);
			//initialize CSVParser object
			csvFileParser = new CSVParser(fileReader, csvFileFormat);

			//Get a list of CSV file records
			List<CSVRecord> csvRecords = csvFileParser.getRecords();
			
			// These sets hold values from rows accepted so far and persist across the whole loop.
			HashSet<String> merchantIdSet = new HashSet<String>();
			HashSet<String> serialNoSet = new HashSet<String>();
			HashSet<String> referenceNoSet = new HashSet<String>();
			
			
			//Read the CSV file records starting from the second record to skip the header
			for (int i = 1; i < csvRecords.size(); i++) {
				CSVRecord record = csvRecords.get(i);
				// A record is inconsistent when its field count differs from the three header
				// names, for example a row with only two comma-separated values.
				if(!record.isConsistent()){
					Common.publishMessage("Exiting... as input file has missing fields at for record:"+record.toString(), LOGGER);
					Common.publishMessage("You could have missed a comma(,) in the CSV", LOGGER);
					System.exit(1);
				}else{
					// The checks run in order: reference number first, then MID, then serial
					// number. Only the first duplicate found is reported before exit, so no
					// partial list is ever returned.
					if(referenceNoSet.contains(record.get(FILE_HEADER_MAPPING[0]))){ 
						Common.publishMessage("Exiting..... \nFound duplicate Reference number entry at: "+record.get(FILE_HEADER_MAPPING[0])+", "+record.get(FILE_HEADER_MAPPING[1])+", "+record.get(FILE_HEADER_MAPPING[2]), LOGGER);
						System.exit(1);
					}else if(merchantIdSet.contains(record.get(FILE_HEADER_MAPPING[1]))){ 
						Common.publishMessage("Exiting..... \nFound duplicate Merchant ID entry at: "+record.get(FILE_HEADER_MAPPING[0])+", "+record.get(FILE_HEADER_MAPPING[1])+", "+record.get(FILE_HEADER_MAPPING[2]), LOGGER);
						System.exit(1);
					}else if(serialNoSet.contains(record.get(FILE_HEADER_MAPPING[2]))){ 
						Common.publishMessage("Exiting..... \nFound duplicate Serial  number entry at: "+record.get(FILE_HEADER_MAPPING[0])+", "+record.get(FILE_HEADER_MAPPING[1])+", "+record.get(FILE_HEADER_MAPPING[2]), LOGGER);
						System.exit(1);
					}else{
						// Blank values are never recorded, so two rows that both leave the MID
						// empty pass the duplicate check and are both accepted.
						if(Common.isNotEmpty(record.get(FILE_HEADER_MAPPING[0]))){
							referenceNoSet.add(record.get(FILE_HEADER_MAPPING[0]));
						}
						if(Common.isNotEmpty(record.get(FILE_HEADER_MAPPING[1]))){
							merchantIdSet.add(record.get(FILE_HEADER_MAPPING[1]));
						}
						if(Common.isNotEmpty(record.get(FILE_HEADER_MAPPING[2]))){
							serialNoSet.add(record.get(FILE_HEADER_MAPPING[2]));
						}
						
						
						MerchantInfo merchantInfo =new MerchantInfo(
							record.get(FILE_HEADER_MAPPING[0]),
							record.get(FILE_HEADER_MAPPING[1]),
							record.get(FILE_HEADER_MAPPING[2]));
					
						merchantInfoList.add(merchantInfo);
					}
						
				}

			}
		}catch (IOException e) {
			// Keeps the original IOException as the cause so callers see why the file could not be
			// read.
			throw new MassKeyException(e.getMessage(), e);   
		} finally {
			// The parser is closed before its underlying reader. A close failure is only logged,
			// so the list parsed so far is still returned.
			try {
				if (csvFileParser != null) {
					csvFileParser.close();
				}
				if (fileReader != null) {
					fileReader.close();
				}
			} catch (IOException closeException) {
				LOGGER.error("Could not close " + csvFile, closeException);
			}
		} 

		// The list is empty when the file holds only the header line or nothing at all.
		return merchantInfoList;
	}

}
