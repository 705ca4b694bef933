/*
 * Tests a whitelist generator by launching it as a separate Java process in a temporary folder,
 * then checking the files it writes and the text it prints. A three-level RSA certificate chain is
 * built once for all tests. publisherId recomputes the identifier expected for a certificate, and
 * sha256 recomputes the digest expected for a movie file. Each test writes its inputs with write,
 * calls run with command-line options, and reads outputs back with read, all relative to the same
 * folder.
 */
package com.adobe.fms.tools.whitelist;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Runs WhitelistGen as its own process, the way the README command starts it. */
class WhitelistGenTest {
    /**
     * JUnit gives each test method a fresh empty folder, so files that grow by appending across
     * runs never carry over from one test into another.
     */
    @TempDir
    Path dir;

    static KeyPair rootKey, midKey, leafKey;
    static X509Certificate root, mid, leaf;

    /**
     * Root signs itself, Mid is signed by Root's key and Publisher by Mid's key, so the subject
     * and issuer names link the three into one chain.
     */
    @BeforeAll
    static void certs() throws Exception {
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        rootKey = gen.generateKeyPair();
        midKey = gen.generateKeyPair();
        leafKey = gen.generateKeyPair();
        root = cert("CN=Root", "CN=Root", rootKey, rootKey.getPrivate());
        mid = cert("CN=Mid", "CN=Root", midKey, rootKey.getPrivate());
        leaf = cert("CN=Publisher", "CN=Mid", leafKey, midKey.getPrivate());
    }

