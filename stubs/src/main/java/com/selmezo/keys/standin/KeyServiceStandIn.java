/*
 * Stand-in for the remote key service that the bulk key tool (012_keys,
 * com.selmezo.keys.client.AppStarter) posts to; the real service can't be had. A small working
 * replacement, listening on 127.0.0.1 only:
 *   - every request must carry a bearer JWT from the configured partner (header v-c-merchant-id),
 *     signed RS256 by a registered partner certificate (x5c) or HS256 with a registered shared
 *     secret, whose "digest" is Base64(SHA-256(body)) ("" for an empty body); else 401;
 *   - POST /keys/servercert: the CA identity (certificate and PKCS#8 key, with which the tool
 *     signs merchant certificates) and the server certificate, both made at start-up;
 *   - POST /keys/create: Simple Order rows ({name, serialNumber, referenceNumber, cert}) register a
 *     certificate once it is checked (signed by the CA, CN = name, SERIALNUMBER and certificate
 *     serial = serialNumber, valid now); SOAP rows ({merchantId, referenceNumber}) get a newly
 *     generated key, which is also their serial number;
 *   - POST /keys/deactivate: deactivates the active key of (merchant, serial), FAILURE otherwise;
 *   - every answer carries a new v-c-correlation-id header.
 * Keys live in memory for the life of the process.
 */

package com.selmezo.keys.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nimbusds.jose.JWSAlgorithm;
import com.nimbusds.jose.JWSObject;
import com.nimbusds.jose.crypto.MACVerifier;
import com.nimbusds.jose.crypto.RSASSAVerifier;
import com.nimbusds.jose.util.Base64;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1String;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x500.RDN;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x500.style.BCStyle;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

public class KeyServiceStandIn {

	public static final String SERVER_CERT_PATH = "/keys/servercert";
	public static final String CREATE_PATH = "/keys/create";
	public static final String DEACTIVATE_PATH = "/keys/deactivate";

	private static final DateTimeFormatter EXPIRY = DateTimeFormatter.ofPattern("MMM dd yyyy hh:mma", Locale.US);

	private final String partnerId;
	private final List<X509Certificate> partnerCertificates = new ArrayList<X509Certificate>();
	private final List<String> sharedSecrets = new ArrayList<String>();
	private final KeyPair caKeys;
	private final X509Certificate caCertificate;
	private final X509Certificate serverCertificate;
	private final Map<String, Boolean> activeKeys = new ConcurrentHashMap<String, Boolean>();
	private final SecureRandom random = new SecureRandom();
	private final ObjectMapper mapper = new ObjectMapper();
	private HttpServer server;

