/*
 * Runs the bulk key tool end to end against a local key service started once for the class: each
 * run writes a settings file and merchant list into a new home, starts the tool as a child
 * process, then checks its exit code, merged output and result CSVs. The ordered tests pass data
 * on through static fields, as the keys from the create runs ordered 1 and 3 feed the deactivate
 * runs ordered 2 and 4, so those cannot run alone.
 */
package com.selmezo.keys.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.selmezo.keys.business.TokenManager;
import com.selmezo.keys.standin.KeyServiceStandIn;
import com.selmezo.keys.util.CVSWriter;

import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the bulk key tool against the stand-in key service. The tool ends with System.exit,
 * so each run is a child JVM started in a fresh home (conf/, bin/, results/, logs/).
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class AppStarterTest {

	/**
	 * Header plus two rows with an empty serial field, the shape a create run reads; the duplicate
	 * case appends a third row to it.
	 */
	private static final String MERCHANTS = "Reference Num,MID,Serial Number\n101,merchant_a,\n102,merchant_b,\n";

	@TempDir
	static Path dir;
	static Path p12, secret;
	static KeyServiceStandIn service;
	static int port;
	/**
	 * Result rows of the two create runs, read by the matching deactivate runs; they stay null if
	 * the create test has not run first.
	 */
	static List<String[]> simpleKeys, soapKeys;

	record Run(int exit, String output, Path home) {
		/**
		 * Takes the first results file whose name starts with result_ plus the action and fails if
		 * there is none; the header is skipped and the limit -1 keeps trailing empty cells, so
		 * "101,merchant_a,,SUCCESS,," still splits into six fields and index 5 exists.
		 */
		List<String[]> rows(String action) throws Exception {
			Path csv = Files.list(home.resolve("results")).filter(p -> p.getFileName().toString().startsWith("result_" + action))
					.findFirst().orElseThrow();
			return Files.readAllLines(csv).stream().skip(1).map(l -> l.split(",", -1)).collect(Collectors.toList());
		}
	}

	@BeforeAll
	static void startService() throws Exception {
		p12 = dir.resolve("partner.p12");
		Path crt = dir.resolve("partner.crt");
		// the tool reads the .p12 with BouncyCastle 1.50: SHA-1 MAC and 3DES key bag
		keytool("-J-Dkeystore.pkcs12.keyProtectionAlgorithm=PBEWithSHA1AndDESede", "-J-Dkeystore.pkcs12.certProtectionAlgorithm=NONE",
				"-J-Dkeystore.pkcs12.macAlgorithm=HmacPBESHA1", "-genkeypair", "-alias", "partner", "-keyalg", "RSA", "-keysize", "2048",
				"-dname", "CN=partner_test", "-validity", "30", "-storetype", "PKCS12", "-keystore", p12.toString(),
				"-storepass", "partnerpass", "-keypass", "partnerpass");
		// The PEM certificate and the secret file go to the service together with the partner id
		// partner_test, the same id every run sends.
		keytool("-exportcert", "-rfc", "-alias", "partner", "-keystore", p12.toString(), "-storepass", "partnerpass", "-file", crt.toString());
		secret = randomSecret("partner.txt");
		service = new KeyServiceStandIn("partner_test", List.of(crt, secret));
		port = service.start(0);
	}

	@AfterAll
	static void stopService() {
		service.stop();
	}

	@Test
	@Order(1)
	void simpleOrderCreateWritesP12ChainedToTheServiceCa() throws Exception {
		Run run = run(MERCHANTS);
		assertEquals(0, run.exit(), run.output());
		simpleKeys = run.rows("create");
		assertEquals(List.of("SUCCESS", "SUCCESS"), column(simpleKeys, 3));
		KeyStore p12 = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(run.home().resolve("results/merchant_a.p12"))) {
			// The tool protects each merchant's file with the merchant id as password and stores
			// the entry under that alias.
			p12.load(in, "merchant_a".toCharArray());
		}
		Certificate[] chain = p12.getCertificateChain("merchant_a");
		X509Certificate merchant = (X509Certificate) chain[0];
		// Throws unless the merchant certificate was signed by the next certificate in the chain.
		merchant.verify(chain[1].getPublicKey());
		assertEquals("SHA256withRSA", merchant.getSigAlgName());
		assertTrue(merchant.getSubjectX500Principal().getName().contains("CN=merchant_a"));
		// Signing one byte and verifying it with the certificate proves the stored private key
		// belongs to that certificate.
		Signature signature = Signature.getInstance("SHA256withRSA");
		signature.initSign((PrivateKey) p12.getKey("merchant_a", "merchant_a".toCharArray()));
		signature.update(new byte[] { 1 });
		byte[] signed = signature.sign();
		signature.initVerify(merchant);
		signature.update(new byte[] { 1 });
		assertTrue(signature.verify(signed));
		assertTrue(Files.readString(run.home().resolve("logs/masskeygeneration.log")).contains("Correlation ID"));
	}

	@Test
	@Order(2)
	void simpleOrderDeactivateWithSharedSecret() throws Exception {
		// Passing the secret file as partnerKeyFile makes the tool sign with the shared secret
		// instead of partner.p12; keysCsv adds an unknown merchant, hence the third FAILURE.
		Run run = run(keysCsv(simpleKeys), "action=deactivate", "partnerKeyFile=" + secret);
		assertEquals(0, run.exit(), run.output());
		assertEquals(List.of("SUCCESS", "SUCCESS", "FAILURE"), column(run.rows("deactivate"), 3));
		// the token's readable payload does not carry the shared secret that signs it
		assertFalse(TokenManager.constructJWTBodyForSymmetric("digest", "the-shared-secret").contains("the-shared-secret"));
	}

	@Test
	@Order(3)
	void soapCreatePutsTheGeneratedKeysInTheSerialColumn() throws Exception {
		Run run = run(MERCHANTS, "apiKeyType=soap_toolkit_api");
		assertEquals(0, run.exit(), run.output());
		soapKeys = run.rows("create");
		assertEquals(List.of("SUCCESS", "SUCCESS"), column(soapKeys, 3));
		// Index 5 is the Serial Number column, which holds the generated key after a SOAP create;
		// the two merchants must get different keys.
		assertTrue(soapKeys.get(0)[5].length() >= 32);
		assertNotEquals(soapKeys.get(0)[5], soapKeys.get(1)[5]);
	}

	@Test
	@Order(4)
	void soapDeactivateOfTheCreatedKeys() throws Exception {
		Run run = run(keysCsv(soapKeys), "apiKeyType=soap_toolkit_api", "action=deactivate");
		assertEquals(0, run.exit(), run.output());
		assertEquals(List.of("SUCCESS", "SUCCESS", "FAILURE"), column(run.rows("deactivate"), 3));
	}

	@Test
	void cvsWriterMainWritesItsSample() throws Exception {
		// A fixed path outside the temp folder, deleted first so the check sees only what main
		// writes now.
		Path sample = Files.createDirectories(Paths.get("/tmp/masskey")).resolve("masskey.csv");
		Files.deleteIfExists(sample);
		CVSWriter.main(new String[0]);
		assertEquals(List.of("Reference Num,MID,Expiry Date,Status,Message,Serial Number", "100,dmasskey_test,,SUCCESS,,ewrwer3342342"),
				Files.readAllLines(sample));
	}

	@Test
	void handledErrorsEndTheRunWithExitCodeOne() throws Exception {
		// Null means no configuration.properties at all; each other case changes one setting or
		// the CSV of an otherwise working run.
		assertFails("configuration file does not exist", MERCHANTS, (String[]) null);
		assertFails("No valid merchant list specified", MERCHANTS, "action=rotate");
		assertFails("Not a valid key defined", MERCHANTS, "apiKeyType=scmp_api");
		assertFails("missing fields", "Reference Num,MID,Serial Number\n101,merchant_a\n");
		assertFails("duplicate Merchant ID", MERCHANTS + "103,merchant_a,\n");
		// A fresh secret, not the one the service was given, signs this run's token.
		assertFails("JWT rejected", MERCHANTS, "apiKeyType=soap_toolkit_api", "partnerKeyFile=" + randomSecret("other.txt"));
	}

	private static void assertFails(String message, String csv, String... settings) throws Exception {
		Run run = run(csv, settings);
		assertEquals(1, run.exit(), run.output());
		assertTrue(run.output().contains(message), run.output());
	}

	/** Runs the tool in a new home: the default settings with the given changes (null: no settings file). */
	private static Run run(String csv, String... settings) throws Exception {
		// Each run gets its own home under the class temp folder, so results and logs of different
		// runs never mix.
		Path home = Files.createTempDirectory(dir, "home");
		Path conf = Files.createDirectories(home.resolve("conf"));
		Files.createDirectories(home.resolve("results"));
		Files.writeString(conf.resolve("merchants.csv"), csv);
		if (settings != null) {
			Properties properties = new Properties();
			String url = "http://127.0.0.1:" + port + "/keys/";
			// Defaults for a working create run; relative paths resolve from home/bin, the child's
			// working directory.
			for (String setting : List.of("apiKeyType=simple_order_api", "action=create", "merchantListFile=../conf/merchants.csv",
					"resultDirectory=../results", "partnerId=partner_test", "partnerKeyFile=" + p12, "partnerKeyAlias=partner",
					"partnerKeyPassword=partnerpass", "serverCertURL=" + url + "servercert", "createURL=" + url + "create",
					"deActiveURL=" + url + "deactivate", "userAgent=test")) {
				// The key is the text before the first '=' and the value is everything after it,
				// so "a=b=c" gives key a and value b=c.
				properties.setProperty(setting.split("=")[0], setting.split("=", 2)[1]);
			}
			// Applied after the defaults, so a given setting replaces the default with the same
			// key.
			for (String setting : settings) {
				properties.setProperty(setting.split("=")[0], setting.split("=", 2)[1]);
			}
			try (OutputStream out = Files.newOutputStream(conf.resolve("configuration.properties"))) {
				properties.store(out, null);
			}
		}
		// Uses the same java and class path as the test, so the child runs the classes under test;
		// stderr is merged into the output.
		Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-Dlog4j.configuration=masskey/log4j.properties", "-cp", System.getProperty("java.class.path"), AppStarter.class.getName())
				.directory(Files.createDirectories(home.resolve("bin")).toFile()).redirectErrorStream(true).start();
		// Reading the whole output before waitFor keeps the child from blocking on a full pipe.
		String output = new String(process.getInputStream().readAllBytes());
		return new Run(process.waitFor(), output, home);
	}

	private static String keysCsv(List<String[]> created) {
		StringBuilder csv = new StringBuilder("Reference Num,MID,Serial Number\n");
		for (String[] row : created) {
			// Takes Reference Num (0), MID (1) and Serial Number (5) of each created row, the
			// three columns a deactivate list needs.
			csv.append(row[0]).append(',').append(row[1]).append(',').append(row[5]).append('\n');
		}
		// A merchant that was never created, which must come back as FAILURE.
		return csv.append("109,merchant_x,unknown\n").toString();
	}

	private static List<String> column(List<String[]> rows, int index) {
		List<String> values = new ArrayList<String>();
		rows.forEach(row -> values.add(row[index]));
		return values;
	}

	private static Path randomSecret(String name) throws Exception {
		// 48 random bytes give a 64-character Base64 string, since 48 / 3 × 4 = 64.
		byte[] bytes = new byte[48];
		new SecureRandom().nextBytes(bytes);
		return Files.writeString(dir.resolve(name), Base64.getEncoder().encodeToString(bytes));
	}

	private static void keytool(String... args) throws Exception {
		List<String> command = new ArrayList<String>(List.of(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString()));
		command.addAll(List.of(args));
		assertEquals(0, new ProcessBuilder(command).redirectErrorStream(true).start().waitFor());
	}
}
