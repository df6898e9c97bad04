// Stand-in for JBuilder, the host IDE that loads the plug-in: not JBuilder's own code.
package com.borland.primetime.node;

import java.io.File;
import java.io.IOException;
import java.net.URI;

/**
 * A source file of the project, as the IDE shows it.
 */
public class FileNode
{
  private File _file;

  public FileNode(File file) {
    _file = file;
  }

  public URI getUrl() {
    return _file.toURI();
  }

  /**
   * The stand-in keeps no editor buffer: JOT commits straight to the file, so there is nothing
   * left to write here.
   */
  public void save() throws IOException {
  }
}
