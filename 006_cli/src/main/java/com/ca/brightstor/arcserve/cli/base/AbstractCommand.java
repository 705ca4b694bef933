/*
 * Turns a command line into one escaped command string, logs in to a management server over RMI,
 * and submits that string to a remote XML command provider, ending the process with System.exit.
 * parseCommand must run first: it expands "$" escapes, splices in the contents of a -f file, moves
 * connection and credential options into fields and forwards the rest into the command string.
 * execute then reads those fields to pick the registry host and a credential. When login fails, it
 * falls back to prompts on stdin. The stdin helpers read one buffered line at a time and trim the
 * platform line separator from its end.
 */
package com.ca.brightstor.arcserve.cli.base;

import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.cli.base.callback.CommandCallBack;
import com.ca.brightstor.arcserve.cli.common.Eradicator;
import com.ca.brightstor.arcserve.cli.common.ParserUtil;
import com.ca.brightstor.arcserve.management.EquivInfo;
import com.ca.brightstor.arcserve.management.ICallBack;
import com.ca.brightstor.arcserve.management.UserInfo;
import com.ca.brightstor.arcserve.management.exception.ManagementLoginException;
import com.ca.brightstor.arcserve.management.server.CARegistry;
import com.ca.brightstor.arcserve.management.server.ManagementServerLocator;
import com.ca.brightstor.arcserve.management.ssl.Configuration;
import com.ca.brightstor.arcserve.management.ssl.ManagementServerSSLClientSocketFactory;
import com.ca.brightstor.arcserve.services.ObjectName;
import com.ca.brightstor.arcserve.services.ServiceLocator;
import com.ca.brightstor.arcserve.xmlmanagementprovider.IXMLManagementProvider;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.rmi.RMISecurityManager;
import java.rmi.server.UnicastRemoteObject;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Instance fields carry what parseCommand parsed into execute, and execute ends the JVM, so each
 * object serves a single run.
 */
public abstract class AbstractCommand
{
	/**
	 * When true, execute exits with -2 even after the provider returns a result without error.
	 */
	protected boolean isNoParameter=false;
  /**
   * Host of the RMI registry; execute falls back to caHost, then to the local host name, when it
   * is unset or empty.
   */
  private String caProxy = null;
  /**
   * Server named by -cahost; parseCommand rewrites loopback or local aliases to the local host
   * name.
   */
  private String caHost = null;
  /**
   * Server named in login failure messages; it starts as caHost and is replaced by the server
   * carried in a ManagementLoginException.
   */
  private String primaryServer = null;
  private String localuser = null;
  private String localhost = null;
  private String localIP = null;
  private String user = null;
  /**
   * Holds the -hostuserpw value; the same value is also forwarded in the command string.
   */
  private String password = "" ;
  //add comman line input root password support
  private String carootPassword = null;
  //don't create equivlent 
  private boolean noequivcreation = false;
  /**
   * Sent as the password of a login whose user name is the literal "$&SecurityID&$".
   */
  private String securityId = null;
  /**
   * Together with datamover, builds a login whose user name is "$&DataMoverAuthKey&$" followed by
   * the -source value.
   */
  private String authkey = null;
  private String datamover = null;

  /**
   * Credentials read from the console: filled once by parseCommand for -registertoserver or
   * -datamoverauthkey, and again on each retry in ConnectServerForDataMover.
   */
  private UserInfo msUser = null;
  /**
   * Makes getUserInfo ask only for a password with user "caroot", and sends a failed first login
   * through the data-mover retry instead of the equivalence flow.
   */
  private boolean registerDataMover = false;
  /**
   * The built command text with each double quote preceded by a backslash, ready to sit inside
   * commandline="..." in execute.
   */
  private String command = null;

  /**
   * Only a single space counts as whitespace when deciding whether to quote a token; tabs are not
   * checked.
   */
  private static final String SEPERATOR=" ";
  
  /**
   * Exported RMI callback for the running command; execute stops and unexports it in its finally
   * block.
   */
  private ICallBack callback = null;

  private Locale theLocale = Locale.getDefault();

  private static Logger logger = Logger.getLogger(AbstractCommand.class);
  
