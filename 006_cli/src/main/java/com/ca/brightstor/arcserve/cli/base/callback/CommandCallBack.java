/*
 * Runs named commands that arrive through a server callback as local console, file, help and exit
 * actions. invoke takes the DataTable from an SQLResult, reads the first row's Command and
 * ParamList columns, and uses reflection to call the public method of that name that takes one
 * List; the COMMAND_* constants hold some of these names. The other methods read and write files,
 * print to stdout, read stdin, open local or web help pages, or end the JVM. Most failures are
 * logged at debug level and give a null result.
 */
package com.ca.brightstor.arcserve.cli.base.callback;

import com.ca.BrightStor.DataModel.DataRow;
import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.IEnumerator;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.cli.common.Eradicator;
import com.ca.brightstor.arcserve.cli.common.ParserUtil;
import com.ca.brightstor.arcserve.management.AbstractCallBack;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.apache.log4j.Logger;

/**
 * Command callback class
 *
 */

public class CommandCallBack extends AbstractCallBack {
    private static Logger log = Logger.getLogger(CommandCallBack.class);

    public static final String COMMAND_READFILE = "readFile";
    public static final String COMMAND_APPENDTOFILE = "appendToFile";
    public static final String COMMAND_OVERWRITEFILE = "overwriteFile";
    public static final String COMMAND_WRITECONSOLE = "writeConsole";
    public static final String COMMAND_WRITELNCONSOLE = "writelnConsole";
    public static final String COMMAND_TERMINATEWITHEXITCODE = "terminateWithExitCode";
    /**
     * Backslash-separated segment appended to the install directory, so the local help path is
     * Windows-style.
     */
    public static final String PATH_HELP_EXAMPLES_HTML_R16 = "\\Doc\\Bookshelf_Files\\HTML\\caabhelp\\";

    // r15 - as_ca_.*_command_line.htm, r16 - cl_ca_.*.htm
    private final String CHM_HELP_SEPARATOR_R15 = "as_";
    private final String CHM_HELP_PREFIX_R15    = "_command_line.htm";
    /**
     * showHelp and showExamples build page names from this prefix, so command "backup" gives
     * "cl_ca_backup.htm".
     */
    private final String CHM_HELP_SEPARATOR_R16 = "cl_ca_";
    private final String CHM_HELP_PREFIX_R16    = ".htm";
    // r15 - as_ca_.*_command_line_examples.htm, r16 - cl_ca_.*_ex.htm
    private final String CHM_EXAMPLES_PREFIX    = "_command_line_examples.htm";
    private final String CHM_EXAMPLES_PREFIX_R16 = "_ex.htm";
    private final String CHM_EXAMPLES_SEPARATOR = "ca_";

    /**
     * One reader per instance wraps System.in, so text that one readConsole call buffers but does
     * not return is kept for the next call.
     */
    private final BufferedReader consoleReader = new BufferedReader(new InputStreamReader(System.in));


    /**
     * Default constructor
     *
     * @throws RemoteException java.rmi.RemoteException.
     */
    public CommandCallBack() throws RemoteException {
        super();
    }

    /**
     * @param type Callback Name
     * @param result callback parameter
     * @return result of invoke
     * @throws RemoteException Rmi exception
     */
    public Object invoke(String type, SQLResult result) throws RemoteException {
        DataTable dt;
        IEnumerator enumerator;
        DataRow row = null;
        
        try {
            dt = (DataTable) result.getValue();
            enumerator = dt.getRows().getEnumerator();
            // An empty table returns null without calling any method.
            if (!enumerator.MoveNext())
            	return null;
            row = (DataRow) enumerator.getCurrent();

            String command = (String) row.getItem("Command");
            List params = (List) row.getItem("ParamList");

            // The command must name a public method with exactly one List parameter; any other
            // name throws NoSuchMethodException, which the catch below turns into null.
            Method method = CommandCallBack.class.getMethod(command,   
                    new Class[] { List.class });
            // Returns whatever the target returns, often null; terminateWithExitCode can end the
            // JVM here and never return.
            return method.invoke(this, new Object[] { params });
        } catch (Exception e) {
        	// Reflection errors, bad casts and exceptions thrown by the target all end here, so a
        	// failure looks the same to the caller as a null result.
        	log.debug(e);
        }

        return null;
    }

