package i.h.a.d;

import android.content.Context;
import android.util.TypedValue;

/** Unit conversions. */
public class d {

  /** sp to px for the context's display. */
  public static float f(Context context, float sp) {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
  }
}
