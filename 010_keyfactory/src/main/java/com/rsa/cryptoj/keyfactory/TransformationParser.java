package com.rsa.cryptoj.keyfactory;

import com.rsa.crypto.InvalidAlgorithmParameterException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Parameter transformation names. */
final class TransformationParser {

    private static final Pattern CURVE = Pattern.compile("EC[-_]?([PBK])(\\d+)", Pattern.CASE_INSENSITIVE);

    private TransformationParser() {
    }

    /** The elements of a transformation separated by "/". */
    static String[] parse(String transformation) {
        return transformation.split("/");
    }

    /**
     * The curve type (0 prime, 1 binary, 2 Koblitz) and size of a name such as "ECP256" or
     * "EC-K163", as EcParameters takes them.
     */
    static int[] toCurveParameters(String name) {
        Matcher m = CURVE.matcher(name);
        if (!m.matches()) {
            throw new InvalidAlgorithmParameterException("Unknown curve: " + name);
        }
        return new int[] {"PBK".indexOf(Character.toUpperCase(m.group(1).charAt(0))), Integer.parseInt(m.group(2))};
    }
}
