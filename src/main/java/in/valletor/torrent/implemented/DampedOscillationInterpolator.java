/*
 * Eases a value from 0 toward 1 with a cosine wobble whose size shrinks exponentially as the input
 * grows.
 */
package in.valletor.torrent.implemented;

import android.view.animation.Interpolator;

public class DampedOscillationInterpolator implements Interpolator {
	double period;
	double frequency;

	public DampedOscillationInterpolator(double period, double frequency) {
		super();
		this.period = period;
		this.frequency = frequency;
	}

	@Override
	public float getInterpolation(float x) {
		// At x = 0 this gives -1·1·1 + 1 = 0; a larger period slows the decay, so the wobble lasts
		// longer.
		return (float) (-1 * Math.pow(Math.E, -x / period)
				* Math.cos(frequency * x) + 1);
	}
}
