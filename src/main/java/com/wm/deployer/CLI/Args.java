/*
 * Defines every Deployer CLI option and command word as an enum constant that carries a short
 * name, a long name, help text and whether a value must follow it. Each constant is built through
 * the four-argument constructor, which passes true for parsing required to the five-argument one.
 * Two static arrays group constants: basicArgs holds only Candidate and can be swapped through
 * package-level accessors, while allArgs lists the command words plus three options. toString
 * returns the description, so converting a constant to a string yields help text rather than its
 * name.
 */
package com.wm.deployer.CLI;

/**
 * Enum class for all arguments of Deployer CLI.
 *  
 */
public enum Args {
	/**
	 * Command words at the top have an empty short name, so only the long name identifies them,
	 * and false means no value follows.
	 */
	Help("", "help", "Show Usage Help", false),
	About("","about","Show About information",false),
	/**
	 * Among the command words, Usage alone has a non-empty short name, so it can be given as
	 * either u or usage.
	 */
	Usage("u", "usage", "Show Usage Help", false),
	List("", "list", "List", false),
	Delete("", "delete", "Delete", false),
	Describe("", "describe", "Show Details about the candidate", false),
	Create("", "create", "Create", false),
	Export("", "export", "Export Candidate", false),
	Import("", "import", "Import Candidate", false),
    ReBuild("", "reBuild", "Rebuild build", false),
	Simulate("", "simulate", "Simulate a Deployment Candidate", false),
	Checkpoint("", "checkpoint", "Take a checkpoint on a Deployment Candidate", false),
	Deploy("", "deploy", "Deploy a deployment candidate", false),
	Rollback("", "rollback", "rollback a deployment", false),
	Extract("", "extract", "extract assets from runtime", false),
	GetProjectProperties("", "getProjectProperties", "Get Project Properties", false),
	SetProjectProperties("", "setProjectProperties", "Set Project Properties", false),
	ShowReport("", "showReport", "Show Report", false),
	LockProject("", "lockProject", "Lock the Project", false),
	UnlockProject("", "unlockProject", "Unlock the Project", false),
	/**
	 * From here on every constant has equal short and long names; UseSSL is a switch whose
	 * presence alone matters, hence false.
	 */
	UseSSL("useSSL", "useSSL", "Use SSL for Authentication", false),
	/**
	 * A true last argument marks an option that must be followed by a value.
	 */
	privKey("privKey", "privKey", "Specify Private Key", true),
	senderCert("senderCert", "senderCert", "Specify Senders Certificate", true),
	caCert("caCert", "caCert", "Specify CAs certificate", true),
	Candidate("candidate", "candidate", "Specify candidate", true),
	Build("build", "build", "Specify build name", true),
	BuildFile("buildFile", "buildFile", "Specify build archive file path", true),
	MapFile("mapFile", "mapFile", "Specify map file path", true),
	Project("project", "project", "Specify Project name", true),
	Map("map", "map", "Specify Map name", true),
	/**
	 * The option string is dc, not the constant name, so parsers must match getShortName or
	 * getLongName rather than name().
	 */
	DeploymentCandidate("dc", "dc", "Specify Deployment Candidate name", true),
	VarSub("varsub", "varsub", "Variable Substitution switch", false),
	VarSubFile("vsFile", "vsFile", "Variable Substitution File", true),
	Validate("validate", "validate", "Validate map", false),
	Id("id", "id", "Specify Id of the Report", true),
	ProjectFile("projectFile", "projectFile", "Specify project properties file", true),
	RepoServer("repoServer", "repoServer",  "Specify Repository Server", true),  
	ExtractionSet("extractionSet", "extractionSet",  "Specify extractionSet name", true),
	Host("host", "host", "Specify Host", true),
	Port("port", "port", "Specify Port", true),
	User("user", "user", "Specify Username", true),
	Password("pwd", "pwd", "Specify Password", true),
	Debug("debug", "debug", "Specify Debug Level", true),
	ExportAliasDefinition("exportAliasDefinition", "exportAliasDefinition","exportAliasDefinition", false),
	ExportDeploymentSetDefinition("exportDeploymentSetDefinition", "exportDeploymentSetDefinition","exportDeploymentSetDefinition", false),
	ExportBuildDefinition("exportBuildDefinition", "exportBuildDefinition","exportBuildDefinition", false),
	ExportMapDefinition("exportMapDefinition", "exportMapDefinition","exportMapDefinition", false),
	ExportDeploymentCandidateDefinition("exportDeploymentCandidateDefinition", "exportDeploymentCandidateDefinition","exportDeploymentCandidateDefinition", false),
    Overwrite("overwrite", "overwrite", "Overwrite", false),
    Force("force", "force", "force", false),
    Command("command", "command", "command for help", true),
    DeleteSpec("deleteSpec", "deleteSpec", "Specify Delete Specification File", true),
    ProjectAutomatorSpec("projectAutomatorSpec", "projectAutomatorSpec", "Project Automator Specification", true),
    PasswordFile("pwdfile", "pwdfile", "Specify Password File path", true),
    ProjectProperties("projectProperties", "projectProperties", "Specify Project Properties flag", false),
    ConfigFile("configfile", "configfile", "Specify Common Option Configuration File path", true),
    ReportFilePath("reportFilePath", "reportFilePath", "Specify path to where the report file needs to be copied", true);


