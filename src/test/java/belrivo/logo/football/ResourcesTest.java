/*
 * Walks every field of each nested R class by reflection and checks that the packaged resource
 * with that id has the class's type and the field's entry name. The total across all classes must
 * be 432, so adding or removing a resource changes that count.
 */
package belrivo.logo.football;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void everyFieldOfRIsAPackagedResourceOfItsTypeAndName() throws Exception {
		Resources resources = RuntimeEnvironment.getApplication().getResources();
		int count = 0;
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				assertEquals(type.getSimpleName() + "/" + field.getName(),
						resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id));
				count++;
			}
		}
		assertEquals(432, count);
	}
}
