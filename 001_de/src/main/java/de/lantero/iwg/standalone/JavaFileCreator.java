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

/**
 * This class creates a java file for a given ClassDescriptor
 */
public class JavaFileCreator extends JavaCreatorBase {
    protected IBodyGenerator _bodyGen=null; // the bodyGenerator to be used
    protected String _sourcePath=null; // the root path of the source directory where the file should be created
    
    public JavaFileCreator(String sourcePath,IBodyGenerator bodyGen) {
        super();
        this._sourcePath=sourcePath;
        this._bodyGen=bodyGen;
    }


    /**
     * Steps must stay in this order because it is the order of the generated source: header,
     * package, imports, class line, fields, constructor, methods, closing brace, footer.
     */
    public void create(ClassDescriptor classDesc) {
        // create the filename; only the package and class part gets its dots turned into separators
        String fileName=classDesc._name;
        if(null!=classDesc._package)
            fileName=classDesc._package+File.separator+fileName;
        // The dot replacement runs before the source path and ".java" are added, so only package
        // and class dots become separators, e.g. "de.foo" + "Bar" gives "de/foo/Bar".
        fileName=fileName.replace('.',File.separatorChar);
        fileName=_sourcePath+File.separator+fileName+".java";
        File file=new File(fileName);
        File dir=file.getParentFile();
        // The result of mkdirs is ignored; if the directory cannot be made, the FileWriter below
        // throws and is caught.
        dir.mkdirs();
        // now the file is ready open it
        PrintWriter writer=null;
        try {
            System.out.println("creating file "+fileName);
            // FileWriter replaces any existing file at this path.
            writer=new PrintWriter(new FileWriter(fileName));
            // write the header comment
            writeHeader(classDesc,writer);
            writer.println();
            // write the import statements
            writeImports(classDesc,writer);
            writer.println();
            // write the class definition
            writeClassDefinition(classDesc,writer);
            // write the class variables
            writeFields(classDesc,writer);
            writer.println();
            // write the constructor
            writeConstructor(classDesc,writer);
            writer.println();
            // write the methods
            writeMethods(classDesc,writer);
            // finish the class
            writeClassFinish(classDesc,writer);
            // write the footer
            writeFooter(classDesc,writer);
            
        } catch (IOException e) {
            // The caller must not take a file that could not be written as generated.
            throw new RuntimeException(e);
        } finally {
            // The writer is still null when opening the file failed.
            if(null!=writer)
                writer.close();
            System.out.println("finished");
        }
    }

    /**
     * writes the header to the class file
     * @param classDesc ClassDescriptor to create the file for
     * @param writer PrintWriter for output
     */
    protected void writeHeader(ClassDescriptor classDesc, PrintWriter writer) {
        String[] lines=_bodyGen.createHeader();
        writeStringArray(lines,writer,"");
        // The package statement comes after the header lines, so the header lines must not contain
        // declarations.
        if(null!=classDesc._package)
            writer.println("package "+classDesc._package+";");
    }

    /**
     * writes the import statements to the file
     * @param classDesc ClassDescriptor to create the file for
     * @param writer PrintWriter for output
     */
    protected void writeImports(ClassDescriptor classDesc, PrintWriter writer) {
        for(int i=0;i<classDesc._imports.length;i++) {
            String anImport=classDesc._imports[i];
            writer.println("import "+anImport+";");
        }
    }

    /**
     * writes the class definition statement
     * @param classDesc ClassDescriptor to create the file for
     * @param writer PrintWriter for output
     */
    private void writeClassDefinition(ClassDescriptor classDesc, PrintWriter writer) {
        writer.print("public class "+classDesc._name+" implements ");
        for(int i=0;i<classDesc._interfaces.length;i++) {
            String anInterface=classDesc._interfaces[i];
            writer.print(anInterface);
            // The separator is left out after the last interface, so ["A","B"] gives "A, B".
            if(i!=classDesc._interfaces.length-1)
                writer.print(", ");
        }
        writer.println();
        writer.println("{");
    }
    /**
     * writes the class fields to the stream
     * @param classDesc ClassDescriptor to create the file for
     * @param writer PrintWriter for output
     */
    private void writeFields(ClassDescriptor classDesc, PrintWriter writer) {
        for(int i=0;i<classDesc._fields.length;i++) {
            ParameterDescriptor field=classDesc._fields[i];
            // Every field is private and starts as null.
            writer.println(_indent+"private "+field._type+" "+field._name+"=null;");
        }
    }

    /**
     * writes the constructor to the stream
     * @param classDesc ClassDescriptor to create the constructor for
     * @param writer PrintWriter for output
     */
    protected void writeConstructor(ClassDescriptor classDesc, PrintWriter writer) {
        String[] lines=_bodyGen.generateConstructorInterface(classDesc);
        // Unlike writeMethod, no braces are written here, so the generated constructor lines must
        // open and close the constructor themselves.
        writeStringArray(lines,writer,_indent);
        lines=_bodyGen.generateConstructorBody(classDesc);
        writeStringArray(lines,writer,_2indent);
    }

    /**
     * writes all methods to the stream
     * @param classDesc ClassDescriptor holding the methods
     * @param writer PrintWriter for output
     */
    protected void writeMethods(ClassDescriptor classDesc, PrintWriter writer) {
        for(int i=0;i<classDesc._methods.length;i++) {
            MethodDescriptor method = classDesc._methods[i];           
            writeMethod(method,writer);
            // A blank line goes only between methods, not after the last one.
            if(i!=classDesc._methods.length-1)
                writer.println();
        }
    }
    
    /**
     * writes a single method to the stream
     * @param method MethodDescriptor to create the method for
     * @param writer PrintWriter to write the method to
     */
    protected void writeMethod(MethodDescriptor method,PrintWriter writer) {
        String[] lines=_bodyGen.generateMethodInterface(method);
        writeStringArray(lines,writer,_indent);
        writer.println(_indent+"{");
        lines=_bodyGen.generateMethodBody(method);
        writeStringArray(lines,writer,_2indent);
        writer.println(_indent+"}");
    }
    
    /**
     * closes the class definition
     * @param classDesc ClassDescriptor to create the file for
     * @param writer PrintWriter for output
     */
    protected void writeClassFinish(ClassDescriptor classDesc, PrintWriter writer) {
        writer.println("}");
    }

    /**
     * writes the footer lines
     * @param classDesc ClassDescriptor to create the file for
     * @param writer PrintWriter for output
     */
    protected void writeFooter(ClassDescriptor classDesc, PrintWriter writer) {
        String[] lines=_bodyGen.createFooter();
        writeStringArray(lines,writer,"");        
    }
    
    /**
     * helper method to write a array of strings to a printwriter
     * @param lines array of string to be written
     * @param writer PrintWriter for output
     * @param indent String with the indentation char sequence
     */
    private void writeStringArray(String[] lines, PrintWriter writer,String indent) {
        // An empty array writes nothing.
        for(int i=0;i<lines.length;i++) {
            String line=lines[i];
            writer.println(indent+line);
        }        
    }
}
