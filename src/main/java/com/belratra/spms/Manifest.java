/*
 * Holds the app's C2D_MESSAGE permission name as a compile-time constant.
 */
package com.belratra.spms;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE="com.belratra.spms.permission.C2D_MESSAGE";
  }
}
