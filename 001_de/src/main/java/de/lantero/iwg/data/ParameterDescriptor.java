package de.lantero.iwg.data;

/**
 * stores the information about a parameter consisting of:
 *
 * name - the name of the parameter
 * type - the type of the parameter
 */
public class ParameterDescriptor
{
  /**
   * the name of the parameter
   */
  public String _name=null;
  
  /**
   * the type of the parameter
   */
  public String _type=null;
}
