package app.rx.operators;

import io.reactivex.i_2;

/**
 * Holds a single value that is fixed once at construction.
 */
public abstract class WrappedValue extends i_2 {
  final Object wrappedValue;

  protected WrappedValue(Object wrappedValue) {
    this.wrappedValue = wrappedValue;
  }
}
