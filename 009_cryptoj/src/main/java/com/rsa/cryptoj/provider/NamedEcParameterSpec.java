package com.rsa.cryptoj.provider;

import com.rsa.jsafe.provider.ec.ECGenParameterSpec;

/**
 * Specialized implementation for those parameters that have names.
 */
public class NamedEcParameterSpec extends ECGenParameterSpec {

        /**
         * Constructor
         *
         * @param spec the spec
         */
        public NamedEcParameterSpec(java.security.spec.ECGenParameterSpec spec) {
            // Keeps only the curve name from the standard JDK spec.
            super(spec.getName());
        }
}
