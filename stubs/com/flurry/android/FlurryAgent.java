package com.flurry.android;

/**
 * Stand-in for the Flurry analytics SDK (not served, and no analytics service is reached here):
 * events are written to the log and go nowhere else.
 */
public class FlurryAgent {
  public static void init(android.content.Context context, String apiKey) {
    android.util.Log.i("FlurryAgent", "init " + context.getPackageName());
  }

  public static void logEvent(String eventId) {
    android.util.Log.i("FlurryAgent", "event " + eventId);
  }

  public static void logEvent(String eventId, java.util.Map<String, String> params) {
    android.util.Log.i("FlurryAgent", "event " + eventId + " " + params);
  }
}
