/*
 * Turns class and method descriptors into Java source lines without braces or indentation. It
 * builds a constructor signature with one parameter per wrapped field and one assignment per
 * field. For each method it builds a comment line and a signature, plus a body that forwards the
 * call to the field. Field and parameter names both come from the short type name with the prefix
 * "_orig" or "a", so the constructor's declaration and body agree. The header and footer are fixed
 * comment lines.
 */
package de.lantero.iwg.body;

import de.lantero.iwg.IBodyGenerator;
import de.lantero.iwg.data.ClassDescriptor;
import de.lantero.iwg.data.MethodDescriptor;
import de.lantero.iwg.data.ParameterDescriptor;

/**
 * Create body-lines.
 * Declarations of methods and the arguments they need will be created here
 */
public class PlainBodygenerator implements IBodyGenerator
{
    public PlainBodygenerator()
    {
    }
    /**
     * Builds one line listing each field's type and derived parameter name. For example, a class
     * named Wrapper with a field "_origList" of type "java.util.List" gives "public
     * Wrapper(java.util.List aList)", and a class with no fields gives "public Wrapper()".
     */
    public String[] generateConstructorInterface(ClassDescriptor classDesc)
    {
        String[] sa = new String[1];
        StringBuffer line = new StringBuffer("public ");
        line.append( classDesc._name);
        // arguments
        line.append("(");
        for (int i = 0; i < classDesc._fields.length; i++) {
            ParameterDescriptor field = classDesc._fields[i];
            String pName = createParameterName(field);
            line.append(field._type);
            line.append(" ");
            line.append(pName);
            if( i != classDesc._fields.length-1) {
                line.append(", ");
            }
        }
        line.append(")");
        sa[0] = line.toString();
        return sa;
    }
    /**
     * Writes one assignment per field, such as "_origList=aList;". The parameter names match the
     * declaration because both use createParameterName on the field.
     */
    public String[] generateConstructorBody(ClassDescriptor classDesc)
    {
        String[] sa = new String[classDesc._fields.length];
        for (int i = 0; i < classDesc._fields.length; i++) {
            StringBuffer line = new StringBuffer();
            ParameterDescriptor field = classDesc._fields[i];
            String pName = createParameterName(field);
            line.append( field._name);
            line.append("=");
            line.append( pName);
            line.append(";");
            sa[i]=line.toString();
        }
        return sa;
    }
    /**
     * Returns two lines: a comment naming the interface the method came from, then the signature
     * with no opening brace, such as "public java.lang.Object get(int p0) throws
     * java.io.IOException".
     */
    public String [] generateMethodInterface(MethodDescriptor method)
    {
        String[] methodInterface = new String[2];
        StringBuffer line;
        
        // comment
        line = new StringBuffer();
        line.append("// method implemented from interface ");
        line.append(method._origin);
        methodInterface[0] = line.toString();
        
        line = new StringBuffer();
        
        // modifiers
        if( method._isPublic) {
            line.append("public");
        } else {
            line.append("protected");
        }
        line.append(" ");
        if( method._isSynchronized) {
            line.append("synchronized");
            line.append(" ");
        }
        
        // {return type} name
        line.append( method._returnType);
        line.append(" ");
        line.append( method._name);
        
        // (arguments)
        line.append("(");
        // A null or empty parameter array gives "()".
        if(null != method._params && 0 != method._params.length) {
            for(int i = 0; i < method._params.length; i++) {
                ParameterDescriptor param = method._params[i];
                line.append(param._type);
                line.append(" ");
                line.append(param._name);
                if( i != method._params.length -1) {
                    line.append(", ");
                }
            }
        }
        line.append(")");
        
        // exceptions
        if(null != method._exceptions && 0 != method._exceptions.length) {
            line.append(" throws ");
            for( int i=0; i< method._exceptions.length; i++) {
                String exception = method._exceptions[i];
                line.append(exception);
                if( i != method._exceptions.length-1) {
                    line.append(", ");
                }
            }
        }
        methodInterface[1] = line.toString();
        return methodInterface;
    }
    /**
     * Produces one statement that calls the same method on the wrapped field, passing the
     * parameter names in order with a bare comma between them, e.g. "return _origList.get(p0);".
     * The return keyword is dropped only when the return type is "void". Unlike the declaration
     * code, this loop expects _params to be non-null.
     */
    public String[] generateMethodBody(MethodDescriptor method)
    {
        String[] methodBody = new String[1];
        StringBuffer line = new StringBuffer();
        if(!method._returnType.equals( "void")) {
            line.append("return ");
        }
        line.append(method._fieldName);
        line.append(".");
        line.append(method._name);
        line.append("(");
        for(int i=0; i < method._params.length; i++) {
            ParameterDescriptor param = method._params[i];
            line.append(param._name);
            if( i != method._params.length-1) {
                line.append(",");
            }
        }
        line.append(");");
        methodBody[0]=line.toString();
        return methodBody;
    }
    /**
     * Cut off package name and return it as a variable name prefixed with "_orig"
     */
    public String createFieldName(String type)
    {
        // For example, "java.util.List" gives "_origList".
        String fName = getShortTypeName(type);
        fName = "_orig" + fName;
        return fName;
    }
    public String createParameterName(String type)
    {
        // For example, "java.util.List" gives "aList", the same short name as the field with a
        // different prefix.
        String fName = getShortTypeName(type);
        fName = "a" + fName;
        return fName;
    }
    /**
     * The parameter for a field: createParameterName of its type with the suffix that addField
     * gave the field, so "_origTestInterface1" gets "aTestInterface1".
     */
    private String createParameterName(ParameterDescriptor field)
    {
        // Relies on the field name starting with createFieldName of its type. When addField added
        // no suffix, the substring is empty and the result is just createParameterName of the
        // type.
        return createParameterName(field._type) + field._name.substring(createFieldName(field._type).length());
    }
    private String getShortTypeName(String type)
    {
        // Keeps the text after the last dot, so "java.util.Map.Entry" gives "Entry"; a name
        // without dots is returned unchanged.
        String fName=type;
        int pos = type.lastIndexOf('.');
        if (-1 != pos) {
            fName = type.substring(pos + 1);
        }
        return fName;
    }
    public String[] createHeader()
    {
        // Two fixed lines that do not depend on any descriptor.
        String[] header = new String[2];
        header[0]="// created by InterfaceWrapperGenerator";
        header[1]="// (C) 2001,2002 by Jane Doe";
        return header;
    }
    public String[] createFooter() {
        String[] footer = new String[1];
        footer[0]="// end of generated class";
        return footer;
    }
}