	/**
	 * The constructors take the short name first and the long name second, the reverse of this
	 * field order; a swapped call site goes unnoticed wherever both names are equal.
	 */
	private String longName;
	private String shortName;
	private boolean hasArguments;
	private String description;
	/**
	 * True for every declared constant, since each uses the four-argument constructor; only
	 * setParsingRequired can change it.
	 */
	private boolean parsingRequired;
    
	/**
	 * Enum constants are created before static fields, so Candidate already exists here; the array
	 * is not final, so setBasicArgs can replace it.
	 */
	static Args basicArgs[] = {
      Candidate
	};
	
	/**
	 * Lists all 20 command words declared at the top plus ExtractionSet, RepoServer and
	 * ReportFilePath; connection options such as Host, Port and User are absent, so code walking
	 * this array does not see them.
	 */
	static Args allArgs[] = {
	       Help,
	       About,
	       Usage,
	       List,
	       Delete,
	       Describe,
	       Create,
	       Export,
	       Import,
	       ReBuild,
	       Simulate,
	       Checkpoint,
	       Deploy,
	       Rollback,
	       Extract,
	       ExtractionSet,
	       RepoServer,
	       GetProjectProperties,
	       SetProjectProperties,
	       ShowReport,
	       LockProject,
	       UnlockProject,
	       ReportFilePath
	};
	
	/**
	 * Delegates with needsParsing set to true, so any constant declared with four arguments
	 * requires parsing.
	 */
	Args(String shortName, String longName, String desc, boolean takesArguments){
		this(shortName, longName, desc, takesArguments,true);
	}
	
	/**
	 * Values are stored as given, with no checks, so the empty short names stay empty.
	 */
	Args(String shortName, String longName, String desc, boolean takesArguments, boolean needsParsing){
		this.shortName = shortName;
		this.longName = longName;
		this.description = desc;
		this.hasArguments = takesArguments;
		this.parsingRequired = needsParsing;
	}
	
	/**
     * @return Returns the args.
     */
    static Args[] getBasicArgs() {
        // Returns the shared array itself, so writing into it changes what every later caller
        // sees.
        return basicArgs;
    }

    /**
     * @param args The args to set.
     */
    static void setBasicArgs(Args[] args) {
        // Stores the reference without copying, so later edits to the passed array show through
        // getBasicArgs.
        basicArgs = args;
    }

    /**
	 * @return Returns the description.
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @param description The description to set.
	 */
	public void setDescription(String description) {
		// Each enum constant is a single shared instance, so this and the other setters change the
		// value for every user of that constant in the JVM.
		this.description = description;
	}
	/**
	 * @return Returns the hasArguments.
	 */
	public boolean isHasArguments() {
		return hasArguments;
	}
	/**
	 * @param hasArguments The hasArguments to set.
	 */
	public void setHasArguments(boolean hasArguments) {
		this.hasArguments = hasArguments;
	}
	/**
	 * @return Returns the longName.
	 */
	public String getLongName() {
		return longName;
	}
	/**
	 * @param longName The longName to set.
	 */
	public void setLongName(String longName) {
		this.longName = longName;
	}
	/**
	 * @return Returns the parsingRequired.
	 */
	public boolean isParsingRequired() {
		return parsingRequired;
	}
	/**
	 * @param parsingRequired The parsingRequired to set.
	 */
	public void setParsingRequired(boolean parsingRequired) {
		this.parsingRequired = parsingRequired;
	}
	/**
	 * @return Returns the shortName.
	 */
	public String getShortName() {
		return shortName;
	}
	/**
	 * @param shortName The shortName to set.
	 */
	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
	/**
	 * Printing or concatenating a constant gives help text such as Show Usage Help; use
	 * getLongName or getShortName when the option string is needed.
	 */
	@Override
	public String toString(){
		return description;
	}
}
