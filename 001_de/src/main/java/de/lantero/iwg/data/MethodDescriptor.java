package de.lantero.iwg.data;

public class MethodDescriptor
{
  /**
   * the name of the method
   */
  public String _name=null;
  
  /**
   * the return type of this method
   */
  public String _returnType="void";

  /**
   * the exceptions thrown by this method
   */
  public String[] _exceptions=null;

  /**
   * the parameters used by this method
   */
  public ParameterDescriptor[] _params=null;

  /**
   * wether this method is public or protected
   */
  public boolean _isPublic=true;
  
  /**
   * wether this method is synchronized
   */
  public boolean _isSynchronized=false;
   
  /**
   * only set for a wrapper. contains the name of the field in which the 
   * target for this method is stored
   */
  public String _fieldName=null;
  
  /**
   * the origin of this method, (e.g. fully qualified name of the interface it was implemented for
   */
  public String _origin=null;
  
  /**
   * calculates a method signature string used for comparsion
   */
  public String getSignature() {
    // For foo(String a, int b) this gives "foo(String,int," with no closing parenthesis. Return
    // type, exceptions and modifiers are left out. _name and _params must be set first, or this
    // throws NullPointerException.
    StringBuffer sb=new StringBuffer(_name);
    sb.append("(");
    for (int i=0; i<_params.length; i++) {
      ParameterDescriptor param=_params[i];
      sb.append(param._type+",");
    }
    return sb.toString();
  }
}
