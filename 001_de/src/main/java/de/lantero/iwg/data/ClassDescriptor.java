package de.lantero.iwg.data;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * a descriptor to store information about a class
 * consists of a package, a name an interfaces, fields and methods
 */
public class ClassDescriptor
{
  /**
   * the package of this class
   */
  public String _package=null;

  /**
   * imports used by the methods of this class
   */
  public String[] _imports=new String[0];

  /**
   * the name of this class
   */
  public String _name=null;

  /**
   * an array of interfaces which this class implements
   */
  public String[] _interfaces=new String[0];

  /**
   * an array of fields of which this class consists
   */
  public ParameterDescriptor[] _fields=new ParameterDescriptor[0];

  /**
   * an array of methods which this class implements
   */
  public MethodDescriptor[] _methods=new MethodDescriptor[0];

  /**
   * Keyed by fully qualified type name with the name as value; it records every type put into
   * _imports so each is added once, and shortenTypeNames builds its short names from these keys.
   */
  protected Hashtable _knownTypes=new Hashtable();

  /**
   * adds an interface to the interface list this class implements
   * @param interfaceName the name of the interface to add
   */
  public void addInterface(String interfaceName)
  {
    // Arrays grow by one on each add, so interfaces, methods, fields and imports keep the order
    // they were added in.
    String[] newInterfaces=new String[_interfaces.length+1];
    System.arraycopy(_interfaces,0,newInterfaces,0,_interfaces.length);
    newInterfaces[newInterfaces.length-1]=interfaceName;
    _interfaces=newInterfaces;
    addImport(interfaceName);
  }

  /**
   * adds a method to this class
   * @param method the method to add
   */
  public void addMethod(MethodDescriptor method)
  {
    // The signature covers the name and parameter types but not the return type, so the first
    // method added with a given signature wins and later ones are dropped with a warning.
    String signature=method.getSignature();
    // first test if there is no method with the same signature yet
    for (int i=0; i<_methods.length; i++) {
      MethodDescriptor methodDesc=_methods[i];
      if (methodDesc.getSignature().equals(signature))
      {
        // this method duplicates another method
        System.err.println("WARNING: found method with duplicate signature while adding\n\t"
          +method._name+" from "+method._origin+". method will not be added!");
        if (!method._returnType.equals(methodDesc._returnType)) {
          System.err.println("ERROR: methods have different return types.\n\tThis will lead to compilation errors!");
        }
        return;
      }
    }
    
    MethodDescriptor[] newMethods=new MethodDescriptor[_methods.length+1];
    System.arraycopy(_methods,0,newMethods,0,_methods.length);
    newMethods[newMethods.length-1]=method;
    _methods=newMethods;
    
    // Imports are registered only for methods that were actually added, not for rejected
    // duplicates.
    for (int i=0; i<method._params.length; i++) {
      ParameterDescriptor param=method._params[i];
      addImport(param._type);
    }
    addImport(method._returnType);
  }

  /**
   * adds a new field to this class. Used to implement wrapper classes
   * @param name the name of the field
   * @return the name which was actually used for the field (eg. if there was a naming clash)
   */
  public String addField(String name,String type)
  {
    ParameterDescriptor[] newFields=new ParameterDescriptor[_fields.length+1];
    System.arraycopy(_fields,0,newFields,0,_fields.length);
    boolean isUnique=true;
    String uName=name;
    // The suffix only grows and the field list is rescanned from the start after each clash, e.g.
    // with fields "target" and "target1" a request for "target" returns "target2".
    int suffix=1;
    // check for name clash
    while (true) {
      // check for duplicate names
      isUnique=true;
      for (int i=0; i<_fields.length; i++) {
        ParameterDescriptor field=_fields[i];
        if (field._name.equals(uName)) {
          uName=name+suffix++;  // if duplicate, use a different name
          isUnique=false;
        }
      }
      if (isUnique) {
        break;
      }
    }
    newFields[newFields.length-1]=getPDForType(type,uName);
    _fields=newFields;
    return uName;
  }
  
