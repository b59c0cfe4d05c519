package nl.galralix.partnerapp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "nl.galralix.partnerapp";
  public static final String BUILD_TYPE = "release";
  public static final String AUHTORIZATION_TOKEN = "YOUR_AUTHORIZATION_TOKEN";
  public static final String SD_AUHTORIZATION_TOKEN = "YOUR_SD_AUTHORIZATION_TOKEN";
  public static final int VERSION_CODE = 258;
  public static final String VERSION_NAME = "2.0.8";
}
