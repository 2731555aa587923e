package com.wm.deployer.CLI;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Properties;

import org.apache.log4j.Category;
import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Entry point. It loads the parameter parser reflectively and turns its integer result into the
 * process exit status.
 */
public class MainClass {
    static final String      LOG_PROPERTIES_FILE  = "log4j.properties";
    static final Category    log                  = Logger.getLogger(MainClass.class);
    public static final String PARSE_DEPLOYER_PARAMS_CLASS = "com.wm.deployer.CLI.ParseDeployerParams";
    public static final String PARSE_DEPLOYER_PARAMS_OLD_CLASS = "com.wm.deployer.CLI.ParseDeployerParamsOld";
    private static Class parseDeployerParams_Class = null;
        
    public MainClass() {
    }
    
    public MainClass(String[] args) {
        
        // Logging is configured first so the fatal log below has a configured logger. Only an
        // IOException is wrapped; any other failure leaves the constructor before parsing starts.
        initializeLogger();
        int returnValue = 0;
        
        try {
            // The parser needs a public no-arg constructor and a method named parse(String[])
            // declared on that class itself, returning Integer. Any exception along the way sets
            // returnValue to -1, so the process exits with status 8.
            Class deployerCLIParser = this.getParseDeployerParams();   
            Object deployerCLIParser_Inst = deployerCLIParser.newInstance();
            Method parseMethod = deployerCLIParser.getDeclaredMethod("parse", new Class[] {String[].class});
            returnValue = ((Integer) parseMethod.invoke(deployerCLIParser_Inst,new Object[] {args})).intValue();

        } catch (Exception e) {
            log.fatal("Exception ocured during parsing. Exception Trace : "+e.getLocalizedMessage());
            returnValue = -1;
        }            
        // Exit status mapping: 0 stays 0, any positive result gives 4, any negative result gives
        // 8.
        if (returnValue == 0) System.exit(0);
        if (returnValue > 0) System.exit(4);
        if (returnValue < 0) System.exit(8);
    }
    
    public static void main(String[] args) {
        new MainClass(args);
    }
    
    
    private void initializeLogger() {
        Properties logProperties = new Properties();
        InputStream fileInputStream = null;
        
        try {
            URL url = ClassLoader.getSystemResource(LOG_PROPERTIES_FILE);
            // The resource is read through its URL, so it may be a plain file or an entry in a jar.
            fileInputStream = url.openStream();
            logProperties.load(fileInputStream);
            PropertyConfigurator.configure(logProperties);
            log.info("Logging initialized.");
        } catch (IOException e) {
            throw new RuntimeException("Unable to load logging property " + LOG_PROPERTIES_FILE);
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    throw new RuntimeException("Unable to load logging property " + LOG_PROPERTIES_FILE);
                }
            }
        }
    }    

    private Class getParseDeployerParams() throws Exception  {
        // try the new parser first, then fall back to the old one
        try {
            parseDeployerParams_Class = Class.forName(PARSE_DEPLOYER_PARAMS_CLASS);
        } catch (Exception e1) {
            try {
                parseDeployerParams_Class = Class.forName(PARSE_DEPLOYER_PARAMS_OLD_CLASS);
            }
            catch (Exception e) {
                // Only the old-class failure is rethrown; the exception from the new-class lookup
                // is dropped.
                throw e;
            }
        }
        return parseDeployerParams_Class;
    }
}
