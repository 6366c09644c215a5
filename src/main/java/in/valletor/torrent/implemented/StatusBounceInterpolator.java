/*
 * Maps animation time t to 1 − e^(−t/amplitude)·cos(frequency·t), which starts at 0 and swings
 * around 1 in shrinking oscillations until it settles.
 */
package in.valletor.torrent.implemented;

import android.view.animation.Interpolator;

@SuppressWarnings("unused")
public class StatusBounceInterpolator implements Interpolator {

    double mAmplitude;
    double mFrequency;

    public StatusBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (-1 * Math.pow(Math.E, -time / mAmplitude) * Math.cos(mFrequency * time) + 1);
    }

}
