package de.lantero.iwg.jbuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.borland.jbuilder.node.JBProject;
import com.borland.primetime.node.FileNode;

import de.lantero.iwg.Implementor;
import de.lantero.iwg.body.PlainBodygenerator;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JBuilderCreatorTest
{
    @Rule
    public TemporaryFolder _tmp = new TemporaryFolder();

    private static int count(String text, String part) {
        // With a limit of -1, split keeps trailing empty strings, so a match at the very end still
        // counts. For example, "xAyA" split on "A" gives three pieces, which counts 2.
        return text.split(part, -1).length - 1;
    }

    /**
     * The descriptor's imports and the creator's own go into the file, each once.
     */
    @Test
    public void importsGoIntoTheFileOnce() throws Exception {
        File file = _tmp.newFile("Wrap.java");
        // The file must exist before the creator opens it, and its package line gives the imports
        // their place.
        Files.write(file.toPath(), "package gen;\n\npublic class Wrap\n{\n}\n".getBytes("UTF-8"));
        JBuilderCreator creator = new JBuilderCreator(new FileNode(file), new JBProject());
        // The same interface is passed to Implementor below, which is how the single import is
        // tested.
        creator.addInterface("de.talbeto.TestInterface");
        creator.addVariable("_count", "int");

        Implementor impl = new Implementor(new String[] {"de.talbeto.TestInterface"}, "gen.Wrap",
            creator, new PlainBodygenerator(), false);
        impl.createClassDefinition();
        impl.implementClass();

        String source = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        // Imports are inserted after the package line, so the file still starts with it.
        assertTrue(source.startsWith("package gen;\n"));
        assertEquals(1, count(source, "import de.talbeto.TestInterface;"));
        assertEquals(1, count(source, "import java.lang.Object;"));
        // The int field type is primitive and must not become an import.
        assertFalse(source.contains("import int;"));
    }
}
