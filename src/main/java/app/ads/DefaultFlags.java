/*
 * Holds a single integer constant, zero, and no other members.
 */
package app.ads;

public abstract class DefaultFlags {

   public static final int VALUE_ZERO = 0;

}