  /**
   * retieves a ParameterDescriptor for a certain type
   */
  protected ParameterDescriptor getPDForType(String type,String name)
  {
    ParameterDescriptor pd=new ParameterDescriptor();
    pd._name=name;
    pd._type=type;
    addImport(type);
    return pd;
  }
  
  /**
   * add an import to the import list
   * skips types which can't be loaded, arrays and primitive types. 
   * Otherwise adds the type to the import table.
   */
  protected void addImport(String className)
  {
    try {
      // Names the class loader cannot resolve end at the catch, so unloadable types never reach
      // the import list or the short-name map.
      Class clazz=Class.forName(className);
      if (clazz.isArray()) return;
      if (clazz.isPrimitive()) return;
    } catch(ClassNotFoundException ex) {
      return;
    }
    // A type already known is not appended again, so _imports holds no duplicates.
    Object existing=_knownTypes.get(className);
    if (null==existing) {
      _knownTypes.put(className,className);
      String[] newImports=new String[_imports.length+1];
      System.arraycopy(_imports,0,newImports,0,_imports.length);
      newImports[newImports.length-1]=className;
      _imports=newImports;
    }
  }
  
  /**
   * shorten the type names, removing the packages where only one class of this short name is known.
   * types sharing a short name keep their fully qualified name
   */
  public void shortenTypeNames()
  {
    // Example: java.util.List alone becomes List, while java.util.Date and java.sql.Date both keep
    // their full names. Types never passed to addImport are not in the map and stay unchanged.
    Hashtable shortNamesMap=new Hashtable();
    Hashtable knownShortNames=new Hashtable();
    Hashtable dupNames=new Hashtable();
    Enumeration keys=_knownTypes.keys();
    while (keys.hasMoreElements()) {
      String type=(String)keys.nextElement();
      String shortType=type;
      int pos=type.lastIndexOf('.');
      if (-1!=pos) {
        shortType=type.substring(pos+1);
      }
      Object previous=knownShortNames.get(shortType);
      if (null==previous) {
        knownShortNames.put(shortType,type);
        shortNamesMap.put(type,shortType);
      } else {
        dupNames.put(type,shortType);
        dupNames.put(previous,shortType);
        // If a third type shares the short name, previous is still the first one seen and keeps
        // mapping to itself.
        shortNamesMap.put(type,type); // keep the type name unchanged
        shortNamesMap.put(previous,previous);
      }
    }
    // a type that keeps its fully qualified name needs no import
    String[] imports=new String[_imports.length-dupNames.size()];
    for (int i=0, j=0; i<_imports.length; i++) {
      if (null==dupNames.get(_imports[i])) {
        imports[j++]=_imports[i];
      }
    }
    _imports=imports;
    // now adjust all types to the new names
    for (int i=0; i<_interfaces.length; i++) {
      String anInterface=_interfaces[i];
      String newName=(String)shortNamesMap.get(anInterface);
      if (null!=newName) {
        // Interfaces, fields and methods are changed in place, so descriptors shared with other
        // code see the new names too.
        _interfaces[i]=newName;
      }
    }
    for (int i=0; i<_fields.length; i++) {
      ParameterDescriptor field=_fields[i];
      String newName=(String)shortNamesMap.get(field._type);
      if (null!=newName) {
        field._type=newName;
      }
    }
    for (int i=0; i<_methods.length; i++) {
      MethodDescriptor method=_methods[i];
      // adjust the parameter types
      for (int j=0; j<method._params.length; j++) {
        ParameterDescriptor param=method._params[j];
        String newName=(String)shortNamesMap.get(param._type);
        if (null!=newName) {
          param._type=newName;
        }
      }
      // adjust the return type
      String retType=method._returnType;
      String newName=(String)shortNamesMap.get(retType);
      if (null!=newName) {
        method._returnType=newName;
      }
    }
  }
}
