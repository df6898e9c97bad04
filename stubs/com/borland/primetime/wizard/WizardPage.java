// Stand-in for JBuilder, the host IDE that loads the plug-in: not JBuilder's own code.
package com.borland.primetime.wizard;

import com.borland.primetime.util.VetoException;

public interface WizardPage
{
  public String getPageTitle();

  /**
   * Throws VetoException when the page's input does not allow moving on.
   */
  public void checkPage() throws VetoException;
}
