/*
 * Checks the range filter by simulating one keystroke appended to existing text, where null keeps
 * the typed text and an empty string rejects it, and checks that the builder refuses a minimum
 * above its maximum.
 */
package app.feed.torrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.text.SpannableString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntRangeInputFilterTest {

	/**
	 * The typed text is the whole source, and the destination span is empty at the end of
	 * existing, as an append at the cursor would be.
	 */
	private static CharSequence type(IntRangeInputFilter filter, String existing, String typed) {
		return filter.filter(typed, 0, typed.length(), new SpannableString(existing), existing.length(), existing.length());
	}

	@Test
	public void portRangeKeepsEditsInsideRangeAndDropsTheRest() {
		assertNull(type(IntRangeInputFilter.PORT_RANGE, "65", "53"));
		assertNull(type(IntRangeInputFilter.PORT_RANGE, "6553", "5"));
		// Appending 5 to 6553 gives 65535, which is kept, while 6 gives 65536, which is dropped.
		assertEquals("", type(IntRangeInputFilter.PORT_RANGE, "6553", "6"));
		assertEquals("", type(IntRangeInputFilter.PORT_RANGE, "", "x"));
		assertEquals("", type(IntRangeInputFilter.POSITIVE_INT_RANGE, "99999999999", "9"));
		assertNull(type(IntRangeInputFilter.PORT_RANGE, "", "-"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void builderRefusesMinAboveMax() {
		new IntRangeInputFilter.Builder().setMin(10).setMax(9).build();
	}
}
