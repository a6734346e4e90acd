package com.selrevik.video.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.selrevik.video.view.Page;
import com.selrevik.video.view.PageLoadingView;

import java.util.Collection;
import java.util.Objects;

import framework.Framework;

/**
 * The app's small helpers: emptiness and equality checks, the binding adapters that the data
 * bindings call, and the toasts.
 */
public class CommonUtils {

  /** True for a null, empty or blank text. */
  public static boolean isBlank(CharSequence text) {
    return text == null || text.toString().trim().length() == 0;
  }

  /** True for a null or empty collection. */
  public static boolean isEmpty(Collection<?> items) {
    return items == null || items.isEmpty();
  }

  public static boolean isEqual(Object first, Object second) {
    return Objects.equals(first, second);
  }

  /** Shows the page's state on the loading view: gone while the content shows. */
  public static void setPage(PageLoadingView view, Page page) {
    view.setPage(page);
  }

  /** VISIBLE when true, else GONE. */
  public static void setVisibleOrGone(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /** VISIBLE when true, else INVISIBLE, so the view keeps its place. */
  public static void setVisibleOrInvisible(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  /** A short toast of a string resource. */
  public static void showToast(int resId) {
    show(Framework.INSTANCE.getContext().getString(resId));
  }

  /** A short toast of what went wrong. */
  public static void showError(Throwable error) {
    show(error.getMessage() == null ? error.toString() : error.getMessage());
  }

  private static void show(String text) {
    Runnable toast = () -> Toast.makeText(Framework.INSTANCE.getContext(), text, Toast.LENGTH_SHORT).show();
    if (Looper.myLooper() == Looper.getMainLooper()) {
      toast.run();
    } else {
      new Handler(Looper.getMainLooper()).post(toast);
    }
  }
}