	/**
	 * @param credentials partner certificates (X.509, PEM or DER) and shared secret files (.txt,
	 *            lines joined as the tool joins them)
	 */
	public KeyServiceStandIn(String partnerId, List<Path> credentials) throws Exception {
		this.partnerId = partnerId;
		CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
		for (Path path : credentials) {
			if (path.toString().endsWith(".txt")) {
				sharedSecrets.add(String.join("", Files.readAllLines(path)));
			} else {
				try (InputStream in = Files.newInputStream(path)) {
					partnerCertificates.add((X509Certificate) certificateFactory.generateCertificate(in));
				}
			}
		}
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048, random);
		caKeys = generator.generateKeyPair();
		caCertificate = certificate("CN=Key Service Stand-in CA", caKeys.getPublic(), true);
		serverCertificate = certificate("CN=Key Service Stand-in", generator.generateKeyPair().getPublic(), false);
	}

	/** Args: the tool's configuration.properties (port of createURL, partnerId), then credential files. */
	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.err.println("Usage: KeyServiceStandIn <configuration.properties> <partner.crt|partner.txt>...");
			System.exit(2);
		}
		Properties settings = new Properties();
		try (InputStream in = new FileInputStream(args[0])) {
			settings.load(in);
		}
		int port = new URI(settings.getProperty("createURL").trim()).getPort();
		List<Path> credentials = new ArrayList<Path>();
		for (int i = 1; i < args.length; i++) {
			credentials.add(Paths.get(args[i]));
		}
		KeyServiceStandIn standIn = new KeyServiceStandIn(settings.getProperty("partnerId").trim(), credentials);
		standIn.start(port);
		System.out.println("Key service stand-in listening on http://127.0.0.1:" + port + " (" + SERVER_CERT_PATH + ", "
				+ CREATE_PATH + ", " + DEACTIVATE_PATH + ") for partner " + standIn.partnerId);
	}

	/** Binds 127.0.0.1:port (0: a free port) and returns the port. */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		int status = 200;
		Object answer;
		try {
			byte[] body = exchange.getRequestBody().readAllBytes();
			String path = exchange.getRequestURI().getPath();
			String rejection = authenticate(exchange.getRequestHeaders().getFirst("Authorization"), body);
			if (!"POST".equals(exchange.getRequestMethod())) {
				status = 405;
				answer = failure("Only POST is served");
			} else if (rejection != null) {
				status = 401;
				answer = failure("JWT rejected: " + rejection);
			} else if (SERVER_CERT_PATH.equals(path)) {
				answer = serverIdentities();
			} else if (CREATE_PATH.equals(path) || DEACTIVATE_PATH.equals(path)) {
				JsonNode rows = mapper.readTree(body);
				if (rows == null || !rows.isArray()) {
					status = 400;
					answer = failure("The body must be a JSON array");
				} else {
					List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
					for (JsonNode row : rows) {
						out.add(CREATE_PATH.equals(path) ? create(row) : deactivate(row));
					}
					answer = out;
				}
			} else {
				status = 404;
				answer = failure("No such endpoint " + path);
			}
		} catch (Exception e) {
			status = 400;
			answer = failure("Bad request: " + e.getMessage());
		}
		String correlationId = UUID.randomUUID().toString();
		byte[] out = mapper.writeValueAsBytes(answer);
		exchange.getResponseHeaders().add("Content-Type", "application/json");
		exchange.getResponseHeaders().add("v-c-correlation-id", correlationId);
		exchange.sendResponseHeaders(status, out.length);
		exchange.getResponseBody().write(out);
		exchange.close();
		System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + status + " "
				+ correlationId + (answer instanceof List ? " (" + ((List<?>) answer).size() + " rows)" : ""));
	}

	/** @return null when the bearer JWT is accepted, else why not */
	private String authenticate(String authorization, byte[] body) throws Exception {
		if (authorization == null || !authorization.startsWith("Bearer ")) {
			return "no bearer token";
		}
		JWSObject jws;
		try {
			jws = JWSObject.parse(authorization.substring(7).trim());
		} catch (java.text.ParseException e) {
			return "not a JWS: " + e.getMessage();
		}
		if (!partnerId.equals(jws.getHeader().getCustomParam("v-c-merchant-id"))) {
			return "unknown partner " + jws.getHeader().getCustomParam("v-c-merchant-id");
		}
		boolean verified = false;
		if (JWSAlgorithm.RS256.equals(jws.getHeader().getAlgorithm())) {
			List<X509Certificate> candidates = partnerCertificates;
			List<Base64> chain = jws.getHeader().getX509CertChain();
			if (chain != null && !chain.isEmpty()) {
				X509Certificate sent = (X509Certificate) CertificateFactory.getInstance("X.509")
						.generateCertificate(new ByteArrayInputStream(chain.get(0).decode()));
				if (!partnerCertificates.contains(sent)) {
					return "the x5c certificate is not a registered partner certificate";
				}
				candidates = List.of(sent);
			}
			for (X509Certificate certificate : candidates) {
				verified |= jws.verify(new RSASSAVerifier((RSAPublicKey) certificate.getPublicKey()));
			}
		} else if (JWSAlgorithm.HS256.equals(jws.getHeader().getAlgorithm())) {
			for (String secret : sharedSecrets) {
				if (secret.getBytes(StandardCharsets.UTF_8).length >= 32) {
					verified |= jws.verify(new MACVerifier(secret));
				}
			}
		} else {
			return "unsupported algorithm " + jws.getHeader().getAlgorithm();
		}
		if (!verified) {
			return "bad signature";
		}
		Object digest = jws.getPayload().toJSONObject().get("digest");
		String expected = new String(body, StandardCharsets.UTF_8).trim().isEmpty() ? ""
				: java.util.Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(body));
		if (!expected.equals(digest)) {
			return "the digest does not match the body";
		}
		return null;
	}

	private List<Map<String, Object>> serverIdentities() throws Exception {
		List<Map<String, Object>> identities = new ArrayList<Map<String, Object>>();
		for (X509Certificate certificate : List.of(caCertificate, serverCertificate)) {
			Map<String, Object> identity = new LinkedHashMap<String, Object>();
			identity.put("name", attribute(certificate, BCStyle.CN));
			identity.put("serialNumber", certificate.getSerialNumber().toString());
			identity.put("cert", certificate.getEncoded());
			if (certificate == caCertificate) {
				identity.put("privateCert", caKeys.getPrivate().getEncoded());
			}
			identities.add(identity);
		}
		return identities;
	}

	private Map<String, Object> create(JsonNode row) throws Exception {
		if (row.hasNonNull("cert")) {
			String name = text(row, "name");
			String serial = text(row, "serialNumber");
			Map<String, Object> answer = answer(name, text(row, "referenceNumber"), serial);
			X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
					.generateCertificate(new ByteArrayInputStream(row.get("cert").binaryValue()));
			String problem = null;
			try {
				certificate.verify(caCertificate.getPublicKey());
				certificate.checkValidity();
			} catch (Exception e) {
				problem = "the certificate is not valid or not signed by the service's CA: " + e.getMessage();
			}
			if (problem == null && (name == null || !name.equals(attribute(certificate, BCStyle.CN)))) {
				problem = "the certificate's common name is not the merchant id " + name;
			} else if (problem == null && (serial == null || !serial.equals(attribute(certificate, BCStyle.SERIALNUMBER))
					|| !certificate.getSerialNumber().equals(new BigInteger(1, serial.getBytes(StandardCharsets.US_ASCII))))) {
				problem = "the certificate's serial number is not " + serial;
			} else if (problem == null && activeKeys.containsKey(name + "\n" + serial)) {
				problem = "a key with serial number " + serial + " is already registered";
			}
			if (problem != null) {
				return fail(answer, problem);
			}
			activeKeys.put(name + "\n" + serial, Boolean.TRUE);
			answer.put("status", "SUCCESS");
			answer.put("message", "key created");
			answer.put("expirationDate", EXPIRY.format(ZonedDateTime.ofInstant(certificate.getNotAfter().toInstant(), ZoneId.systemDefault())));
			return answer;
		}
		String merchantId = text(row, "merchantId");
		Map<String, Object> answer = answer(merchantId, text(row, "referenceNumber"), null);
		if (merchantId == null || merchantId.trim().isEmpty()) {
			return fail(answer, "no merchant id");
		}
		byte[] key = new byte[24];
		random.nextBytes(key);
		String soapKey = java.util.Base64.getUrlEncoder().withoutPadding().encodeToString(key);
		activeKeys.put(merchantId + "\n" + soapKey, Boolean.TRUE);
		answer.put("serialNumber", soapKey);
		answer.put("soapKey", soapKey);
		answer.put("status", "SUCCESS");
		answer.put("message", "key created");
		answer.put("expirationDate", EXPIRY.format(ZonedDateTime.now().plusMonths(36)));
		return answer;
	}

	private Map<String, Object> deactivate(JsonNode row) {
		String merchantId = row.hasNonNull("name") ? text(row, "name") : text(row, "merchantId");
		String serial = text(row, "serialNumber");
		Map<String, Object> answer = answer(merchantId, text(row, "referenceNumber"), serial);
		if (activeKeys.replace(merchantId + "\n" + serial, Boolean.TRUE, Boolean.FALSE)) {
			answer.put("status", "SUCCESS");
			answer.put("message", "key deactivated");
			return answer;
		}
		return fail(answer, "no active key of merchant " + merchantId + " with serial number " + serial);
	}

	private static Map<String, Object> answer(String merchantId, String referenceNumber, String serialNumber) {
		Map<String, Object> answer = new LinkedHashMap<String, Object>();
		answer.put("merchantId", merchantId);
		answer.put("referenceNumber", referenceNumber);
		answer.put("serialNumber", serialNumber);
		return answer;
	}

	private static Map<String, Object> fail(Map<String, Object> answer, String message) {
		answer.put("status", "FAILURE");
		answer.put("message", message);
		return answer;
	}

	private static Map<String, Object> failure(String message) {
		return fail(new LinkedHashMap<String, Object>(), message);
	}

	private static String text(JsonNode row, String field) {
		return row.hasNonNull(field) ? row.get(field).asText() : null;
	}

	private static String attribute(X509Certificate certificate, ASN1ObjectIdentifier type) {
		RDN[] rdns = X500Name.getInstance(certificate.getSubjectX500Principal().getEncoded()).getRDNs(type);
		if (rdns.length == 0) {
			return null;
		}
		ASN1Encodable value = rdns[0].getFirst().getValue();
		return value instanceof ASN1String ? ((ASN1String) value).getString() : value.toString();
	}

	/** A certificate for subject and key, signed by the CA key (the CA's own is self-signed). */
	private X509Certificate certificate(String subject, PublicKey key, boolean ca) throws Exception {
		X500Name subjectName = new X500Name(subject);
		X500Name issuer = ca ? subjectName : X500Name.getInstance(caCertificate.getSubjectX500Principal().getEncoded());
		long now = System.currentTimeMillis();
		JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(issuer, new BigInteger(64, random),
				new Date(now - 60000L), new Date(now + 10L * 365 * 24 * 3600 * 1000), subjectName, key);
		builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(ca));
		PrivateKey signingKey = caKeys.getPrivate();
		byte[] der = builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(signingKey)).getEncoded();
		return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(der));
	}
}
