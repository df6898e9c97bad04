/*
 * Writes one Java source file from a ClassDescriptor under a source root, emitting header,
 * package, imports, class line, fields, constructor, methods, closing brace and footer in that
 * fixed order. The IBodyGenerator supplies the header and footer lines, the constructor and method
 * signatures, and their bodies. This class adds only the braces, blank lines and the inherited
 * _indent and _2indent prefixes. Field, import and interface names are printed exactly as the
 * descriptor holds them, so any shortening of type names must already be done.
 */
package de.lantero.iwg.standalone;

import de.lantero.iwg.IBodyGenerator;
import de.lantero.iwg.JavaCreatorBase;
import de.lantero.iwg.data.ClassDescriptor;
import de.lantero.iwg.data.MethodDescriptor;
import de.lantero.iwg.data.ParameterDescriptor;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class JavaFileCreator extends JavaCreatorBase
{
    protected IBodyGenerator _bodyGen = null;
    protected String _sourcePath = null;

    public JavaFileCreator(String sourcePath, IBodyGenerator bodyGen) {
        _sourcePath = sourcePath;
        _bodyGen = bodyGen;
    }

    public void create(ClassDescriptor classDesc) {
        String fileName = classDesc._name;
        if (null != classDesc._package) {
            fileName = classDesc._package + File.separator + fileName;
        }
        // Dots in both the package and the class name become separators, so package com.x with
        // name Foo and root gen gives gen/com/x/Foo.java where the separator is a slash.
        fileName = fileName.replace('.', File.separatorChar);
        fileName = _sourcePath + File.separator + fileName;
        fileName += ".java";
        File file = new File(fileName);
        File dir = file.getParentFile();
        // Missing package directories are created before the FileWriter opens the file, because
        // opening a file inside a directory that does not exist fails.
        dir.mkdirs();
        PrintWriter writer = null;
        try {
            System.out.println("creating file " + fileName);
            writer = new PrintWriter(new FileWriter(fileName));
            //=== write
            writeHeader(classDesc, writer);
            writer.println();
            writeImports(classDesc, writer);
            writer.println();
            writeClassDefinition(classDesc, writer);
            writeFields(classDesc, writer);
            writer.println();
            writeConstructor(classDesc, writer);
            writer.println();
            writeMethods(classDesc, writer);
            writeClassFinish(classDesc, writer);
            writeFooter(classDesc, writer);
        } catch (IOException e) {
            // The caller must not take a file that could not be written as generated.
            throw new RuntimeException(e);
        } finally {
            // Closing in finally releases the file even when a write step throws, and "finished"
            // is printed in both cases.
            if (null != writer) {
                writer.close();
            }
            System.out.println("finished");
        }
    }

    protected void writeHeader(ClassDescriptor classDesc, PrintWriter writer) {
        String[] lines = _bodyGen.createHeader();
        writeStringArray(lines, writer, "");
        if (null != classDesc._package) {
            writer.println("package " + classDesc._package + ";");
        }
    }

    protected void writeImports(ClassDescriptor classDesc, PrintWriter writer) {
        for (int i = 0; i < classDesc._imports.length; i++) {
            String anImport = classDesc._imports[i];
            writer.println("import " + anImport + ";");
        }
    }

    private void writeClassDefinition(ClassDescriptor classDesc, PrintWriter writer) {
        writer.print("public class " + classDesc._name + " implements ");
        for (int i = 0; i < classDesc._interfaces.length; i++) {
            String anInterface = classDesc._interfaces[i];
            writer.print(anInterface);
            // A comma goes after every interface name but the last, so the names A and B print as
            // "A, B".
            if (i != classDesc._interfaces.length-1) {
                writer.print(", ");
            }
        }
        writer.println();
        writer.println("{");
    }

    private void writeFields(ClassDescriptor classDesc, PrintWriter writer) {
        for (int i = 0; i < classDesc._fields.length; i++) {
            ParameterDescriptor field = classDesc._fields[i];
            // Every field is declared private and initialised to null, whatever its type.
            writer.println(_indent + "private " + field._type + " " + field._name + "=null;");
        }
    }

    /**
     * The generator's signature lines get one indent level, and its body lines get two inside
     * braces that are written here.
     */
    protected void writeConstructor(ClassDescriptor classDesc, PrintWriter writer) {
        String[] lines = _bodyGen.generateConstructorInterface(classDesc);
        writeStringArray(lines, writer, _indent);
        writer.println(_indent + "{");
        lines = _bodyGen.generateConstructorBody(classDesc);
        writeStringArray(lines, writer, _2indent);
        writer.println(_indent + "}");
    }

    protected void writeMethods(ClassDescriptor classDesc, PrintWriter writer) {
        for (int i = 0; i < classDesc._methods.length; i++) {
            MethodDescriptor method = classDesc._methods[i];
            writeMethod(method, writer);
            // A blank line separates methods but is not written after the last one, so the class's
            // closing brace follows it directly.
            if (i != classDesc._methods.length-1) {
                writer.println();
            }
        }
    }

    protected void writeMethod(MethodDescriptor method, PrintWriter writer) {
        String[] lines = _bodyGen.generateMethodInterface(method);
        writeStringArray(lines, writer, _indent);
        writer.println(_indent + "{");
        lines = _bodyGen.generateMethodBody(method);
        writeStringArray(lines, writer, _2indent);
        writer.println(_indent + "}");
    }

    protected void writeClassFinish(ClassDescriptor classDesc, PrintWriter writer) {
        writer.println("}");
    }

    protected void writeFooter(ClassDescriptor classDesc, PrintWriter writer) {
        String[] lines = _bodyGen.createFooter();
        writeStringArray(lines, writer, "");
    }

    /**
     * Each generated line is printed on its own line with the given prefix, and an empty array
     * writes nothing.
     */
    private void writeStringArray(String[] lines, PrintWriter writer, String indent) {
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            writer.println(indent + line);
        }
    }

}
