/*
 * Chooses a padding-scheme factory from a field type. A single static currentFactory, shared by
 * all callers in the JVM, does the choosing; setDefault swaps it and resetDefault restores
 * NULL_FACTORY.
 */
package com.rsa.cryptoj.provider;

public abstract class PadSchemeFactory {
   static final PadSchemeFactory NULL_FACTORY = new NullEngineFactory2();
   static final PadSchemeFactory PSS_FACTORY = new PssEngineFactory();
   static final PadSchemeFactory PKCS_FACTORY = new PkcsEngineFactory();
   static final PadSchemeFactory OAEP_FACTORY = new OaepEngineFactory();
   private static PadSchemeFactory currentFactory = PadSchemeFactory.NULL_FACTORY;

   public static PadSchemeFactory forFieldType(FieldType type) {
      return currentFactory.select(type);
   }

   public static PadSchemeFactory forName(String name) {
      return currentFactory.select(FieldType.forName(name));
   }

   public static void setDefault(PadSchemeFactory factory) {
      currentFactory = factory;
   }

   public static void resetDefault() {
      currentFactory = NULL_FACTORY;
   }

   public abstract KeyFilter create(FipsContext context);

   /**
    * A null type yields NULL_FACTORY rather than a NullPointerException; any other type supplies
    * its own factory.
    */
   public PadSchemeFactory select(FieldType type) {
      if (type == null) {
         return NULL_FACTORY;
      }
      return type.getFactory();
   }
}
