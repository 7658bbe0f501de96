/*
 * Holds one public static int constant, _all, whose value is zero.
 */
package com.veltanex.challengeapp.filter;

public class BR {
  public static final int _all = 0;
}
