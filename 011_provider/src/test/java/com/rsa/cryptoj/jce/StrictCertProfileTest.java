/*
 * Runs the strict profile's validate against one decoded leaf TBSCertificate: first with inputs
 * that all match it, then changing exactly one input per call so that each refusal points at a
 * single check. The profile, the root's issuer information and the decoded TBS node are shared by
 * every call, and only the argument under test departs from the passing baseline.
 */
package com.rsa.cryptoj.jce;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.rsa.jsafe.cert.CertComplianceAdjustment;
import com.rsa.jsafe.cert.CertCreationException;
import com.rsa.jsafe.cert.CertCreationParameterSpec;
import com.rsa.jsafe.cert.IssuerInformation;
import com.rsa.jsafe.cert.X509ExtensionSpec;

import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Date;

import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.junit.jupiter.api.Test;

/**
 * The strict certificate creation profile on openssl's certificates (a root CA and a leaf it
 * signed): the leaf's TBSCertificate passes under the root; an adjustment, a non-CA issuer, a
 * request that the certificate does not hold, a repeated extension and a validity that ends before
 * it begins are each refused.
 */
class StrictCertProfileTest {

    @Test
    void refusesWhatEachCheckNames() throws Exception {
        X509Certificate root = EnvelopedJobTest.cert("cms-root.pem"), leaf = EnvelopedJobTest.cert("cms-signer.pem");
        // The leaf's TBS bytes are decoded once into the layer's node form, and every validate
        // call checks the requested spec against this same node.
        Asn1Node tbs = AsnBuilder.decodeBytes(TypeRegistry.INSTANCE.lookup("Certificate"), leaf.getTBSCertificate());
        Date from = leaf.getNotBefore(), to = leaf.getNotAfter();
        // A critical basicConstraints extension with cA false, DER-encoded so that it can be
        // placed into the sequences below.
        byte[] ext = new Extension(Extension.basicConstraints, true, new BasicConstraints(false).getEncoded()).getEncoded();
        X509ExtensionSpec once = new X509ExtensionSpec(new DERSequence(Extension.getInstance(ext)).getEncoded());
        // The same extension appears twice in one SEQUENCE; nothing else differs from the
        // baseline, so the refusal below can only come from the repeated OID.
        X509ExtensionSpec twice = new X509ExtensionSpec(new DERSequence(new Extension[] {Extension.getInstance(ext),
            Extension.getInstance(ext)}).getEncoded());
        // An empty list is the no-adjustment case, and strict mode accepts it, as the baseline
        // call shows.
        CertComplianceAdjustment none = new CertComplianceAdjustment(Collections.<String>emptyList());
        StrictCertProfile profile = new StrictCertProfile();
        IssuerInformation rootIssuer = new IssuerInformation(root);

        // Baseline: subject, serial and validity taken from the leaf, with the root as issuer; any
        // exception here fails the test.
        profile.validate(rootIssuer, spec(leaf, from, to, once), none, tbs);
        // A single adjustment entry is enough for strict mode to refuse.
        assertEquals("Certificate compliance adjustments not allowed in strict mode", assertThrows(
                CertCreationException.class, () -> profile.validate(rootIssuer, spec(leaf, from, to, once),
                        new CertComplianceAdjustment(Collections.singletonList("subject")), tbs)).getMessage());
        // The leaf as its own issuer: its basic constraints mark it as not a CA.
        assertEquals("Issuer certificate is not a CA certificate", assertThrows(CertCreationException.class,
                () -> profile.validate(new IssuerInformation(leaf), spec(leaf, from, to, once), none, tbs)).getMessage());
        // The request asks for the root's subject while the TBS holds the leaf's, with the serial
        // and validity left matching.
        assertEquals("Subject differs from the one requested", assertThrows(CertCreationException.class,
                () -> profile.validate(rootIssuer, new CertCreationParameterSpec(root.getSubjectX500Principal(),
                        leaf.getSerialNumber(), from, to, once), none, tbs)).getMessage());
        assertThrows(CertCreationException.class, () -> profile.validate(rootIssuer, spec(leaf, from, to, twice), none,
                tbs));
        // From and to are swapped, so notBefore falls after notAfter.
        assertEquals("Validity period ends before it begins", assertThrows(CertCreationException.class,
                () -> profile.validate(rootIssuer, spec(leaf, to, from, once), none, tbs)).getMessage());
    }

    /**
     * Subject and serial always come from the leaf, so callers vary only the validity and the
     * extensions.
     */
    private static CertCreationParameterSpec spec(X509Certificate leaf, Date from, Date to, X509ExtensionSpec ext) {
        return new CertCreationParameterSpec(leaf.getSubjectX500Principal(), leaf.getSerialNumber(), from, to, ext);
    }
}
