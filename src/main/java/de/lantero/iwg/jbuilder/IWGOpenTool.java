package de.lantero.iwg.jbuilder;

import com.borland.primetime.wizard.WizardManager;

public class IWGOpenTool
{
  /**
   * initializes the IWG opentool which means it adds the wizard to the 
   * IDE Wizards manager
   */
  public static void initOpenTool(byte majorVersion, byte minorVersion) {
    // Registers the shared wizard action with the IDE's wizard manager.
    WizardManager.registerWizardAction(IWGOpenToolWizard.WIZARD_IWGOpenTool); 
  }
}
