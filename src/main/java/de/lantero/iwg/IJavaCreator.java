package de.lantero.iwg;

import de.lantero.iwg.data.ClassDescriptor;

/**
 * The class creates the source code for the wrapper class
 */
public interface IJavaCreator
{
    /**
     * Lines placed before and after the generated class source.
     */
    public void addHeader(String[] header);
    public void addFooter(String[] footer);
    public void create(ClassDescriptor classDesc);
}
