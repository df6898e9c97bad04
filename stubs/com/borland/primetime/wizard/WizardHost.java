// Stand-in for JBuilder, the host IDE that loads the plug-in: not JBuilder's own code.
package com.borland.primetime.wizard;

/**
 * What shows a wizard's pages to the user.
 */
public interface WizardHost
{
}
