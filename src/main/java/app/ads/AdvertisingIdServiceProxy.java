/*
 * Binder client for the advertising-ID service. Each call takes a parcel from obtainParcel, sends
 * it with a transaction code through transact, reads the reply, then recycles it. Code 1 returns
 * the ID string, code 6 the limit-ad-tracking flag, and code 2 sends a flag and reads a boolean
 * back.
 */
package app.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends AlarmPermissionHelper implements AdvertisingIdProvider {
   AdvertisingIdServiceProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
   }

   @Override
   public final boolean checkAdTrackingState(boolean value) throws RemoteException {
      Parcel parcel = this.obtainParcel();
      int ignored = ParcelUtils.FALSE_INT;
      // The request always carries "true", whatever the argument
      parcel.writeInt(1);
      parcel = this.transact(2, parcel);
      boolean result = ParcelUtils.readBoolean(parcel);
      // The reply is recycled only after its value is read, so nothing may use the parcel after
      // this line.
      parcel.recycle();
      return result;
   }

   @Override
   public final String getAdvertisingId() throws RemoteException {
      Parcel parcel = this.transact(1, this.obtainParcel());
      String id = parcel.readString();
      parcel.recycle();
      return id;
   }

   @Override
   public final boolean isLimitAdTrackingEnabled() throws RemoteException {
      Parcel parcel = this.transact(6, this.obtainParcel());
      boolean result = ParcelUtils.readBoolean(parcel);
      parcel.recycle();
      return result;
   }
}
