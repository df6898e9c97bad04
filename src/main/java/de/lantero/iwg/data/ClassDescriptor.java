package de.lantero.iwg.data;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Describes one class to be generated. Each array grows by one element per add, so entries stay in
 * the order they were added until shortenTypeNames sorts them.
 */
public class ClassDescriptor
{
    /**
     * my package
     */
    public String _package = null;

    /**
     * my imports
     */
    public String[] _imports = new String[0];

    /**
     * my name
     */
    public String _name = null;

    /**
     * all interfaces I implement
     */
    public String[] _interfaces = new String[0];

    /**
     * all fields
     */
    public ParameterDescriptor[] _fields = new ParameterDescriptor[0];

    /**
     * all methods
     */
    public MethodDescriptor[] _methods = new MethodDescriptor[0];

    /**
     * do not allow duplicate import statements
     */
    protected Hashtable _knownTypes = new Hashtable();

    /**
     * to add the implemented interface
     */
    public void addInterface(String interfaceName) {
        String[] newInterfaces = new String[_interfaces.length + 1];
        System.arraycopy(_interfaces, 0, newInterfaces, 0, _interfaces.length);
        newInterfaces[newInterfaces.length - 1] = interfaceName;
        _interfaces = newInterfaces;
        // The interface is listed even if it is already present, but its import is recorded only
        // once.
        addImport(interfaceName);
    }

    /**
     * to add a method to this class
     */
    public void addMethod(MethodDescriptor method) {
        // Signatures ignore the return type. If a second method has the same name and parameter
        // types, the first one added wins.
        String signature = method.getSignature();
        for (int i = 0; i < _methods.length; i++) {
            MethodDescriptor methodDesc = _methods[i];
            if (methodDesc.getSignature().equals(signature)) {
                System.err.println("WARNING: found method with duplicate signature while adding\n\t" + method._name + " from " + method._origin + ". method will not be added!");
                if (!method._returnType.equals(methodDesc._returnType)) {
                    System.err.println("ERROR: methods have different return types.\n\tThis will lead to compilation errors!");
                }
                return;
            }
        }
        MethodDescriptor[] newMethods = new MethodDescriptor[_methods.length + 1];
        System.arraycopy(_methods, 0, newMethods, 0, _methods.length);
        newMethods[newMethods.length - 1] = method;
        _methods = newMethods;
        // Imports are only collected for methods that were actually added.
        for (int i = 0; i < method._params.length; i++) {
            ParameterDescriptor param = method._params[i];
            addImport(param._type);
        }
        addImport(method._returnType);
    }

    /**
     * to add a new field to this class
     * <p/>
     * returns the name of the field
     */
    public String addField(String name, String type) {
        ParameterDescriptor[] newFields = new ParameterDescriptor[_fields.length + 1];
        System.arraycopy(_fields, 0, newFields, 0, _fields.length);
        boolean isUnique = true;
        String uName = name;
        // just add a running number at the end of the field name until it is unique
        int suffix = 1;
        // Rescan until a full pass finds no clash, because a new suffix can collide with a field
        // checked earlier. With fields "foo1" then "foo", adding "foo" gives "foo1" and then
        // "foo2".
        do {
            isUnique = true;
            for (int i = 0; i < _fields.length; i++) {
                ParameterDescriptor field = _fields[i];
                if (field._name.equals(uName)) {
                    // The suffix is never reset, so it keeps rising within one call.
                    uName = name + suffix++;
                    isUnique = false;
                }
            }
            // was the name unique? If yes, add it
            if (isUnique) {
                newFields[newFields.length - 1] = getPDForType(type, uName);
                _fields = newFields;
                break;
            }
        } while (true);
        return uName;
    }

    /**
     * internal to create a new field and
     * to add its type to imports
     * returns the new field
     */
    protected ParameterDescriptor getPDForType(String type, String name) {
        ParameterDescriptor pd = new ParameterDescriptor();
        pd._name = name;
        pd._type = type;
        addImport(type);
        return pd;
    }

