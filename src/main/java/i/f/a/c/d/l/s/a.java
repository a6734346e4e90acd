package i.f.a.c.d.l.s;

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
public class a {

  /** True for a null, empty or blank text. */
  public static boolean A(CharSequence text) {
    return text == null || text.toString().trim().length() == 0;
  }

  /** True for a null or empty collection. */
  public static boolean B(Collection<?> items) {
    return items == null || items.isEmpty();
  }

  public static boolean E(Object first, Object second) {
    return Objects.equals(first, second);
  }

  /** Shows the page's state on the loading view: gone while the content shows. */
  public static void Z0(PageLoadingView view, Page page) {
    view.setPage(page);
  }

  /** VISIBLE when true, else GONE. */
  public static void j1(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /** VISIBLE when true, else INVISIBLE, so the view keeps its place. */
  public static void k1(View view, boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
  }

  /** A short toast of a string resource. */
  public static void e1(int resId) {
    show(Framework.INSTANCE.getContext().getString(resId));
  }

  /** A short toast of what went wrong. */
  public static void f1(Throwable error) {
    show(error.getMessage() == null ? error.toString() : error.getMessage());
  }

  /** A short toast telling that something succeeded. */
  public static void g1(int resId) {
    e1(resId);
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
