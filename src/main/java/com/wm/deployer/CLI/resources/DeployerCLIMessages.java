/*
 * Turns short message ids into localized text lines with a fixed prefix for the CLI. The public
 * string constants are keys into a resource bundle named after this class, loaded once for the
 * default locale when the class initializes. getString looks up a key's text and wraps it, through
 * MessageFormat, with a fixed group, component, facility number and the id itself. The ids are
 * plain strings, so lookup depends only on an exact textual match with the property file, not on
 * their numeric look or on the constant names.
 */
package com.wm.deployer.CLI.resources;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * A class to facilitate the localization of the
 * deployer CLI.
 * <p>
 * DeployerCLIMessages uses a property file  to look up message text.  The location of
 * this property file is 'com.wm.deployer.CLI.resources.DeployerCLIMessages'.
 * The DeployerCLIMessages class loads the property file using the currently
 * assigned language and country values available from
 * java.util.Locale.getDefault().
 * <p>
 * The class uses MessageFormat to format strings for arguments.
*/

public class DeployerCLIMessages {
	//Release values. Following are the MSG starting character and the receptive message index
	public static final String ERROR_SERVICE =			"-999";	// Error in the processing service
	/**
	 * Keys are compared as exact strings, so this id and the one above with a leading minus are
	 * two separate bundle entries.
	 */
	public static final String WARNING_SERVICE =		"999";  // Warning message in the processing service

	//DEP - General messages
	public static final String ERROR_HOST =				"-100";
	public static final String ERROR_PORT =				"-101";
	public static final String ERROR_USER =				"-102";
	public static final String ERROR_PWD =				"-103";
	public static final String ERROR_IS_RUNNING_ON_PORT = 	"-104";
	public static final String ERROR_PRIVKEY =		"-105";
	public static final String ERROR_SENDERCERT =		"-106";
	public static final String ERROR_CACERT =			"-107";
	public static final String ERROR_SSL_EOFEXCEPTION =  		"-108";
	public static final String ERROR_SSL_SOCKETEXCEPTION = 		"-109";
	/**
	 * The constant's value, not its name, is what must exist as a key in the property file; an
	 * absent key makes getString throw MissingResourceException when it is looked up.
	 */
	public static final String ERROR_PARAM_STRING_THAN_INT_FOR_ID =	"-975";
	public static final String ERROR_PARAM_EXTRACTION_SET = "-976";
 	public static final String ERROR_PARAM_REPOSERVER = "-977";
 	
	/**
	 * These ids pair a not-recognised and an invalid-value message for each parameter; as keys
	 * they are arbitrary, so their order or gaps have no effect in this class.
	 */
	public static final String ERROR_PARAM_NOT_RECOG_DC = 		"-967";
	public static final String ERROR_INVALID_PARAM_DC = 		"-966";
	public static final String ERROR_PARAM_NOT_RECOG_BUILD = 	"-965";
	public static final String ERROR_INVALID_PARAM_BUILD = 		"-964";
	public static final String ERROR_PARAM_NOT_RECOG_ID= 			    "-963";
	public static final String ERROR_INVALID_PARAM_ID= 				"-962";
	public static final String ERROR_PARAM_NOT_RECOG_PROJECT = 	"-961";
	public static final String ERROR_INVALID_PARAM_PROJECT = 	"-960";
	public static final String ERROR_INVALID_PARAM_REPORT_FILE_PATH = "-979";
	public static final String ERROR_REQ_PARAM_CANDIDATE	 = "-959";
 	
	public static final String ERROR_PARAM_NOT_RECOG_PROJECTFILE = "-812";
	public static final String ERROR_INVALID_PARAM_PROJECTFILE = "-813";
	public static final String ERROR_PARAM_NOT_RECOG_BUILDFILE = "-950";
	public static final String ERROR_INVALID_PARAM_BUILDFILE = "-951";

