package com.selrevik.video.util;

import android.content.Context;
import android.util.TypedValue;

/** Unit conversions. */
public class DisplayUtils {

  /** sp to px for the context's display. */
  public static float spToPx(Context context, float sp) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
  }
}
