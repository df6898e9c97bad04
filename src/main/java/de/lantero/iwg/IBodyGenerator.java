package de.lantero.iwg;

import de.lantero.iwg.data.ClassDescriptor;
import de.lantero.iwg.data.MethodDescriptor;

/**
 * Convert parameters of ClassDescriptor and MethodDescriptor to declarations and bodies.
 */
public interface IBodyGenerator
{
    /**
     * The declaration of a method.
     */
    public String[] generateMethodInterface(MethodDescriptor method);

    /**
     * The body of a method. The lines in between the { }
     */
    public String[] generateMethodBody(MethodDescriptor method);

    /**
     * Lines of the wrapper's constructor declaration and body. Each array element is one output
     * line.
     */
    public String[] generateConstructorInterface(ClassDescriptor classDesc);
    public String[] generateConstructorBody(ClassDescriptor classDesc);
    
    /**
     * Both derive a Java identifier from a fully qualified type name. They are used for the
     * wrapper's fields and for its constructor parameters.
     */
    public String createFieldName(String type);
    public String createParameterName(String type);
    
    public String[] createHeader();
    public String[] createFooter();
}