	public static final String ERROR_PARAM_NOT_RECOG_MAP =		"-611";
	public static final String ERROR_INVALID_PARAM_MAP =		"-610";
	public static final String ERROR_PARAM_NOT_RECOG_MAPFILE =	"-609";
	public static final String ERROR_INVALID_PARAM_MAPFILE =	"-608";
	public static final String ERROR_ACL_PROJECT =				"-802";
	public static final String ERROR_ACL_BUILD =				"-803";
	public static final String ERROR_ACL_MAP =					"-804";
	public static final String ERROR_ACL_DC =					"-805";

	public static final String ERROR_PARAM_NOT_RECOG_COMMAND = "-801";
	public static final String ERROR_INVALID_PARAM_COMMAND = "-800";
	public static final String ERROR_PARAM_REQUIRES_VALUE = "-799";
	public static final String ERROR_INVALID_CMDLINE_PARAM = "-700";
	public static final String ERROR_DC_OR_BUILD_OR_BUILDFILE = "-943";

	// Following are the string to be returned. Relative to the Error indicator number plus Sub Indicator
    public static final String PROJECT_NAME =					"3.14";
    /**
     * The dotted ids are still looked up as text, so 3.20 and 3.2 would be different keys and
     * trailing zeros must match the property file.
     */
    public static final String PROJECT_DESCRIPTION =			"3.15";
    public static final String BUILD_NAME =						"3.16";
    public static final String BUILD_DESCRIPTION =				"3.17";
    public static final String IS_PROJECT_NEWER =				"3.18";
    public static final String MAP_NAME =						"3.20";
    public static final String MAP_DESCRIPTION =				"3.21";
    public static final String CAN_PROJECT_BE_DEPLOYED =		"3.22";
    public static final String DEPLOYMENT_CANDIDATE_NAME =		"3.23";
	public static final String DEPLOYMENT_CANDIDATE_DESCRIPTION = "3.24";
	public static final String CAN_BE_CHECKPOINTED =			"3.25";
	public static final String CAN_BE_DEPLOYED =					"3.26";
	public static final String CAN_BE_ROLLEDBACK =				"3.27";
	public static final String HAS_BEEN_DEPLOYED =				"3.28";
	public static final String HAS_BEEN_CHECKPOINTED =			"3.29";
	public static final String REPORT_ID =					"3.30";
	public static final String REPORT_NAME =					"3.31";
	public static final String REPORT_TYPE =					"3.32";
	public static final String REPORT_TIMESTAMP =				"3.33";
	public static final String RELEASE_EXTRACT_START_TIME =		"3.34";
	public static final String BUILD_STATUS =					"3.35";
	public static final String FULL_REPORT_NAME =				"3.36";
	public static final String BUILD_FILE =						"3.37";
	public static final String ASSETS =							"3.38";
	public static final String REPORT_FILE_NAME =				"3.39";
	public static final String RELEASE_EXTRACT_USER =			"3.40";
	public static final String LIST_OF_REPORTS =				"3.41";
	public static final String REPORT_NOT_GENERATED =			"3.42";
    
	/**
	 * Callers get the full bracketed prefix here too, for example [DEP.0100.4.00] followed by the
	 * bundle text for 4.00.
	 */
	public static final String STR_SUCCESS =					"4.00";
	public static final String STR_ERROR =						"4.01";
	public static final String STR_WARNING = 					"4.02";
	public static final String STR_INVALID_OPERATION = 			"4.03";

