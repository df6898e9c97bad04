// Stand-in for JBuilder, the host IDE that loads the plug-in: not JBuilder's own code.
package com.borland.primetime.wizard;

import javax.swing.Icon;

/**
 * An entry of the IDE's wizard menu. The host calls createWizard when the user chooses it.
 */
public abstract class WizardAction
{
  private String _name;

  /**
   * Only the name is kept; the stand-in shows no menu, so the rest is not used.
   */
  public WizardAction(String name, char mnemonic, String description, Icon smallIcon,
      Icon largeIcon, boolean option) {
    _name = name;
  }

  public String getName() {
    return _name;
  }

  protected abstract Wizard createWizard();
}
