package com.rsa.cryptoj.jce;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.bouncycastle.crypto.tls.PRFAlgorithm;
import org.bouncycastle.crypto.tls.ProtocolVersion;
import org.bouncycastle.crypto.tls.SecurityParameters;
import org.bouncycastle.crypto.tls.TlsContext;
import org.bouncycastle.crypto.tls.TlsSession;
import org.bouncycastle.crypto.tls.TlsUtils;

/**
 * The TLS 1.0 pseudo-random function (the tree lacks this class; written from its caller). 009's
 * TLS PRF engine is not in the build yet, so the function is BouncyCastle's TlsUtils.PRF, given a
 * TLS 1.0 session whose security parameters ask for the legacy MD5/SHA-1 PRF.
 */
final class TlsPrfFunction {

    private TlsPrfFunction() {
    }

    static byte[] compute(byte[] secret, byte[] label, byte[] seed, int outputLength,
            ProviderContext context, List<AlgorithmEntry> entries) {
        try {
            return TlsUtils.PRF(TLS10, secret == null ? new byte[0] : secret,
                    new String(label, "UTF8"), seed, outputLength);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final SecurityParameters LEGACY_PRF = new SecurityParameters() {
        public int getPrfAlgorithm() {
            return PRFAlgorithm.tls_prf_legacy;
        }
    };

    /** A TLS 1.0 session: the PRF reads only its version and security parameters. */
    private static final TlsContext TLS10 = new TlsContext() {
        public java.security.SecureRandom getSecureRandom() {
            return null;
        }

        public SecurityParameters getSecurityParameters() {
            return LEGACY_PRF;
        }

        public boolean isServer() {
            return false;
        }

        public ProtocolVersion getClientVersion() {
            return ProtocolVersion.TLSv10;
        }

        public ProtocolVersion getServerVersion() {
            return ProtocolVersion.TLSv10;
        }

        public TlsSession getResumableSession() {
            return null;
        }

        public Object getUserObject() {
            return null;
        }

        public void setUserObject(Object userObject) {
        }

        public byte[] exportKeyingMaterial(String asciiLabel, byte[] contextValue, int length) {
            throw new UnsupportedOperationException();
        }
    };
}