  public static String[] handleF(String[] args){
	  
	  int index = ParserUtil.findOptionIgnoreCase(args,"-f");
	  if(index >=0 && index <args.length-1)
	  {
		  String file = args[index+1];
		  String fCmd = null;
		  try {
			fCmd = ParserUtil.readFile(file);
		} catch (FileNotFoundException e) {	
			logger.error("Cannot find -f file: "+file);
			System.out.println(CommandMessages.format(CommandMessages.FILE_CANNOT_FOUND,new Object[]{file}));
			System.exit(-1);
		} catch (IOException e) {
			logger.error("Failed to read -f file: "+file);
			System.out.println(CommandMessages.format(CommandMessages.FAILED_OPEN_FILE, new Object[]{file}));
			System.exit(-1);
		}
		  
        String[] fCmds = ParserUtil.splitCommand(fCmd);
        
        ArrayList cmdList = new ArrayList(fCmds.length);
        cmdList.addAll(Arrays.asList(fCmds));

        // The size check keeps an empty file from failing on get(0).
        if ((cmdList.size() > 0) && (("ca_backup".equalsIgnoreCase((String)cmdList.get(0))) || ("ca_restore".equalsIgnoreCase((String)cmdList.get(0)))))
        {
          cmdList.remove(0);
        }

        ParserUtil.removeOldKeyValue(cmdList, args, "-caproxy");
        ParserUtil.removeOldKeyValue(cmdList, args, "-cahost");
        ParserUtil.removeOldKeyValue(cmdList, args, "-hostuser");
        ParserUtil.removeOldKeyValue(cmdList, args, "-hostuserpw");
        ParserUtil.removeOldKeyValue(cmdList, args, "-securityid");

        fCmds = new String[cmdList.size()];

        cmdList.toArray(fCmds);
		  
		  // Two slots fewer than the sum, one for "-f" and one for the file name.
		  String[] result = new String[fCmds.length + args.length -2];
		  System.arraycopy(args, 0, result, 0, index);
		  System.arraycopy(fCmds, 0, result, index, fCmds.length);
		  System.arraycopy(args, index+2, result, index+fCmds.length, args.length -index -2);
		  args = result;

	  }
	  return args;
  }
  

  /**
   * Rewrites each argument and stores it back into the same array, which is also returned: "$$"
   * becomes "$", "$1" becomes "?", "$2" becomes "*". A "$" before any other character is logged
   * and dropped while that character is kept, so "a$1b$x$$" becomes "a?bx$".
   */
  public static String[] convertWildChars(String[] args)
  {
    for (int i = 0; i < args.length; i++)
    {
      String str = "";
      int len = args[i].length();
      for (int j = 0; j < len; j++)
      {
        if (args[i].charAt(j) == '$')
        {
          // A "$" as the last character ends the scan, so it is logged and left out of the result.
          if (j == len - 1)
          {
            logger.error("Found single '$' character: " + args[i]);
            break;
          }
          if (args[i].charAt(j + 1) == '$')
          {
            str = str + '$';
            // Skips the character after "$" since it has just been consumed.
            j++;
          }
          else if (args[i].charAt(j + 1) == '1')
          {
            str = str + '?';
            j++;
          }
          else if (args[i].charAt(j + 1) == '2')
          {
            str = str + '*';
            j++;
          }
          else
          {
            logger.error("Found single '$' character: " + args[i]);
          }
        }
        else
        {
          str = str + args[i].charAt(j);
        }
      }
      args[i] = str;
    }
    return args;
  }

