/*
 * Reads every field of DrawableIds and LayoutIds by reflection, in the order getDeclaredFields
 * returns them. It asserts that each table rises strictly and pins its first and last id.
 */
package app.resources;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import org.junit.Test;

/** The id tables rise in declaration order, in ranges that never meet. */
public class ResourceIdsTest {

	private static int[] values(Class<?> table) throws IllegalAccessException {
		Field[] fields = table.getDeclaredFields();
		int[] values = new int[fields.length];
		for (int i = 0; i < fields.length; i++) {
			values[i] = fields[i].getInt(null);
			// The field name becomes the failure message, naming the first id that does not exceed
			// the one before it.
			assertTrue(fields[i].getName(), i == 0 || values[i] > values[i - 1]);
		}
		return values;
	}

	@Test
	public void idsRiseAndLayoutIdsStayClearOfDrawables() throws IllegalAccessException {
		int[] drawables = values(DrawableIds.class);
		int[] layouts = values(LayoutIds.class);
		// Because each table rises, its first and last values bound it. The last drawable,
		// 2131099762, lies below the first layout, 2131361792, so the two ranges cannot overlap.
		assertTrue(drawables[0] == 2131099649 && drawables[drawables.length - 1] == 2131099762);
		assertTrue(layouts[0] == 2131361792 && layouts[layouts.length - 1] == 2131361842);
	}
}
