package com.rsa.cryptoj.jce;

import com.rsa.crypto.CryptoModule;
import com.rsa.crypto.ModuleConfig;
import com.rsa.crypto.SelfTestEventListener;
import com.rsa.crypto.ncm.NativeModuleLoader;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Controls creation and loading of {@link ModuleConfig} instances.
 * <p>
 * The JCM manager implemented here is shared among all instances of the
 * Crypto-J provider class in the same classloader scope.
 */
public class ModuleLoader {

  /** Singleton instance of the Java module. */
  private static ModuleConfig sharedModule;

  /** Singleton instance of the native code module. */
  private static ModuleConfig nativeModule;

  private final static String LOAD_FAILED_MSG = "Problem loading module.";

  /**
   * Returns true if a module has already been loaded.
   * @return true if a module has been loaded.
   */
  public static boolean isLoaded() {
    // Reflects only the Java module; a loaded native module alone leaves this false.
    return (sharedModule != null);
  }

  /**
   * Helper method to create a <code>NativeModuleConfig</code>.
   * @return a native <code>NativeModuleConfig</code>.
   */
  private static ModuleConfig loadNativeConfig() {
    int moduleID = ModuleFlags.getModuleId();

    // The configured module ID is passed only when native is enabled; otherwise the no-argument
    // load is used.
    ModuleConfig module = ModuleFlags.isNativeEnabled() ? NativeModuleLoader
        .load(moduleID) : NativeModuleLoader.load();

    // Exact double comparison: any version other than the expected one fails loading with an
    // Error.
    if (module.getVersionDouble() != ModuleFlags.getNativeVersion()) {
      throw new Error(LOAD_FAILED_MSG + " NCM has the wrong version.");
    }
    return module;
  }

  /**
   * Helper method to create a <code>JavaModuleConfig</code>.
   * @return a Java <code>JavaModuleConfig</code>.
   */
  private static ModuleConfig loadJavaConfig() {
    ModuleConfig module;

    int moduleId = ModuleFlags.getModuleId();
    int moduleVariant = ModuleFlags.getModuleVariant();
    SelfTestEventListener selfTestListener = SelfTestListeners.getListener();
    
    // The module class is resolved at run time and its static load method found by reflection, so
    // a signature mismatch shows up as NoSuchMethodException.
    Class jcm = ModuleFlags.getJcmClass();

    try {
      // The config file is passed only when both the config file and native flags are set.
      if (ModuleFlags.isConfigFileEnabled()
          && ModuleFlags.isNativeEnabled()) {
        Method method = jcm.getDeclaredMethod("load", new Class[] {
          java.io.File.class, int.class, int.class, com.rsa.crypto.SelfTestEventListener.class});
        module = (ModuleConfig) method.invoke(null, new Object[] {
          ModuleFlags.getConfigFile(), new Integer(moduleId),
          new Integer(moduleVariant),
          selfTestListener});
      } else {
        Method method = jcm.getDeclaredMethod("load", new Class[] {
          int.class, int.class, com.rsa.crypto.SelfTestEventListener.class});
        module = (ModuleConfig) method.invoke(null, new Object[] {
          new Integer(moduleId), new Integer(moduleVariant), selfTestListener});
      }

      if (module.getVersionDouble() != ModuleFlags.getJavaVersion()) {
        throw new Error(LOAD_FAILED_MSG + " JCM has the wrong version.");
      }

      return module;

    } catch (NoSuchMethodException nsme) {
      // Every reflection failure becomes an Error with its cause kept, including exceptions thrown
      // by load itself.
      throw new Error(LOAD_FAILED_MSG, nsme);
    } catch (IllegalArgumentException iae) {
      throw new Error(LOAD_FAILED_MSG, iae);
    } catch (IllegalAccessException iae) {
      throw new Error(LOAD_FAILED_MSG, iae);
    } catch (java.lang.reflect.InvocationTargetException ite) {
      throw new Error(LOAD_FAILED_MSG, ite);
    }
  }

  /**
   * Obtain the default <code>ModuleConfig</code> The default is the native
   * code module if available, and the Java module if not.
   * <p>
   * Note that there is only one module instance of each kind.
   * 
   * @return the default <code>ModuleConfig</code>, either the native code
   *         module if available, and the Java module if not.
   */
  public static ModuleConfig getDefaultModule() {
    // Native is preferred whenever available; getNativeModule throws if it is not.
    if (ModuleFlags.isNativeAvailable()) {
      return getNativeModule();
    } else {
      return getJavaModule();
    }
  }