  /**
   * Builds command from type and args in one left-to-right pass. The options -caproxy,
   * -securityid, -authkey, -carootpassword and -noequivcreation are consumed and never forwarded;
   * -pipepassword becomes "-password <line read>", -registerDataMover becomes -registertoserver,
   * and every other token is forwarded, quoted when empty or containing a space. A value-taking
   * option left as the last argument prints a message and exits -1, except -carootpassword, which
   * then means an empty password.
   */
  public void parseCommand(String type, String[] args)
  {
    // Convert the wild chars ( '$1' to '?','$2' to  '*'). 
    //  '$' must be followed by '$', '1', '2'.
    args = convertWildChars(args);

    // Handle the -f parameter. Merge the file content into the command line.
    args = handleF(args);

    // Wildcard expansion ran before the -f splice, so tokens read from the file keep any "$"
    // sequences as written.
    StringBuffer commandBuff = new StringBuffer(type).append(SEPERATOR);
    boolean hasWhitespace = false;

    for(int i =0; i < args.length;i++)
    {
      String option = args[i];
      //must follow by the caproxy name.
      if(option.equalsIgnoreCase("-caproxy")) {
        // The next argument is taken as the value even when it looks like another option.
        if (i < args.length -1){
          caProxy = args[++i];
        }
        else if (i == args.length -1){
          logger.error("No host name spcified for -caproxy.");
          System.out.println(CommandMessages.format(CommandMessages.NO_VALUE_FOR_OPTION, new Object[] {"-caproxy"}));
          System.exit(-1);
        }
      } else if(option.equalsIgnoreCase("-securityid")) {
        if (i < args.length -1){
          securityId = args[++i];
        }
        else if (i == args.length -1){
          logger.error("No security id spcified for -securityid.");
          System.out.println(CommandMessages.format(CommandMessages.NO_VALUE_FOR_OPTION, new Object[] {"-securityid"}));
          System.exit(-1);
        }
      } else if(option.equalsIgnoreCase("-authkey")) {
        if (i < args.length -1){
          authkey = args[++i];
        }
        else if (i == args.length -1){
          logger.error("No auth key spcified for -authkey.");
          System.out.println(CommandMessages.format(CommandMessages.NO_VALUE_FOR_OPTION, new Object[] {"-authkey"}));
          System.exit(-1);
        }
        // With an authkey, a failed first login in execute exits instead of offering to add an
        // equivalence.
        noequivcreation=true;
      }
      //add comman line input root password support
      else if(option.equalsIgnoreCase("-carootpassword")) {
          if (i < args.length -1){
            carootPassword = args[++i];
          }
          else if (i == args.length -1){
            //no password provided
        	  carootPassword = "";
          }
          // Here too a failed first login exits rather than prompting for an equivalence.
          noequivcreation=true;
      } 
      else {
    	  
    	  // The value is read without advancing i, so both -source and its value still reach the
    	  // final else branch and are forwarded.
    	  if(option.equalsIgnoreCase("-source")){
    		  if(i < args.length-1)
    			  this.datamover = args[i+1];
    		  else if(i == args.length-1){
    			  logger.error("No source spcified for -source.");
    			  System.out.println(CommandMessages.format(CommandMessages.NO_VALUE_FOR_OPTION, new Object[] {"-source"}));
    			  System.exit(-1);
    		  }
    	  }
    	  
        //don't create equivlent 
        if(option.equalsIgnoreCase("-noequivcreation")) {
          noequivcreation=true;
        } else if(option.equalsIgnoreCase("-pipepassword")) {
          try{
            // Reads one line from stdin; a blank line adds nothing to the command, and a read
            // error exits -1.
            String pipepassword = readSynchronized();
            if((pipepassword!=null) && (pipepassword.length()>0)){
              commandBuff.append("-password ");
              commandBuff.append(pipepassword);
              commandBuff.append(SEPERATOR);
            }
          } catch(IOException iex){
            logger.debug(iex.getMessage());
            System.exit(-1);
          }
        }
        
        //add register data mover to backup server 
        else if(option.equalsIgnoreCase("-registerDataMover")) {
          // Unlike -registertoserver below, this does not prompt now; credentials are asked for
          // only if the first login in execute fails.
          registerDataMover=true;
          commandBuff.append("-registertoserver");
          commandBuff.append(SEPERATOR);
        }
        else {
          // Empty or spaced tokens are wrapped in quotes so each stays a single token in the
          // command string.
          hasWhitespace = option.indexOf(SEPERATOR)>=0 || option.length() == 0;
          if(hasWhitespace) {
            commandBuff.append("\"").append(option).append("\"");
          } else {
            commandBuff.append(option);
          }
          commandBuff.append(SEPERATOR);

          // Get the hostname for -cahost. It may be a alias.
          if (option.equalsIgnoreCase("-cahost")) {
            if (i < args.length -1) {
              caHost = args[++i];
              if (isLocalHost(caHost)) {
                caHost = ParserUtil.getHostName("");
              }
              hasWhitespace = caHost.indexOf(SEPERATOR) >= 0 || caHost.length() == 0;
              if (hasWhitespace)
                commandBuff.append("\"").append(caHost).append("\"");
              else {
                commandBuff.append(caHost);
              }
              commandBuff.append(SEPERATOR);
            }
            else if (i == args.length -1) {
              logger.error("No host name spcified for -cahost.");
              System.out.println(CommandMessages.format(CommandMessages.NO_VALUE_FOR_OPTION, new Object[] {"-cahost"}));
              System.exit(-1);
            }
          }

          if (option.equalsIgnoreCase("-hostuser")) {
            if(i < args.length -1) {
              user = args[++i];

              hasWhitespace = user.indexOf(SEPERATOR)>=0 || user.length() == 0;
              if(hasWhitespace) {
                commandBuff.append("\"").append(user).append("\"");
              } else {
                commandBuff.append(user);
              }
              commandBuff.append(SEPERATOR);
            }
            else if (i == args.length -1) {
              logger.error("No user name spcified for -hostuser.");
              System.out.println(CommandMessages.format(CommandMessages.NO_VALUE_FOR_OPTION, new Object[] {"-hostuser"}));
              System.exit(-1);
            }
          }

          if (option.equalsIgnoreCase("-hostuserpw")) {
            if(i < args.length -1) {
              password = args[++i];

              hasWhitespace = password.indexOf(SEPERATOR)>=0 || password.length() == 0;
              if(hasWhitespace) {
                commandBuff.append("\"").append(password).append("\"");
              } else {
                commandBuff.append(password);
              }
              commandBuff.append(SEPERATOR);
            }
            else if (i == args.length -1)
            {
              logger.error("No password spcified for -hostuserpw.");
              System.out.println(CommandMessages.format(CommandMessages.NO_VALUE_FOR_OPTION, new Object[] {"-hostuserpw"}));
              System.exit(-1);
            }
          }

          // Prompts for credentials at most once; msUser then drives the first login in execute,
          // and a null from getUserInfo exits -1.
          if (option.equalsIgnoreCase("-registertoserver")
        		  || option.equalsIgnoreCase("-datamoverauthkey")) {

            registerDataMover = true;
            if (msUser == null) {
              msUser = getUserInfo();
              if (msUser == null) {
                System.exit(-1);
              }
            }
          }
        }
      }  
    }

    // Local host name, address and auth user feed the EquivInfo used for equivalence logins and
    // AddEquiv requests.
    localhost = ParserUtil.getHostName("");
    localIP = ParserUtil.getHostAddr(localhost);
    localuser = System.getProperty("com.ca.brightstor.arcserve.jcli.authuser");
    logger.info("Auth User: "+localuser);
    // Each double quote becomes backslash-quote because execute wraps the whole string in
    // commandline="...". Example: a -hostuser value a b is stored as "a b" in quotes and ends up
    // as \"a b\".
    command =commandBuff.toString().replaceAll("\\\"","\\\\\\\"");
  }

