/*
 * Command-line tool that turns input files into whitelist records. main declares the options,
 * configures log4j, stores the -in, -out and -outDir values in static fields and then calls
 * doWhitelist, which depends on those fields being set. doWhitelist expands input directories to
 * their .swf files, chooses an output path for each file with getOutPath and passes each file to
 * processFile. processFile checks the header with isSWF and sends SWF files to Hasher and all
 * other files to AirId, appending a record of two lines: a '#' line with the input path, then the
 * hash or id.
 */
package com.adobe.fms.tools.whitelist;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.cli.BasicParser;
import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.MissingOptionException;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.io.FileUtils;
import org.apache.log4j.BasicConfigurator;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
* 
* @mainpage Whitelist generator. 
* 
* <p>This tools is the utility, which helps to produce White List of approved publishers (AIR) and/or hashed player bytecode (SWF)<br>
Takes as argument set of AIR certificates or AIR application signatures or SWF files (or directories containing SWF files).
It will produces proper record for AIR white list and/or SWF hash list.<br>
</p>


<table border=0 cellspacing=0 cellpadding=4><tbody>
<tr><td>Name:</td><td>WhitelistGen</td></tr>
<tr><td>Version:</td><td>1.0.0</td></tr>
<tr><td>Language:</td><td>Java</td></tr>
</tbody></table>


@version 1.0.0 <br />

**/
@SuppressWarnings("deprecation")
public class WhitelistGen {

	/**
	 * @interface SupportFileType.
	 * <p>List of file types, which are can be handled by this program.</p>
	 */
	public interface SupportFileType
	{
		/**
		 * Used as the switch cases in processFile; getFileType returns only these two values.
		 */
		int SUPPORT_AIR = 0;
		int SUPPORT_SWF = 1;
	}
	
	/**
	 * @interface Version.
	 * <p>Version number of the product.</p>
	 */
	public interface Version
	{
		String MAJOR = "1";
		String MINOR = "0";
		String MICRO = "0";
	}
	/**
	* command line options represented by the Options instance.
	*/
	private static Options opt;
	/**
	* Program name and version banner of the product.
	*/
	private static String progName = "WhitelistGen";
	/**
	 * Printed for -v and again before the help text when options are missing.
	 */
	private static String version_info = progName + " version " + Version.MAJOR + "." + Version.MINOR + "." + Version.MICRO + " - White List generator.\n" + 
		"Copyright (C) 2011 Adobe Systems Incorporated. All rights reserved.\n" +
		"www.adobe.com\n";
	
	/**
	* airFile and whitelistFile extentions with default values.
	*/
	private static String airwhiteListFileExt = ".airwhitelist";
	/**
	 * processFile appends this or the AIR extension to every output path, so -out list gives
	 * list.whitelist for SWF inputs and list.airwhitelist for AIR inputs.
	 */
	private static String whiteListFileExt = ".whitelist";
	
	/**
	* Values for options.
	*/
	private static String[] valuesIn;
	/**
	 * An empty string means the option was not given; doWhitelist tests these with isEmpty.
	 */
	private static String valuesOut = "";
	private static String valuesOutDir = "";
	private static String propFile = "";
	
