package com.veltanex.challengeapp.filter;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String APPLICATION_ID = "com.veltanex.challengeapp.filter";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "pro";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "3.1";
}
