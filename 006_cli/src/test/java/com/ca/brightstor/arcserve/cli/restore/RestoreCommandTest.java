/*
 * Runs the restore client's main in this JVM against a ManagementServer on the loopback address,
 * feeding stdin answers and capturing stdout and the exit code. start writes a settings file and
 * sets the client properties. It then installs an all-permission policy and a security manager and
 * binds RMI server sockets to loopback before starting the shared server. run executes main on a
 * thread in an AccessControlContext that refuses exitVM and records its code. Tests that need
 * another server switch SETTINGS_PROPERTY to a new settings file and point it back at
 * plain.properties in finally.
 */
package com.ca.brightstor.arcserve.cli.restore;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ca.BrightStor.DataModel.DataTable;
import com.ca.BrightStor.DataModel.SQLResult;
import com.ca.brightstor.arcserve.cli.base.callback.CommandCallBack;
import com.ca.brightstor.arcserve.management.server.ManagementServer;
import com.ca.brightstor.arcserve.management.ssl.Configuration;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.rmi.server.RMISocketFactory;
import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Policy;
import java.security.PrivilegedAction;
import java.security.ProtectionDomain;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The restore client in this JVM against the stand-in management server on 127.0.0.1. The client's
 * System.exit is refused (and its code kept) by running it in a context without exitVM; the
 * client installs its security manager, which the policy here lets do everything else.
 */
class RestoreCommandTest {

    /**
     * One directory for the whole class; it holds the settings files, the policy, the keystore and
     * the option files.
     */
    @TempDir
    static Path dir;
    /**
     * Started once in start and shared by every test, so equivalences added by one test remain for
     * later ones.
     */
    static ManagementServer server;

    @BeforeAll
    static void start() throws Exception {
        // Points Configuration.SETTINGS_PROPERTY at a non-SSL settings file whose SSL and non-SSL
        // ports are the same free port.
        System.setProperty(Configuration.SETTINGS_PROPERTY, settings("plain", false, freePort()).toString());
        System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        System.setProperty("com.ca.brightstor.arcserve.jcli.virtualHostname", "127.0.0.1");
        System.setProperty("com.ca.brightstor.arcserve.jcli.authuser", "tester");
        // The policy file grants everything; refresh makes Policy read it before the security
        // manager is installed.
        System.setProperty("java.security.policy", Files.writeString(dir.resolve("all.policy"),
                "grant { permission java.security.AllPermission; };").toString());
        Policy.getPolicy().refresh();
        // A security manager must be present for the AccessControlContext in run to refuse
        // System.exit.
        System.setSecurityManager(new SecurityManager());
        RMISocketFactory.setSocketFactory(new RMISocketFactory() { // the callback listens on 127.0.0.1 only
            public Socket createSocket(String host, int port) throws IOException {
                return new Socket(host, port);
            }

            public ServerSocket createServerSocket(int port) throws IOException {
                return new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
            }
        });
        // Gives the default user an equivalence on the loopback host and sets the caroot password,
        // security id and auth key that the login tests use.
        server = new ManagementServer(new String[] { "-equiv", "tester@127.0.0.1", "-carootpassword", "secret",
                "-securityid", "S-1", "-authkey", "dm1=K1" });
    }

    @AfterAll
    static void stop() throws Exception {
        // The security manager is removed after the server stops, so code run later in the JVM no
        // longer has it.
        server.stop();
        System.setSecurityManager(null);
    }

