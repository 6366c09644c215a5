package app.di.internal;

/**
 * Static checks for builder state and provided values.
 */
public abstract class Preconditions
{
    /**
     * Only builder is tested. requiredBuilderClass supplies the message and must not be null.
     */
    public static void checkBuilderSet(Object builder, Class requiredBuilderClass)
    {
        if (builder == null)
        {
            throw new IllegalStateException(requiredBuilderClass.getCanonicalName() + " must be set");
        }
    }
    
    // Throws a NullPointerException if obj is null.
    public static Object checkInstance(Object obj) {
        //noinspection ConstantConditions
        obj.getClass();
        // getClass() is called only so that a null obj is dereferenced.
        return obj;
    }
    
    /**
     * Ensures that an object reference passed as a parameter to the calling
     * method is not null.
     *
     * @param reference an object reference
     * @param errorMessage the exception message to use if the check fails
     * @return the non-null reference that was validated
     * @throws NullPointerException if {@code reference} is null
     */
    public static Object checkNotNullWithMessage(
    Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }
    
    /**
     * Used for values returned from provider methods that are not marked nullable. The message is
     * fixed.
     */
    public static Object checkNotNullProvision(
    Object reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }
}
