/*
 * Holds the app's custom permission name strings as constants, grouped in a nested permission
 * class.
 */
package com.dorrivik.shenshupaiming;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.dorrivik.shenshupaiming.permission.JPUSH_MESSAGE";

    public static final String bridge = "com.dorrivik.shenshupaiming.andpermission.bridge";
  }
}
