/*
 * Turns ASN.1 assignment text into registered Asn1Tag types. build tokenizes the text, dropping
 * comments, and splits it into one token list per assignment; resolve then parses each list with a
 * recursive-descent parser (parseType, parseComponents) over the shared tokens/pos cursor and
 * registers the result under its name. A reference to a name not yet resolved is parsed on demand,
 * with the cursor saved and restored, so the order of assignments in the text does not matter.
 */
package com.rsa.cryptoj.jce;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads ASN.1 type assignments ("Name ::= Type", X.680 notation) into a TypeRegistry. Types:
 * SEQUENCE { ... } and SET { ... } with OPTIONAL and
 * DEFAULT components, SEQUENCE OF, SET OF, [n] / [APPLICATION n] / [PRIVATE n] tags, IMPLICIT or
 * EXPLICIT (EXPLICIT when neither is written), OBJECT IDENTIFIER, OCTET STRING, NULL, ENUMERATED,
 * INTEGER, BOOLEAN, CHOICE, ANY, references to other types; BIT STRING, the string and time types
 * are read as ANY of their tag. Constraints and named values are
 * skipped. References are resolved in the same text first, then in the registry. A DEFAULT of TRUE,
 * FALSE or a number is kept (a value built equal to it is left out); a named DEFAULT value is not.
 */
final class TypeRegistryBuilder {

    /**
     * A token is a -- comment to end of line, ::=, .., one punctuation mark, or a word of letters,
     * digits and hyphens that cannot start with a hyphen; characters matching none, such as
     * whitespace or semicolons, are skipped.
     */
    private static final Pattern TOKEN = Pattern.compile("--[^\\n]*|::=|\\.\\.|[{}\\[\\](),]|[A-Za-z0-9][A-Za-z0-9-]*");
    /**
     * Universal tag numbers of the string and time types, which parseType builds as ANY carrying
     * that universal tag.
     */
    private static final Map<String, Integer> UNIVERSAL = new HashMap<>();

    static {
        String[][] names = {{"UTF8String", "12"}, {"PrintableString", "19"},
            {"T61String", "20"}, {"TeletexString", "20"}, {"IA5String", "22"}, {"UTCTime", "23"},
            {"GeneralizedTime", "24"}, {"VisibleString", "26"}, {"UniversalString", "28"}, {"BMPString", "30"}};
        for (String[] n : names) {
            UNIVERSAL.put(n[0], Integer.valueOf(n[1]));
        }
    }

    private final TypeRegistry registry;
    private final Map<String, List<String>> definitions = new HashMap<>();
    /**
     * Cursor shared by all parse methods; resolve swaps in another definition's tokens and
     * restores this pair afterwards.
     */
    private List<String> tokens;
    private int pos;

    private TypeRegistryBuilder(TypeRegistry registry) {
        this.registry = registry;
    }

