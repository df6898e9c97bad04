package de.lantero.iwg.data;

/**
 * Stores informations about a method
 */
public class MethodDescriptor implements Comparable
{
    /**
     * the name
     */
    public String _name = null;

    /**
     * its return type
     */
    public String _returnType = "void";

    /**
     * declared exceptions
     */
    public String[] _exceptions = null;

    /**
     * parameter / arguments
     */
    public ParameterDescriptor[] _params = null;

    /**
     * shall it be public?
     */
    public boolean _isPublic = true;

    /**
     * shall it be synchronized?
     */
    public boolean _isSynchronized = false;

    /**
     * this will be set, if the method shall delegate to a field
     */
    public String _fieldName = null;

    /**
     * if the method was generated, this
     * field may be used to store the name
     * of the interface, which has been used for generation.
     * This is mainly a helper to see where the method comes from
     * and needs not to be set for normal method!
     */
    public String _origin = null;

    /**
     * The signature is the name, then "(", then each parameter type followed by a comma, with no
     * closing parenthesis. For foo(int, String) it is "foo(int,java.lang.String,". The return type
     * and exceptions are not included. _params must be set, even if empty, before this is called.
     */
    public String getSignature() {
        StringBuffer sb = new StringBuffer(_name);
        sb.append("(");
        for (int i = 0; i < _params.length; i++) {
            ParameterDescriptor param = _params[i];
            sb.append(param._type + ",");
        }
        return sb.toString();
    }

    /*
     * enable to sort method descriptors
     * on their signatures, the return
     * types will be ignored
     */
    public int compareTo(Object o) {
        // Uses the same key as the duplicate check in ClassDescriptor.addMethod.
        return getSignature().compareTo(((MethodDescriptor) o).getSignature());
    }
}
