package unnamed;

import android.util.Log;

/**
 * Reports what a view binding could not bind; the bind method then throws.
 */
public final class BindingErrorReporter {
  private static final String TAG = "Binding";

  private BindingErrorReporter() {
  }

  public static void report(String message) {
    Log.e(TAG, message);
  }

  public static void reportMissingView(String message) {
    report(message);
  }

  public static void reportError(String message) {
    report(message);
  }
}
