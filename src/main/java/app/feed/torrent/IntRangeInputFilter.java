/*
 * Android input filter that accepts an edit only if the resulting text parses as an int within
 * optional min and max bounds. filter rebuilds the text the field would hold after the edit. It
 * returns null to keep the edit or an empty string to drop it. Instances come from the Builder or
 * from the two shared presets for ports and non-negative values.
 */
package app.feed.torrent;

import android.text.InputFilter;
import android.text.Spanned;

public class IntRangeInputFilter implements InputFilter {
	private Integer min;
	private Integer max;
	
	public static final IntRangeInputFilter PORT_RANGE = new IntRangeInputFilter.Builder()
			.setMin(0)
			.setMax(65535)
			.build();
	
	public static final IntRangeInputFilter POSITIVE_INT_RANGE = new IntRangeInputFilter.Builder()
			.setMin(0)
			.setMax(Integer.MAX_VALUE)
			.build();
	
	private IntRangeInputFilter(Integer min, Integer max) {
		this.min = min;
		this.max = max;
	}
	
	public static class Builder {
		private Integer min;
		private Integer max;
		
		public Builder setMin(int min) {
			this.min = min;
			return this;
		}
		
		public Builder setMax(int max) {
			this.max = max;
			return this;
		}
		
		public IntRangeInputFilter build() {
			// Either bound may be left unset, which means no limit on that side, and the two
			// bounds are compared only when both are set.
			if (this.min != null && this.max != null && this.min > this.max) {
				throw new IllegalArgumentException("max < min");
			}
			return new IntRangeInputFilter(this.min, this.max);
		}
	}
	
	private boolean isInRange(int val) {
		if (this.min != null && val < this.min) {
			return false;
		}
		if (this.max != null && val > this.max) {
			return false;
		}
		return true;
	}
	
	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		// A lone minus typed as the whole source is let through so a negative number can be
		// started, even though "-" alone cannot be parsed.
		if ((source.length() == 1) && (source.charAt(0) == '-')) {
			return null; // allow -
		}
		try {
			// The candidate is dest with dstart..dend replaced by source. For example, "65" plus "53" gives 6553,
			// which PORT_RANGE accepts. "65536" is rejected, and so is text that overflows int.
			int val = Integer.parseInt(dest.subSequence(0, dstart).toString()
					+ source.subSequence(start, end).toString()
					+ dest.subSequence(dend, dest.length()).toString());
			if (this.isInRange(val)) {
				return null;
			}
		} catch (NumberFormatException e) {
			// ignore
		}
		// Unparseable or out-of-range text is rejected by replacing the source with nothing. For a
		// deletion the source is already empty, so clearing the field is not blocked.
		return "";
	}
}
