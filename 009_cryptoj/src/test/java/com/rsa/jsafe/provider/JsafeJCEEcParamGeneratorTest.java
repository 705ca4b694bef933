package com.rsa.jsafe.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.math.BigInteger;
import java.security.AlgorithmParameterGenerator;
import java.security.InvalidAlgorithmParameterException;
import java.security.Security;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.DSAParameterSpec;
import java.security.spec.ECGenParameterSpec;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.rsa.cryptoj.provider.InvalidParamException;

/**
 * Issue 13 jobs 3 and 4 (EC): 009's EC parameter generator (EcParameterEngine on EcParamGenerator)
 * through the JCA refuses the specs its code checks, each with the code's own exception.
 */
class JsafeJCEEcParamGeneratorTest {

    @BeforeAll
    static void addProvider() {
        Security.addProvider(new JsafeJCE());
    }

    private static String refused(AlgorithmParameterSpec spec) throws Exception {
        AlgorithmParameterGenerator g = AlgorithmParameterGenerator.getInstance("EC", "JsafeJCE");
        return assertThrows(InvalidAlgorithmParameterException.class, () -> g.init(spec)).getMessage();
    }

    @Test
    void specsOfTheWrongKindFormOrStrengthAreRefused() throws Exception {
        assertEquals("Parameter spec not EC.",
                refused(new DSAParameterSpec(BigInteger.TEN, BigInteger.TWO, BigInteger.ONE)));
        assertEquals("Algorithm parameter spec cannot be null.", refused(null));
        // a named curve is not a generation spec, nor is an unknown field or a size that is no number
        for (String spec : new String[] { "secp256r1", "generate-128-elliptic-0-0", "generate-x-prime-0-0",
                "make-128-prime-0-0", "generate-128-prime-0-0-0-0-0" })
            assertEquals("Illegal parameter generation spec string.", refused(new ECGenParameterSpec(spec)), spec);
        assertEquals("Verifiable curves not supported yet.", refused(new ECGenParameterSpec("generate-128-prime-1-0")));
        // the size is a security strength: 80, 112, 128, 192 or 256 (ECDomainParameters)
        AlgorithmParameterGenerator g = AlgorithmParameterGenerator.getInstance("EC", "JsafeJCE");
        assertEquals("Invalid security strength.", assertThrows(InvalidParamException.class,
                () -> g.init(new ECGenParameterSpec("generate-100-prime-0-0"))).getMessage());
    }
}