    /**
     * to add needed import statements
     */
    protected void addImport(String className) {
        // Only names that Class.forName can load on the generator's classpath are imported.
        // Primitives, source-style array names and unknown types end up in the catch and are
        // skipped.
        try {
            Class cls = Class.forName(className);
            if (cls.isArray()) {
                // dont import arrays!
                return;
            }
            if (cls.isPrimitive()) {
                // dont import primitives!
                return;
            }
        } catch (ClassNotFoundException e) {
            // unknown classes are not imported
            return;
        }
        // _knownTypes prevents duplicate imports. It is also the set of names that
        // shortenTypeNames may shorten.
        Object known = _knownTypes.get(className);
        if (null == known) {
            _knownTypes.put(className, className);
            String[] newImports = new String[_imports.length + 1];
            System.arraycopy(_imports, 0, newImports, 0, _imports.length);
            newImports[newImports.length - 1] = className;
            _imports = newImports;
        }
    }

    /**
     * reduces fully qualified names to unqualified names for
     *  - implemented interfaces
     *  - types of fields
     *  - parameter/ return types in methods
     */
    public void shortenTypeNames() {
        // double check, if sorting is necessary?
        Arrays.sort(_imports);
        // Methods sort by signature and fields by name. The signatures still hold qualified types
        // here, because shortening happens later.
        Arrays.sort(_methods);
        Arrays.sort(_fields);
        // create the names map
        Hashtable shortNamesMap = new Hashtable();
        Hashtable knownShortNames = new Hashtable();
        Hashtable dupNames = new Hashtable();
        // Each type maps to its simple name unless another known type shares it. In that case both
        // keep their qualified names: java.util.List and java.awt.List both stay qualified.
        for (Enumeration keys = _knownTypes.keys(); keys.hasMoreElements();) {
            String type = (String) keys.nextElement();
            String shortType = type;
            int pos = type.lastIndexOf('.');
            if (-1 != pos) {
                shortType = type.substring(pos + 1);
            }
            Object existing = knownShortNames.get(shortType);
            if (null == existing) {
                knownShortNames.put(shortType, type);
                shortNamesMap.put(type, shortType);
            } else {
                dupNames.put(type, shortType);
                dupNames.put(existing, shortType);
                // A third type with the same simple name finds the first one as existing and
                // likewise keeps its qualified name.
                shortNamesMap.put(type, type);
                shortNamesMap.put(existing, existing);
            }
        }
        // A type that keeps its qualified name needs no import.
        String[] imports = new String[_imports.length - dupNames.size()];
        for (int i = 0, j = 0; i < _imports.length; i++) {
            if (null == dupNames.get(_imports[i])) {
                imports[j++] = _imports[i];
            }
        }
        _imports = imports;
        // interfaces
        for (int i = 0; i < _interfaces.length; i++) {
            String anInterface = _interfaces[i];
            // Names not in the map, such as primitives or unloadable types, are left unchanged.
            String newName = (String) shortNamesMap.get(anInterface);
            if (null != newName) {
                _interfaces[i] = newName;
            }
        }
        // fields
        for (int i = 0; i < _fields.length; i++) {
            ParameterDescriptor field = _fields[i];
            String newName = (String) shortNamesMap.get(field._type);
            if (null != newName) {
                field._type = newName;
            }
        }
        // methods
        for (int i = 0; i < _methods.length; i++) {
            MethodDescriptor method = _methods[i];
            // Parameter types change in place, so later getSignature calls return short names.
            for (int j = 0; j < method._params.length; j++) {
                ParameterDescriptor param = method._params[j];
                String newName = (String) shortNamesMap.get(param._type);
                if (null != newName) {
                    param._type = newName;
                }
            }
            String retType = method._returnType;
            String newName = (String) shortNamesMap.get(retType);
            if (null != newName) {
                method._returnType = newName;
            }
        }

    }
}
