// Stand-in for JBuilder, the host IDE that loads the plug-in: not JBuilder's own code.
package com.borland.primetime.wizard;

import java.util.Vector;

/**
 * The IDE's list of wizard actions, which open tools add to when they are loaded.
 */
public class WizardManager
{
  private static Vector _actions = new Vector();

  public static void registerWizardAction(WizardAction action) {
    _actions.addElement(action);
  }

  public static WizardAction[] getWizardActions() {
    WizardAction[] actions = new WizardAction[_actions.size()];
    _actions.copyInto(actions);
    return actions;
  }
}
