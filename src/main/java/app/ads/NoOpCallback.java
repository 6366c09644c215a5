/*
 * Implements SignatureChecker with only an empty public constructor of its own.
 */
package app.ads;

final class NoOpCallback implements SignatureChecker {
   public NoOpCallback() {
   }
}
