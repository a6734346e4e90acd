package com.tencent.mars.xlog;

/**
 * Stand-in for Tencent Mars' xlog logger (not served): hands each line on to android.util.Log.
 */
public class Log {
  public static void d(String tag, String message) {
    android.util.Log.d(tag, message);
  }

  public static void e(String tag, String message) {
    android.util.Log.e(tag, message);
  }
}