	public static final String COMMAND_HELP =					"5.01";
	public static final String COMMAND_ABOUT = 					"5.02";
	public static final String COMMAND_USAGE =					"5.03";
	public static final String COMMAND_LIST_PROJECTS =			"5.04";
	public static final String COMMAND_LIST_BUILDS =			"5.05";
	public static final String COMMAND_LIST_MAPS =				"5.06";
	public static final String COMMAND_LIST_DEPLOYMENT_CANDIDATES = "5.07";
	public static final String COMMAND_DELETE_PROJECT =			"5.08";
	public static final String COMMAND_DELETE_BUILD =			"5.09";
	public static final String COMMAND_DELETE_MAP =				"5.10";
	public static final String COMMAND_DELETE_DEPLOYMENT_CANDIDATE = "5.11";
	public static final String COMMAND_CREATE_BUILD =			"5.12";
	public static final String COMMAND_CREATE_DEPLOYMENT_CANDIDATE = "5.13";
	public static final String COMMAND_EXPORT_BUILD = 			"5.15";
	public static final String COMMAND_EXPORT_MAP = 			"5.16";
	public static final String COMMAND_EXPORT_VARSUB_MAP = 		"5.17";
	public static final String COMMAND_IMPORT_BUILD = 			"5.18";
	public static final String COMMAND_IMPORT_MAP = 			"5.19";
	public static final String COMMAND_IMPORT_VARSUB_MAP = 		"5.20";
	public static final String COMMAND_SIMULATE =				"5.21" ;
	public static final String COMMAND_CHECKPOINT = 			"5.22";
	public static final String COMMAND_DEPLOY = 				"5.23";
	public static final String COMMAND_ROLLBACK = 				"5.24";
	public static final String COMMAND_LIST_DEPLOYMENT_REPORTS =		"5.25";
	public static final String COMMAND_LIST_BUILD_REPORTS =		"5.26";
	public static final String COMMAND_DESCRIBE_BUILD = 		"5.27";
	public static final String COMMAND_DESCRIBE_VARSUB_BUILD = 	"5.28";
	public static final String COMMAND_DESCRIBE_BUILD_ARCHIVE_FILE = 	"5.29";
	public static final String COMMAND_DESCRIBE_VARSUB_BUILD_ARCHIVE_FILE = 	"5.30";
	public static final String COMMAND_GET_PROJECT_PROPERTIES = "5.31";
	public static final String COMMAND_SET_PROJECT_PROPERTIES = "5.32";
	public static final String COMMAND_LIST_MAPFILES =			"5.33";
	public static final String COMMAND_SHOW_BUILD_REPORT =		"5.34";
	public static final String COMMAND_SHOW_DEPLOYMENT_REPORT = "5.35";
    public static final String COMMAND_DESCRIBE_DEPLOYMENT_CANDIDATE = "5.36";
    public static final String MSG_LIST_NO_PROJECTS_FOUND  = "5.37";
    public static final String MSG_LIST_NO_BUILDS_FOUND  = "5.38";
    public static final String MSG_LIST_NO_MAPS_FOUND  = "5.39";
    public static final String MSG_LIST_NO_DC_FOUND  = "5.40";
    public static final String MSG_LIST_NO_DEPLOYMENT_REPORTS_FOUND  = "5.41";
    public static final String MSG_LIST_NO_BUILD_REPORTS_FOUND  = "5.42";
    public static final String MSG_NO_MAP_FILES_IN_REPLICATE_INBOUND = "5.43";
	public static final String MSG_EXPORT_SUCCESS = "5.44";
	public static final String USAGE_STR =						"5.45";
	public static final String ERROR_EXPORT_PROJECT_PROPERTIES = 		"5.46";
	public static final String COMMAND_EXPORT_PROJECT_PROPERTIES =		"5.47";

