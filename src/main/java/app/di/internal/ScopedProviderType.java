package app.di.internal;

import inject.ValueProvider;

/**
 * A type-tagged {@link ValueProvider} for scoped bindings.
 */
public interface ScopedProviderType extends ValueProvider
{
}
