package app.loop;

import java.io.IOException;

public abstract class Iterations {
    // Applies the step repeatedly; the combiner yields the next input, or null to stop.
    public static Object iterate(int count, Object initial, Step stepper, Combiner combiner) throws IOException {
        Object step;

        // A count of zero or less still runs the step exactly once.
        if (count < 1) {
            return stepper.apply(initial);
        }

        // With count 3 the step runs at most three times, and the last step result is returned.
        do {
            step = stepper.apply(initial);
            // A null from the combiner ends the loop early and returns the step result just
            // computed.
            if ((initial = combiner.next(initial, step)) == null) {
                return step;
            }
        } while (--count >= 1);

        return step;
    }
}
