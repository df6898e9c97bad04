// Stand-in for JBuilder, the host IDE that loads the plug-in: not JBuilder's own code.
package com.borland.jbuilder.node;

import com.borland.jbuilder.jot.JotPackages;

public class JBProject
{
  private JotPackages _jotPackages = new JotPackages();

  public JotPackages getJotPackages() {
    return _jotPackages;
  }
}
