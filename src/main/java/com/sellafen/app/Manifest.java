/*
 * Holds one custom permission name for this package as a string constant.
 */
package com.sellafen.app;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.sellafen.app.permission.JPUSH_MESSAGE";
  }
}