  /**
   * Connects, logs in and submits command, then exits: -1 for failures before the submit step, the
   * provider's Integer value on success, and -2 when the submit fails, returns an error, or
   * isNoParameter is set.
   */
  public final void execute()
  {
    // Tells the outer catch whether the submit step was reached, choosing exit -2 over -1.
    boolean bPhaseExecuteCmd = false;

    try {
      // The provider is loaded by name, so a JVM without this class only logs the error and
      // continues with its installed providers; position 1 gives it the highest preference.
      Object jsseProvider = 
          Class.forName("com.sun.net.ssl.internal.ssl.Provider").newInstance();
      Security.insertProviderAt((Provider)jsseProvider, 1);
    }
    catch(Exception e) {
      logger.error("Failed to initialize JSSE provider:", e);
    }

    /**
     * Define the security manager and set it 
     * for the 'jcli' script application.
     */
    System.setSecurityManager(new RMISecurityManager());
    
    IXMLManagementProvider provider = null;
    ManagementServerLocator managementService = null;
    SQLResult result = null;
    if (Configuration.isUseLocalHostName()) {
      System.setProperty("java.rmi.server.useLocalHostName", "true");
    }
    ServiceLocator service = null;
    CARegistry registry = null;
    try {
      int port = -1;
      // An explicit -caproxy wins; otherwise the registry is looked up on the -cahost server, and
      // both fall back to the local host name.
      if (caProxy == null && caHost != null) {
         caProxy = caHost;
      }

      if (caProxy == null || caProxy.equals("")) {
          caProxy = ParserUtil.getHostName(null);
      }

      if (caHost == null || caHost.equals("")) {
    	  caHost = ParserUtil.getHostName(null);
      }


      logger.info("Connecting rmiServer: "+caProxy);

      try {
        // Both the SSL choice and the port come from Configuration; plain mode passes no socket
        // factory.
        if (Configuration.isNeedSSL()) {
          port = Configuration.getSSLPort();
          registry = new CARegistry(caProxy, port, 
          new ManagementServerSSLClientSocketFactory());
        } else {
          port = Configuration.getNonSSLPort();
          registry = 
          new CARegistry(caProxy, port,null);
        }

        managementService = 
        registry.lookup("ManagementServerLocator");		
	  } catch (Exception e) {
		  // The literal name "localhost" selects the no-host prompt; any other name is shown in
		  // the wrong-host message before exiting -1.
		  if(caHost.equalsIgnoreCase("localhost")) {
			logger.debug(CommandMessages.PROMPT_NOCAHOST);
			System.out.print(CommandMessages.PROMPT_NOCAHOST);
		  } else {
			logger.debug(CommandMessages.format(CommandMessages.PROMPT_WRONGCAHOST,new Object[]{caHost}));
            System.out.print(CommandMessages.format(CommandMessages.PROMPT_WRONGCAHOST,new Object[]{caHost}));
		  }
		  logger.error("Can't connect to rmiServer",e);
		  System.exit(-1);
	  } 

      primaryServer = caHost;
      
      // Credential precedence: -carootpassword with user "caroot", console credentials from
      // parseCommand, -securityid, -authkey with -source, and otherwise an equivalence of local
      // user, host and IP. -authkey without -source therefore falls to the equivalence login.
      try{
        //add comman line input root password support
        if (carootPassword!=null) {
          logger.info("connect to server using userinfo");
          service = managementService.requestServiceLocator(
                 caHost, "6072", new UserInfo("caroot", carootPassword),theLocale);
        }
        else if (msUser!=null) {
          logger.info("connect to server using userinfo");
          service = managementService.requestServiceLocator(
                   caHost, "6072",msUser
                   ,theLocale);
        } else if(securityId!=null){
           logger.info("connect to server using userinfo");
           service = managementService.requestServiceLocator(
           caHost, "6072", new UserInfo("$&SecurityID&$", securityId),theLocale);
        } else if(authkey!=null && datamover!=null){
        	
        	logger.info("connect to server using userinfo (authkey)");
        	service = managementService.requestServiceLocator(caHost, "6072", new UserInfo("$&DataMoverAuthKey&$"+datamover, authkey), theLocale);
        	
        }else {
          EquivInfo equivInfo = new EquivInfo(localhost, localIP, localuser);
          logger.info("connect to server using equivinfo");
          service = managementService.requestServiceLocator(
                   caHost, "6072",equivInfo
                   ,theLocale);
        }
      } catch (Exception e) {
        // The failure is unwrapped two cause levels to reach a possible ManagementLoginException
        // naming the primary server; if either cause is missing, the outer catch handles the
        // resulting exception and exits -1.
        Exception manException = (Exception)(e.getCause().getCause());

        if (manException instanceof ManagementLoginException) {
          primaryServer = ((ManagementLoginException)manException).getPrimaryServer();
        }
        if (primaryServer == null) {
          primaryServer = "the primary server";
        }
        logger.error("Failed to check equiv on primary server "+primaryServer,e);
        // No interactive recovery when equivalence creation is disabled by option.
        if (noequivcreation) {
          System.out.println("Failed to check equiv on primary server " +primaryServer);
          System.exit(-1);
        }
        // For $&SecurityID&$ or $&DataMoverAuthKey&$
        // Login failed from the primary host server
        if(authkey!=null||securityId!=null){
          System.out.println("Failed to login primary server " +primaryServer);
          System.exit(-1);
        }

        // Data-mover runs prompt for credentials and log in with them; other runs try to add an
        // equivalence for the local user and then repeat the equivalence login, exiting -1 if it
        // still fails.
        if(registerDataMover){
          service=ConnectServerForDataMover(managementService);
        }else{

          ConnectServerAndAddEquiv(managementService);
          try{
            EquivInfo equivInfo = new EquivInfo(localhost, localIP, localuser);
            service = managementService.requestServiceLocator(caHost, "6072",equivInfo,theLocale);       
          }catch(Exception ee){
            logger.error("Failed to check equiv on Backup server",ee);
            System.exit(-1);
          }
        }
      }
      // A null service from the data-mover path fails here and exits -1 through this catch.
      try {
        ObjectName objectName = new ObjectName("BrightStor:service=XMLCommandProviderBean");
        provider = (IXMLManagementProvider)service.requestServiceMBean(objectName);
      } catch (Exception e) {
        logger.error("Failed to request provider",e);
        System.exit(-1);
      }
      
      try {
        // Set before the call so any later exception in this block exits with -2.
        bPhaseExecuteCmd = true;
        callback = new CommandCallBack();
        result = provider.queryDT("execute \"Submit\" commandline=\""+command+"\"",callback);
      } catch (Exception e) {
        logger.error("Failed to execute command(queryDT)",e);
      } finally {
          // The callback is stopped and unexported before any exit so the exported object is
          // released.
          if (callback != null) {
              provider.stopCallBack(callback);
              UnicastRemoteObject.unexportObject(callback,true);
              logger.log(Level.ALL,"Unexport the callback");
              callback = null;
          }
          if ( result != null && result.getError() == null) {
            if(isNoParameter){
            	System.exit(-2);
            }
            // Success: the process exit code is the provider's Integer value.
            Integer retCode = (Integer)result.getValue();
            System.exit(retCode.intValue());
          } else {
              logger.error("Provider failed to execute command",result != null ? result.getError() : null);
              System.exit(-2);
          }
      }
    } catch (Exception e) {
      logger.error("Failed to execute command (final)",e);
      if(true == bPhaseExecuteCmd) {
          System.exit(-2);
      }
      else {
          System.exit(-1);
      }
    }
  }
  
