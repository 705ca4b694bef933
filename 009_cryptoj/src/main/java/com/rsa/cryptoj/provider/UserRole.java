package com.rsa.cryptoj.provider;

import java.io.Serializable;

/**
 * Two-valued role type: CRYPTO_OFFICER (10) and USER (11) are the only instances, since the
 * constructor is private. fromValue maps an int back to one of them. readResolve goes through
 * fromValue, so deserialized roles are the shared instances and == comparisons stay valid.
 */
public final class UserRole implements Serializable {
  public static final UserRole CRYPTO_OFFICER = new UserRole("CRYPTO_OFFICER", 10);

  public static final UserRole USER = new UserRole("USER", 11);

  public static final int ROLE_CRYPTO_OFFICER = 10;

  public static final int ROLE_USER = 11;
  
  private String name;

  private int value;

  private UserRole(String name, int value) {
    this.name = name;
    this.value = value;
  }

  public String getName() {
    return this.name;
  }

  public int getValue() {
    return this.value;
  }

  public String toString() {
    return this.name;
  }

  public static UserRole fromValue(int value) {
    switch (value) {
      case 10:
        return CRYPTO_OFFICER;
      case 11:
        return USER;
    } 
    // Any value other than 10 or 11 is rejected, including one read from a serialized stream
    // through readResolve.
    throw new SecurityException("Invalid parameter, only USER_ROLE or CRYPTO_OFFICER_ROLE allowed");
  }

  public boolean isUser() {
    return (this.value == 11);
  }

  public boolean isCryptoOfficer() {
    return (this.value == 10);
  }
  
  // Keeps the shared instances after deserialization
  private Object readResolve() {
    return fromValue(this.value);
  }
}
