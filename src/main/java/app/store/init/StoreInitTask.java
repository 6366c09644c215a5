/*
 * Runnable that stores a version and a name, then passes them in that order to the static Store.a
 * call each time it runs.
 */
package app.store.init;

import com.unity3d.services.store.core.api.Store;

public final class StoreInitTask implements Runnable {
	public final String storeName;
	public final Integer storeVersion;
	
	public StoreInitTask(Integer storeVersion, String storeName) {
		this.storeVersion = storeVersion;
		this.storeName = storeName;
	}

	@Override
	public final void run() {
		Store.a(this.storeVersion, this.storeName);
	}
}
