/*
 * Holds a parameter or field as a name and type string, and orders descriptors by name alone.
 */
package de.lantero.iwg.data;

/**
 * Stores parameter informations
 */
public class ParameterDescriptor implements Comparable
{
    /**
     * name
     */    
    public String _name=null;
    /**
     * type
     */

    public String _type=null;


    public int compareTo(Object o) {
        return _name.compareTo(((ParameterDescriptor)o)._name);
    }
}
