/*
 * Runs Implementor's command line into a temporary folder and checks the wrapper sources it
 * writes. generate builds the argument array, calls main and reads back the file at the path
 * derived from the class name. One test checks parts of the text and then compiles all the
 * wrappers together with the system Java compiler. The other checks that a missing class name
 * gives an error and writes no file.
 */
package de.lantero.iwg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImplementorTest
{
    /**
     * TemporaryFolder gives each test a fresh, empty folder and deletes it afterwards, which the
     * empty-folder check below relies on.
     */
    @Rule
    public TemporaryFolder _tmp = new TemporaryFolder();

    private String generate(String className, String[] interfaces) throws Exception {
        File dir = _tmp.getRoot();
        // The two options come first, then the interfaces: two interfaces give an array of four.
        String[] params = new String[interfaces.length + 2];
        params[0] = "--classname=" + className;
        params[1] = "--sourcepath=" + dir;
        System.arraycopy(interfaces, 0, params, 2, interfaces.length);
        Implementor.main(params);
        // "gen.One" maps to gen/One.java under the folder, so the package becomes the
        // subdirectory.
        File file = new File(dir, className.replace('.', File.separatorChar) + ".java");
        return new String(Files.readAllBytes(file.toPath()), "UTF-8");
    }

    /**
     * The wrappers of the command line compile: one interface, two of one simple name, interfaces
     * with static methods, one with nested types in its methods, and a class without a package.
     */
    @Test
    public void generatedWrappersCompile() throws Exception {
        String one = generate("gen.One", new String[] {"de.talbeto.TestInterface"});
        // The throws clause of the interface method must reach the wrapper with fully qualified
        // exception names.
        assertTrue(one.contains("method_test_a_a() throws java.util.NoSuchElementException, "
            + "java.lang.ArrayIndexOutOfBoundsException, java.lang.NullPointerException"));
        generate("gen.Both", new String[] {"de.talbeto.TestInterface", "de.elnotix.TestInterface"});
        generate("a.Cmp", new String[] {"java.util.Comparator", "java.lang.Runnable"});
        generate("gen.Nav", new String[] {"java.util.NavigableMap"});
        // A name without a dot maps to a file directly in the folder, and the source must have no
        // package statement.
        String plain = generate("Plain", new String[] {"java.util.Iterator"});
        assertFalse(plain.contains("package"));

        File dir = _tmp.getRoot();
        // The null arguments make the compiler use the standard streams. The test classpath lets
        // the generated code resolve the interfaces it wraps, and a return code of 0 means every
        // file compiled.
        int rc = ToolProvider.getSystemJavaCompiler().run(null, null, null,
            "-cp", System.getProperty("java.class.path"), "-d", _tmp.newFolder("out").getPath(),
            new File(dir, "gen/One.java").getPath(), new File(dir, "gen/Both.java").getPath(),
            new File(dir, "a/Cmp.java").getPath(), new File(dir, "gen/Nav.java").getPath(),
            new File(dir, "Plain.java").getPath());
        assertEquals(0, rc);
    }

    @Test
    public void missingClassnameWritesNothing() throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // System.err is swapped for a buffer to capture the error message and is restored in the
        // finally block, so later tests print normally.
        System.setErr(new PrintStream(buffer, true));
        try {
            Implementor.main(new String[] {"--sourcepath=" + _tmp.getRoot(), "java.lang.Runnable"});
        } finally {
            System.setErr(err);
        }
        assertTrue(buffer.toString().startsWith("ERROR: classname not specified!"));
        assertTrue(buffer.toString().contains("--classname=CLASSNAME"));
        // Nothing may be written when the class name is missing.
        assertEquals(0, _tmp.getRoot().list().length);
    }
}
