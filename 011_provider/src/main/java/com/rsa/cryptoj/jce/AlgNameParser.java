package com.rsa.cryptoj.jce;

import com.rsa.jsafe.JSAFE_UnimplementedException;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The parts of a password-based encryption's name, for PbeAlgParams: a JCA name
 * "PBEWith&lt;digest&gt;And&lt;cipher&gt;[_&lt;key bits&gt;]" gives
 * "PBE", the digest, the cipher and the key bits when named; the identifier table's form, the same
 * without "PBEWith", gives the same parts without "PBE".
 */
final class AlgNameParser {

    private static final Pattern NAME = Pattern.compile("(PBEWith)?(\\w+?)And([A-Za-z0-9]+?)(?:_(\\d+))?");

    private AlgNameParser() {
    }

    static String[] parse(String name) throws JSAFE_UnimplementedException {
        Matcher m = NAME.matcher(name);
        if (!m.matches()) {
            throw new JSAFE_UnimplementedException("Unknown password-based encryption " + name);
        }
        List<String> parts = new ArrayList<String>();
        for (int i = 1; i <= 4; i++) {
            if (m.group(i) != null) {
                parts.add(i == 1 ? "PBE" : m.group(i));
            }
        }
        return parts.toArray(new String[0]);
    }
}