    /**
     * Port 0 makes the system pick a free port, which is returned after the socket closes.
     */
    static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return s.getLocalPort();
        }
    }

    /**
     * Both ports take the same value; with ssl, key and trust store both name keys.p12, which
     * submitsOverSsl creates.
     */
    static Path settings(String name, boolean ssl, int port) throws IOException {
        String stores = ssl ? "keyStore=" + dir.resolve("keys.p12") + "\nkeyStorePassword=changeit\ntrustStore="
                + dir.resolve("keys.p12") + "\ntrustStorePassword=changeit\n" : "";
        return Files.writeString(dir.resolve(name + ".properties"), "needSSL=" + ssl + "\nsslPort=" + port
                + "\nnonSSLPort=" + port + "\nbindAddress=127.0.0.1\n" + stores);
    }

    /** Exit code and console output of ca_restore args; each answer is one read of stdin. */
    static String[] run(String[] answers, String... args) throws Exception {
        // A one-element array so the anonymous class can set it; it stays null if main returns
        // without calling System.exit.
        Integer[] exit = { null };
        // The security manager consults implies for each check; only exitVM permissions are
        // refused.
        PermissionCollection noExit = new PermissionCollection() {
            public void add(Permission p) {
            }

            public boolean implies(Permission p) {
                boolean isExit = p instanceof RuntimePermission && p.getName().startsWith("exitVM.");
                // Checks can come from several threads, and only the first exit code is recorded.
                synchronized (exit) {
                    if (isExit && exit[0] == null) {
                        // "exitVM." has seven characters, so exitVM.-2 yields -2.
                        exit[0] = Integer.valueOf(p.getName().substring(7));
                    }
                }
                return !isExit;
            }

            public Enumeration<Permission> elements() {
                return Collections.emptyEnumeration();
            }
        };
        // The single domain has no code source and uses the collection above; under doPrivileged
        // it joins every check, so only exit is denied.
        AccessControlContext context = new AccessControlContext(new ProtectionDomain[] { new ProtectionDomain(null, noExit) });
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        InputStream stdin = System.in;
        // System.out and System.in are global, so both are swapped for the client and restored in
        // finally, even when join is interrupted.
        System.setOut(new PrintStream(out, true));
        System.setIn(lines(answers));
        // A refused System.exit throws SecurityException out of main; it is caught here since the
        // code is already recorded.
        Thread client = new Thread(() -> AccessController.doPrivileged((PrivilegedAction<Void>) () -> {
            try {
                RestoreCommand.main(args);
            } catch (SecurityException refusedExit) {
                // the exit code is kept
            }
            return null;
        }, context));
        // Daemon, so a hung client cannot keep the JVM alive; join waits at most 20 seconds.
        client.setDaemon(true);
        try {
            client.start();
            client.join(20000);
        } finally {
            System.setOut(stdout);
            System.setIn(stdin);
        }
        // Fails while the client is still running, showing what it printed so far.
        assertFalse(client.isAlive(), "ca_restore still running: " + out);
        // The code becomes "null" when no exit happened; every backspace-space pair is dropped
        // from the output so expected texts need not hold them.
        return new String[] { String.valueOf(exit[0]), out.toString().replace("\b ", "") };
    }

    static String[] run(String... args) throws Exception {
        return run(new String[0], args);
    }

    /**
     * Each answer is queued as one line with the platform line separator.
     */
    static InputStream lines(String... answers) {
        ArrayDeque<byte[]> queue = new ArrayDeque<>();
        for (String a : answers) {
            queue.add((a + System.lineSeparator()).getBytes());
        }
        return new InputStream() {
            byte[] line = new byte[0];
            int pos;

            public synchronized int read(byte[] b, int off, int len) {
                // A new line is taken only when the current one is used up, so one read call never
                // returns more than one answer.
                if (pos == line.length && !queue.isEmpty()) {
                    line = queue.poll();
                    pos = 0;
                }
                int n = Math.min(len, line.length - pos);
                System.arraycopy(line, pos, b, off, n);
                pos += n;
                // No bytes left with a non-zero request means the queue is empty too, so end of
                // stream is reported; a zero-length request returns 0.
                return n == 0 && len > 0 ? -1 : n;
            }

            public int read() {
                byte[] b = new byte[1];
                // The byte is masked to the 0 to 255 range that InputStream.read requires.
                return read(b, 0, 1) < 0 ? -1 : b[0] & 0xff;
            }

            // Counts only what is left of the current line, not the queued lines.
            public synchronized int available() {
                return line.length - pos;
            }
        };
    }

    /**
     * Runs as another user through the authuser property and sets the default user back in
     * finally.
     */
    static String[] asUser(String user, String[] answers, String... args) throws Exception {
        System.setProperty("com.ca.brightstor.arcserve.jcli.authuser", user);
        try {
            return run(answers, args);
        } finally {
            System.setProperty("com.ca.brightstor.arcserve.jcli.authuser", "tester");
        }
    }

    @Test
    void noArgumentsPrintsTheServersUsageAndExitsMinus2() throws Exception {
        // With no arguments the server's usage text is printed and the exit code is -2.
        String[] r = run();
        assertEquals("-2", r[0]);
        assertTrue(r[1].startsWith("Usage: ca_restore"), r[1]);
    }

    @Test
    void submitsTheCommandAsTheServerReceivesItAndTakesItsExitCode() throws Exception {
        // The expected command shows the rewriting: $2 becomes *, $1 becomes ?, $$ becomes $, and
        // an argument with a blank is quoted.
        String[] r = run("-source", "dm1", "/my docs/a$2.t$1t", "x$$y", "-dest", "/r here");
        assertEquals("0", r[0], r[1]);
        assertTrue(r[1].contains("Received: ca_restore -source dm1 \"/my docs/a*.t?t\" x$y -dest \"/r here\"\n"), r[1]);
        // The exit code follows the server's answer, which is 1 for this tape request.
        assertEquals("1", run("-tape", "T1")[0]);
    }

    @Test
    void emptyArgumentKeepsItsPlace() throws Exception {
        // The empty value after -tape keeps its place, so -dest still pairs with /x.
        String[] r = run("-source", "dm1", "/a", "-tape", "", "-dest", "/x");
        assertEquals("0", r[0], r[1]);
        assertTrue(r[1].contains("/a -> /x"), r[1]);
    }

    @Test
    void optionsFileIsSplicedInAndTheCommandLineWins() throws Exception {
        Path f = Files.writeString(dir.resolve("cmd.txt"), "ca_restore -cahost elsewhere -source dm1 \"/a b\" -dest /old\n");
        String[] r = run("-f", f.toString(), "-cahost", "localhost", "-dest", "/new");
        assertEquals("0", r[0], r[1]);
        assertTrue(r[1].contains("Received: ca_restore -source dm1 \"/a b\" -dest /old -cahost 127.0.0.1 -dest /new\n"), r[1]);
        assertTrue(r[1].contains("/a b -> /new"), r[1]);
    }

    @Test
    void missingEquivalenceIsAddedThroughTheDialog() throws Exception {
        // Answers are y to add the equivalence, then user name and password; the second call needs
        // no dialog because the shared server kept the equivalence; a wrong password followed by n
        // gives -1.
        String[] r = asUser("eve", new String[] { "y", "caroot", "secret" }, "-source", "dm1", "/a");
        assertEquals("0", r[0], r[1]);
        assertTrue(r[1].startsWith("The user eve@127.0.0.1 has no equivalence on the primary server 127.0.0.1."), r[1]);
        assertTrue(r[1].contains("Restore job"), r[1]);
        assertEquals("0", asUser("eve", new String[0], "-source", "dm1", "/a")[0]);
        assertEquals("-1", asUser("mallory", new String[] { "y", "caroot", "wrong", "n" }, "-source", "dm1", "/a")[0]);
    }

    @Test
    void equivalenceIsAddedWithAQuoteInThePassword() throws Exception {
        // A separate server on a new port takes a password containing a quote; the client must
        // send it intact.
        System.setProperty(Configuration.SETTINGS_PROPERTY, settings("quote", false, freePort()).toString());
        ManagementServer quoted = new ManagementServer(new String[] { "-carootpassword", "se\"c" });
        try {
            String[] r = asUser("eve", new String[] { "y", "caroot", "se\"c", "n" }, "-source", "dm1", "/a");
            assertEquals("0", r[0], r[1]);
            assertTrue(r[1].contains("Restore job"), r[1]);
        } finally {
            quoted.stop();
            System.setProperty(Configuration.SETTINGS_PROPERTY, dir.resolve("plain.properties").toString());
        }
    }

    @Test
    void logInWithoutPromptByCarootPasswordSecurityIdOrAuthKey() throws Exception {
        // Each case holds the expected code, an option, its value and the expected message; with
        // no message, "Restore job" is expected.
        String[][] cases = { { "0", "-carootpassword", "secret" }, { "0", "-securityid", "S-1" }, { "0", "-authkey", "K1" },
                { "-1", "-carootpassword", "bad", "Failed to check equiv on primary server 127.0.0.1" },
                { "-1", "-securityid", "bad", "Failed to login primary server 127.0.0.1" },
                { "-1", "-authkey", "bad", "Failed to check equiv on primary server 127.0.0.1" } };
        for (String[] c : cases) {
            String[] r = asUser("nobody", new String[0], c[1], c[2], "-source", "dm1", "/a");
            assertEquals(c[0], r[0], Arrays.toString(c) + r[1]);
            assertTrue(r[1].contains(c.length > 3 ? c[3] : "Restore job"), r[1]);
        }
    }

    @Test
    void registersDataMoversReadsPipedPasswordsAndRefusesEquivCreation() throws Exception {
        // -registertoserver prompts for the caroot password and reads one line.
        String[] r = asUser("nobody", new String[] { "secret" }, "-registertoserver", "-source", "dm2");
        assertTrue(r[1].startsWith("caroot password: ") && r[1].contains("Data mover dm2 registered"), r[1]);
        // -registerDataMover is sent to the server as -registertoserver.
        r = asUser("nobody", new String[] { "y", "secret" }, "-registerDataMover", "-source", "dm3", "/a");
        assertEquals("0", r[0], r[1]);
        assertTrue(r[1].contains("Received: ca_restore -registertoserver -source dm3 /a\n"), r[1]);
        // -pipepassword reads the session password from stdin; it is masked in the echoed command,
        // and the server reports its 5 characters.
        r = run(new String[] { "pw123" }, "-source", "dm1", "/a", "-pipepassword");
        assertTrue(r[1].contains("-password ****") && r[1].contains("session password: 5 characters"), r[1]);
        // With -noequivcreation there is no dialog: the only output is the failure line, and the
        // code is -1.
        r = asUser("nobody", new String[0], "-noequivcreation", "-source", "dm1", "/a");
        assertEquals("-1", r[0]);
        assertEquals("Failed to check equiv on primary server 127.0.0.1\n", r[1]);
    }

    @Test
    void serverDrivesTheClientsConsoleAndFiles() throws Exception {
        // The list holds an empty line, and the prompt counts 2 items, so it is not counted as an
        // item.
        Path list = Files.writeString(dir.resolve("files.txt"), "/etc/a\n\n/etc/b\n");
        String[] r = run(new String[] { "y" }, "-source", "dm1", "-filelist", list.toString(), "-confirm");
        assertEquals("0", r[0], r[1]);
        assertTrue(r[1].contains("Restore 2 item(s) from dm1 to the original location? (y/n) Restore job"), r[1]);
        assertTrue(r[1].contains("/etc/b -> the original location"), r[1]);
        // Answering n to the confirmation gives 1; a file list that does not exist gives 3.
        assertEquals("1", run(new String[] { "n" }, "-source", "dm1", "/a", "-confirm")[0]);
        r = run("-source", "dm1", "-filelist", dir.resolve("none.txt").toString());
        assertEquals("3", r[0], r[1]);
    }

    @Test
    void callbackOverwritesAndAppendsTheFileTheServerNames() throws Exception {
        String out = dir.resolve("out.txt").toString();
        // The callback is called directly, without a server: two overwrites leave "b", and the
        // append adds "c".
        CommandCallBack callback = new CommandCallBack();
        callback.invoke("overwriteFile", request("overwriteFile", out, "a"));
        callback.invoke("overwriteFile", request("overwriteFile", out, "b"));
        callback.invoke("appendToFile", request("appendToFile", out, "c"));
        assertEquals("bc", Files.readString(Path.of(out)));
    }

    /** A request as the server sends it: a one-row table of the command and its parameters. */
    private static SQLResult request(String command, Object... params) throws Exception {
        // One row: the Command column holds the name and the ParamList column an ArrayList of its
        // parameters.
        DataTable table = new DataTable("CallBack");
        table.getColumns().Add("Command", String.class);
        table.getColumns().Add("ParamList", ArrayList.class);
        table.getRows().Add(new Object[] { command, new ArrayList<>(Arrays.asList(params)) });
        return new SQLResult(table);
    }

    @Test
    void errorsExitMinus1WithTheirMessage() throws Exception {
        // The exit code and the output are joined with a newline so one comparison checks both.
        assertEquals("-1\nThe option -cahost needs a value.\n", String.join("\n", run("-source", "dm1", "-cahost")));
        assertEquals("-1\nCannot find the file none.txt.\n", String.join("\n", run("-f", "none.txt")));
        // No server listens on this fresh port, so the client cannot connect.
        System.setProperty(Configuration.SETTINGS_PROPERTY, settings("noserver", false, freePort()).toString());
        try {
            String[] r = run("-source", "dm1", "/a");
            assertEquals("-1", r[0]);
            assertTrue(r[1].startsWith("Cannot reach the backup server 127.0.0.1."), r[1]);
        } finally {
            System.setProperty(Configuration.SETTINGS_PROPERTY, dir.resolve("plain.properties").toString());
        }
    }

    @Test
    void submitsOverSsl() throws Exception {
        // Runs the keytool of the running JDK to write an RSA key pair into keys.p12, the file
        // that the SSL settings name as both key and trust store.
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator
                + "keytool", "-genkeypair", "-alias", "jcli", "-keyalg", "RSA", "-dname", "CN=127.0.0.1", "-keystore",
                dir.resolve("keys.p12").toString(), "-storepass", "changeit").inheritIO().start();
        assertEquals(0, keytool.waitFor());
        System.setProperty(Configuration.SETTINGS_PROPERTY, settings("ssl", true, freePort()).toString());
        // An SSL server that accepts the security id S-2, which the client then passes.
        ManagementServer ssl = new ManagementServer(new String[] { "-securityid", "S-2" });
        try {
            String[] r = run("-securityid", "S-2", "-source", "dm1", "/a");
            assertEquals("0", r[0], r[1]);
            assertTrue(r[1].contains("/a -> the original location"), r[1]);
        } finally {
            ssl.stop();
            System.setProperty(Configuration.SETTINGS_PROPERTY, dir.resolve("plain.properties").toString());
        }
    }
}
