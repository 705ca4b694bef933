/*
 * Part of the management server stand-in: the ca_restore command lines it takes (Submit). It
 * checks the command line, talks to the client's console and files through the callback and
 * numbers the jobs it accepts; it restores nothing.
 *
 *   ca_restore -usage
 *   ca_restore [-source host path...] [-filelist file] [-dest path] [-tape name] [-session n]
 *              [-cahost host] [-hostuser user] [-hostuserpw pw] [-username user] [-password pw]
 *              [-registertoserver] [-confirm]
 *
 * Exit codes: 0 job submitted (or usage shown, data mover registered), 1 nothing to restore or
 * cancelled at the -confirm question, 2 invalid command line. When the -filelist file cannot be
 * read, the client is terminated with exit code 3 (terminateWithExitCode) and the job ends in error.
 */

package com.ca.brightstor.arcserve.xmlmanagementprovider;

import com.ca.brightstor.arcserve.cli.common.ParserUtil;

import java.rmi.RemoteException;
import java.rmi.server.RemoteServer;
import java.rmi.server.ServerNotActiveException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

class RestoreJobs {

    private static final String[] VALUE_OPTIONS = { "-filelist", "-dest", "-tape", "-session", "-cahost", "-hostuser",
            "-hostuserpw", "-username", "-password" };

    private final AtomicInteger lastJob = new AtomicInteger();

    int submit(String commandLine, Console console) throws RemoteException {
        String[] words = ParserUtil.splitCommand(commandLine);
        if (words.length == 0 || !"ca_restore".equalsIgnoreCase(words[0])) {
            console.println("This server runs no command " + (words.length == 0 ? "" : words[0]) + ".");
            return 2;
        }
        String[] values = new String[VALUE_OPTIONS.length];
        String source = null;
        List paths = new ArrayList();
        boolean confirm = false;
        boolean register = false;
        StringBuffer received = new StringBuffer(words[0]);
        for (int i = 1; i < words.length; i++) {
            String option = words[i].toLowerCase();
            received.append(' ').append(quote(words[i]));
            if (option.equals("-usage")) {
                usage(console);
                return 0;
            } else if (option.equals("-confirm")) {
                confirm = true;
            } else if (option.equals("-registertoserver")) {
                register = true;
            } else if (option.equals("-source")) {
                for (; i + 1 < words.length && !words[i + 1].startsWith("-"); i++) {
                    received.append(' ').append(quote(words[i + 1]));
                    if (source == null) {
                        source = words[i + 1];
                    } else {
                        paths.add(words[i + 1]);
                    }
                }
            } else {
                int v = indexOf(option);
                if (v < 0) {
                    console.println("Unknown option " + words[i] + " (ca_restore -usage lists the options).");
                    return 2;
                }
                if (i + 1 == words.length) {
                    console.println("The option " + words[i] + " needs a value.");
                    return 2;
                }
                values[v] = words[++i];
                received.append(' ').append(option.endsWith("pw") || option.equals("-password") ? "****" : quote(values[v]));
            }
        }
        console.println("Received: " + received);
        if (register) {
            console.println("Data mover " + (source != null ? source : clientHost()) + " registered with this server.");
        }
        if (values[0] != null) {
            List lines = console.readFiles(values[0]);
            if (lines == null) {
                console.println("Cannot read the file list " + values[0] + ".");
                console.terminate(3);
                throw new IllegalStateException("Job ended: the client was terminated with exit code 3");
            }
            for (int i = 0; i < lines.size(); i++) {
                if (((String) lines.get(i)).trim().length() > 0) {
                    paths.add(lines.get(i));
                }
            }
        }
        if (paths.isEmpty()) {
            if (register) {
                return 0;
            }
            console.println("Nothing to restore: give -source host path... or -filelist file.");
            return 1;
        }
        String dest = values[1] != null ? values[1] : "the original location";
        if (confirm) {
            console.write("Restore " + paths.size() + " item(s) from " + source + " to " + dest + "? (y/n) ");
            String answer = console.readLine();
            if (answer == null || !answer.trim().toLowerCase().startsWith("y")) {
                console.println("Restore job cancelled.");
                return 1;
            }
        }
        TimeZone zone = console.timeZone();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss z");
        format.setTimeZone(zone);
        console.println("Restore job " + lastJob.incrementAndGet() + " submitted at " + format.format(new Date()) + ".");
        console.println("  source: " + (source != null ? source : clientHost())
                + (values[2] != null ? ", tape " + values[2] : "") + (values[3] != null ? ", session " + values[3] : "")
                + (values[5] != null ? ", as user " + values[5] : ""));
        if (values[8] != null) {
            console.println("  session password: " + values[8].length() + " characters");
        }
        for (int i = 0; i < paths.size(); i++) {
            console.println("  " + paths.get(i) + " -> " + dest);
        }
        return 0;
    }

    private static int indexOf(String option) {
        for (int i = 0; i < VALUE_OPTIONS.length; i++) {
            if (VALUE_OPTIONS[i].equals(option)) {
                return i;
            }
        }
        return -1;
    }

    private static String quote(String word) {
        return word.indexOf(' ') >= 0 ? "\"" + word + "\"" : word;
    }

    private static String clientHost() {
        try {
            return RemoteServer.getClientHost();
        } catch (ServerNotActiveException e) {
            return "the client";
        }
    }

    private static void usage(Console console) throws RemoteException {
        String[] lines = {
                "Usage: ca_restore [options]",
                "  -source host path...   machine and files to restore",
                "  -filelist file         read the files to restore from a file (one a line)",
                "  -dest path             where to restore (default: the original location)",
                "  -tape name             tape to restore from",
                "  -session n             session on the tape",
                "  -cahost host           backup server",
                "  -hostuser user         user on the source machine",
                "  -hostuserpw pw         its password",
                "  -username user         session user",
                "  -password pw           session password (-pipepassword reads it from stdin)",
                "  -registertoserver      register the source machine as a data mover",
                "  -confirm               ask before the job is submitted",
                "  -usage                 this text",
                "  -f file                read further options from a file",
                "Login: by equivalence, or -carootpassword pw, -securityid id, -authkey key (with -source)." };
        for (int i = 0; i < lines.length; i++) {
            console.println(lines[i]);
        }
    }
}
