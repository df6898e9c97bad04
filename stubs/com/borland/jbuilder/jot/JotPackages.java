// Stand-in for JBuilder, the host IDE that loads the plug-in: not JBuilder's own code.
package com.borland.jbuilder.jot;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URI;

/**
 * Opens source files for editing and writes the edits back.
 */
public class JotPackages
{
  public JotSourceFile getSourceFile(URI url) {
    try {
      return new JotSourceFile(new File(url));
    } catch (IOException ex) {
      throw new UncheckedIOException(ex);
    }
  }

  /**
   * Writes the edited source back to its file.
   */
  public void commit(JotSourceFile sourceFile) {
    try {
      sourceFile.write();
    } catch (IOException ex) {
      throw new UncheckedIOException(ex);
    }
  }

  public void release(JotSourceFile sourceFile) {
  }
}
