package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.security.AlgorithmParameters;
import java.security.Security;
import java.security.spec.InvalidParameterSpecException;
import java.util.HexFormat;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEParameterSpec;
import javax.crypto.spec.RC2ParameterSpec;
import javax.crypto.spec.RC5ParameterSpec;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The library's algorithm parameters through the JCA. */
class JsafeJCEAlgorithmParametersTest {

    private static final byte[] IV8 = HexFormat.of().parseHex("0102030405060708");
    private static final byte[] IV16 = HexFormat.of().parseHex("000102030405060708090a0b0c0d0e0f");

    @BeforeAll
    static void addProvider() {
        Security.addProvider(new JsafeJCE());
    }

    private static AlgorithmParameters ours(String alg) throws Exception {
        return AlgorithmParameters.getInstance(alg, "JsafeJCE");
    }

    /** Encodes the spec with the library and with the JDK, checks both give the same DER, and decodes it back. */
    private static AlgorithmParameters sameDer(String alg, String jdkAlg, java.security.spec.AlgorithmParameterSpec spec)
            throws Exception {
        AlgorithmParameters mine = ours(alg);
        mine.init(spec);
        AlgorithmParameters jdk = AlgorithmParameters.getInstance(jdkAlg, "SunJCE");
        jdk.init(spec);
        assertArrayEquals(jdk.getEncoded(), mine.getEncoded(), alg);
        AlgorithmParameters back = ours(alg);
        back.init(jdk.getEncoded());
        return back;
    }

    /** IV, RC2 and PBE parameters encode to the JDK's DER and decode back to the same values. */
    @Test
    void derEqualsTheJdks() throws Exception {
        assertArrayEquals(IV16, sameDer("IV", "AES", new IvParameterSpec(IV16))
                .getParameterSpec(IvParameterSpec.class).getIV());
        for (int bits : new int[] { 40, 64, 128, 1024 }) {
            RC2ParameterSpec rc2 = sameDer("RC2", "RC2", new RC2ParameterSpec(bits, IV8))
                    .getParameterSpec(RC2ParameterSpec.class);
            assertEquals(bits, rc2.getEffectiveKeyBits());
            assertArrayEquals(IV8, rc2.getIV());
        }
        PBEParameterSpec pbe = sameDer("PBE", "PBEWithMD5AndDES", new PBEParameterSpec(IV8, 2048))
                .getParameterSpec(PBEParameterSpec.class);
        assertEquals(2048, pbe.getIterationCount());
        assertArrayEquals(IV8, pbe.getSalt());
    }

    /** 32 effective key bits take RFC 2268's IV-only form, the IV as an OCTET STRING, and decode back. */
    @Test
    void rc2Of32BitsEncodesItsIvAlone() throws Exception {
        AlgorithmParameters rc2 = ours("RC2");
        rc2.init(new RC2ParameterSpec(32, IV8));
        assertArrayEquals(new DEROctetString(IV8).getEncoded(), rc2.getEncoded());
        AlgorithmParameters back = ours("RC2");
        back.init(rc2.getEncoded());
        RC2ParameterSpec spec = back.getParameterSpec(RC2ParameterSpec.class);
        assertEquals(32, spec.getEffectiveKeyBits());
        assertArrayEquals(IV8, spec.getIV());
    }

