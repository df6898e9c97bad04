/*
 * Holds the header and footer line arrays set by addHeader and addFooter, plus indentation strings
 * for subclasses, whose create writes the class source.
 */
package de.lantero.iwg;

import de.lantero.iwg.data.ClassDescriptor;

public abstract class JavaCreatorBase implements IJavaCreator
{
    protected String[] _header = null;
    protected String[] _footer = null;

    protected static final int INDENT = 4;
    protected String _indent;
    protected String _2indent;

    public JavaCreatorBase() {
        String indent = "";
        // Appends spaces until the length reaches INDENT, so _indent is four spaces and _2indent
        // is eight.
        while(INDENT != indent.length()) {
            indent += " ";
        }
        _indent = indent;
        _2indent = indent+indent;
    }
    public void addHeader(String[] header) {
        _header=header;
    }
    public void addFooter(String[] footer) {
        _footer=footer;
    }
    public abstract void create(ClassDescriptor classDesc);
}
