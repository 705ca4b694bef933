package com.ca.brightstor.arcserve.cli.common;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/**
 * Base of the message classes: their public static String fields get the texts of the bundle
 * their BUNDLE_NAME names, the field name being the key.
 */
public class NLS {

    protected static void initializeMessages(Class clazz) {
        try {
            String bundleName = (String) clazz.getField("BUNDLE_NAME").get(null);
            ResourceBundle bundle = ResourceBundle.getBundle(bundleName, java.util.Locale.getDefault(), clazz.getClassLoader());
            Field[] fields = clazz.getFields();
            for (int i = 0; i < fields.length; i++) {
                int modifiers = fields[i].getModifiers();
                if (fields[i].getType() == String.class && Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers)
                        && bundle.containsKey(fields[i].getName())) {
                    fields[i].set(null, bundle.getString(fields[i].getName()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot load the messages of " + clazz.getName(), e);
        }
    }

    /**
     * @param pattern message with {0}, {1} ... placeholders (MessageFormat rules)
     * @param args values for the placeholders
     */
    public static String format(String pattern, Object[] args) {
        return MessageFormat.format(pattern, args);
    }
}
