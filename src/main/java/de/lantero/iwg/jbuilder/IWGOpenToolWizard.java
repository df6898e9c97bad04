/*
 * Defines an IDE wizard action and the wizard it opens. Each time the wizard is invoked, it sets
 * its title, adds a new page and passes control to the base wizard.
 */
package de.lantero.iwg.jbuilder;

import com.borland.primetime.ide.BrowserIcons;
import com.borland.primetime.util.VetoException;
import com.borland.primetime.wizard.BasicWizard;
import com.borland.primetime.wizard.Wizard;
import com.borland.primetime.wizard.WizardAction;
import com.borland.primetime.wizard.WizardHost;
import com.borland.primetime.wizard.WizardPage;

public class IWGOpenToolWizard extends BasicWizard {
  private IWGOpenToolPage page;

  /**
   * IWGOpenTool registers this one static action. The action builds a new wizard each time it is
   * used, so page fields are not shared between runs.
   */
  public static final WizardAction WIZARD_IWGOpenTool = new WizardAction(
      "Create Interface Wrapper",
      'w',
      "create java interface wrapper class",
      BrowserIcons.ICON_OBJECTS,
      BrowserIcons.ICON_OBJECTS,
      false) {
    public void update(Object source) {
    }

    protected Wizard createWizard() {
      return new IWGOpenToolWizard();
    }
  };

  public WizardPage invokeWizard(WizardHost host) {
    this.setWizardTitle("Create Interface Wrapper");
    // Creating the page here makes each run start with a fresh page.
    page = new IWGOpenToolPage();
    addWizardPage(page);
    return super.invokeWizard(host);
  }

  public void wizardCompleted() {
  }


  @Override
  protected void finish() throws VetoException {
  }
}