  /**
   * Obtain a <code>ModuleConfig</code> for the Java module. The JCM will be
   * loaded in the configuration specified by any configuration file or module
   * flags.
   * <p>
   * Note that this is a singleton for all instances of the Crypto-J provider
   * in this classloader scope.
   * 
   * @return A ModuleConfig for the Java module
   */
  public synchronized static ModuleConfig getJavaModule() {
    // Created lazily under the class lock, so at most one Java module exists per classloader, and
    // its entropy source is set once on creation.
    if (sharedModule == null) {
      sharedModule = loadJavaConfig();
      sharedModule.setEntropySource(EntropyProviders.getEntropySource());
    }

    return sharedModule;
  }

  /**
   * Obtain a <code>ModuleConfig</code> for the native code module.
   * <p>
   * Note that this is a singleton for all instances of the Crypto-J provider
   * in this classloader scope.
   * 
   * @return A <code>NativeModuleConfig</code> for native code calls.
   * @throws Error if native code calls are not available
   */
  public synchronized static ModuleConfig getNativeModule() {
    if (!ModuleFlags.isNativeAvailable()) {
      throw new Error("Native not available");
    }
    // Same single-instance rule as getJavaModule, guarded by the same class lock.
    if (nativeModule == null) {
      nativeModule = loadNativeConfig();
      nativeModule.setEntropySource(EntropyProviders.getEntropySource());
    }
    return nativeModule;
  }

  /**
   * Helper for selecting the correct module type to flavor an algorithm with.
   * @param customChoice The custom choice (may be <code>null</code>)
   * @return A module for an algorithm
   */
  public static ModuleConfig getModuleFor(AlgorithmEntry customChoice) {
    // Any other choice, including null, falls back to the default module.
    if(customChoice == AlgorithmEntry.JAVA) {
      return getJavaModule();
    } else if (customChoice == AlgorithmEntry.NATIVE) {
      return getNativeModule();
    } else if(customChoice == AlgorithmEntry.NATIVE_CONFIG) {
      return getNativeModuleTyped();
    } else {
      return getDefaultModule();
    }
  }

  /**
   * Obtain a NativeModuleConfig for native code calls
   * 
   * @return A NativeModuleConfig for native code calls.
   */
  public static NativeModuleConfig getNativeModuleTyped() {
    // The cast holds only when the native loader returned a NativeModuleConfig; otherwise it
    // throws ClassCastException.
    return (NativeModuleConfig) getNativeModule();
  }

  /**
   * The module for a provider's list of module kinds: the first that loads. 011's
   * CryptoModules/ModuleResolver/AlgorithmFactory and 010's ModuleFactory are this class under other
   * names.
   * @param entries The module kinds, in order of preference
   * @return The first module that loads
   */
  public static CryptoModule getModule(List<AlgorithmEntry> entries) {
    ModuleLoadException failure = null;
    Error error = null;
    for (AlgorithmEntry entry : entries) {
      try {
        return getModuleFor(entry);
      } catch (ModuleLoadException e) {
        failure = e;
      } catch (Error e) {
        error = e;
      }
    }
    if (failure == null && error != null) {
      throw error;
    }
    throw failure != null ? failure : new ModuleLoadException("No module listed");
  }

  /**
   * The module kind of a module, as a provider's list of one entry.
   * @param module A loaded module
   * @return NATIVE for the native module, JAVA otherwise
   */
  public static List<AlgorithmEntry> getEntries(CryptoModule module) {
    return java.util.Collections.singletonList(
        NativeKeyFactory.isNative(module) ? AlgorithmEntry.NATIVE : AlgorithmEntry.JAVA);
  }

  /**
   * The key agreement of the first module of the entries that loads (011's
   * AlgorithmFactory.newKeyAgreement); the module is handed back in modRef[0].
   */
  static com.rsa.crypto.KeyAgreement newKeyAgreement(String algorithm, ProviderContext context,
      List<AlgorithmEntry> entries, CryptoModule[] modRef) {
    modRef[0] = getModule(entries);
    return modRef[0].newKeyAgreement(algorithm);
  }
}
