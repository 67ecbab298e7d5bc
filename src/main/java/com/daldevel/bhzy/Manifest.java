/*
 * Declares the app's custom permission names as string constants, each prefixed with the app
 * package plus ".permission.", nested under a permission class.
 */
package com.daldevel.bhzy;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.daldevel.bhzy.permission.JPUSH_MESSAGE";

    public static final String PROCESS_PUSH_MSG = "com.daldevel.bhzy.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.daldevel.bhzy.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.daldevel.bhzy.permission.PUSH_WRITE_PROVIDER";
  }
}
