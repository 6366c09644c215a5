package functions;

import io.reactivex.functions.Consumer;

/**
 * An Rx consumer of untyped values; each implementation casts the value to what its stream emits.
 */
public interface ResultCallback extends Consumer<Object> {
    @Override
    void accept(Object obj);
}
