// Stand-in for JBuilder, the host IDE that loads the plug-in: not JBuilder's own code.
package com.borland.primetime.wizard;

import de.lantero.iwg.jbuilder.IWGOpenTool;

/**
 * Does the IDE's part for the plug-in: loads it, takes the wizard action it registered, creates
 * the wizard, shows it on a host and finishes it.
 */
public class OpenToolExample
{
  public static void main(String[] args) throws Exception {
    IWGOpenTool.initOpenTool((byte)4, (byte)0);
    WizardAction[] actions = WizardManager.getWizardActions();
    WizardAction action = actions[actions.length - 1];
    System.out.println("action: " + action.getName());
    BasicWizard wizard = (BasicWizard)action.createWizard();
    WizardPage page = wizard.invokeWizard(new WizardHost() {});
    System.out.println("wizard: " + wizard.getWizardTitle());
    System.out.println("page: " + page.getPageTitle());
    page.checkPage();
    wizard.finish();
    System.out.println("finished");
  }
}