	public static final String COMMAND_LIST = 					"5.48";
    public static final String COMMAND_CREATE = 				"5.49";
    public static final String COMMAND_DELETE = 				"5.50";
	public static final String COMMAND_IMPORT = 				"5.51";
	public static final String COMMAND_EXPORT = 				"5.52";
	public static final String COMMAND_DESCRIBE = 				"5.53";
	public static final String COMMAND_SHOWREPORT = 			"5.54";
	public static final String DEPLOYER_COPYRIGHT =				"5.55";
	public static final String OPERATION_STR = 					"5.56";
	public static final String SHOW_USAGE_STR = 				"5.57";
	public static final String SHOW_ALL_USAGE_STR = 			"5.58";
	public static final String ERROR_CODE_STR = 				"5.59";
	public static final String SUCCESS_CODE_STR = 				"5.60";
    public static final String COMMAND_REBUILD = 				"5.61";
    public static final String FORCE_TRUE = 					"5.62";
    /**
     * Ids within one group need not share a form: negative and dotted ids are mixed here and
     * getString treats them alike.
     */
    public static final String ERROR_INVALID_PROJECT_XML_IN_BUILD_ARCHIVE_FILE 	= "-972";
    public static final String ERROR_UNKNOWN_ERROR = "-973";
    public static final String ERROR_BROKEN_PIPE = "5.63";
    public static final String ERROR_SOCKET_WRITE = "5.64"; 
    public static final String COMMAND_EXTRACT = 				"5.65";
    
    /**
     * A separate 6.xx group of command ids; like every other id it reaches the user only through
     * getString.
     */
    public static final String COMMAND_LOCK_PROJECT = 				"6.01";
    public static final String COMMAND_UNLOCK_PROJECT = 				"6.02";
    public static final String COMMAND_EXPORT_DELETE_SET_SPEC = 				"6.03";
    public static final String COMMAND_IMPORT_DELETE_SET_SPEC = 				"6.04";
    public static final String COMMAND_EXPORT_PROJECT_AUTOMATOR_SPEC = 				"6.05";
    
    public static final String ERROR_INVALID_VALUE_FOR_CANDIDATE_IN_LIST_COMMAND = "-968";
    public static final String ERROR_INVALID_VALUE_FOR_CANDIDATE_IN_SHOWREPORT_COMMAND = "-969";
    public static final String ERROR_INVALID_ACTION = "-970";
    public static final String ERROR_INVALID_ACTION_OR_INVALID_PARAMETERS = "-971";
    

	
	/**
	 * {0} and {1} are joined with no separator, {2} is formatted as a number padded to at least
	 * four digits, {3} is the id as given and {4} receives the looked-up text.
	 */
	private static final String messageFormat = "[{0}{1}.{2,number,0000}.{3}] {4}";

	/**
	 * Resolved once during class initialization with the default locale of that moment, so a later
	 * Locale.setDefault does not switch languages, and a missing bundle makes class initialization
	 * fail.
	 */
	private static final ResourceBundle resourceBundle = ResourceBundle.getBundle( DeployerCLIMessages.class.getName(), Locale.getDefault() );

    /**
     * Placed directly before DEPLOYER_COMP by the pattern, so the two together form the DEP part
     * of the prefix.
     */
    private static final String DEPLOYER_GROUP = "DE";
    private static final String DEPLOYER_COMP = "P";
    /**
     * getString puts this value in the number slot of every prefix; being public, other code can
     * read the same value.
     */
    public static final int FAC_DEP_CLI 			= 100;
    
    /**
     * Worked example: getString(ERROR_HOST) builds the arguments DE, P, 100, -100 and the bundle
     * text, giving [DEP.0100.-100] followed by that text.
     */
    public static final String getString( String messageId )
    {
        // The bundle text goes in as an argument, not as part of the pattern, so apostrophes and
        // braces in it are printed literally. A null id fails here with NullPointerException and
        // an unknown id with MissingResourceException, before any formatting happens.
        Object[] ar = new Object[] { DEPLOYER_GROUP,
                                     DEPLOYER_COMP,
                                     Integer.valueOf( FAC_DEP_CLI ),
                                     messageId,
                                     resourceBundle.getString( messageId )
                                   };
        // The static format call uses the default locale for the number; the 0000 pattern has no
        // grouping, so 100 prints as 0100 with no separator.
        return MessageFormat.format( messageFormat, ar );
    }
}