    /**
     * The serial number is the subject's hash masked to its low 16 bits, which keeps it positive.
     * Validity runs from now for 86400000 ms, one day, and the signer key signs with
     * SHA256withRSA.
     */
    static X509Certificate cert(String subject, String issuer, KeyPair key, PrivateKey signer) throws Exception {
        Date now = new Date();
        return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(
                new X500Name(issuer), BigInteger.valueOf(subject.hashCode() & 0xffff), now,
                new Date(now.getTime() + 86400000L), new X500Name(subject), key.getPublic())
                .build(new JcaContentSignerBuilder("SHA256withRSA").build(signer)));
    }

    /** Upper-case hex of the SHA-1 of the public key bits, then ".2". */
    static String publisherId(X509Certificate cert) throws Exception {
        // getPublicKeyData takes only the key bit string out of the encoded SubjectPublicKeyInfo,
        // so the algorithm identifier is left out of the hash.
        byte[] keyBits = SubjectPublicKeyInfo.getInstance(cert.getPublicKey().getEncoded()).getPublicKeyData().getBytes();
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-1").digest(keyBits)) {
            hex.append(String.format("%02X", b));
        }
        return hex + ".2";
    }

    static String b64(X509Certificate cert) throws Exception {
        // The MIME encoder breaks its output into lines, so the PEM and the signature XML built
        // from this text contain line breaks that the tool must accept.
        return Base64.getMimeEncoder().encodeToString(cert.getEncoded());
    }

    /**
     * The child uses this JVM's own java binary and class path, with the temporary folder as its
     * working directory, so relative -in and -out paths resolve inside it.
     */
    String run(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), WhitelistGen.class.getName()));
        cmd.addAll(List.of(args));
        // Merging standard error into standard output lets one string hold both log lines and
        // usage text for the assertions.
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        // All output is read before waitFor, so a child that fills the pipe cannot block while the
        // test waits; the exit code is never checked.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    Path write(String name, byte[] data) throws Exception {
        Path f = dir.resolve(name);
        // Creating the parent folders lets nested names such as in/sub/b.swf be written in one
        // call.
        Files.createDirectories(f.getParent());
        return Files.write(f, data);
    }

    String read(String name) throws Exception {
        return Files.readString(dir.resolve(name));
    }

    static byte[] fws() {
        // Bytes from index 8 on follow the pattern i*7%13; the first eight bytes are then
        // overwritten with a fixed header starting with FWS.
        byte[] swf = new byte[3000];
        for (int i = 8; i < swf.length; i++) {
            swf[i] = (byte) (i * 7 % 13);
        }
        System.arraycopy(new byte[] { 'F', 'W', 'S', 10, (byte) 0xb8, 0x0b, 0, 0 }, 0, swf, 0, 8);
        return swf;
    }

    /**
     * The compressed form swaps the first letter for C, keeps header bytes 1 to 7, and deflates
     * everything from byte 8. The tool must inflate it back to the same bytes that fws returned.
     */
    static byte[] cws(byte[] fws) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write('C');
        out.write(fws, 1, 7);
        try (DeflaterOutputStream z = new DeflaterOutputStream(out)) {
            z.write(fws, 8, fws.length - 8);
        }
        return out.toByteArray();
    }

    static String sha256(byte[] data) throws Exception {
        // The expected record value is the padded standard Base64 of the SHA-256 of the
        // uncompressed bytes.
        return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(data));
    }

    static String signature(X509Certificate... certs) throws Exception {
        // Only the KeyInfo certificates of the PackageSignature element are filled in, in the
        // order given, so tests can shuffle or drop links of the chain.
        StringBuilder xml = new StringBuilder("<signatures><Signature Id='PackageSignature'><KeyInfo><X509Data>");
        for (X509Certificate c : certs) {
            xml.append("<X509Certificate>").append(b64(c)).append("</X509Certificate>");
        }
        return xml.append("</X509Data></KeyInfo></Signature></signatures>").toString();
    }

    @Test
    void job1_publisherCertificatePemOrDer() throws Exception {
        write("pub.pem", ("-----BEGIN CERTIFICATE-----\n" + b64(leaf) + "\n-----END CERTIFICATE-----\n").getBytes());
        write("pub.der", leaf.getEncoded());
        run("-in", "pub.pem", "-in", "pub.der");
        // Without -out each input gets its own file, named after it plus .airwhitelist, holding a
        // # line with the input name and then the identifier.
        assertEquals("# pub.pem\n" + publisherId(leaf) + "\n", read("pub.pem.airwhitelist"));
        assertEquals("# pub.der\n" + publisherId(leaf) + "\n", read("pub.der.airwhitelist"));
    }

    @Test
    void job2_signatureChainInAnyOrderGivesLeafId() throws Exception {
        // sig.xml lists the chain out of order. broken lacks the middle link, twoleaves adds a
        // second certificate issued by Mid, noroot lacks the self-signed root, and empty has no
        // certificates.
        write("sig.xml", signature(mid, leaf, root).getBytes());
        write("broken.xml", signature(leaf, root).getBytes());
        write("twoleaves.xml", signature(root, mid, leaf, cert("CN=Other", "CN=Mid", midKey, midKey.getPrivate())).getBytes());
        write("noroot.xml", signature(mid, leaf).getBytes());
        write("empty.xml", "<signatures><Signature Id='PackageSignature'/></signatures>".getBytes());
        String out = run("-in", "sig.xml", "-in", "broken.xml", "-in", "twoleaves.xml", "-in", "noroot.xml", "-in", "empty.xml");
        assertEquals("# sig.xml\n" + publisherId(leaf) + "\n", read("sig.xml.airwhitelist"));
        for (String bad : new String[] { "broken", "twoleaves", "noroot", "empty" }) {
            // Each rejected file leaves no output and is named in a failure line, while the other
            // inputs of the same run are still processed.
            assertFalse(Files.exists(dir.resolve(bad + ".xml.airwhitelist")), bad);
            assertTrue(out.contains("AIR signing failure : " + bad + ".xml"), out);
        }
        assertTrue(out.contains("Unable to build certificate chain"), out);
    }

    @Test
    void job3_compressedSwfHashesAsItsUncompressedForm() throws Exception {
        // movie.swf is plain, packed.swf is its compressed twin, z.swf starts with ZWS and
        // short.swf is only three bytes long.
        byte[] fws = fws();
        write("movie.swf", fws);
        write("packed.swf", cws(fws));
        write("z.swf", "ZWS\n1234567".getBytes());
        write("short.swf", "FWS".getBytes());
        String out = run("-in", "movie.swf", "-in", "packed.swf", "-in", "z.swf", "-in", "short.swf");
        assertEquals("# movie.swf\n" + sha256(fws) + "\n", read("movie.swf.whitelist"));
        // The compressed input hashes to the digest of its plain twin, not of its own bytes.
        assertEquals("# packed.swf\n" + sha256(fws) + "\n", read("packed.swf.whitelist"));
        assertFalse(Files.exists(dir.resolve("z.swf.whitelist")));
        assertFalse(Files.exists(dir.resolve("short.swf.whitelist")));
        assertTrue(out.contains("Invalid SWF file specified"), out);
    }

    @Test
    void job4_directoryHashesEverySwfBelowIt() throws Exception {
        write("in/a.swf", fws());
        write("in/sub/b.swf", cws(fws()));
        // A certificate inside a directory input is skipped: only .swf files found by walking the
        // tree, subfolders included, produce output.
        write("in/pub.pem", leaf.getEncoded());
        Files.createDirectory(dir.resolve("out"));
        run("-in", "in", "-outDir", "out");
        List<String> made = new ArrayList<>(List.of(dir.resolve("out").toFile().list()));
        made.sort(null);
        // Output names drop the subfolder, so in/sub/b.swf becomes out/b.swf.whitelist; endsWith
        // is used because the # line may carry more of the input path.
        assertEquals(List.of("a.swf.whitelist", "b.swf.whitelist"), made);
        assertTrue(read("out/b.swf.whitelist").endsWith("b.swf\n" + sha256(fws()) + "\n"));
    }

    @Test
    void job5_outCollectsAllInputsAndWinsOverOutDir() throws Exception {
        write("pub.der", leaf.getEncoded());
        write("m.swf", fws());
        Files.createDirectory(dir.resolve("od"));
        // gone.swf does not exist; the tool warns about it and still processes the other two
        // inputs.
        String out = run("-in", "pub.der", "-in", "gone.swf", "-in", "m.swf", "-out", "list", "-outDir", "od");
        // When -out and -outDir are both given, the output mentions --outDir and nothing is
        // written into od.
        assertTrue(out.contains("--outDir"), out);
        assertTrue(out.contains("WARN") && out.contains("does not exist : gone.swf"), out);
        assertEquals(0, dir.resolve("od").toFile().list().length);
        // With -out, certificate records go to the -out name plus .airwhitelist and movie records
        // to the -out name plus .whitelist, so one run can create both files.
        assertEquals("# pub.der\n" + publisherId(leaf) + "\n", read("list.airwhitelist"));
        run("-in", "m.swf", "-out", "list");
        String rec = "# m.swf\n" + sha256(fws()) + "\n";
        // A second run against an existing list appends its record after a blank line rather than
        // overwriting it.
        assertEquals(rec + "\n" + rec, read("list.whitelist"));
        // without -out a second run on one input appends too
        run("-in", "pub.der");
        run("-in", "pub.der");
        rec = "# pub.der\n" + publisherId(leaf) + "\n";
        assertEquals(rec + "\n" + rec, read("pub.der.airwhitelist"));
    }

    @Test
    void job5_outDirMustBeAnExistingFolder() throws Exception {
        write("m.swf", fws());
        write("afile", new byte[1]);
        // A missing folder is an error and a plain file is refused; the listing shows that neither
        // run created nodir or any output file.
        assertTrue(run("-in", "m.swf", "-outDir", "nodir").contains("ERROR"));
        assertTrue(run("-in", "m.swf", "-outDir", "afile").contains("not a file"));
        assertEquals(List.of("afile", "m.swf"), List.of(dir.toFile().list()).stream().sorted().toList());
    }

    @Test
    void job5_helpVersionAndNoArguments() throws Exception {
        // With no arguments the tool prints both its version and its usage. -h prints usage alone,
        // -v prints the version without usage even beside -in, and -out without -in prints usage.
        String none = run();
        assertTrue(none.contains("WhitelistGen version 1.0.0") && none.contains("usage: WhitelistGen"), none);
        String help = run("-h");
        assertTrue(help.contains("-outDir") && !help.contains("version 1.0.0"), help);
        String version = run("-v", "-in", "x.swf");
        assertTrue(version.contains("WhitelistGen version 1.0.0") && !version.contains("usage"), version);
        String outOnly = run("-out", "list");
        assertTrue(outOnly.contains("usage: WhitelistGen"), outOnly);
    }

    @Test
    void job5_logConfigFolderOrFileAndMissingPathIgnored() throws Exception {
        write("m.swf", fws());
        // These log4j properties send INFO and above to wl.log in the working folder, each line
        // being the level, the message and a newline.
        write("logs/whitelist.properties", ("log4j.rootLogger=INFO, F\nlog4j.appender.F=org.apache.log4j.FileAppender\n"
                + "log4j.appender.F.File=wl.log\nlog4j.appender.F.layout=org.apache.log4j.PatternLayout\n"
                + "log4j.appender.F.layout.ConversionPattern=%p %m%n\n").getBytes());
        // Given a folder, -l picks up the properties file inside it, so the success line goes to
        // wl.log and not to the console.
        String out = run("-in", "m.swf", "-l", "logs");
        assertFalse(out.contains("processed succesfully"), out);
        assertTrue(read("wl.log").contains("INFO m.swf processed succesfully"));
        run("-in", "m.swf", "-l", "logs/whitelist.properties");
        // The file appender adds to wl.log, so after the second run, where -l names the file
        // itself, the message appears twice. split with limit -1 keeps trailing empty parts, so
        // the count is the number of pieces minus one.
        assertEquals(2, read("wl.log").split("processed succesfully", -1).length - 1);
        // A missing -l path only draws a notice, and the success line then still reaches the
        // console output.
        out = run("-in", "m.swf", "-l", "nolog");
        assertTrue(out.contains("nolog must be an existing folder. Option is ignored")
                && out.contains("processed succesfully"), out);
    }
}
