/*
 * Calls two handler classes through the same four-argument method, with zero and null arguments,
 * and checks the String each returns. The second test changes the JVM's default time zone; the
 * @After method puts it back so later tests see the original zone.
 */
package ms.bz.bd.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HandlersTest {
    /**
     * Saved when JUnit builds the instance for each test, before any test changes the zone.
     */
    private final TimeZone original = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(original);
    }

    @Test
    public void directoryHandlerCreatesItsFolderUnderFilesDir() throws Throwable {
        // The test expects the returned string to be a path to an existing directory directly
        // under the app's files dir.
        String path = (String) new g2().OooO0O0(0, 0L, null, null);
        File dir = new File(path);
        assertTrue(dir.isDirectory());
        assertEquals(RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath(), dir.getParent());
    }

    @Test
    public void zoneHandlerGivesIdAndWholeHourOffset() throws Throwable {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        String shanghai = (String) new n4().OooO0O0(0, 0L, null, null);
        // The result must start with the zone id and end with the offset in whole hours: 8 for
        // Shanghai and -5 for New York.
        assertTrue(shanghai.startsWith("Asia/Shanghai"));
        assertTrue(shanghai.endsWith("8"));

        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        String newYork = (String) new n4().OooO0O0(0, 0L, null, null);
        assertTrue(newYork.startsWith("America/New_York"));
        assertTrue(newYork.endsWith("-5"));
    }
}
