/*
 * Marker interface that extends BaseContract and adds no members.
 */
package app.contracts;

import core.BaseContract;

public interface StoreContract extends BaseContract {
}
