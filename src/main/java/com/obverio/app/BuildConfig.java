package com.obverio.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obverio.app";
  public static final String BUILD_TYPE = "release";
  public static final String UTSVersion = "31373230323537";
  public static final String OAK = "YOUR_OAK";
  public static final String VERSION_NAME = "5.1.2";
  public static final int VERSION_CODE = 512;
}
