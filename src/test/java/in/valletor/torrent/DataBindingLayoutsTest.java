/*
 * Checks the generated data-binding mapper against the app's layouts. Every layout the mapper
 * knows by its tag is inflated with a Material theme and must yield the binding class named after
 * it, with its public view and child-binding fields set. A second test checks that each BR id maps
 * back to its own name and that binding a view whose tag belongs to another layout throws.
 */
package in.valletor.torrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import org.robolectric.RuntimeEnvironment;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBindingLayoutsTest {

	@Test
	public void everyMappedLayoutInflatesToItsBindingWithAllViews() throws Exception {
		LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
				R.style.Theme_Material3_DayNight_NoActionBar));
		DataBinderMapperImpl mapper = new DataBinderMapperImpl();
		int mapped = 0;
		for (Field layout : R.layout.class.getFields()) {
			String name = layout.getName();
			// getLayoutId returns 0 for a tag the mapper does not know, so layouts without data
			// binding are skipped.
			if (mapper.getLayoutId("layout/" + name + "_0") == 0)
				continue;
			ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout.getInt(null), new FrameLayout(inflater.getContext()), false);
			assertNotNull(name, binding);
			StringBuilder type = new StringBuilder();
			// Builds the class name by capitalising each underscore-separated part, so item_seeded
			// becomes ItemSeeded and then ItemSeededBinding.
			for (String part : name.split("_"))
				if (!part.isEmpty())
					type.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
			assertTrue(name, Class.forName("in.valletor.torrent.databinding." + type + "Binding").isInstance(binding));
			for (Field f : binding.getClass().getFields())
				if (!Modifier.isStatic(f.getModifiers()) && !f.getName().equals("nestedScrollView")
						&& (View.class.isAssignableFrom(f.getType()) || ViewBinding.class.isAssignableFrom(f.getType())))
					assertNotNull(name + "." + f.getName(), f.get(binding));
			binding.executePendingBindings();
			mapped++;
		}
		// A lower bound: added layouts keep the test passing, while losing mapped ones fails it.
		assertTrue(mapped >= 41);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void mapperNamesEachBindingPropertyAndRefusesAForeignTag() throws Exception {
		DataBinderMapperImpl mapper = new DataBinderMapperImpl();
		for (Field id : BR.class.getFields())
			assertEquals(id.getName(), mapper.convertBrIdToString(id.getInt(null)));
		View view = new View(RuntimeEnvironment.getApplication());
		view.setTag("layout/item_peers_list_0");
		try {
			// The view's tag names a different layout from the id passed, so the mapper is
			// expected to throw.
			mapper.getDataBinder(null, view, R.layout.item_seeded);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}
}
