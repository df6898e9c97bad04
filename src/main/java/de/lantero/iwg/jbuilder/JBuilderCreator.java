/*
 * Collects imports, interface names, field declarations and method text for a generated class,
 * then writes imports into a JBuilder project source file. The constructor fixes the indent
 * strings. The add methods fill the shared tables. Then create merges the descriptor's imports,
 * adds each one to the parsed source file, commits the file, saves the node and releases the file.
 */
package de.lantero.iwg.jbuilder;

import com.borland.jbuilder.jot.JotPackages;
import com.borland.jbuilder.jot.JotSourceFile;
import com.borland.jbuilder.node.JBProject;
import com.borland.primetime.node.FileNode;

import de.lantero.iwg.JavaCreatorBase;
import de.lantero.iwg.data.ClassDescriptor;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class JBuilderCreator extends JavaCreatorBase
{
  
  protected FileNode _fileNode=null;
  protected JBProject _project=null;
  protected String _className=null;
  protected Hashtable _imports=new Hashtable();
  protected Vector _variables=new Vector();
  protected Vector _interfaces=new Vector();
  protected Vector _methods=new Vector();
  
  public JBuilderCreator(FileNode jf,JBProject proj) {
    _fileNode=jf;
    _project=proj;
    String spaces="";
    // Pads with spaces until the length equals INDENT. For example, 2 gives a two-space indent and
    // a four-space double indent.
    while (spaces.length()!=INDENT) {
      spaces+=" ";
    }
    _indent=spaces;
    _2indent=spaces+spaces;
  }
  
  public void setClassName(String className) {
    _className=className;
  }

  public void addInterface(String interfaceName) {
    addImport(interfaceName);
    // add the interface name without the package to the interface list
    int pos=interfaceName.lastIndexOf('.');
    if (-1==pos) {
      _interfaces.addElement(interfaceName);
    } else {
      _interfaces.addElement(interfaceName.substring(pos+1));
    }
  }
  
  public void addVariable(String varName,String varType) {
    // Stores a whole declaration line at one indent level; the field starts as null.
    _variables.addElement(_indent+"protected "+varType+" "+varName+"=null");
    addImport(varType);
  }

  public void addImport(String importName) {
    // remove  preceding array information and the ';' that ends an object array's name
    if ('['==importName.charAt(0)) {
      importName=importName.substring(2);
      if (importName.endsWith(";")) {
        importName=importName.substring(0,importName.length()-1);
      }
    }
    // Only qualified names are kept, so primitives and default-package names are skipped. Using
    // the name as the Hashtable key keeps each import once.
    if (-1!=importName.indexOf('.')) {
      _imports.put(importName,importName);
    }
  }  
  
  /**
   * parameters[0] holds the types and parameters[1] the names at matching indexes. The type array
   * sets the parameter count.
   */
  public void addMethod(String name,String retType,String modifier,String[] body,String[][] parameters) {
    addImport(retType);
    String method=_indent+modifier+" "+retType+" "+name+"(";
    for (int i=0; i<parameters[0].length; i++) {
      System.out.println("param index="+i+", length="+parameters[0].length+", length="+parameters[1].length);
      if (0!=i) {
        method+=",";
      }
      method+=parameters[0][i]+" "+parameters[1][i];
      addImport(parameters[0][i]);
    }
    // The header and closing brace go at one indent and body lines at two; each parameter type is
    // also imported.
    method+=")\n"+_indent+"{\n";
    for(int i=0; i<body.length; i++) {
      method+=_2indent+body[i]+"\n";
    }
    method+=_indent+"}\n";
    _methods.addElement(method);
  }

  public void create(ClassDescriptor classDesc)
  {
    System.out.println("creating source");
    JotPackages jp=_project.getJotPackages();
    JotSourceFile jsf=jp.getSourceFile(_fileNode.getUrl());
    
    // the descriptor's imports join those collected here; the Hashtable keeps each once
    for (int i=0; i<classDesc._imports.length; i++) {
      addImport(classDesc._imports[i]);
    }
    // Hashtable key order is unspecified, so imports may be added in a different order each run.
    Enumeration imps=_imports.keys();
    while (imps.hasMoreElements()) {
      String imp=(String)imps.nextElement();
      System.out.println("adding import "+imp);
      jsf.addImport(imp);
    }
    
    jp.commit(jsf);
    System.out.println("commited");
    
    // A failed save is only printed, and the source file is still released afterwards.
    try {
      _fileNode.save();
      System.out.println("saved");
    } catch (IOException ex) {
      ex.printStackTrace();
    }
    
    jp.release(jsf);
  }
}
