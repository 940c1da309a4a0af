/*
 * Regenerates R.java with aapt from the manifest and resources, then checks that every public
 * constant in R's nested classes appears in the generated text with the same hex value.
 */
package ru.teldaro.penspinningsimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {

    @Test
    public void aaptMakesTheIdsOfR() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "package", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target").inheritIO().start();
        assertEquals(0, aapt.waitFor());
        String made = Files.readString(Path.of("target/R.java"));
        for (Class<?> type : R.class.getClasses()) {
            // Styleable classes hold int arrays as well as ints, and getInt would throw on an
            // array field.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                String name = field.getName();
                // The value is formatted as unpadded lowercase hex, so a field named x with value
                // 10 must appear as "x=0xa;".
                assertTrue(name, made.contains(String.format("%s=0x%x;", name, field.getInt(null))));
            }
        }
    }
}