    /**
     * @param param Parameter for read file operation
     * @return result from read operation
     */
    public List readFile(List param){
        // Every path in param is read into this one list, so lines from several files are joined
        // in list order.
        ArrayList lines = new ArrayList();
        String filePath;
              
        try{
            for(int i = 0; i < param.size(); i++ ){ 
                filePath = (String)param.get(i);
                ParserUtil.readFSListFile(filePath,lines);
            }
            return lines;
        }catch(Exception e){
            log.debug(e);
        }
        return null;
    }
    
    /**
     * Returns the client date format, time format and LCID taken from
     * the system properties, where set.
     */
    public List getCientDateTimeFormatter(List param){
        // Only properties that are set are added, so the list holds 0 to 3 values whose positions
        // shift: with just ClientTimeFormat and ClientLCID set, the time format sits at index 0.
        ArrayList lines = new ArrayList();                  
            if(  System.getProperty("ClientDateFormat") != null  ) {
                lines.add( System.getProperty("ClientDateFormat") );
        } 

        if(  System.getProperty("ClientTimeFormat") != null  ) {
             lines.add( System.getProperty("ClientTimeFormat") );
        }
        
        if(  System.getProperty("ClientLCID") != null  ) {
            lines.add( System.getProperty("ClientLCID") );
        }

        return lines;
    }

    /**
     * Returns the client's default time zone.
     */
    public TimeZone getCientTimeZone(List param) {
        return TimeZone.getDefault();
    }

    /**
     * @param param Parameter for show help operation
     * @return result from show help operation
     */
    public Object showHelp(List param){
        String command = null;
        // With the property "C:\BAB" the folder becomes
        // "C:\BAB\Doc\Bookshelf_Files\HTML\caabhelp\"; without it the path starts with placeholder
        // text, which the exists check tests like any other path.
        String bab_home = System.getProperty("com.ca.brightstor.arcserve.dir");
        String filePath = "";
        if (null != bab_home)
        	filePath = filePath + bab_home + PATH_HELP_EXAMPLES_HTML_R16;
        else {
        	filePath = filePath + "\"<BAB HOME>";
        	filePath = filePath + PATH_HELP_EXAMPLES_HTML_R16;
        }
        
        // Only the first element is used; with an empty list the path stays the help folder
        // itself.
        if (param.size() > 0) {
        	command = (String)param.iterator().next();
        	//For R16, CHM helps naming scheme is cl_ca_.*.htm
        	filePath = filePath + this.CHM_HELP_SEPARATOR_R16 + command + this.CHM_HELP_PREFIX_R16;
        }
        
        try {
            File htmlfile = new File(filePath);
            if (htmlfile.exists()) { 
                log.debug ("Found Local help htm! filepath: " + filePath);
                // If Desktop or its OPEN action is not supported, nothing opens and no message is
                // printed.
                if(Desktop.isDesktopSupported()) {              
                    Desktop desktop = Desktop.getDesktop();
                    if(desktop.isSupported(Desktop.Action.OPEN))
                        desktop.open(htmlfile);
                }
            }
            else {
                String helpPath = null;
                // The web fallback takes its base from the HelpPath value under this registry key.
                helpPath = ParserUtil.getWinRegValue ("Software\\ComputerAssociates\\CA ARCserve Backup", "HelpPath");
                
                if ( null != helpPath) {
                    log.debug ("helpPath: " + helpPath);
                    String html_path = helpPath;
                    // Joined with forward slashes, e.g. helpPath + "/caabhelp/cl_ca_backup.htm";
                    // with no command it points at the folder.
                    html_path = html_path + "/caabhelp/";
                    if (null != command)
                        html_path = html_path + this.CHM_HELP_SEPARATOR_R16 + command + this.CHM_HELP_PREFIX_R16;
                                        
                    log.debug ("Found web help htm! filepath: " + html_path);
                    if (false == ParserUtil.browseURL ( html_path )) {
                        System.out.println("ERROR: Failed to open the help webpage!");
                    }
                }
                else {
                    log.debug ("getHelpPathRegValue return null! ");
                    System.out.println("ERROR: Cannot find the help file!");
                }
            }
			
        } catch(Exception ex) {
            log.debug(ex.getMessage());
            System.out.println("ERROR: Failed to open the help file!");
        }
     
        return null;
    }

