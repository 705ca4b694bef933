package com.ca.brightstor.arcserve.cli.restore;

import com.ca.brightstor.arcserve.cli.base.AbstractCommand;

/**
 * 
 * Main class of restore Command
 *
 * 
 */
public class RestoreCommand extends AbstractCommand {

	/**
	 * Main class of restore command
	 *
	 * 
	 */
	public static void main(String[] args) {
		RestoreCommand restore = new RestoreCommand();
		// With no arguments, -usage is parsed in their place and isNoParameter records that.
		if (args.length == 0){
			restore.isNoParameter=true;
			args = new String[1];
			args[0]="-usage";
		}

		restore.parseCommand("ca_restore", args);
		restore.execute();
	}
}
