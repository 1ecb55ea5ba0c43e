/*
 * Reflects over every nested class of R and checks that each field's id maps back to that resource
 * type and entry name; drawables and mipmaps must also load, and every raw resource except keep
 * must begin with a fixed four-byte header.
 */
package com.sv.socratesebook;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  @Test
  public void everyIdOfRNamesItsOwnResource() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getFields()) {
        // The fields are static, so the instance argument is null.
        int id = field.getInt(null);
        // The resource type name is the nested class's simple name, for example string for
        // R.string.
        assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
        assertEquals(field.getName(), res.getResourceEntryName(id));
        if (type == R.drawable.class || type == R.mipmap.class) {
          assertNotNull(field.getName(), res.getDrawable(id, null));
        } else if (type == R.raw.class && id != R.raw.keep) {
          byte[] tag = new byte[4];
          try (InputStream in = res.openRawResource(id)) {
            // A resource shorter than four bytes fails here, before the header comparison.
            assertEquals(4, in.read(tag));
          }
          assertArrayEquals(field.getName(), new byte[] {0, 1, 0, 0}, tag);
        }
      }
    }
  }
}
