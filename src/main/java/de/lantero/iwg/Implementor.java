package de.lantero.iwg;

import de.lantero.iwg.body.PlainBodygenerator;
import de.lantero.iwg.data.ClassDescriptor;
import de.lantero.iwg.standalone.JavaFileCreator;

import gnu.getopt.Getopt;
import gnu.getopt.LongOpt;

import java.util.Vector;

/**
 * Implementor generates sources of Wrappers for interfaces.
 * There is an option to implement protected method declarations
 * of the interfaces as java allows to implement them.
 *
 * Creation of java source files and bodies of the wrapper-methods is
 * done by two classes derived from an interface.
 *
 * When invoking createClassDefinition, a wrapper-class-
 * description is created from the classes of name interfaces.
 * This description is passed to a class deriving IJavaCreator
 * which creates the source code.
 */
public class Implementor {
    protected IJavaCreator _creator = null;
    
    protected IBodyGenerator _bodyGen = null;
    
    protected String[] _interfaces = null;
    protected boolean _implementProtected = false;
    
    protected ClassDescriptor _classDesc = null;

    /**
     * className may be fully qualified. The part before the last dot becomes the package:
     * "a.b.Wrap" gives package "a.b" and name "Wrap". Without a dot the package stays null.
     */
    public Implementor(String[] interfaces, String className,
            IJavaCreator creator, IBodyGenerator bodyGen,
            boolean implementProtected) {
        _creator = creator;
        _bodyGen = bodyGen;

        _classDesc = new ClassDescriptor();

        String packageName = null;
        int pos = className.lastIndexOf('.');
        if(-1 != pos) {
            packageName = className.substring(0,pos);
            className = className.substring(pos+1);
        }

        _classDesc._package = packageName;
        _classDesc._name = className;

        _interfaces = interfaces;
        _implementProtected = implementProtected;
    }
    
    /**
     * Collects a field and the methods of every listed interface into the class description. Must
     * run before implementClass.
     */
    public void createClassDefinition() {
        InterfaceScanner is = new InterfaceScanner(_bodyGen);
        
        for(int i=0; i<_interfaces.length; i++) {
            try {
                is.addInterfaceToClass(_interfaces[i],
                    _classDesc, _implementProtected);
            } catch( ClassNotFoundException nfex) {}
        }
    }
    /**
     * Type names are shortened only after every interface has been added. Then the finished
     * description is handed to the creator.
     */
    public void implementClass() {
        _classDesc.shortenTypeNames();
        _creator.create(_classDesc);
    }
    
    
    /*****************  Stand alone *************************/
    
    /**
     * Command line: --classname is required and --sourcepath defaults to the current directory.
     * All remaining non-option arguments are interface names.
     */
    public static void main(String[] params) {
        LongOpt[] opts = {
                new LongOpt("help", LongOpt.NO_ARGUMENT, null, 'h'),
                new LongOpt("classname", LongOpt.REQUIRED_ARGUMENT, null, 'c'),
                new LongOpt("sourcepath", LongOpt.REQUIRED_ARGUMENT, null, 's')
        };

        // The program name in messages comes from this class. The empty short-option string and
        // long_only=true mean only long options are recognized, with one or two dashes.
        Getopt options = new Getopt("java "+Implementor.class.getName(), params, "", opts,
                true);
        int getopt;
        Vector interfaces = new Vector();
        String sourcePath = ".";
        String classname = null;
        boolean error = false;
        
        while (-1 != (getopt = options.getopt())) {
            switch (getopt) {
            case 'c':
                classname = options.getOptarg();
                break;
            case 's':
                sourcePath = options.getOptarg();
                break;
            // Unknown options and --help (which yields 'h') both land here, so help is printed and
            // nothing is generated.
            default:
                error = true;
            }
        }
        if (error) {
            printHelp();
            return;
        }
        if (null == classname) {
            System.err.println("ERROR: classname not specified!");
            printHelp();
            return;
        }
        
        // After parsing, getOptind is the index of the first non-option argument.
        for (int i = options.getOptind(); i < params.length; i++) {
            interfaces.addElement(params[i]);
        }
        String[] ifs = new String[interfaces.size()];
        interfaces.copyInto(ifs);

        IBodyGenerator bg = new PlainBodygenerator();
        
        JavaFileCreator jfc = new JavaFileCreator(sourcePath, bg);
         
        // From the command line, protected interface methods are never implemented.
        Implementor impl = new Implementor(ifs,
                classname,
                jfc, bg,
                false);
        impl.createClassDefinition();
        impl.implementClass();
    }

    private static void printHelp() {
        System.err
                .println("java " + Implementor.class.getName()
                        + " --classname=CLASSNAME --sourcepath=PATH interfaces");
    }
}