	static Logger logger = Logger.getLogger(WhitelistGen.class);
	
	
	/**
	 * MAIN method/ command line interface: parse cmd, prepare all necessary parameters, call main action routine.
	 * @param args  using for the command line.
	 */
	public static void main(String[] args) {
		
		
		
		 
		 // Console logging is set up first so that warnings issued before -l is handled, or when
		 // -l is ignored, are still shown.
		 BasicConfigurator.configure(); 
		try {
			opt = new Options();
			
			 opt.addOption( "in", "inputs", true, "Specify file name(s) (could be air signature or certificate file or swf) or dir containing swfs." );
			 opt.addOption( "out", "output",true, "Specify the desired name for whitelist, .airwhitelist or .whitelist extension" );
			 opt.addOption( "outDir", "outputDir", true, "Specify dir name for whitelist file(s)." );
			 opt.addOption( "h", "help", false, "Print this usage information" );
			 opt.addOption( "v", "version", false, "Print version information" );
			 opt.addOption( "l", "log", true, "Specify dir name or desired property file for loggin" );
			
            if (args == null||args.length==0)
            {
                // Caught below, which prints the banner and usage text.
                throw new MissingOptionException("Invalid arguments specified");
            }
			
    		BasicParser parser = new BasicParser();
			CommandLine cl = parser.parse( opt, args );
			// -h prints usage and does nothing else, even when other options are present.
			if( cl.hasOption( 'h' ) ) {
				
			     HelpFormatter f = new HelpFormatter();
			     f.printHelp( progName, opt );
			}
			else {
				if ( cl.hasOption( 'v' ) ) {
				    
				     System.out.println( version_info );
				     // -v exits before any input is processed.
				     System.exit(0);
				  }
				// init logger
				if ( cl.hasOption( "l" ) ) {
				    propFile = cl.getOptionValue( "l" );
				    
		    		// For -l conf, an existing directory conf loads conf/whitelist.properties,
		    		// while an existing file is used directly as the properties file.
		    		File dir = new File( propFile);
					if ( !dir.exists())
					{
						logger.warn("-l "+propFile +" must be an existing folder. Option is ignored");
					}else{
						if (dir.isDirectory())
						{
							propFile = dir.getAbsolutePath()+File.separatorChar+"whitelist.properties";
						}else{
							propFile=dir.getAbsolutePath();
						}
						PropertyConfigurator.configure(propFile);
					}
				  }	 
				if ( cl.hasOption( "in" ) ) {
				    valuesIn = cl.getOptionValues( "in" );
				}
				if ( cl.hasOption( "out" ) ) {
				    valuesOut = cl.getOptionValue( "out" );
				 }
				if ( cl.hasOption( "outDir" ) ) {
				    valuesOutDir = cl.getOptionValue( "outDir" );
				}
				if(valuesIn==null){
					 // -in is required; without it the same banner and usage path as for empty
					 // arguments is taken.
					 throw new MissingOptionException("Invalid arguments specified");
				}
				doWhitelist();
			}
		}
		catch (MissingOptionException e) {
              logger.error("Missing Option: "+ e.getMessage());
              HelpFormatter f = new HelpFormatter();
			  System.out.println( version_info );
			  f.printHelp( progName, opt );
		 }
		catch( ParseException e ) {
			logger.error ("Options parse problem " + ((e.getMessage() == null) ? "" : e.getMessage()));
		}
	}

	private static void doWhitelist() {
		try {
			String whiteListDir="";
			String whiteListFile="";
			
			// -outDir must name an existing directory; otherwise the process exits with status 0
			// before any input is read.
			if(!valuesOutDir.isEmpty()){
	    		File dir = new File(valuesOutDir);
				if ( dir.exists())
				{
					if (dir.isDirectory())
					{
						whiteListDir=dir.getAbsolutePath();
					}else
					{
						logger.error("-outDir "+valuesOutDir+ " must be an existing folder not a file");
						System.exit(0);
					}
				}else{
					logger.error("-outDir "+valuesOutDir+ " must be an existing folder");
					System.exit(0);
				}
			}
			
			if(!valuesOut.isEmpty()){
				File file = new File(valuesOut);
				whiteListFile=file.getAbsolutePath();
			}
			
            // With a single -out file every input adds to that file. Without it, processAirFile
            // and processSWFFile still switch to append when their output file already exists.
            boolean append = false;
			if(!whiteListFile.isEmpty()){
				append=true;
			}
			
			for(int i=0; i<valuesIn.length; ++i){
				File inFile = new File(valuesIn[i]);
				if (!inFile.exists()){
					logger.warn("Specified file or directory does not exist : " + valuesIn[i]);
					continue;
				}
				// Single files go through type detection, while directories contribute only files
				// with the .swf extension, found recursively.
				if(inFile.isFile()){
					File outFilepath = new File( getOutPath(valuesIn[i], whiteListDir,whiteListFile) );
					processFile(valuesIn[i], outFilepath.getPath(),append, whiteListFile);
					
				} 
				else{
					// get all swf from directory
					String[] filter = {"swf"}; 
					// With extension filter "swf" and recursive set to true, FileUtils returns
					// matching files from all subdirectories.
					Collection<File> swfFiles = FileUtils.listFiles(inFile, filter, true);
					for (Iterator<File> iterator = swfFiles.iterator(); iterator.hasNext();) {
						File file = iterator.next();
						File outFilepath = new File( getOutPath(file.getAbsolutePath(), whiteListDir,whiteListFile) );
						processFile(file.getAbsolutePath(), outFilepath.getPath(),append, whiteListFile);
		            }
				}
			}
		}catch (Throwable e){
			 logger.error(e.toString());
			 e.printStackTrace();
		}
	}