  /**
   * After a failed login, asks whether to retry; each yes, where an empty line counts as yes,
   * reads credentials with getUserInfo and retries, returning the service on the first success.
   * Any other answer exits -1, a null from getUserInfo exits -1, and other exceptions are only
   * logged, leaving the return value null.
   */
  private ServiceLocator ConnectServerForDataMover(ManagementServerLocator managementService){
    ServiceLocator service=null;

    try {

      String machine=null;
      if(caHost!=null && caHost.length()>0) {
        machine = caHost;
      } else {
        machine = ParserUtil.getHostName(null);
      }
      
      System.out.println(CommandMessages.format(CommandMessages.FAILED_LOGIN, new Object[] {primaryServer}));

      String input = readSynchronized();
      char c = 'y';
      if (input.length()>0) {
      c = input.charAt(0);
      }    

      // Newline and carriage return count as yes, which covers a line ending longer than the
      // platform separator, such as "\r\n" read where the separator is "\n".
      while (c == 'y' || c == 'Y' || c== '\n'||c=='\r') {
        
        msUser = getUserInfo();
        if (msUser == null) {
          System.exit(-1);
        }

        try{
          logger.info("connect to server using userinfo");
          service = managementService.requestServiceLocator(
                 caHost, "6072",msUser
                 ,theLocale);
          break;
        }catch(Exception e){
        	
          System.out.println(CommandMessages.format(CommandMessages.FAILED_LOGIN, new Object[] {primaryServer}));
          input = readSynchronized();
          c = 'y';
          if (input.length()>0) {
            c = input.charAt(0);
          }
		 }
       }
       
       // After a break c is still a yes, so this exits only when the user declined.
       if (!(c=='y' || c=='Y'|| c=='\n' ||c=='\r')) {
         System.exit(-1);
       }
      
    }catch(Exception ee){
      logger.debug(ee.getMessage());
      ee.printStackTrace();
    }
    
    return service;
	  
  }


