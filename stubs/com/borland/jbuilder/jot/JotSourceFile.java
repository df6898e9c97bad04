// Stand-in for JBuilder, the host IDE that loads the plug-in: not JBuilder's own code.
package com.borland.jbuilder.jot;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The source of one file, read when it is opened and edited in memory until it is committed.
 */
public class JotSourceFile
{
  private File _file;
  private StringBuffer _source;

  JotSourceFile(File file) throws IOException {
    _file = file;
    _source = new StringBuffer(new String(Files.readAllBytes(file.toPath()), "UTF-8"));
  }

  /**
   * Adds "import name;" on the line after the package statement, or at the top without one.
   */
  public void addImport(String name) {
    int pos = _source.indexOf("package ");
    pos = (-1 == pos) ? 0 : _source.indexOf("\n", pos) + 1;
    _source.insert(pos, "import " + name + ";\n");
  }

  void write() throws IOException {
    Files.write(_file.toPath(), _source.toString().getBytes("UTF-8"));
  }
}
