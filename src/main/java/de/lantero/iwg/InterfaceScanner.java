package de.lantero.iwg;

import de.lantero.iwg.data.ClassDescriptor;
import de.lantero.iwg.data.MethodDescriptor;
import de.lantero.iwg.data.ParameterDescriptor;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Reads interfaces by reflection and fills a ClassDescriptor. It adds one field per interface and
 * one delegating method per interface method.
 */
public class InterfaceScanner
{
    protected IBodyGenerator _bodyGen = null;
    
    public InterfaceScanner(IBodyGenerator bodyGen) {
        _bodyGen = bodyGen;
    }
    
    public void addInterfaceToClass(String interfaceName, ClassDescriptor classDesc,
            boolean implementProtected)
            throws ClassNotFoundException {
                
        // The name is recorded before loading, so it stays in the description even if the class
        // cannot be loaded or is not an interface.
        classDesc.addInterface(interfaceName);
        
        createInterfaceMethods(interfaceName, classDesc,
            implementProtected);
    }
    
    /**
     * creates the Methods of the classes that implement the interface
     * and its derived interfaces by using java's reflection.
     *
     * It
     *  - uses the IBodyGenerator instance
     *    to create the name of the wrapped field
     *
     */
    protected void createInterfaceMethods(String interfaceName, ClassDescriptor classDesc,
            boolean implementProtected)
            throws ClassNotFoundException {
        
        try {
            Class iClass = Class.forName(interfaceName);
            
            System.out.println("INFO: implementing "+interfaceName);
            if(!iClass.isInterface()) {
                System.err.println("ERROR: "+interfaceName+" is not an interface!");
                return;
            }
            iClass.getPackage().getName();
            
            // Interface/Class name
            // Get rid of package, find name of variable
            String objectName = _bodyGen.createFieldName( iClass.getName());
        
            // add a field/variable
            objectName = classDesc.addField(objectName, iClass.getName());

            // implement all methods
            Method[] methods = iClass.getMethods();
            // The name returned by addField may differ from the proposed one. Every delegating
            // method must call through the returned name.
            for (int i = 0; i < methods.length; i++) {
                Method m = methods[i];
                int mod = m.getModifiers();
                if ( Modifier.isStatic(mod)) {
                    // a static interface method is no instance method to delegate
                } else if ( Modifier.isPublic(mod)) {
                    createMethod( m, objectName, classDesc, interfaceName);
                } else if( Modifier.isProtected( mod) && implementProtected) {
                    createMethod( m, objectName, classDesc, interfaceName);
                }
            }
        } catch (ClassNotFoundException ex) {
            // A class that cannot be loaded contributes no field and no methods, only the name
            // already recorded.
            ex.printStackTrace();
        }
    }
    
    /**
     * Builds one method descriptor that delegates to objectName. _origin is the interface passed
     * in, which may differ from the method's declaring superinterface.
     */
    protected void createMethod(Method method, String objectName, ClassDescriptor classDesc, String interfaceName) {
        MethodDescriptor methodDesc = new MethodDescriptor();
        
        methodDesc._origin=interfaceName;
        
        // Name
        methodDesc._name = method.getName();
        // Return type
        Class returnClass = method.getReturnType();
        // For void methods _returnType is not set here. Types are written by their canonical name,
        // so a nested type reads "java.util.Map.Entry". Arrays are written as component name plus
        // "[]", so String[] becomes "java.lang.String[]" rather than getName's
        // "[Ljava.lang.String;", and String[][] becomes "java.lang.String[][]".
        if(returnClass != void.class) {
        	if(returnClass.isArray()) {
        	    methodDesc._returnType = returnClass.getComponentType().getCanonicalName()+"[]";
        	} else {
        	    methodDesc._returnType = returnClass.getCanonicalName();
        	}
        }
        // Modifiers
        int mod = method.getModifiers();
        if ( Modifier.isPublic(mod)) {
            methodDesc._isPublic = true;
        } else if( Modifier.isProtected(mod)) {
            methodDesc._isPublic = false;
        }
        // Synchronized is carried over to the generated declaration.
        if( Modifier.isSynchronized(mod)) {
            methodDesc._isSynchronized = true;
        }
        
        // Parameters
        Class[] paramClasses = method.getParameterTypes();
        methodDesc._params = new ParameterDescriptor[paramClasses.length];
        for(int i=0; i<paramClasses.length; i++) {
            ParameterDescriptor pd = new ParameterDescriptor();
            if(paramClasses[i].isArray()) {
                pd._type = paramClasses[i].getComponentType().getCanonicalName()+"[]";
            } else {
                pd._type = paramClasses[i].getCanonicalName();
            }
            // Parameters are named by position (p0, p1, ...). This keeps them unique and matches
            // the names generateMethodBody passes on.
            pd._name = "p"+i;
            methodDesc._params[i] = pd;
        }
        
        // Exceptions
        Class[] exceptionTypes = method.getExceptionTypes();
        // Declared exceptions are copied in order, so the wrapper's throws clause matches the
        // interface method.
        methodDesc._exceptions = new String[exceptionTypes.length];
        for(int i=0;i<exceptionTypes.length;i++) {
            Class exceptionType = exceptionTypes[i];
            methodDesc._exceptions[i] = exceptionType.getCanonicalName();
        }
        
        // ObjectName
        methodDesc._fieldName = objectName;
        
        //  Add to class
        classDesc.addMethod(methodDesc);
    }
}
