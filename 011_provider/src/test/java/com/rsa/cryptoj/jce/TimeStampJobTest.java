/*
 * Reads a stored time-stamp reply and pulls out the DER TSTInfo its token signed, then rebuilds
 * the same fields through TimeStampRequest and TimeStampTokenEncoder and compares the bytes
 * exactly. It then decodes that TSTInfo with the layer's type registry and checks single fields,
 * and finally checks how TimeStampData splits extensions by their critical flag. The encoder
 * writes into a byte buffer, and that buffer is compared only after the content stream is closed.
 */
package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.rsa.jsafe.cert.GeneralName;
import com.rsa.jsafe.cms.Accuracy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.TimeZone;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.Extensions;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.asn1.tsp.TimeStampResp;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.util.encoders.Hex;
import org.junit.jupiter.api.Test;

/**
 * TimeStampTokenEncoder, given the fields `openssl ts -reply -text` prints for
 * ts-reply.tsr (made by `openssl ts -reply` for a SHA-256 query with nonce, accuracy, ordering and
 * tsa_name), writes the same DER TSTInfo that openssl signed in the reply's token.
 */
class TimeStampJobTest {

    @Test
    void writesTheTstInfoOpensslWrote() throws Exception {
        byte[] reply;
        // The resource resolves relative to this class's package; if it is missing, in is null and
        // the test fails at readAllBytes.
        try (InputStream in = TimeStampJobTest.class.getResourceAsStream("ts-reply.tsr")) {
            reply = in.readAllBytes();
        }
        // Unwraps the response, then the token's SignedData, then the encapsulated content; those
        // octets are the DER TSTInfo that was signed.
        byte[] opensslTstInfo = ASN1OctetString.getInstance(SignedData.getInstance(
                TimeStampResp.getInstance(reply).getTimeStampToken().getContent()).getEncapContentInfo().getContent())
                .getOctets();

        // Policy OID: 1.2.3.4.1, Hash Algorithm: sha256, Serial number: 0x0B, Time stamp: Dec 17 04:17:53 2026 GMT,
        // Accuracy: 0x01 seconds, 0x01F4 millis, 0x64 micros, Ordering: yes, Nonce: 0xBF76B722343DEC4D,
        // TSA: DirName:/CN=TSA
        SimpleDateFormat time = new SimpleDateFormat("MMM dd HH:mm:ss yyyy", java.util.Locale.US);
        // The printed time is in GMT; without this, parse would use the JVM's default zone and
        // genTime would differ on most hosts.
        time.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Accuracy(1, 500, 100) is the printed 0x01 seconds, 0x01F4 = 500 millis and 0x64 = 100
        // micros, and the serial 0x0B is 11.
        TimeStampRequest request = new TimeStampRequest("1.2.3.4.1", "SHA256",
                Hex.decode("d73961336f2c4b90bd660b63d17a5702e837a77d3c1f7f7d01eeeff8eaf81f71"), BigInteger.valueOf(0x0B),
                time.parse("Dec 17 04:17:53 2026"), new Accuracy(1, 500, 100), true, new BigInteger("BF76B722343DEC4D", 16),
                new GeneralName(new org.bouncycastle.asn1.x509.GeneralName(new X500Name("CN=TSA")).getEncoded()), null);

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        OutputStream content = new TimeStampTokenEncoder(out, null, request, ProviderContexts.getDefault())
                .getContentStream();
        // The TSTInfo is built from the request alone, so writing even one content byte is
        // refused.
        assertThrows(IOException.class, () -> content.write(1));
        // The encoding is checked only after close, which ends the encoder's output.
        content.close();
        // A byte-exact match means field order, lengths and integer forms agree; for example, the
        // nonce begins with 0xBF, so its DER INTEGER needs a leading 0x00 to stay positive.
        assertArrayEquals(opensslTstInfo, out.toByteArray());

        // The layer reads openssl's TSTInfo back: the fields openssl prints.
        Asn1Node tst = AsnBuilder.decodeBytes(TypeRegistry.INSTANCE.lookup("TSTInfo"), opensslTstInfo);
        assertEquals("1.2.3.4.1", tst.child("policy").toString());
        // Wrapping the node in AlgorithmIdentifier maps the hash OID back to the name SHA256.
        assertEquals("SHA256", new AlgorithmIdentifier(tst.child("messageImprint").child("hashAlgorithm")).getAlgorithmName());
        assertEquals(BigInteger.valueOf(0x0B), ((IntegerValue) tst.child("serialNumber")).bigIntegerValue());
        // 0x01F4 from the printed accuracy reads back as the int 500.
        assertEquals(500, ((IntegerValue) tst.child("accuracy").child("millis")).intValue());
        assertTrue(((AsnBoolean) tst.child("ordering")).getValue());
        assertEquals(new BigInteger("BF76B722343DEC4D", 16), ((IntegerValue) tst.child("nonce")).bigIntegerValue());

        // TimeStampData's extensions: critical only when the flag is present and true.
        Extensions extensions = new Extensions(new Extension[] {
            new Extension(new ASN1ObjectIdentifier("1.2.3.1"), true, new DEROctetString(new byte[] {1})),
            new Extension(new ASN1ObjectIdentifier("1.2.3.2"), false, new DEROctetString(new byte[] {2}))});
        // Only the extensions argument matters for the assertions below; that argument is built by
        // decoding the DER with the registry's Extensions type and casting it to SequenceOfValue.
        TimeStampData data = new TimeStampData("1.2.3.4.1", "SHA256", new byte[32], BigInteger.ONE, new Date(), null,
                false, null, null, (SequenceOfValue) AsnBuilder.decodeBytes(TypeRegistry.INSTANCE.lookup("Extensions"),
                        extensions.getEncoded()));
        assertEquals(Collections.singleton("1.2.3.1"), data.getCriticalExtensionOIDs());
        assertEquals(Collections.singleton("1.2.3.2"), data.getNonCriticalExtensionOIDs());
        // The result is the DER of the whole extnValue OCTET STRING (04 01 02), not its single
        // content byte, the same form X509Extension.getExtensionValue uses.
        assertArrayEquals(new DEROctetString(new byte[] {2}).getEncoded(), data.getExtensionValue("1.2.3.2"));
    }
}
