package app.versioninfo;

public abstract class KotlinVersionProvider {
    /**
     * Returns null when the referenced class cannot be loaded at runtime.
     */
    public static String getKotlinVersion() {
        try {
            return kotlin.h_2.f.toString();
        } catch (NoClassDefFoundError unused) {
            return null;
        }
    }
}