    /**
     * Finds a command's examples page the same way showHelp finds its help page, first under the
     * install directory and then from the registry HelpPath, but with the "_ex.htm" suffix, so
     * "backup" gives "cl_ca_backup_ex.htm". The outcome is reported only through stdout messages
     * and the debug log; the return value is always null.
     */
    public Object showExamples(List param){
        String command = null;
        String bab_home = System.getProperty( "com.ca.brightstor.arcserve.dir");
        String filePath = "";
        if ( null != bab_home )
            filePath = filePath + bab_home + PATH_HELP_EXAMPLES_HTML_R16;
        else {
        	filePath = filePath + "\"<BAB HOME>";
        	filePath = filePath + PATH_HELP_EXAMPLES_HTML_R16;
        }
        
        if (param.size() > 0) {
        	command = (String)param.iterator().next();
        	//For R16, CHM examples naming scheme is cl_ca_.*_ex.htm
        	filePath = filePath + this.CHM_HELP_SEPARATOR_R16 + command + this.CHM_EXAMPLES_PREFIX_R16;
        	
        } 
        
        try {
            File htmlfile = new File( filePath );
            if (htmlfile.exists()) { 
                log.debug ( "Found Local example htm! filepath: " + filePath );
                if(Desktop.isDesktopSupported()) { 	            
                    Desktop desktop = Desktop.getDesktop();
                    if(desktop.isSupported(Desktop.Action.OPEN))
                        desktop.open(htmlfile);
                }
            }
            else {
                String helpPath = null;
                helpPath = ParserUtil.getWinRegValue ( "Software\\ComputerAssociates\\CA ARCserve Backup", "HelpPath" );
                
                // Same two branches as in showHelp, with the null case tested first.
                if ( null == helpPath) {
                    log.debug ("getHelpPathRegValue return null! ");
                    System.out.println("ERROR: Cannot find the examples file!");
                }
                else {
                    log.debug ("helpPath: " + helpPath);
                    String html_path = helpPath;
                    html_path = html_path + "/caabhelp/";
                    html_path = html_path + this.CHM_HELP_SEPARATOR_R16 + command + this.CHM_EXAMPLES_PREFIX_R16;
                    log.debug ("Found web examples htm! filepath: " + html_path);
                    if (false == ParserUtil.browseURL ( html_path )) {
                        System.out.println("ERROR: Failed to open the examples webpage!");
                    }
                }
            }
			
        } catch(Exception ex) {
            System.out.println("ERROR: Failed to open the examples file!");
            log.debug ( ex.getMessage() );
        }
        
        return null;
    }

    /**
     * write file content
     * @param param the file's path, then the text to write
     * @return result from file content write operation
     */
    public Object overwriteFile(List param){
    	BufferedWriter writer = null;
        // The path is read outside the try, so an empty list throws to the caller, where invoke
        // catches it.
        String filePath = (String)param.get(0);
        
        try {
            // The false flag truncates an existing file; only element 1 is written, and any
            // further elements are ignored.
            writer = new BufferedWriter(new FileWriter(filePath, false));
            String line = (String)param.get(1);
            writer.write(line);
            writer.flush();
        } catch (Exception e) {
            log.debug(e);
        } finally {
        	// A failure on close is ignored after a write error has been logged.
        	try {
        		if (writer != null)
        		writer.close();
        	} catch (IOException e)
        	{}
        }
        
        return null;
    }
    /**
     * Appends content to the file.
     * @param param the file's path, then the text to write
     * @return result of appending file content operation
     */
    public Object appendToFile(List param){
        BufferedWriter writer = null;
        String filePath = (String)param.get(0);
        
        try {
            // The true flag appends to an existing file and creates it if it is missing.
            writer = new BufferedWriter(new FileWriter(filePath, true));
            String line = (String)param.get(1);
            writer.write(line);
            writer.flush();
        } catch (Exception e) {
            log.debug(e);
        } finally {
        	try {
        		if (writer != null)
        		writer.close();
        	} catch (IOException e)
        	{}
        }
        
        return null;
    }

    
     
