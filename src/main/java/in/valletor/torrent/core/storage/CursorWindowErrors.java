/*
 * Reports whether an object is an Android CursorWindowAllocationException; a null argument yields
 * false.
 */
package in.valletor.torrent.core.storage;

import android.database.CursorWindowAllocationException;

public abstract class CursorWindowErrors
{
	public static boolean isCursorWindowError(Object obj)
		{
			return obj instanceof CursorWindowAllocationException;
		}
}