  /**
   * Returns 0 once an AddEquiv request has been sent, and -1 when the user declines, credentials
   * cannot be read, or an unexpected error occurs. Each attempt logs in with the entered
   * credentials, fetches the security provider bean and sends AddEquiv linking the local user and
   * host to those credentials; the queryDT result is not inspected.
   */
  private int  ConnectServerAndAddEquiv(ManagementServerLocator managementService){
	    
	    
	    try {
		  UserInfo user = null;
	      System.out.println(CommandMessages.format(CommandMessages.INVALID_USER_ONHOST, new Object[] 
		              {localuser+"@"+localhost, primaryServer}));
		      
	      System.out.println();

		      
		  System.out.print(CommandMessages.PROMPT_ADD_EQUIVALENCE);
		      
		  String input = readSynchronized();
		  char c = 'y';
		  if (input.length()>0) {
		    c = input.charAt(0);
		  }
          while (c == 'y' || c == 'Y'|| c== '\n'||c=='\r') {
			 try {
			       
			     user  = getUserInfo();
			     if (user == null) {
			        return -1;
			     }
			     
			     logger.info("connect to server using userinfo");

			     System.out.println(CommandMessages.format(CommandMessages.PROMPT_ADD_EQUIVALENCE_CMD, new Object[] {caHost, localuser,localhost}));
			      
			     ServiceLocator service = managementService.requestServiceLocator(
			                                 caHost, "6072",user
			                                 ,theLocale);
			     ObjectName providerBean = new ObjectName("BrightStor:service=XMLSecurityProviderBean");
			     IXMLManagementProvider provider = (IXMLManagementProvider)service.requestServiceMBean(providerBean);
			
			     // Name and password get the same quote escaping as command because they sit
			     // inside quoted fields; host and local user values are inserted as they are.
			     String equivCommand = "execute \"AddEquiv\" "
			      + "BABHost=\""  +  caHost        + "\", "
			      + "LocalHost=\"" + localhost     + "\", "
			      + "LocalIP=\""   + localIP       + "\", "
			      + "LocalUser=\"" + localuser     + "\", "
			      + "BABUser=\""   + user.getName().replaceAll("\\\"","\\\\\\\"")    + "\", "
			      + "BABPassword=\"" + user.getPassword().replaceAll("\\\"","\\\\\\\"") + "\"";
			
			    provider.queryDT(equivCommand);
			    return 0;
			
			 } catch (Exception e) {
			      
		    	// A failed login or request lands here; the prompt names the entered user, and the
		    	// same yes rule decides whether to try again.
		    	System.out.print(CommandMessages.format(CommandMessages.PROMPT_ADD_EQUIVALENCE_CONTINUE,new Object[]{user.getName(),primaryServer}));
			      
			    
			    input = readSynchronized();
			    c = 'y';
			    if (input.length()>0) {
			      c = input.charAt(0);
			    }    
			}
	    }
	    return -1;
	    }catch(Exception ee) {
	      logger.debug(ee.getMessage());
	      ee.printStackTrace();
	      return -1;
	    }
	}
  /**
   * One System.in.read of up to 128 bytes, minus the platform separator length, decoded with the
   * default charset. Example: "admin\r\n" with separator "\r\n" gives count 7 and user "admin"; a
   * bare Enter, or end of input where count is -1, gives "caroot". Input past 128 bytes stays in
   * stdin for the next read.
   */
  private String readUserName() throws IOException {
	  
	  String text = "caroot";

	  byte[] buffUsername = new byte[128];
      int count = System.in.read(buffUsername);
      
      if (count > System.getProperty("line.separator", "\r\n").length()) {
          text = new String(buffUsername, 0, count - System.getProperty("line.separator", "\r\n").length());
      }
      else {
          text = "caroot";
      }
	      
	  return text;
  }

