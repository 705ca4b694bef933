/*
 * Static helpers for a command-line tool, with no shared state. They resolve a host name and
 * address with fallbacks, read a Windows registry value, probe and open URLs, and read command or
 * list files after sniffing a byte order mark. They also find or remove options
 * case-insensitively. mergeCommand and splitCommand form a pair: merge wraps empty or
 * whitespace-bearing arguments in double quotes, and split strips quotes again, so {"a b","c"}
 * becomes "\"a b\" c" and splits back to {"a b","c"}.
 */
package com.ca.brightstor.arcserve.cli.common;

import com.ca.brightstor.arcserve.provider.common.WindowsRegistry;

import java.awt.Desktop;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.Inet6Address;
import java.net.URI;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class ParserUtil {
    
    /**
     * The BOM constants are matched against the leading file bytes packed big-endian, so FE FF
     * gives 0xFEFF and FF FE gives 0xFFFE. Both select the "UTF-16" decoder, which reads the mark
     * itself to choose the byte order.
     */
    private static final int UNICODE_BOM  = 0xFEFF;   //  FEFF: UTF-16 Big Endian
    private static final int UNICODE_RBOM = 0xFFFE;   //  FFFE: UTF-16 Little Endian
    private static final int UTF8_BOM     = 0xEFBBBF; //  EFBBBF::UTF8_BOM

    /**
     * Get the virtual hostname from system property
     * @return virtualHostname
     */
    public static String getVirtualHostname(){
        return System.getProperty ("com.ca.brightstor.arcserve.jcli.virtualHostname");
    }
    
    /**
     * Precedence is the given name if non-empty, then the virtual hostname property, then the
     * local host name, and finally the literal "localhost".
     */
    public static String getHostName(String HostName){
        String host = HostName;
        
        if (host == null || host.equals("")) {           
            host = getVirtualHostname();
           
            if (host == null) {
                System.out.println ("Fail to get virtual hostname, use local host name instead.");
                try {
                    host=Inet6Address.getLocalHost().getHostName();
                } catch (UnknownHostException e) {
                    host="localhost";
                }
            }
        }
        return host;
    }
    
    /**
     * @param keyPath reg path
     * @param key reg key
     * @return reg key value, or null on failure
     */
    public static String getWinRegValue( String keyPath, String key ) {
        boolean error = false;
        String regValue = null;
        
        // To detect system is Windows or Non Windows
        String os = System.getProperty("os.name");
        // Matches any os.name containing "windows" in any letter case. On every other platform the
        // method prints a message and returns null.
        if( os.toLowerCase().indexOf("Windows".toLowerCase()) != -1 ){
            try{
                WindowsRegistry registry = new WindowsRegistry();
                int regHandle  = registry.openKey(keyPath);
                // A handle of 0 is treated as a failed open.
                if( regHandle != 0 ) {
                    regValue = registry.getValue( regHandle, key );
                    if( null == regValue ){
                        System.out.println("ERROR: Cannot Get RegKey Value!");
                        error = true;
                    }
                }else{
                    System.out.println("ERROR: Failed Open RegKey!");
                    error = true;
                }
                
                registry.closeKey(regHandle);  
            } catch (Exception e){
                error = true;
            }
                      
        } else{
             System.out.println("Run on Non Windows Platform! OS="+os);
             error = true;
        }
        
        // Any error yields null, including an exception from closeKey after a value was already
        // read.
        if( true == error ){
            return null;
        } 
        
        return regValue;
    }
    
    /**
     * Check the URL with a HEAD request.
     * 
     * @return true if the response code is 200 (HTTP_OK)
     */ 
    public static boolean checkURLExist(String URLName){
        try {
          // setFollowRedirects is static, so it changes redirect handling for every
          // HttpURLConnection created later in the JVM. Here a 3xx reply is not followed, so a
          // redirected URL counts as not existing.
          HttpURLConnection.setFollowRedirects(false);
          HttpURLConnection con =
             (HttpURLConnection) new URL(URLName).openConnection();
          con.setRequestMethod("HEAD");

          // Only exactly 200 counts; any other status, or any exception such as a malformed URL or
          // a refused connection, gives false.
          return (con.getResponseCode() == HttpURLConnection.HTTP_OK);
        }
        catch (Exception e) {
           e.printStackTrace();
           return false;
        }
    }
    
    /**
     * Browse the URL
     * 
     * @param path URL
     * @return true: succ, false: fail
     */
    public static boolean browseURL(String path){

        // A URI syntax error or a failing browse call reaches the catch and returns false. When
        // the desktop or its BROWSE action is unsupported, nothing is opened and the method falls
        // through to true.
        try {
            if (Desktop.isDesktopSupported()) {
                Desktop desktop = Desktop.getDesktop();

                if (desktop.isSupported(Desktop.Action.BROWSE)) {
                    URI uri = new URI(path);
                    desktop.browse(uri);
                }
            }
            
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
    
    /**
     * Get the host address for the hostname
     * 
     * @param hostName host name
     * @return host address
     * @throws RuntimeException
     * @see getHostName
     */
    public static String getHostAddr(String hostName){
        String address = "";
        
        if (hostName == null || hostName.equals("") || hostName.equals("localhost")) {
            try {
                address=Inet6Address.getLocalHost().getHostAddress();
            } catch (UnknownHostException e) {
                address="127.0.0.1";
            }
        } else {
            try {
                address = Inet6Address.getByName(hostName).getHostAddress();
            } catch (UnknownHostException e) {
                // Unlike getHostName, an unresolvable name here is not replaced by a default; it
                // becomes an unchecked exception.
                throw new RuntimeException("Unknow host name: " + hostName);
            } 
        }

        return address;
    }    
    
    /** 
     * merge Command
     */
    public static String mergeCommand(String command[]){
        // A null array gives an empty string, and elements are joined by single spaces.
        StringBuffer buf = new StringBuffer();
        
        if (command != null){
            for (int i=0; i<command.length; i++){
                if (i>0) {
                    buf.append(" ");
                }
                
                // Empty arguments are quoted so they survive splitCommand as "" tokens. For
                // example, {"copy", "", "a b"} becomes copy "" "a b".
                if (command[i].length() == 0 ||
                    command[i].indexOf(" ") >= 0 || 
                    command[i].indexOf("\t") >= 0 ||
                    command[i].indexOf("\n") >= 0 ||
                    command[i].indexOf("\r") >= 0) {
                    buf.append("\"").append(command[i]).append("\"");
                } else {
                    buf.append(command[i]);
                }
            }
        }
        
        return buf.toString();
    }
    
    /**
     * @param command
     * @return command[]
     */
    public static String[] splitCommand(String command){
        // Splits on whitespace outside double quotes and drops the quote characters. Tracing a ""
        // "b c": 'a' is flushed at the space; the two quotes set quoted, so the next space emits
        // an empty token; "b c" keeps its inner space and is flushed at the end. The result is
        // ["a", "", "b c"]. A quote inside a word joins text, so x"y z" gives "xy z".
        if (command == null) {
            return new String[] {};
        }
        
        boolean inQuote = false;
        boolean quoted = false;
        List tokens = new ArrayList();
        StringBuffer buf = new StringBuffer();
        
        char ch;
        for (int i=0; i<command.length(); i++){
            ch = command.charAt(i);
            
            if (ch == '"') {
                // The quote itself is never kept, but "" yields an empty token, and an unclosed quote
                // runs to the end of the string.
                inQuote = !inQuote;
                quoted = true;
            } else if (ch <= ' ') {
                if (inQuote) {
                    buf.append(ch);
                } else {
                    // The quoted flag lets a pair of quotes with nothing between them still
                    // produce a token. It is reset only when a token is emitted.
                    if (buf.length() > 0 || quoted) {
                        tokens.add(buf.toString());
                        buf.setLength(0);
                        quoted = false;
                    }
                }
            } else {
                buf.append(ch);
            }
        }
        
        // Flushes the last token, which has no trailing separator.
        if (buf.length() > 0 || quoted){
            tokens.add(buf.toString());
            buf.setLength(0);
        }
        
        String result[] = new String[tokens.size()];
        tokens.toArray(result);
        
        return result;
    }
    
    /**
     * Read file, and return command line
     * @param file
     * @return command
     * @throws FileNotFoundException
     * @throws IOException
     */
    public static String readFile(String file) throws FileNotFoundException, IOException {
        // Reads the file's first three bytes to detect a BOM, closes that stream, then reopens the
        // file with the matching charset. The lines are joined into one space-separated command
        // string.
        StringBuffer buf = new StringBuffer();
        BufferedReader reader = null ;
        FileInputStream fr = null;
        
        try {
            fr = new FileInputStream(file);
            int first=0, second=0, third=0;
            // read returns -1 at end of stream. Bytes that are never read keep their initial 0,
            // and a -1 makes the packed value negative or shifted.
            first=fr.read();
            
            if (first != -1) {
                second=fr.read();
                
                if (second != -1) {
                    third=fr.read();
                }
            }
            
            fr.close();
            fr=null;
            
            InputStreamReader input = null;
            String line = null;
            // Example: EF BB BF packs as 0xEF0000 + 0xBB00 + 0xBF = 0xEFBBBF.
            int bom = (first << 16) + (second << 8) + third;   // first 3 bytes
                        
            if (bom == UTF8_BOM){ 		// Check EFBBBF: UTF8
                // Java's UTF-8 decoder leaves the mark in the text as U+FEFF. It is removed only
                // because the loop below drops everything before the first '-'.
                input = new InputStreamReader( new FileInputStream(file), "UTF-8"); 
                reader = new BufferedReader(input);
                
                while ((line = reader.readLine()) != null){
                    // Each line ends with a single space, so lines become space-separated parts of
                    // one command, with a trailing space.
                    buf.append(line).append(" ");
                }
            } else {                    //  not a UTF-8 BOM
                bom = (first << 8) + second;  // Check the first 2 bytes
                
                if (bom == UNICODE_BOM || bom == UNICODE_RBOM){ 
                    input = new InputStreamReader( new FileInputStream(file), "UTF-16"); 
                    reader = new BufferedReader(input);
                    
                    while ((line = reader.readLine()) != null){
                        buf.append(line).append(" ");
                    }
                } else {                // does not have BOM
                    // With no BOM, the platform default charset decides the decoding.
                    input = new InputStreamReader( new FileInputStream(file) ); 
                    reader = new BufferedReader(input);
                    
                    while ((line = reader.readLine()) != null){
                        buf.append(line).append(" ");
                    }
                }
            }
        } finally {
            if (fr != null){
                try {
                    fr.close();
               } catch (IOException e){}
            }
            
            if (reader != null){
                try {
                    reader.close();
                } catch (IOException e){}
            }
        }

        // Skip everything before the first option
        String comline = buf.toString();
        while (comline.length()>0 && comline.charAt(0) != '-')
            comline = comline.substring(1);
        
        return comline;
    }
    
    
    /**
     * Appends every line of the file to the caller's list, using the same three-byte BOM probe and
     * reopen as readFile. Existing list entries are kept.
     */
    public static void readFSListFile(String file, ArrayList lines)
        throws FileNotFoundException, IOException {
        BufferedReader reader = null;
        FileInputStream fr = null;
        
        try {
            fr = new FileInputStream(file);
            int first=0, second=0, third=0;
            first=fr.read();
            if (first != -1) {
                second=fr.read();
                if (second != -1) {
                    third=fr.read();
                }
            }
            fr.close();
            fr=null;
            
            InputStreamReader input = null;
            String line = null;
            int bom = (first << 16) + (second << 8) + third;   // first 3 bytes
            
            if (bom == UTF8_BOM){ 		// Check EFBBBF: UTF8
                input = new InputStreamReader( new FileInputStream(file), "UTF-8"); 
                reader = new BufferedReader(input);
                
                // Test UTF-8 if has BOM 
                int firstChar = reader.read();

                // If can't read BOM, reinitialize the UTF-8 reader. 
           		if (firstChar != 0xFEFF) {
            		reader.close();
            		input = new InputStreamReader(new FileInputStream(file),"UTF-8");
            		reader = new BufferedReader(input);
            	}

                while ((line = reader.readLine()) != null){
                    // Only this UTF-8 branch trims lines; the UTF-16 and default-charset branches
                    // add lines unchanged.
                    lines.add(line.trim());
                }
            } else {                    //  not a UTF-8 BOM
                bom = (first << 8) + second;  // Check the first 2 bytes
                if (bom == UNICODE_BOM || bom == UNICODE_RBOM){ 
                    input = new InputStreamReader( new FileInputStream(file), "UTF-16"); 
                    reader = new BufferedReader(input);
                    while ((line = reader.readLine()) != null){
                        lines.add(line);
                    }
                } else {                // does not have BOM
                    input = new InputStreamReader( new FileInputStream(file) ); 
                    reader = new BufferedReader(input);
                    while ((line = reader.readLine()) != null){
                        lines.add(line);
                    }
                }
            }
        } finally {
            if (fr != null){
                try {
                    fr.close();
                } catch (IOException e){}
            }
            
            if (reader != null){
                try {
                    reader.close();
                } catch (IOException e){}
            }
        }
    }
    
    /**
     * find the option index ignore letter case
     * @param command 
     * @param option
     * @return -1 no found, else found
     */
    public static int findOptionIgnoreCase(String command[], String option) {
        // Returns the index of the first element equal to option ignoring case, so duplicate
        // options after it are not reported.
        if (command == null || option == null) {
            return -1;
        } else {
            for (int i=0; i<command.length; i++){
                if (command[i].equalsIgnoreCase(option)){
                    return i;
                }
             }
        }
        return -1;
    }


    /**
     * find the option index ignore letter case
     * @param command 
     * @param option
     * @return -1 no found, else found
     */
    public static int findOptionIgnoreCase(List command, String option) {
        if (command == null || option == null) {
            return -1;
        } else {
            for (int i=0; i<command.size(); i++){
                // Calling equalsIgnoreCase on option means null list entries simply compare as
                // false.
                if (option.equalsIgnoreCase((String)command.get(i))){
                    return i;
                }
             }
        }
        return -1;
    }

    /**
     * When newCmd contains option, this removes the first occurrence of that option from fCmd
     * together with the element after it. For example, fCmd [-a, x, -b, y] with option -a becomes
     * [-b, y].
     */
    public static void removeOldKeyValue(ArrayList fCmd, String[] newCmd, String option) {
        if (findOptionIgnoreCase(newCmd, option) >= 0) {
            int index = findOptionIgnoreCase(fCmd, option);
            
            if (index >= 0) {
                // The following element is removed before the option so index still points at the
                // option. The element after the option is removed whatever it holds, and nothing
                // follows when the option is last.
                if (index+1 < fCmd.size()){
                    fCmd.remove(index+1);
                }
                fCmd.remove(index);
            }
        }
    }
}
