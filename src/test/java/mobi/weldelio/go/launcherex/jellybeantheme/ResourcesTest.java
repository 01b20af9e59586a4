/*
 * Uses reflection to walk the generated R classes for drawables, strings, arrays and layouts. For
 * each field it checks that the field's value equals the id found by looking up its name under
 * that type, and that the resource loads: drawables are non-null, strings are non-empty and
 * layouts inflate. Each entry in a string array is taken as a drawable name, and both that
 * drawable and one with _thumb appended must exist.
 */
package mobi.weldelio.go.launcherex.jellybeantheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources res = context.getResources();

    /**
     * getIdentifier returns 0 when the package has no resource with that name and type, so a zero
     * result means a missing resource.
     */
    private int id(String name, String type) {
        return res.getIdentifier(name, type, context.getPackageName());
    }

    @Test
    public void everyIdInRNamesItsOwnResourceAndLoads() throws Exception {
        Class<?>[] types = {R.drawable.class, R.string.class, R.array.class, R.layout.class};
        for (Class<?> type : types) {
            for (Field field : type.getFields()) {
                String name = field.getName();
                int value = field.getInt(null);
                // The R inner class's simple name, such as drawable or array, is used directly as
                // the resource type for the lookup.
                assertEquals(type.getSimpleName() + "/" + name, value, id(name, type.getSimpleName()));
                if (type == R.drawable.class) {
                    assertNotNull(name, res.getDrawable(value, null));
                } else if (type == R.string.class) {
                    assertTrue(name, res.getString(value).length() > 0);
                } else if (type == R.array.class) {
                    for (String item : res.getStringArray(value)) {
                        // For an array item wall, both wall and wall_thumb must resolve to
                        // drawables.
                        assertTrue(name + ": " + item, id(item, "drawable") != 0);
                        assertTrue(name + ": " + item + "_thumb", id(item + "_thumb", "drawable") != 0);
                    }
                } else {
                    assertNotNull(name, LayoutInflater.from(context).inflate(value, null));
                }
            }
        }
    }
}
