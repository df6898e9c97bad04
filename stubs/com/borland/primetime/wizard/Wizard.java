// Stand-in for JBuilder, the host IDE that loads the plug-in: not JBuilder's own code.
package com.borland.primetime.wizard;

public interface Wizard
{
  /**
   * Starts the wizard on the host and returns its first page.
   */
  public WizardPage invokeWizard(WizardHost host);
}
