/*
 * Checks that every generated R constant's id matches the id aapt assigns, by building each
 * field's expected dump line and searching aapt's resource-table dump for it.
 */
package app.uh777.uh777.my;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdResolvesToItsResource() throws Exception {
        // Needs aapt on the PATH and the module root as working directory; only stdout is read, so
        // a failed build leaves the entries missing.
        String table = new String(new ProcessBuilder("sh", "-c",
                "aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -F target/res.ap_"
                        + " && aapt dump resources target/res.ap_").start().getInputStream().readAllBytes());
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Style names with dots appear in R with underscores, so they are turned back into
                // dots to match the dump.
                String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
                // A field holding 2130771968 formats as 0x7f010000, zero-padded to eight hex
                // digits.
                String entry = String.format("resource 0x%08x app.uh777.uh777.my:%s/%s:",
                        field.getInt(null), type.getSimpleName(), name);
                assertTrue(entry, table.contains(entry));
            }
        }
    }
}
