/*
 * Abstract Flowable base that keeps one object set at construction, readable within this package.
 */
package app.rx.operators;

import io.reactivex.Flowable;

public abstract class WrappedValue extends Flowable {
  final Object wrappedValue;

  protected WrappedValue(Object wrappedValue) {
    this.wrappedValue = wrappedValue;
  }
}