    /** RC5 (no JDK parameters): RFC 2040's SEQUENCE { version, rounds, word size, iv }, as BouncyCastle writes it. */
    @Test
    void rc5EncodesItsSequence() throws Exception {
        AlgorithmParameters rc5 = ours("RC5");
        rc5.init(new RC5ParameterSpec(16, 12, 32, IV8));
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new ASN1Integer(16));
        v.add(new ASN1Integer(12));
        v.add(new ASN1Integer(32));
        v.add(new DEROctetString(IV8));
        byte[] der = new DERSequence(v).getEncoded();
        assertArrayEquals(der, rc5.getEncoded());
        AlgorithmParameters back = ours("RC5");
        back.init(der, "RC5Parameters");
        RC5ParameterSpec spec = back.getParameterSpec(RC5ParameterSpec.class);
        assertEquals(16, spec.getVersion());
        assertEquals(12, spec.getRounds());
        assertEquals(32, spec.getWordSize());
        assertArrayEquals(IV8, spec.getIV());
    }

    /** GCM and CCM keep the library's raw layout (sizes, then the IV) and give their specs back; PSS its salt. */
    @Test
    void rawAndSpecOnlyParametersRoundTrip() throws Exception {
        AlgorithmParameters gcm = ours("GCM");
        gcm.init(new GCMParameterSpec(16, 20, IV16));
        byte[] raw = gcm.getEncoded("RAW");
        assertEquals(16, raw[0]);
        assertEquals(20, raw[8]);
        AlgorithmParameters gcmBack = ours("GCM");
        gcmBack.init(raw);
        GCMParameterSpec g = gcmBack.getParameterSpec(GCMParameterSpec.class);
        assertEquals(16, g.getTagLength());
        assertEquals(20, g.getAuthenticatedDataLength());
        assertArrayEquals(IV16, g.getInitializationVector());

        AlgorithmParameters ccm = ours("CCM");
        ccm.init(new CCMParameterSpec(8, 3, 300, IV8));
        AlgorithmParameters ccmBack = ours("CCM");
        ccmBack.init(ccm.getEncoded(), "raw");
        CCMParameterSpec c = ccmBack.getParameterSpec(CCMParameterSpec.class);
        assertEquals(8, c.getMacLength());
        assertEquals(3, c.getAssociatedDataLength());
        assertEquals(300, c.getPayloadLength());
        assertArrayEquals(IV8, c.getNonce());
        // An IV alone is stored as it is.
        AlgorithmParameters ccmIv = ours("CCM");
        ccmIv.init(new IvParameterSpec(IV8));
        assertArrayEquals(IV8, ccmIv.getEncoded());

        AlgorithmParameters pss = ours("PSS");
        pss.init(new PSSParameterSpec(IV8));
        assertArrayEquals(IV8, pss.getParameterSpec(PSSParameterSpec.class).getSalt());
        AlgorithmParameters pssLength = ours("PSS");
        pssLength.init(new PSSParameterSpec(20));
        assertEquals(20, pssLength.getParameterSpec(java.security.spec.PSSParameterSpec.class).getSaltLength());
    }

    /** The wrong uses the parameters check raise the exceptions they name. */
    @Test
    void wrongUsesAreRefused() throws Exception {
        // A spec of another kind, and an IV shorter than 8 bytes.
        assertThrows(InvalidParameterSpecException.class, () -> ours("IV").init(new RC2ParameterSpec(40)));
        assertThrows(InvalidParameterSpecException.class, () -> ours("IV").init(new IvParameterSpec(new byte[4])));
        assertThrows(InvalidParameterSpecException.class, () -> ours("GCM").init(new PBEParameterSpec(IV8, 1)));
        assertThrows(InvalidParameterSpecException.class, () -> ours("PBE").init(new IvParameterSpec(IV8)));
        // A spec class the parameters cannot give.
        AlgorithmParameters rc2 = ours("RC2");
        rc2.init(new RC2ParameterSpec(40, IV8));
        assertThrows(InvalidParameterSpecException.class, () -> rc2.getParameterSpec(IvParameterSpec.class));
        // Bad encodings and unknown formats.
        assertThrows(IOException.class, () -> ours("IV").init(new byte[0]));
        assertThrows(IOException.class, () -> ours("RC2").init(new byte[] { 0x30, 0x03, 0x02, 0x01 }));
        assertThrows(IOException.class, () -> ours("RC2").init(new byte[] { 0x30, 0x01, 0x02 }));
        // PBE parameters cut short in their count, as the JDK refuses them
        byte[] cutPbe = HexFormat.of().parseHex("300e04080102030405060708020208");
        assertThrows(IOException.class, () -> AlgorithmParameters.getInstance("PBEWithMD5AndDES", "SunJCE").init(cutPbe));
        assertThrows(IOException.class, () -> ours("PBE").init(cutPbe));
        assertThrows(IOException.class, () -> ours("RC5").init(IV8, "RC2Parameters"));
        assertThrows(IOException.class, () -> ours("GCM").init(IV16, "ASN.1"));
        // PSS parameters have no encoding.
        AlgorithmParameters pss = ours("PSS");
        pss.init(new PSSParameterSpec(20));
        assertThrows(IOException.class, () -> pss.getEncoded());
        assertThrows(IOException.class, () -> ours("PSS").init(IV8));
    }
}