	private static boolean processFile(String inFile, String outFile, boolean append, String whitelistFile) {
		try{
			// The type comes from the file header, not its extension, and picks both the handler
			// and the output extension.
			switch (getFileType(inFile)) {
			case SupportFileType.SUPPORT_AIR:
				return processAirFile(inFile,outFile + airwhiteListFileExt,append);
			case SupportFileType.SUPPORT_SWF:
				return processSWFFile(inFile,outFile + whiteListFileExt,append);
			default:
				logger.warn(inFile + "Can't recognize file type");
				break;
			}
		}catch(Throwable e){
			logger.error(inFile + "processing failed " + ((e.getMessage() == null) ? "" : e.getMessage()) );
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Any file that fails the SWF header check is handled as AIR, including files that could not
	 * be read.
	 */
	private static int getFileType(String inFile) {
		if(isSWF(inFile)){
			return SupportFileType.SUPPORT_SWF;
		}else{
			return SupportFileType.SUPPORT_AIR;
		}
	}

	private static boolean processAirFile(String inFile, String outFile, boolean append) {
		try{
			File outFilepath = new File(outFile);
			// An existing output file forces append so that earlier records are kept.
			if (! append && outFilepath.exists()) append = true;
			
			AirId  airID = new AirId(inFile);
			String strId = airID.getId();
			if (strId.isEmpty()){
				logger.error(inFile + " processing failed");
				return false;
			}
			
			FileWriter out = new FileWriter(outFile, append);
			// The length is read after opening. In append mode existing content remains, so a
			// blank separator goes before the new record; without append, FileWriter has emptied
			// the file and no separator is written.
			if(new File(outFile).length() > 0 )
				out.write('\n');
			out.write("# " + inFile + '\n');
			out.write(strId + '\n');
			out.close();

			logger.info(inFile + " Id is recorded in " + outFile);
			return true;
		} catch (IOException e) {
			logger.error (inFile + "processing failed " + ((e.getMessage() == null) ? "" : e.getMessage()) );
			e.printStackTrace();
		}
		return false;
	}

	private static boolean processSWFFile(String inFile, String outFile, boolean append) {
		try{
			logger.info("SWF file: " + inFile);
			
			File outFilepath = new File(outFile);
			// Same append rule as processAirFile, so repeated runs add records to an existing list
			// instead of replacing it.
			if (! append && outFilepath.exists()) append = true;
			 
			Hasher hasher = new Hasher(inFile);
			String hash = hasher.getHash(); 
			if (hash.isEmpty()){
				logger.error(inFile + " processing failed");
				return false;
			}
			
			FileWriter out = new FileWriter(outFile, append);
			// Same separator rule as processAirFile: a newline goes before the record only when
			// the file already has content.
			if(new File(outFile).length() > 0 )
				out.write('\n');
			out.write("# " + inFile + '\n');
			out.write(hash + '\n');
			out.close();
			
			logger.info(inFile + " processed succesfully. Hashed to " + outFile);
			return true;
		} catch (Throwable e) {
			logger.error (inFile + "processing failed " + ((e.getMessage() == null) ? "" : e.getMessage()) );
			e.printStackTrace();
		}
		return false;
	}

	private static boolean isSWF(String inFile) {
		// FileReader decodes with the platform charset, and the header is checked as characters.
		try (FileReader input = new FileReader(inFile)) {
			char[] bytes = new char[3];
			input.read(bytes, 0, 3);
			// Accepts the SWF signatures FWS, CWS and ZWS. A file shorter than three characters
			// leaves '\0' in the unread slots and fails the check.
			if (bytes[1] == 'W' && bytes[2] == 'S') {
			    if (bytes[0] == 'C') {
					return true;
			    } else if (bytes[0] == 'Z') {
			    	return true;
			    } else if (bytes[0] == 'F') {
			    	return true;
			    }
			}
		}catch(IOException e){
			logger.error (inFile + "processing failed " + ((e.getMessage() == null) ? "" : e.getMessage()) );
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * -out wins over -outDir, which wins over the current directory. For example, input
	 * /a/game.swf with -outDir /o gives /o/game.swf, and processFile then adds .whitelist.
	 */
	private static String getOutPath(String inFile, String whiteListDir, String whitelistFile) {
		String outPath = "";
		try{
			
			if(!whitelistFile.isEmpty()){
				if(!whiteListDir.isEmpty()){
					logger.warn("both options --out "+whitelistFile+ " --outDir "+ whiteListDir + " are specified.\n" +
									" --outDir "+whiteListDir+ " option is ingored.");
				}
				outPath = whitelistFile;
			} else if(!whiteListDir.isEmpty()){
				
	    		File in = new File(inFile);
				File file = new File( whiteListDir + File.separatorChar+in.getName());
				outPath = file.getAbsolutePath();
				
			} else {
				File file = new File(inFile);
				file.getName();
				File curDir = new File ( "." );
				String curDirPath = curDir.getAbsolutePath();
				// The path of "." ends in a dot, as in /home/u/., so dropping the last character
				// gives /home/u/ and the file name is appended to it, giving /home/u/game.swf.
				File newFile = new File ( curDirPath.substring(0, curDirPath.length()-1) + file.getName() );
				outPath = newFile.getAbsolutePath();
			}
			return outPath;
		}catch (Throwable e){
			logger.error (inFile + "processing failed " + ((e.getMessage() == null) ? "" : e.getMessage()) );
			e.printStackTrace();
		}
		return "";
	}
}
