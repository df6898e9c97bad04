/*
 * Sets up a wizard page that has a title and empty instructions; setup errors are printed, not
 * thrown.
 */
package de.lantero.iwg.jbuilder;

import com.borland.primetime.util.VetoException;
import com.borland.primetime.wizard.BasicWizardPage;

public class IWGOpenToolPage extends BasicWizardPage {
  public IWGOpenToolPage() {
    try {
      jbInit();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Accepts every page state, since nothing is vetoed.
   */
  public void checkPage() throws VetoException {
  }

  void jbInit() throws Exception {
    this.setInstructions("");
    this.setPageTitle("create interface wrapper class");
  }
}