  /**
   * Same reading rule as readUserName, but a blank line or end of input yields an empty string;
   * used for the piped password and yes/no answers.
   */
  private String readSynchronized() throws IOException {
	  
	  String text = "";

	  byte[] buffUsername = new byte[128];
      int count = System.in.read(buffUsername);
    
      if (count > System.getProperty("line.separator", "\r\n").length()) {
          text = new String(buffUsername, 0, count - System.getProperty("line.separator", "\r\n").length());
      }
      else {
          text = "";
      }
	   
	   return text;
  }

  /**
   * Prompts for credentials for caHost, or the local host name when caHost is unset. Data-mover
   * runs fix the user as "caroot" and ask only for a password. Eradicator is launched before the
   * password read and closed after it even when the read fails. Returns null only when reading the
   * user name throws IOException; a password read error is logged and the user is built from what
   * was read.
   */
  private UserInfo getUserInfo() {
    UserInfo user = null;
    try {
    	String username = "";
  	  	String password = "";
      
  	  	String machine = null;
  	  	if(caHost!=null && caHost.length()>0)
  	  	{
  	  		
  	  		machine = caHost;
  	  	}
  	  	else
  	  	{
  	  		machine = ParserUtil.getHostName(null);
  	  	}
  	  	
  	  	if(registerDataMover){
  	  	  username = "caroot";
          System.out.print(CommandMessages.PROMPT_CAROOT_PASSWORD);
            
        } else {
          System.out.print(CommandMessages.format(CommandMessages.PROMPT_USERNAME,new Object[]{machine}));
          username = readUserName();
        
          System.out.print(CommandMessages.PROMPT_PASSWORD);

        }

        int c=0;
        
 	  
  		logger.info("begin to launch eradicator thread.");

  		try
  		{
  		  Eradicator.instance().launch();

  		  try 
  		  {
  			  // Reads one byte per pass and keeps going while more bytes are already buffered,
  			  // taking the whole pending line; each byte becomes one char, so multibyte characters
  			  // are split.
  			  do 
  			  {
  			    if ((c=System.in.read())!=-1)
  			    {
  		              Character ch = new Character((char)c);
  		              password = password+ch.toString();
  			    }
  		      } while (System.in.available() != 0);
  		  } catch (IOException ex) {
  			  throw ex;
  		  }
  			  
  		} catch (Exception e) {
  	      logger.debug(e.getMessage());
  		}
  		  
  		try {
  			  Eradicator.instance().close();
  		} catch (Exception e) {
  			  logger.debug(e.getMessage());
  		} 
  		  
  		// Strips the separator from the end; example: "pw\r\n" with separator "\r\n" becomes "pw",
  		// and a bare Enter becomes "".
  		if (password.length()>System.getProperty("line.separator", "\r\n").length()) {
            password = password.substring(0, password.length() - System.getProperty("line.separator", "\r\n").length());
        }
        else {
            password = "";
        }
  		
        logger.info("eradicator thread has been stopped.");
        user = new UserInfo(username,password);
    } catch(IOException e) {
      logger.debug(e.getMessage());
    }
    return user;
  }

  private boolean isLocalHost(String hostName) {

    try 
    {
      InetAddress localhost = InetAddress.getLocalHost();
      String localHostName = localhost.getHostName();

      // Find local IP : 127.0.0.1 
      // Resolve the given host and the local host by name or IP
      InetAddress[] hostAddrs = InetAddress.getAllByName(hostName);
      InetAddress[] localAddrs = InetAddress.getAllByName(localHostName); 

      if (localAddrs != null && hostAddrs != null) 
      { 
        for (int i = 0; i < hostAddrs.length; i++) 
        { 
          if (hostAddrs[i].isLoopbackAddress()) 
          { 
            return true; 
          } 

          for (int j = 0; j < localAddrs.length; j++) 
          { 
            if (hostAddrs[i].equals(localAddrs[j])) 
            { 
              return true; 
            } 
          } 
        } 
        return false; 
      } 
      else 
      { 
        return false; 
      } 
    } 
    catch (UnknownHostException e) 
    { 
      logger.debug(e.getMessage());
      return false; 
    }

  }



}
