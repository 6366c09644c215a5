/*
 * Eases an animation with 1 - e^(-input/decay)·cos(frequency·input), which starts at 0 and swings
 * around 1, and the swing shrinks faster for a smaller decay.
 */
package in.valletor.torrent.implemented;

import android.view.animation.Interpolator;

public class DampedCosineInterpolator implements Interpolator {
    double decay;
    double frequency;

    public DampedCosineInterpolator(double decay, double frequency)
    {
        this.decay = decay;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float input) {
        return (float)(-1*Math.pow(Math.E, -input/decay) * Math.cos(frequency * input) + 1);
    }
}
