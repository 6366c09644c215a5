package app.di.internal;

import inject.ValueProvider;

/**
 * A {@link ValueProvider} implementation that memoizes the value returned from a
 * specified delegate.
 *
 * <p>If the delegate recursively requests this provider and a different instance
 * results, an {@link IllegalStateException} is thrown.
 */
public final class ScopedProvider implements ValueProvider
{
    /**
     * Sentinel object, so a null returned by the delegate is cached like any other value.
     */
    private static final Object UNINITIALIZED = new Object();
    
    private volatile ValueProvider delegate;
    /**
     * Both fields are volatile so the unlocked first read in get() sees a value that was fully
     * published.
     */
    private volatile Object cachedValue = UNINITIALIZED;
    
    private ScopedProvider(ValueProvider delegate)
    {
        this.delegate = delegate;
    }
    
    public static ValueProvider wrap(ValueProvider delegate)
    {
        // A null delegate throws NullPointerException here.
        Preconditions.checkInstance(delegate);
        
        // Already memoizing, so it is returned as is and values are not wrapped twice.
        if (delegate instanceof ScopedProvider)
            return delegate;
        
        return new ScopedProvider(delegate);
    }
    
    // Factories recursively calling themselves are detected; differing results end in an error.
    @Override
    public Object get()
    {
        // Reads the volatile field once. Once a value is cached, the fast path returns without
        // locking.
        Object result = cachedValue;
        
        if (result == UNINITIALIZED)
        {
            synchronized (this)
            {
                // Read again under the lock because another thread may have finished in the
                // meantime.
                result = cachedValue;
                
                if (result == UNINITIALIZED)
                {
                    result = delegate.get();
                    // cachedValue is read again here, not assumed unset: a recursive get() on the
                    // same thread may already have stored a value.
                    cachedValue = checkResultConsistent(cachedValue, result);
                    
                    // Null the delegate so that it can be GC'ed
                    delegate = null;
                }
            }
        }
        
        return result;
    }
    
    /**
     * Passes when nothing was stored yet or both results are the same instance. Equal but distinct
     * objects still throw.
     */
    private static Object checkResultConsistent(Object firstResult, Object secondResult)
    {
        if (firstResult != UNINITIALIZED && firstResult != secondResult)
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                                            + "different results: " + firstResult + " & "
                                            + secondResult + ". This is likely due to a "
                                            + "circular dependency.");
        
        return secondResult;
    }
}