    /**
     * Read param from console(stdin),need encoded
     * @param param Parameter for console read operation 
     * @return result from console read operation
     */
    public Object readConsoleEncoded( List param ){
        int          c;
        String text = "";

        // Reads raw bytes from System.in, not through consoleReader, so bytes that reader has
        // already buffered are not seen here.
        try {
            Eradicator.instance().launch();
            for (c = 0;;) {
                 try
                 {
                    // The first read blocks until input comes; the loop then goes on only while
                    // more bytes are already available, so a line "abc" typed with Enter is read
                    // whole, terminator included.
                    if ((c = System.in.read()) != -1) {
                        // Each byte becomes one char, so multi-byte input gives one char per byte.
                        Character ch = new Character((char) c);
                        text += ch.toString();
                    }

                    if (System.in.available() == 0) {
                        break;
                    }
                     
                 } catch(IOException ex) {
                     log.debug(ex);
                 }
            }
        } catch (Exception e) {
            log.debug( e.getMessage() );
        }
        
        // Kept outside the first try, so close runs whether or not the read loop failed.
        try {
            Eradicator.instance().close();
        } catch (Exception e) {
            log.debug( e );
        }
        
       return text;
    }
    
    /**
     * @param param Parameter for console read operation 
     * @return result from console read operation
     */
    public Object readConsole( List param ){
        String text = null;
        BufferedReader buf = consoleReader;
        
        try{
        	// Returns one line without its terminator, or null at end of stream or on an
        	// IOException.
        	text = buf.readLine();    	
        }catch(IOException e){
        	log.debug(e);
        }
       return text;
    }

    /**
     * @param param Write params operation
     * @return result from write console operation
     */
    public Object writeConsole(List param){   
    	// Elements are printed with no separator and flushed one by one; a non-String element
    	// throws ClassCastException.
    	Iterator iter = param.iterator();
    	while (iter.hasNext()) {
    		String text = (String)iter.next();
    		System.out.print(text);
    		System.out.flush();
    	}
    	return null;
    }
    
    /**
     * @param param Writeln params operation
     * @return result from writeln operation
     */
    public Object writelnConsole(List param){
    	Iterator iter = param.iterator();
    	while (iter.hasNext()) {
    		String text = (String)iter.next();
    		System.out.println(text);
    		System.out.flush();
    	}
    	return null;    	
    }
    
    /**
     * @param param Exit params operation
     * @return result from terminateWithExitCode operation
     */
    public Object terminateWithExitCode( List param ){
        // The first element is the exit code: [3] exits with 3, and a null or empty list exits
        // with -1.
        if (param != null && param.size() > 0) {
        	Integer exitCode = (Integer)param.get(0);
        	// A null first element neither exits nor throws; the method returns null.
        	if (exitCode != null) {
        		log.debug("Command Exit with : " + exitCode);
        		System.exit(exitCode);
        	}
        } else {
    		log.debug("Command Exit with : -1");
        	System.exit(-1);        	
        }
        
        return null;
    }
    
    /**
     * @param param File path followed by the texts to write
     * @return result from write file operation
     */
    public Object writeFile(List param){
        String      filePath = (String) param.get(0);
    	BufferedWriter writer = null;
        // Removes the path from the caller's own list before writing the rest.
        param.remove(0);
    	Iterator iter = param.iterator();

        try {
	        // Truncates the file and writes the remaining elements with no separator:
	        // ["out.txt","a","b"] gives a file holding "ab".
	        writer = new BufferedWriter(new FileWriter (filePath, false));
	    	while (iter.hasNext()) {
	    		String text = (String)iter.next();
	    		writer.write(text);
	            writer.flush();
	    	}    	
        } catch(Exception e) {
        	log.debug(e);
        } finally {
        	try {
        		if (writer != null)
        		writer.close();
        	} catch (IOException e)
        	{}
        }

        return null;
    }
}
