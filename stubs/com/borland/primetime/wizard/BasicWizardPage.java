// Stand-in for JBuilder, the host IDE that loads the plug-in: not JBuilder's own code.
package com.borland.primetime.wizard;

import com.borland.primetime.util.VetoException;

public class BasicWizardPage implements WizardPage
{
  private String _pageTitle = null;

  public void setPageTitle(String pageTitle) {
    _pageTitle = pageTitle;
  }

  public String getPageTitle() {
    return _pageTitle;
  }

  /**
   * The stand-in shows no page, so the instructions are not kept.
   */
  public void setInstructions(String instructions) {
  }

  public void checkPage() throws VetoException {
  }
}
