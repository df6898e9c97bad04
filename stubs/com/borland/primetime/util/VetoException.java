// Stand-in for JBuilder, the host IDE that loads the plug-in: not JBuilder's own code.
package com.borland.primetime.util;

/**
 * Thrown by a wizard or page that refuses to go on.
 */
public class VetoException extends Exception
{
}
