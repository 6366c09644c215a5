/*
 * Decodes booleans that a Parcel carries as ints.
 */
package app.ads;

import android.os.Parcel;

public abstract class ParcelUtils {
   public static final int FALSE_INT = 0;

   static {
      ParcelUtils.class.getClassLoader();
   }

   public ParcelUtils() {
   }

   public static boolean readBoolean(Parcel parcel) {
      boolean result;
      // Advances the parcel position, so reads must follow the writer's field order; 1 or -5 give
      // true, 0 gives false.
      if (parcel.readInt() != 0) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }
}
