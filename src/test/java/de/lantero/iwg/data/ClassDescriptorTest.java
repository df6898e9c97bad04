/*
 * Tests how ClassDescriptor handles names. addField returns the name it actually used, appending a
 * number until the name is free. addMethod keeps the first of two methods with the same name and
 * parameter types. shortenTypeNames shortens only simple names that no other type shares, and
 * imports just those.
 */
package de.lantero.iwg.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ClassDescriptorTest
{
    @Test
    public void addFieldAddsSuffixUntilUnique() {
        ClassDescriptor cd = new ClassDescriptor();
        assertEquals("foo", cd.addField("foo", "int"));
        // A second "foo" becomes foo1, and a third becomes foo2.
        assertEquals("foo1", cd.addField("foo", "int"));
        assertEquals("foo2", cd.addField("foo", "int"));

        cd = new ClassDescriptor();
        cd.addField("foo1", "int");
        cd.addField("foo", "int");
        // foo1 is already taken, so the suffix moves on to 2. The count of three shows that the
        // earlier fields are kept, not replaced.
        assertEquals("foo2", cd.addField("foo", "int"));
        assertEquals(3, cd._fields.length);
    }

    /**
     * Each method made here has one int parameter, so two of them with the same name differ only
     * in return type.
     */
    private MethodDescriptor method(String name, String returnType) {
        MethodDescriptor md = new MethodDescriptor();
        md._name = name;
        md._returnType = returnType;
        md._params = new ParameterDescriptor[] {new ParameterDescriptor()};
        md._params[0]._type = "int";
        return md;
    }

    @Test
    public void addMethodKeepsFirstOfOneSignature() {
        ClassDescriptor cd = new ClassDescriptor();
        MethodDescriptor first = method("get", "int");
        cd.addMethod(first);
        // Same name and parameter as "get" above: only the return type differs, so the descriptor
        // still holds the first one.
        cd.addMethod(method("get", "java.lang.String"));
        cd.addMethod(method("set", "void"));
        assertEquals(2, cd._methods.length);
        assertEquals(first, cd._methods[0]);
    }

    /**
     * A simple name that one type has alone is used short; types that share one stay qualified
     * and are not imported.
     */
    @Test
    public void shortenTypeNamesKeepsClashesQualified() {
        ClassDescriptor cd = new ClassDescriptor();
        cd.addInterface("de.talbeto.TestInterface");
        cd.addInterface("de.elnotix.TestInterface");
        cd.addField("_origList", "java.util.List");
        cd.shortenTypeNames();
        assertArrayEquals(new String[] {"de.talbeto.TestInterface", "de.elnotix.TestInterface"},
            cd._interfaces);
        // List's simple name is unique, so the field type is shortened and java.util.List becomes
        // the only import. Both TestInterface names stay qualified.
        assertEquals("List", cd._fields[0]._type);
        assertArrayEquals(new String[] {"java.util.List"}, cd._imports);
    }
}