    /** Registers every type the text assigns. */
    static void build(TypeRegistry registry, StringBuffer text) {
        List<String> all = new ArrayList<>();
        Matcher m = TOKEN.matcher(text);
        while (m.find()) {
            if (!m.group().startsWith("--")) {
                all.add(m.group());
            }
        }
        TypeRegistryBuilder builder = new TypeRegistryBuilder(registry);
        List<String> order = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            // A word starts an assignment when the next token is ::=; its body runs until just
            // before the next 'name ::=' pair, e.g. A ::= INTEGER B ::= BOOLEAN gives A with
            // [INTEGER] and B with [BOOLEAN].
            if (i + 1 < all.size() && all.get(i + 1).equals("::=")) {
                int end = i + 2;
                while (end < all.size() && !(end + 1 < all.size() && all.get(end + 1).equals("::="))) {
                    end++;
                }
                builder.definitions.put(all.get(i), all.subList(i + 2, end));
                order.add(all.get(i));
                // end - 1 so that the loop's i++ lands on the next assignment's name.
                i = end - 1;
            }
        }
        // Resolved in text order; a type already resolved as a dependency of an earlier one comes
        // straight back from the registry.
        for (String name : order) {
            builder.resolve(name);
        }
    }

    private Asn1Tag resolve(String name) {
        // The registry is checked first, so each definition is parsed once and later references
        // reuse the registered type.
        if (registry.isRegistered(name)) {
            return registry.lookup(name);
        }
        List<String> definition = definitions.get(name);
        if (definition == null) {
            // A name not assigned in this text is left to the registry to supply.
            return registry.lookup(name);
        }
        List<String> savedTokens = tokens;
        int savedPos = pos;
        tokens = definition;
        pos = 0;
        // named gives the parsed type its assignment name; the type is registered only after its
        // whole body has been parsed.
        Asn1Tag type = parseType().named(name);
        tokens = savedTokens;
        pos = savedPos;
        registry.register(type);
        return type;
    }

    private String peek() {
        // Returning an empty string at the end lets lookahead comparisons run without bounds
        // checks.
        return pos < tokens.size() ? tokens.get(pos) : "";
    }

    private String next() {
        if (pos >= tokens.size()) {
            throw new Asn1Exception("Unexpected end of ASN.1 definition.");
        }
        return tokens.get(pos++);
    }

    private void expect(String token) {
        if (!next().equals(token)) {
            throw new Asn1Exception("Expected " + token + " in ASN.1 definition near " + tokens);
        }
    }

    /** Skips a balanced group that starts at the current token. */
    private void skipGroup(String open, String close) {
        int depth = 0;
        do {
            String t = next();
            // Depth rises on each open and falls on each close; the first token must be the
            // opener, otherwise depth is 0 or -1 after one token and the loop stops there.
            depth += t.equals(open) ? 1 : t.equals(close) ? -1 : 0;
        } while (depth > 0);
    }

    private Asn1Tag parseType() {
        String t = next();
        Asn1Tag type;
        if (t.equals("[")) {
            // Class 2 is context-specific, the default for [n]; APPLICATION maps to 1, PRIVATE to
            // 3 and UNIVERSAL to 0.
            int tagClass = 2;
            if (peek().equals("APPLICATION") || peek().equals("PRIVATE") || peek().equals("UNIVERSAL")) {
                String c = next();
                tagClass = c.equals("APPLICATION") ? 1 : c.equals("PRIVATE") ? 3 : 0;
            }
            int number = Integer.parseInt(next());
            expect("]");
            // Without IMPLICIT the tag is explicit and wraps the inner type instead of replacing
            // its tag.
            boolean implicit = peek().equals("IMPLICIT");
            if (implicit || peek().equals("EXPLICIT")) {
                next();
            }
            Asn1Tag inner = parseType();
            return implicit ? inner.withTagging(tagClass, number, null)
                    : inner.explicitly(AsnBuilder.makeTag(tagClass, number));
        } else if (t.equals("SEQUENCE") || t.equals("SET")) {
            int universal = t.equals("SET") ? 17 : 16;
            // A SIZE constraint, as in SEQUENCE SIZE (1..MAX) OF, is skipped along with its
            // parenthesised group.
            if (peek().equals("SIZE")) {
                next();
                skipGroup("(", ")");
            }
            if (peek().equals("OF")) {
                next();
                type = new SequenceOfType(parseType());
            } else {
                type = new SequenceType(parseComponents());
            }
            // SET and SET OF are built as their SEQUENCE forms and then retagged with universal
            // tag 17.
            type = universal == 16 ? type : type.withTagging(0, 17, null);
        } else if (t.equals("OBJECT")) {
            expect("IDENTIFIER");
            type = ObjectIdentifier.INSTANCE;
        } else if (t.equals("OCTET")) {
            expect("STRING");
            type = OctetStringType.INSTANCE;
        } else if (t.equals("NULL")) {
            type = ParamTypeTag.INSTANCE;
        } else if (t.equals("ENUMERATED")) {
            skipGroup("{", "}");
            type = EnumeratedType.INSTANCE;
        } else if (t.equals("ANY")) {
            if (peek().equals("DEFINED")) {
                next();
                expect("BY");
                // The field name after DEFINED BY is read and dropped, so the type stays plain
                // ANY.
                next();
            }
            type = UniversalType.INSTANCE;
        } else if (t.equals("CHOICE")) {
            type = new ChoiceType(parseComponents());
        } else if (t.equals("BOOLEAN")) {
            type = AsnBoolean.TYPE;
        } else if (t.equals("INTEGER")) {
            type = Asn1SignedDataTag.INSTANCE;
        } else if (t.equals("BIT")) {
            expect("STRING");
            type = BitStringType.INSTANCE;
        } else if (UNIVERSAL.containsKey(t)) {
            type = UniversalType.INSTANCE.withTagging(0, UNIVERSAL.get(t), null);
        } else {
            type = resolve(t);
        }
        // Trailing named numbers such as INTEGER { v1(0) } and constraints such as (0..MAX) are
        // skipped and do not change the type.
        if (peek().equals("{")) {
            skipGroup("{", "}");
        }
        if (peek().equals("(")) {
            skipGroup("(", ")");
        }
        return type;
    }

    private ComponentType[] parseComponents() {
        expect("{");
        List<ComponentType> components = new ArrayList<>();
        while (!peek().equals("}")) {
            String identifier = next();
            Asn1Tag type = parseType();
            int flags = 0;
            byte[] defaultEncoding = null;
            if (peek().equals("OPTIONAL")) {
                next();
                // flags 2 marks the component OPTIONAL and flags 1 marks it DEFAULT.
                flags = 2;
            } else if (peek().equals("DEFAULT")) {
                next();
                // A braced default value is skipped and leaves no stored encoding.
                if (peek().equals("{")) {
                    skipGroup("{", "}");
                } else if (peek().equals("TRUE") || peek().equals("FALSE") || peek().matches("[0-9]+")) {
                    String value = next();
                    // Digits become an Integer, TRUE or FALSE a Boolean; e.g. version INTEGER
                    // DEFAULT 0 stores the encoding of 0, so a value equal to it can be left out.
                    defaultEncoding = type.fromValue(value.matches("[0-9]+") ? (Object) Integer.valueOf(value)
                            : Boolean.valueOf(value)).getEncoded();
                } else {
                    // A named default such as DEFAULT v1 takes one token and stores no encoding,
                    // though flags still marks the component DEFAULT.
                    next();
                }
                flags = 1;
            }
            components.add(new ComponentType(identifier, type, flags, defaultEncoding));
            // The comma is optional, so the last component needs none before the closing brace.
            if (peek().equals(",")) {
                next();
            }
        }
        expect("}");
        return components.toArray(new ComponentType[0]);
    }
}
