package app.rx.operators;

import functions.ResultCallback;

import io.reactivex.i_2;

import operators.AltPublisher;
import operators.ClassicPublisher;
import operators.ConnectableWrapper;

import plugins.AssemblyHooks;

/**
 * Subclasses supply subscribeTo; wrapResolved gives the operator in wrapped form.
 */
public abstract class ReactiveOperator extends i_2 {

  public abstract void subscribeTo(ResultCallback callback);

  // A classic publisher is replaced by an alternative one built from its source and buffer size.
  private ReactiveOperator resolveWrapped() {
    if (this instanceof ClassicPublisher) {
      ClassicPublisher instance = (ClassicPublisher) this;
      return AssemblyHooks.wrapConnectable(new AltPublisher(instance.getSource(), instance.getBufferSize()));
    } else {
      return this;
    }
  }

  /**
   * A classic publisher is swapped before wrapping, so the wrapper never holds a ClassicPublisher
   * directly. The result also goes through the observable assembly hook.
   */
  public i_2 wrapResolved() {
    return AssemblyHooks.wrapObservable(new ConnectableWrapper(resolveWrapped()));
  }
}
