// Stand-in for JBuilder, the host IDE that loads the plug-in: not JBuilder's own code.
package com.borland.primetime.wizard;

import com.borland.primetime.util.VetoException;

import java.util.Vector;

/**
 * A wizard of pages added in order; invokeWizard shows the first.
 */
public class BasicWizard implements Wizard
{
  private String _wizardTitle = null;
  private Vector _pages = new Vector();

  public void setWizardTitle(String wizardTitle) {
    _wizardTitle = wizardTitle;
  }

  public String getWizardTitle() {
    return _wizardTitle;
  }

  public void addWizardPage(WizardPage page) {
    _pages.addElement(page);
  }

  public WizardPage invokeWizard(WizardHost host) {
    return (WizardPage)_pages.firstElement();
  }

  /**
   * Called by the host when the user finishes the wizard.
   */
  protected void finish() throws VetoException {
  }
}
