// Stand-in for JBuilder, the host IDE that loads the plug-in: not JBuilder's own code.
package com.borland.primetime.wizard;

import com.borland.primetime.util.VetoException;

public class BasicWizardPage implements WizardPage
{
  private String _pageTitle = null;
  private String _instructions = null;

  public void setPageTitle(String pageTitle) {
    _pageTitle = pageTitle;
  }

  public String getPageTitle() {
    return _pageTitle;
  }

  public void setInstructions(String instructions) {
    _instructions = instructions;
  }

  public void checkPage() throws VetoException {
  }
}
