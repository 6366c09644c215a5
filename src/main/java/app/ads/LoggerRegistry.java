/*
 * Holds a static default SignatureChecker, a NoOpCallback, and two methods whose bodies are empty.
 */
package app.ads;

public abstract class LoggerRegistry {

   private static volatile SignatureChecker defaultInstance = new NoOpCallback();

   public static void clear() {
   }

   public static void setLogLevel(int level) {
   }
}
