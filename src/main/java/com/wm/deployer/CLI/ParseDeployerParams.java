/*
 * Drives the deployer command line: it parses the arguments with commons-cli, then, for each
 * action option present, calls a DeployerServiceUtils method and turns the returned map into
 * records of a Report. Actions are checked in a fixed order by independent if blocks, so naming
 * several runs them all, and the code returned is that of the last one. Before each service call,
 * validateCommandLineParametersForAction fills the shared paramMap with host, port, credentials
 * and the service package, name and parameter list for that action. Failures become status records
 * with negative codes; deployment warnings return 999.
 */
package com.wm.deployer.CLI;

import com.softwareag.net.IPAddressUtil;
import com.wm.data.IData;
import com.wm.data.IDataCursor;
import com.wm.data.IDataUtil;
import com.wm.deployer.CLI.Reporting.Column;
import com.wm.deployer.CLI.Reporting.Record;
import com.wm.deployer.CLI.Reporting.Report;
import com.wm.deployer.CLI.resources.DeployerCLIMessages;
import com.wm.deployer.common.CipherUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.MissingArgumentException;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;
import org.apache.commons.cli.UnrecognizedOptionException;
import org.apache.log4j.Logger;

/**
 * This class is used to parse the command line options passed to the
 * Deployer. It extracts the key value pairs from the command line arguments
 * and runs the requested action.
 */
public class ParseDeployerParams
{

    /**
     * One logger for the whole class. Operation titles and result codes mostly go to info. Method
     * entry and exit, config-file keys and every paramMap entry go to debug, where the password,
     * key and certificate values are replaced by a "present but not shown" note.
     */
    private static final Logger log = Logger
            .getLogger(ParseDeployerParams.class);

    /**
     * Created once by the constructor and kept for the life of the object. parse hands it the
     * options built by init together with the raw argument array, and the same parser object is
     * passed along to the validation method for each action.
     */
    CommandLineParser commandLineParser;

    /**
     * Holds the result of the most recent parse call and is null before it. The validation method
     * and every action block read option values from it, so they only work inside parse after the
     * arguments were parsed without an exception. Calling parse again replaces it.
     */
    CommandLine commandLine;

    /**
     * Option definitions built by init from the Args enum. An argument that looks like an option
     * but is not registered here makes the parser throw UnrecognizedOptionException, which parse
     * reports as -970 before any action runs.
     */
    Options options;

    /**
     * Parameter map shared by all actions and passed whole to every DeployerServiceUtils call.
     * Nothing in this class clears it, so within one run the keys put for an earlier action, such
     * as candidate, projectName or taskName, are still present when a later action validates. Each
     * validated action sets its own packageStr, service and serviceParameters, and every value
     * this class puts in is a string.
     */
    HashMap paramMap = new HashMap();

    /**
     * One report for the whole run. Every action appends records to it and calls generateReport
     * when it ends; status records come from addStatusRecordToReport, and report rows come from
     * the service results.
     */
    Report report;

    /**
     * Constructor for the class.
     */
    public ParseDeployerParams()
    {
        // All option setup happens during construction, so a new instance can call parse at once;
        // the Report created here starts empty and collects the records of every action of the
        // later parse call.
        super();
        report = new Report();
        commandLineParser = new DefaultParser();
        options = new Options();
        // init must run after options is assigned, because it adds one Option per parsable Args
        // constant to that object.
        init();
    }

    /**
     * Converts the values of the Args enum into instances of the Option class.
     * The CommandLine parser parses the command line arguments based on these
     * options. Only the args that require parsing become options.
     */
    public void init()
    {
        // Args.values() yields the constants in declaration order, and options are registered in
        // that order. Constants whose isParsingRequired is false never become options, so the
        // parser does not know them and treats an argument spelled like one as unrecognized.
        Args[] supportedArgs = Args.values();

        for (Args suppArgs : supportedArgs)
        {
            if (suppArgs.isParsingRequired())
            {
                String shortopt = suppArgs.getShortName();
                String longOpt = suppArgs.getLongName();
                boolean takesArgs = suppArgs.isHasArguments();
                String description = suppArgs.getDescription();
                // Each option is registered with both a short and a long name; commons-cli
                // resolves either name when a value is looked up, so the rest of the class may use
                // whichever. When takesArgs is true, giving the option without a value makes parse
                // throw MissingArgumentException, which is reported as -1.
                options.addOption(shortopt, longOpt, takesArgs, description);
            }
        }
    }

    /**
     * Parses the command line arguments with the org.apache.commons.cli API
     * and runs each requested action.
     * 
     * @param args
     * @return the status code of the last action
     */
    public int parse(String args[])
    {
        log.debug("[Deployer] Entering parse(String[] args) Method");

        // Every action block overwrites this value. When several actions are named on one command
        // line, the caller sees the code of the last one processed. A command line with no action
        // option at all returns 0 without generating any report.
        int returnValue = 0; // Successful parsing

        try
        {
            // Parsing covers all actions at once. If it throws, none of the action blocks below
            // runs; the catch blocks at the end add a single status record and print the report
            // instead.
            commandLine = commandLineParser.parse(options, args);

            // Help comes first and, like every action block, does not end parse. A command line
            // that asks for help and also names another action runs that action afterwards.
            if (commandLine.hasOption(Args.Help.getLongName()))
            {
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_HELP));
                // The help output always opens with a status record that has code 0 and one empty
                // column. It is added before the command value is even looked at, so the -800 and
                // -801 paths below still carry this success record ahead of their own.
                Record usageRecord = new Record();
                usageRecord.setStatusRecord(true);

                // generate a column for this usage record
                Column usageColumn = new Column("", "");
                usageRecord.addColumnToRecord(usageColumn);
                usageRecord.setErrorCode(0);

                report.addRecordToReport(usageRecord);

                // Help for a single command needs the Command option; its value names the command
                // whose usage is printed.
                if (commandLine.hasOption(Args.Command.getLongName()))
                {
                    String command = commandLine
                            .getOptionValue(Args.Command.getShortName());

                    // Null and the empty string both count as no value, so a Command option given
                    // with an empty value falls through to the error branch and gets one of the
                    // two error codes.
                    if (command != null && !command.equals(""))
                    {
                        log.info("[" + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                                + "] "
                                + DeployerCLIMessages.getString(DeployerCLIMessages.SHOW_USAGE_STR)
                                + command);
                        // The report's operation title becomes the command value itself, and
                        // showUsage is asked for that command's usage before the report is
                        // generated.
                        report.setOperation(command);
                        report.showUsage();
                        // In this branch the report is generated right after the usage text is
                        // selected; the -800 and -801 branches below do not generate it, so their
                        // records are only printed if a later action in the same run generates the
                        // report.
                        report.generateReport();
                    }
                    else
                    // if the help command is specified without a usable
                    // command value
                    {
                        // A second lookup by the long name separates the two failure cases. A
                        // non-empty value found this way gives -801, and no value at all gives
                        // -800. Both codes are added as usage status records, but after this
                        // branch the return value is set back to 0.
                        command = commandLine
                                .getOptionValue(Args.Command.getLongName());
                        if (command != null && !command.equals(""))
                        {
                            addStatusRecordToReport(-801, "", true);
                            returnValue = -801;
                            log.info("[5.59 - -801]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_COMMAND));
                        }
                        else
                        {
                            // Command option missing
                            addStatusRecordToReport(-800, "", true);
                            returnValue = -800;
                            log.info("[5.59 - -800]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_COMMAND));
                        }
                    }
                }
                else
                // if only help command is specified without options, then show
                // all usage
                {
                    // Help with no Command option at all prints the usage of every command, and
                    // the return value is then 0.
                    log.info("[" + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                            + "] "
                            + DeployerCLIMessages.getString(DeployerCLIMessages.SHOW_ALL_USAGE_STR));
                    report.setShowAllUsage(true);
                    report.generateReport();
                }
                returnValue = 0; // a help command always reports success
            }

            // ------------------------- about ----------------------------------

            if (commandLine.hasOption(Args.About.getLongName()))
            {
                // About shows information fetched from the server, so unlike help and usage it
                // needs connection settings and goes through validation first.
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_ABOUT));
                log.info("[" + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_ABOUT));

                int isActionValid = 0;
                // The action entry is set before validation. For About, validation then reads the
                // config file or command line, stores host, port, user and password in paramMap,
                // and returns 0 at once without checking any action-specific option.
                paramMap.put("action", Args.List.getLongName());
                // Parse other command line options with credentials
                isActionValid = validateCommandLineParametersForAction(
                        Args.About, commandLineParser);

                // Validation returns 0 when the action may run, -1 when no action-specific check
                // accepted it, and another negative code for a specific missing or invalid option.
                // The same three-way split is repeated in every action block below.
                if (isActionValid == 0)
                {
                    // printAbout answers with status and message next to the information entries.
                    // Both are removed from the map so that only the information pairs remain to
                    // be printed. The status entry must be present, since a missing one would
                    // throw NullPointerException at the comparison below.
                    HashMap returnMap = DeployerServiceUtils
                            .printAbout(paramMap);
                    String status = (String) returnMap.get("status");
                    String message = (String) returnMap.get("message");
                    returnMap.remove("status");
                    returnMap.remove("message");

                    if (status.equalsIgnoreCase("error"))
                    {
                        log.info("[" + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                + " -999]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SERVICE)
                                + " " + message);
                        // On a service error none of the information entries is printed; the
                        // status record carries the service message and code -999 and is not
                        // flagged as a usage record.
                        addStatusRecordToReport(-999, message, false);
                        returnValue = -999;
                    }
                    else
                    {
                        // The pairs are printed in the HashMap's iteration order, which is
                        // unrelated to the order in which the service produced them. Each pair
                        // becomes its own record holding one column named after the key, and every
                        // value is cast to String.
                        Set keySet = returnMap.keySet();
                        Record rtemp = null;

                        for (Iterator iterator = keySet.iterator(); iterator
                                .hasNext();)
                        {
                            rtemp = new Record();
                            String name = (String) iterator.next();
                            String value = (String) returnMap.get(name);

                            Column ctemp = new Column(name, value);
                            rtemp.addColumnToRecord(ctemp);

                            report.addRecordToReport(rtemp);
                        }
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS) + "] "
                                + message);
                        // The success status record is added after the information rows and
                        // carries the service's message with code 0.
                        addStatusRecordToReport(0, message, true);
                        returnValue = 0;
                    }
                }
                else if (isActionValid == -1)
                {
                    // -1 from validation means no branch accepted the action; it is shown to the
                    // user as an invalid command line with code -700, flagged as a usage record.
                    log.info("[5.59 - -700]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_CMDLINE_PARAM));
                    addStatusRecordToReport(-700, "", true);
                    returnValue = -700;
                }
                else if (isActionValid < 0)
                {
                    // Generic error condition
                    returnValue = addStatusToReport(isActionValid);
                }

                // generateReport runs on every outcome of this block, so the status records added
                // here and any records added by validation are printed before the next action
                // block starts.
                report.generateReport();
            }

            // ------------------------- usage ----------------------------------

            if (commandLine.hasOption(Args.Usage.getLongName()))
            {
                // Usage needs no server and no validation. It records a success status flagged as
                // usage, switches the report to showing the usage of every command, prints it and
                // returns 0 regardless of other options.
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_USAGE));
                log.info("[" + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_USAGE));
                addStatusRecordToReport(0, "", true);
                report.setShowAllUsage(true);

                report.generateReport();
                log.info("[" + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS) + "0]");
                returnValue = 0;
            }

            // -------------------------- list ---------------------------------
            // the candidate type should exactly match one of
            // project/build/map/dc/deploymentReport/buildReport/mapFile

            if (commandLine.hasOption(Args.List.getLongName()))
            {
                // List shows projects, builds, map sets, deployment candidates, report lists or
                // map files, chosen by the candidate option. Validation stores the chosen kind in
                // paramMap under candidate, together with the service that fetches it.
                int isActionValid = 0;
                paramMap.put("action", Args.List.getLongName());
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_LIST));
                // Validation writes candidate in its canonical spelling, such as project or
                // deploymentReport, whatever case the user typed. That is why the case-sensitive
                // equals checks further down still match a value typed as PROJECT or
                // DeploymentReport.
                isActionValid = validateCommandLineParametersForAction(
                        Args.List, commandLineParser);

                if (isActionValid == 0)
                {
                    // Actual invocation of deployer service goes here....
                    HashMap returnMap = DeployerServiceUtils.listAction(paramMap);

                    // This chain only picks the report title and the log line for the candidate.
                    // Each test is case-insensitive, and since the values differ, at most one
                    // matches. mapFile has no entry here, so its title stays as validation set it.
                    if (((String) paramMap.get("candidate"))
                            .equalsIgnoreCase("project"))
                    {
                        report.setOperation(DeployerCLIMessages
                                .getString(DeployerCLIMessages.COMMAND_LIST_PROJECTS));
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                                + "] "
                                + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_LIST_PROJECTS));
                    }

                    if (((String) paramMap.get("candidate"))
                            .equalsIgnoreCase("build"))
                    {
                        report.setOperation(DeployerCLIMessages
                                .getString(DeployerCLIMessages.COMMAND_LIST_BUILDS));
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                                + "] "
                                + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_LIST_BUILDS));
                    }

                    if (((String) paramMap.get("candidate"))
                            .equalsIgnoreCase("map"))
                    {
                        report.setOperation(DeployerCLIMessages
                                .getString(DeployerCLIMessages.COMMAND_LIST_MAPS));
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                                + "] "
                                + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_LIST_MAPS));
                    }

                    if (((String) paramMap.get("candidate"))
                            .equalsIgnoreCase("dc"))
                    {
                        report.setOperation(DeployerCLIMessages
                                .getString(DeployerCLIMessages.COMMAND_LIST_DEPLOYMENT_CANDIDATES));
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                                + "] "
                                + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_LIST_DEPLOYMENT_CANDIDATES));
                    }

                    if (((String) paramMap.get("candidate"))
                            .equalsIgnoreCase("deploymentReport"))
                    {
                        report.setOperation(DeployerCLIMessages
                                .getString(DeployerCLIMessages.COMMAND_LIST_DEPLOYMENT_REPORTS));
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                                + "] "
                                + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_LIST_DEPLOYMENT_REPORTS));
                    }

                    if (((String) paramMap.get("candidate"))
                            .equalsIgnoreCase("buildReport"))
                    {
                        report.setOperation(DeployerCLIMessages
                                .getString(DeployerCLIMessages.COMMAND_LIST_BUILD_REPORTS));
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                                + "] "
                                + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_LIST_BUILD_REPORTS));
                    }

                    // data is the payload: a list of IData records for most candidates, and plain
                    // file-name strings for mapFile. When it is null, none of the candidate blocks
                    // below runs, no status record is added, and returnValue keeps its earlier
                    // value.
                    ArrayList list = (ArrayList) returnMap.get("data");

                    if (returnMap != null)
                    {
                        String status = (String) returnMap.get("status");
                        String message = (String) returnMap.get("message");

                        // A service error ends the whole run. The status record with -999 and the
                        // service message is added, the report is printed, and parse returns at
                        // once, so later action blocks such as delete or describe are not
                        // processed even if they were named on the command line.
                        if (status.equalsIgnoreCase("error"))
                        {
                            // List ended in an error condition
                            addStatusRecordToReport(-999, message, true);
                            returnValue = -999;

                            report.generateReport();

                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                    + " -999]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SERVICE)
                                    + " " + message);
                            // Returning here skips the generateReport call at the end of the list
                            // block, which is why the report is generated just above.
                            return returnValue;
                        }
                    }
                    // If control goes here, It means list action successful
                    if (((String) paramMap.get("candidate"))
                            .equals("project")
                            && list != null)
                    {
                        // An empty project list is still a success, reported with the no-projects
                        // message, code 0 and the usage flag.
                        if (list.size() == 0)
                        {
                            addStatusRecordToReport(0,
                                    DeployerCLIMessages.getString(DeployerCLIMessages.MSG_LIST_NO_PROJECTS_FOUND), true);

                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                    + "0] "
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.MSG_LIST_NO_PROJECTS_FOUND));
                            returnValue = 0;
                        }
                        else
                        {
                            // listIndex counts only the projects the user may view. A non-empty
                            // list in which every project is refused therefore still ends with the
                            // no-projects message and code 0, not with an error.
                            int listIndex = 0;
                            for (Iterator iter = list.iterator(); iter
                                    .hasNext();)
                            {
                                // Each element is an IData record whose fields are read by key
                                // through a fresh cursor; the project name and description are the
                                // only fields used.
                                IData element = (IData) iter.next();
                                IDataCursor tempCursor1 = element
                                        .getCursor();

                                String projectName = IDataUtil
                                        .getString(tempCursor1, "projectName");
                                // checkAuthorization receives the whole paramMap, so projectName
                                // and taskName must be set to this project and VIEW before each
                                // call. After the loop, paramMap still holds the last listed
                                // project's name, which later actions in the run see unless they
                                // set their own.
                                paramMap.put("projectName", projectName);
                                paramMap.put("taskName", "VIEW");

                                boolean isAuthorized = DeployerServiceUtils.checkAuthorization(paramMap);

                                String description = IDataUtil
                                        .getString(tempCursor1, "description");

                                // A refused project is skipped without any record or error, so the
                                // user simply does not see it in the list.
                                if (isAuthorized)
                                {
                                    listIndex++;
                                    // Dumping IData in the Report....

                                    Record r0 = new Record();
                                    // Name and description go into separate non-table records.
                                    // Only the description record ends with a blank line, which
                                    // separates one project's block from the next.
                                    r0.setTableRecord(false);

                                    Column cc0 = new Column(
                                            DeployerCLIMessages
                                                    .getString(DeployerCLIMessages.PROJECT_NAME),
                                            projectName);
                                    r0.addColumnToRecord(cc0);

                                    Record r1 = new Record();
                                    r1.setTableRecord(false);
                                    cc0 = new Column(
                                            DeployerCLIMessages
                                                    .getString(DeployerCLIMessages.PROJECT_DESCRIPTION),
                                            description);
                                    r1.addColumnToRecord(cc0);
                                    r1.setAddNewLineAfterRecord(true);

                                    report.addRecordToReport(r0);
                                    report.addRecordToReport(r1);
                                    returnValue = 0;
                                }
                            }
                            // The status message is the no-projects text when nothing was printed,
                            // and empty otherwise; the status record itself always has code 0 and
                            // the usage flag.
                            String messageStr = "";
                            if (listIndex == 0)
                            {
                                messageStr = DeployerCLIMessages
                                        .getString(DeployerCLIMessages.MSG_LIST_NO_PROJECTS_FOUND);
                            }
                            else
                                messageStr = "";

                            addStatusRecordToReport(0, messageStr, true);
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                    + "0] " + messageStr);
                        }
                    }
                    // Builds belong to the one project named on the command line, so projectName
                    // keeps the value validation stored, and only taskName is set, to BUILD,
                    // before each authorization check.
                    if (((String) paramMap.get("candidate"))
                            .equals("build")
                            && list != null)
                    {
                        if (list.size() == 0)
                        {
                            addStatusRecordToReport(0,
                                    DeployerCLIMessages.getString(DeployerCLIMessages.MSG_LIST_NO_BUILDS_FOUND), true);

                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                    + "0] "
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.MSG_LIST_NO_BUILDS_FOUND));
                            returnValue = 0;
                        }
                        else
                        {
                            int listIndex = 0;
                            for (Iterator iter = list.iterator(); iter
                                    .hasNext();)
                            {
                                IData element = (IData) iter.next();
                                IDataCursor tempCursor1 = element
                                        .getCursor();
                                // The build name is read from releaseName and its description from
                                // releaseDescription. isProjectNewer and releaseStatus are printed
                                // as strings exactly as the service returned them.
                                String buildName = IDataUtil
                                        .getString(tempCursor1, "releaseName");
                                String description = IDataUtil
                                        .getString(tempCursor1, "releaseDescription");
                                String isProjectNewer = IDataUtil
                                        .getString(tempCursor1, "isProjectNewer");
                                String releaseStatus = IDataUtil
                                        .getString(tempCursor1, "releaseStatus");

                                paramMap.put("taskName", "BUILD");

                                boolean isAuthorized = DeployerServiceUtils.checkAuthorization(paramMap);
                                // An authorized build adds four records and moves on to the next
                                // one with continue. The first refused build instead records -802,
                                // prints the report and returns from parse, so builds after it and
                                // every later action of the run are dropped.
                                if (isAuthorized)
                                {
                                    listIndex++;
                                    // Dumping IData in the Report....
                                    Record r0 = new Record();
                                    r0.setTableRecord(false);
                                    Column cc0 = new Column(
                                            DeployerCLIMessages
                                                    .getString(DeployerCLIMessages.BUILD_NAME),
                                            buildName);
                                    r0.addColumnToRecord(cc0);

                                    Record r1 = new Record();
                                    r1.setTableRecord(false);
                                    cc0 = new Column(
                                            DeployerCLIMessages
                                                    .getString(DeployerCLIMessages.BUILD_DESCRIPTION),
                                            description);
                                    r1.addColumnToRecord(cc0);

                                    Record r2 = new Record();
                                    r2.setTableRecord(false);
                                    cc0 = new Column(
                                            DeployerCLIMessages
                                                    .getString(DeployerCLIMessages.IS_PROJECT_NEWER),
                                            isProjectNewer);
                                    r2.addColumnToRecord(cc0);

                                    Record r3 = new Record();
                                    r3.setTableRecord(false);
                                    cc0 = new Column(
                                            DeployerCLIMessages
                                                    .getString(DeployerCLIMessages.BUILD_STATUS),
                                            releaseStatus);
                                    r3.addColumnToRecord(cc0);

                                    // Only the fourth record of each build adds a blank line, so
                                    // each build's four fields print as one block.
                                    r3.setAddNewLineAfterRecord(true);

                                    report.addRecordToReport(r0);
                                    report.addRecordToReport(r1);
                                    report.addRecordToReport(r2);
                                    report.addRecordToReport(r3);
                                    returnValue = 0;
                                    continue;
                                }
                                // The refusal record carries -802, an empty message and the usage
                                // flag, followed by the project-access message in the log.
                                addStatusRecordToReport(-802, "", true);
                                log.info("[5.59 - -802]"
                                        + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_ACL_PROJECT));
                                returnValue = -802;
                                // The report is generated before returning, because the
                                // generateReport call at the end of the list block will not be
                                // reached.
                                report.generateReport();
                                return returnValue;
                            }
                            String messageStr = "";
                            if (listIndex == 0)
                            {
                                messageStr = DeployerCLIMessages
                                        .getString(DeployerCLIMessages.MSG_LIST_NO_BUILDS_FOUND);
                            }
                            else
                                messageStr = "";

                            addStatusRecordToReport(0, messageStr, true);
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                    + "0] " + messageStr);
                        }
                    }
                    // Map sets follow the build pattern with taskName MAP and three records each:
                    // the set name, its description and the canBeDeployed flag, the last of which
                    // ends with a blank line.
                    if (((String) paramMap.get("candidate"))
                            .equals("map")
                            && list != null)
                    {
                        if (list.size() == 0)
                        {
                            addStatusRecordToReport(0,
                                    DeployerCLIMessages.getString(DeployerCLIMessages.MSG_LIST_NO_MAPS_FOUND), true);

                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                    + "0] "
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.MSG_LIST_NO_MAPS_FOUND));
                            returnValue = 0;
                        }
                        else
                        {
                            int listIndex = 0;
                            for (Iterator iter = list.iterator(); iter
                                    .hasNext();)
                            {
                                IData element = (IData) iter.next();
                                IDataCursor tempCursor1 = element
                                        .getCursor();
                                String mapName = IDataUtil.getString(
                                        tempCursor1, "mapSetName");
                                String mapDescription = IDataUtil
                                        .getString(tempCursor1, "mapSetDescription");
                                String canBeDeployed = IDataUtil
                                        .getString(tempCursor1, "canBeDeployed");

                                paramMap.put("taskName", "MAP");

                                boolean isAuthorized = DeployerServiceUtils.checkAuthorization(paramMap);
                                if (isAuthorized)
                                {
                                    listIndex++;
                                    // Dumping IData in the Report....

                                    Record r0 = new Record();
                                    r0.setTableRecord(false);

                                    Column cc0 = new Column(
                                            DeployerCLIMessages
                                                    .getString(DeployerCLIMessages.MAP_NAME),
                                            mapName);
                                    r0.addColumnToRecord(cc0);

                                    Record r1 = new Record();
                                    r1.setTableRecord(false);
                                    cc0 = new Column(
                                            DeployerCLIMessages
                                                    .getString(DeployerCLIMessages.MAP_DESCRIPTION),
                                            mapDescription);
                                    r1.addColumnToRecord(cc0);

                                    Record r2 = new Record();
                                    r2.setTableRecord(false);
                                    cc0 = new Column(
                                            DeployerCLIMessages
                                                    .getString(DeployerCLIMessages.CAN_BE_DEPLOYED),
                                            canBeDeployed);
                                    r2.addColumnToRecord(cc0);

                                    r2.setAddNewLineAfterRecord(true);

                                    report.addRecordToReport(r0);
                                    report.addRecordToReport(r1);
                                    report.addRecordToReport(r2);
                                    continue;
                                }
                                // A refused map set records -802 without the usage flag, logs the
                                // project-access message at error level, prints the report and
                                // returns from parse at once.
                                addStatusRecordToReport(-802, "", false);
                                log.error("[5.59 - -802]"
                                        + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_ACL_PROJECT));
                                returnValue = -802;
                                report.generateReport();
                                return returnValue;
                            }
                            String messageStr = "";
                            if (listIndex == 0)
                            {
                                messageStr = DeployerCLIMessages
                                        .getString(DeployerCLIMessages.MSG_LIST_NO_MAPS_FOUND);
                            }
                            else
                                messageStr = "";

                            addStatusRecordToReport(0, messageStr, true);
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                    + "0] " + messageStr);
                        }
                    }

                    // Deployment candidates use taskName DEPLOY and print eight records each:
                    // candidate name and description, the build and map set it combines, and four
                    // flags copied as strings from the service fields.
                    if (((String) paramMap.get("candidate"))
                            .equals("dc")
                            && list != null)
                    {
                        if (list.size() == 0)
                        {
                            addStatusRecordToReport(0,
                                    DeployerCLIMessages.getString(DeployerCLIMessages.MSG_LIST_NO_DC_FOUND), true);

                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                    + "0] "
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.MSG_LIST_NO_DC_FOUND));
                            returnValue = 0;
                        }
                        else
                        {
                            int listIndex = 0;
                            for (Iterator iter = list.iterator(); iter
                                    .hasNext();)
                            {
                                IData element = (IData) iter.next();
                                IDataCursor tempCursor1 = element
                                        .getCursor();
                                String deploymentName = IDataUtil
                                        .getString(tempCursor1, "deploymentName");
                                String description = IDataUtil
                                        .getString(tempCursor1, "deploymentDescription");
                                String buildName = IDataUtil
                                        .getString(tempCursor1, "buildName");
                                String mapSetName = IDataUtil
                                        .getString(tempCursor1, "mapSetName");
                                String isProjectNewer = IDataUtil
                                        .getString(tempCursor1, "isProjectNewer");
                                String canBeCheckpointed = IDataUtil
                                        .getString(tempCursor1, "canBeCheckpointed");
                                String canBeDeployed = IDataUtil
                                        .getString(tempCursor1, "canBeDeployed");
                                String canBeRolledBack = IDataUtil
                                        .getString(tempCursor1, "canBeRolledBack");

                                // The DEPLOY check runs against the project stored by validation;
                                // the candidate's own name is not put into paramMap before the
                                // check.
                                paramMap.put("taskName", "DEPLOY");

                                boolean isAuthorized = DeployerServiceUtils.checkAuthorization(paramMap);

                                if (isAuthorized)
                                {
                                    listIndex++;
                                    // Dumping IData in the Report....

                                    Record r0 = new Record();
                                    r0.setTableRecord(false);
                                    Column cc0 = new Column(
                                            DeployerCLIMessages
                                                    .getString(DeployerCLIMessages.DEPLOYMENT_CANDIDATE_NAME),
                                            deploymentName);
                                    r0.addColumnToRecord(cc0);

                                    Record r1 = new Record();
                                    r1.setTableRecord(false);
                                    cc0 = new Column(
                                            DeployerCLIMessages
                                                    .getString(DeployerCLIMessages.DEPLOYMENT_CANDIDATE_DESCRIPTION),
                                            description);
                                    r1.addColumnToRecord(cc0);

                                    Record r2 = new Record();
                                    r2.setTableRecord(false);
                                    cc0 = new Column(
                                            DeployerCLIMessages
                                                    .getString(DeployerCLIMessages.BUILD_NAME),
                                            buildName);
                                    r2.addColumnToRecord(cc0);

                                    Record r3 = new Record();
                                    r3.setTableRecord(false);
                                    cc0 = new Column(
                                            DeployerCLIMessages
                                                    .getString(DeployerCLIMessages.MAP_NAME),
                                            mapSetName);
                                    r3.addColumnToRecord(cc0);

                                    Record r4 = new Record();
                                    r4.setTableRecord(false);
                                    cc0 = new Column(
                                            DeployerCLIMessages
                                                    .getString(DeployerCLIMessages.IS_PROJECT_NEWER),
                                            isProjectNewer);
                                    r4.addColumnToRecord(cc0);

                                    Record r5 = new Record();
                                    r5.setTableRecord(false);
                                    cc0 = new Column(
                                            DeployerCLIMessages
                                                    .getString(DeployerCLIMessages.CAN_BE_CHECKPOINTED),
                                            canBeCheckpointed);
                                    r5.addColumnToRecord(cc0);

                                    Record r6 = new Record();
                                    r6.setTableRecord(false);
                                    cc0 = new Column(
                                            DeployerCLIMessages
                                                    .getString(DeployerCLIMessages.CAN_BE_DEPLOYED),
                                            canBeDeployed);
                                    r6.addColumnToRecord(cc0);

                                    Record r7 = new Record();
                                    r7.setTableRecord(false);
                                    cc0 = new Column(
                                            DeployerCLIMessages
                                                    .getString(DeployerCLIMessages.CAN_BE_ROLLEDBACK),
                                            canBeRolledBack);
                                    r7.addColumnToRecord(cc0);

                                    // Only the eighth record of each candidate adds a blank line,
                                    // so the eight fields print as one block.
                                    r7.setAddNewLineAfterRecord(true);

                                    report.addRecordToReport(r0);
                                    report.addRecordToReport(r1);
                                    report.addRecordToReport(r2);
                                    report.addRecordToReport(r3);
                                    report.addRecordToReport(r4);
                                    report.addRecordToReport(r5);
                                    report.addRecordToReport(r6);
                                    report.addRecordToReport(r7);
                                    returnValue = 0;
                                    continue;
                                }
                                // A refused candidate ends parse with -802, the same code and
                                // message used for refused builds and map sets, after printing the
                                // report.
                                addStatusRecordToReport(-802, "", false);
                                log.info("[5.59 - -802]"
                                        + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_ACL_PROJECT));
                                returnValue = -802;
                                report.generateReport();
                                return returnValue;
                            }
                            String messageStr = "";
                            if (listIndex == 0)
                            {
                                messageStr = DeployerCLIMessages
                                        .getString(DeployerCLIMessages.MSG_LIST_NO_DC_FOUND);
                            }
                            else
                                messageStr = "";

                            addStatusRecordToReport(0, messageStr, true);
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                    + "0] " + messageStr);
                        }
                    }

                    // For deploymentReport, the data list holds that candidate's reports, while
                    // the project and candidate names in the header come from top-level fields of
                    // the same result map.
                    if (((String) paramMap.get("candidate"))
                            .equals("deploymentReport")
                            && list != null)
                    {
                        if (list.size() == 0)
                        {
                            addStatusRecordToReport(0,
                                    DeployerCLIMessages.getString(DeployerCLIMessages.MSG_LIST_NO_DEPLOYMENT_REPORTS_FOUND), true);
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                    + "0] "
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.MSG_LIST_NO_DEPLOYMENT_REPORTS_FOUND));
                            returnValue = 0;
                        }
                        else
                        {
                            // paramMap's projectName is overwritten with the entry stored under
                            // the Project option's short name, and authorization with taskName
                            // DEPLOY runs once for the whole list rather than once per report.
                            paramMap.put("projectName",
                                    paramMap.get(Args.Project.getShortName()));
                            paramMap.put("taskName", "DEPLOY");

                            boolean isAuthorized = DeployerServiceUtils.checkAuthorization(paramMap);

                            if (isAuthorized)
                            {
                                // Two header records name the project and the candidate, both read
                                // from returnMap rather than from the command line.
                                Record r0 = new Record();
                                r0.setTableRecord(false);
                                Column cc0 = new Column(DeployerCLIMessages
                                        .getString(DeployerCLIMessages.PROJECT_NAME), (String) returnMap
                                        .get("projectName"));
                                r0.addColumnToRecord(cc0);
                                Record r1 = new Record();
                                r1.setTableRecord(false);
                                cc0 = new Column(DeployerCLIMessages
                                        .getString(DeployerCLIMessages.DEPLOYMENT_CANDIDATE_NAME), (String) returnMap
                                        .get("deploymentName"));
                                r1.addColumnToRecord(cc0);
                                report.addRecordToReport(r0);
                                report.addRecordToReport(r1);
                                // Now describing the deployment to generate
                                // part of the report......
                                paramMap.put("packageStr", "wm.deployer.gui.UIDeployment");
                                paramMap.put("service", "getDeployment");
                                paramMap.put("serviceParameters", "projectName,deploymentName");
                                // A second service call fetches the candidate's map set, build,
                                // and deployed and checkpointed flags. It goes through
                                // describeAction with service getDeployment, so packageStr,
                                // service and serviceParameters in paramMap stay changed after
                                // this block.
                                HashMap subActionMap = DeployerServiceUtils
                                        .describeAction(paramMap);
                                // The describe result must carry a status entry as well. If that
                                // call does not succeed, the four detail rows and the list title
                                // are left out, but the report table below is still printed.
                                boolean describeActionSuccessful = ((String) subActionMap
                                        .get("status"))
                                        .equalsIgnoreCase("success");

                                if (describeActionSuccessful)
                                {
                                    String mapSetName = (String) subActionMap
                                            .get("mapSetName");
                                    String buildName = (String) subActionMap
                                            .get("buildName");
                                    String deployed = (String) subActionMap
                                            .get("deployed");
                                    String checkpointed = (String) subActionMap
                                            .get("checkpointed");

                                    Record r2 = new Record();
                                    r2.setTableRecord(false);
                                    cc0 = new Column(DeployerCLIMessages
                                            .getString(DeployerCLIMessages.MAP_NAME), mapSetName);
                                    r2.addColumnToRecord(cc0);

                                    Record r3 = new Record();
                                    r3.setTableRecord(false);
                                    cc0 = new Column(DeployerCLIMessages
                                            .getString(DeployerCLIMessages.BUILD_NAME), buildName);
                                    r3.addColumnToRecord(cc0);
                                    Record r4 = new Record();
                                    r4.setTableRecord(false);
                                    cc0 = new Column(DeployerCLIMessages
                                            .getString(DeployerCLIMessages.HAS_BEEN_DEPLOYED), deployed);
                                    r4.addColumnToRecord(cc0);
                                    Record r5 = new Record();
                                    r5.setTableRecord(false);
                                    cc0 = new Column(DeployerCLIMessages
                                            .getString(DeployerCLIMessages.HAS_BEEN_CHECKPOINTED), checkpointed);
                                    r5.addColumnToRecord(cc0);
                                    r5.setAddNewLineAfterRecord(true);
                                    report.addRecordToReport(r2);
                                    report.addRecordToReport(r3);
                                    report.addRecordToReport(r4);
                                    report.addRecordToReport(r5);

                                    // A title record for the table of reports, followed by a blank
                                    // line.
                                    Record r6 = new Record();
                                    r6.setTableRecord(false);
                                    cc0 = new Column("List of Reports", "");
                                    r6.addColumnToRecord(cc0);
                                    r6.setAddNewLineAfterRecord(true);
                                    report.addRecordToReport(r6);
                                }
                                // Table header followed by one row per report
                                int loopIndex = 1;
                                // The header row is a table record of three columns with empty
                                // names whose values are the column titles; the data rows below
                                // use named columns in the same order.
                                Record rtemp = new Record();
                                rtemp.setAddNewLineAfterRecord(true);
                                rtemp.setTableRecord(true);
                                Column ctemp1 = new Column("", "Id");
                                Column ctemp2 = new Column("", "Report Type");
                                Column ctemp3 = new Column("",
                                        "Report Time Stamp");
                                rtemp.addColumnToRecord(ctemp1);
                                rtemp.addColumnToRecord(ctemp2);
                                rtemp.addColumnToRecord(ctemp3);

                                report.addRecordToReport(rtemp);
                                // r6 is reused as the row variable. Each pass assigns a fresh
                                // Record, so the title record added earlier under the same name is
                                // not affected.
                                Record r6 = null;
                                for (Iterator iter = list.iterator(); iter
                                        .hasNext();)
                                {
                                    // Every data row is a table record that is not a header, as
                                    // opposed to the header row added above.
                                    r6 = new Record();
                                    r6.setHeaderRecord(false);
                                    r6.setTableRecord(true);
                                    IData element = (IData) iter.next();
                                    IDataCursor tempCursor1 = element
                                            .getCursor();
                                    String reportType = IDataUtil
                                            .getString(tempCursor1, "reportType");
                                    String reportTimeStamp = IDataUtil
                                            .getString(tempCursor1, "reportTimestamp");

                                    // loopIndex++ is a post-increment, so the first report gets Id
                                    // 1, the second Id 2, and so on. The number reflects the
                                    // position in the returned list, not any identifier stored in
                                    // the report data.
                                    Column idColumn = new Column(DeployerCLIMessages
                                            .getString(DeployerCLIMessages.REPORT_ID), ""
                                            + loopIndex++);
                                    Column reportTypeColumn = new Column(DeployerCLIMessages
                                            .getString(DeployerCLIMessages.REPORT_TYPE), reportType);
                                    Column reportTimeStampColumn = new Column(DeployerCLIMessages
                                            .getString(DeployerCLIMessages.REPORT_TIMESTAMP),
                                            reportTimeStamp);

                                    r6.addColumnToRecord(idColumn);
                                    r6.addColumnToRecord(reportTypeColumn);
                                    r6
                                            .addColumnToRecord(reportTimeStampColumn);
                                    report.addRecordToReport(r6);
                                }
                                // One success status with an empty message closes the listing.
                                addStatusRecordToReport(0, "", true);

                                log.info("["
                                        + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                        + "0]");

                                returnValue = 0;
                            }
                            else
                            {
                                // A refused listing records -805 but does not return early; the
                                // report is printed at the end of the list block as usual, and
                                // later actions still run.
                                addStatusRecordToReport(-805, "", false);

                                log.info("[5.59 - -805]"
                                        + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_ACL_DC));
                                returnValue = -805;
                            }
                        }
                    }
                    // For buildReport, the getReleaseInfo result carries the build's fields at the
                    // top level of returnMap and its reports in data, so one service result serves
                    // both the header and the table.
                    if (((String) paramMap.get("candidate"))
                            .equals("buildReport")
                            && list != null)
                    {
                        if (list.size() == 0)
                        {
                            addStatusRecordToReport(0,
                                    DeployerCLIMessages.getString(DeployerCLIMessages.MSG_LIST_NO_BUILD_REPORTS_FOUND), true);
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                    + "0] "
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.MSG_LIST_NO_BUILD_REPORTS_FOUND));
                            returnValue = 0;
                        }
                        else
                        {
                            // As for deployment reports, projectName is taken from the entry under
                            // the Project option's short name, and authorization runs once for the
                            // whole list, here with taskName BUILD.
                            paramMap.put("projectName",
                                    paramMap.get(Args.Project.getShortName()));
                            paramMap.put("taskName", "BUILD");
                            // Report numbering starts at 1 and is incremented after each row is
                            // built.
                            int loopIndex = 1;
                            boolean isAuthorized = DeployerServiceUtils.checkAuthorization(paramMap);
                            if (isAuthorized)
                            {
                                // Seven header records come from top-level fields: project, build
                                // name and description, extract start time and user, the
                                // isProjectNewer flag and the build status. Only the last of these
                                // adds a blank line.
                                Record r2 = new Record();
                                r2.setTableRecord(false);
                                Column cc0 = new Column(DeployerCLIMessages
                                        .getString(DeployerCLIMessages.PROJECT_NAME), (String) returnMap
                                        .get("projectName"));
                                r2.addColumnToRecord(cc0);
                                Record r3 = new Record();
                                r3.setTableRecord(false);
                                cc0 = new Column(DeployerCLIMessages
                                        .getString(DeployerCLIMessages.BUILD_NAME), (String) returnMap
                                        .get("releaseName"));
                                r3.addColumnToRecord(cc0);
                                Record r4 = new Record();
                                r4.setTableRecord(false);
                                cc0 = new Column(DeployerCLIMessages
                                        .getString(DeployerCLIMessages.BUILD_DESCRIPTION), (String) returnMap
                                        .get("releaseDescription"));
                                r4.addColumnToRecord(cc0);
                                Record r5 = new Record();
                                r5.setTableRecord(false);
                                cc0 = new Column(DeployerCLIMessages
                                        .getString(DeployerCLIMessages.RELEASE_EXTRACT_START_TIME), (String) returnMap
                                        .get("releaseExtractStartTime"));
                                r5.addColumnToRecord(cc0);
                                Record r6 = new Record();
                                r6.setTableRecord(false);
                                cc0 = new Column(DeployerCLIMessages
                                        .getString(DeployerCLIMessages.RELEASE_EXTRACT_USER), (String) returnMap
                                        .get("releaseExtractUser"));
                                r6.addColumnToRecord(cc0);
                                Record r7 = new Record();
                                r7.setTableRecord(false);
                                cc0 = new Column(DeployerCLIMessages
                                        .getString(DeployerCLIMessages.IS_PROJECT_NEWER), (String) returnMap
                                        .get("isProjectNewer"));
                                r7.addColumnToRecord(cc0);
                                Record r8 = new Record();
                                r8.setTableRecord(false);
                                cc0 = new Column(DeployerCLIMessages
                                        .getString(DeployerCLIMessages.BUILD_STATUS), (String) returnMap
                                        .get("releaseStatus"));
                                r8.addColumnToRecord(cc0);

                                r8.setAddNewLineAfterRecord(true);

                                report.addRecordToReport(r2);
                                report.addRecordToReport(r3);
                                report.addRecordToReport(r4);
                                report.addRecordToReport(r5);
                                report.addRecordToReport(r6);
                                report.addRecordToReport(r7);
                                report.addRecordToReport(r8);

                                // A title row for the report table, followed by a blank line, the
                                // table header and then one row per report.
                                Record r9 = new Record();
                                r9.setTableRecord(false);
                                cc0 = new Column(DeployerCLIMessages
                                        .getString(DeployerCLIMessages.LIST_OF_REPORTS), "");
                                r9.addColumnToRecord(cc0);
                                r9.setAddNewLineAfterRecord(true);
                                report.addRecordToReport(r9);

                                Record rtemp = new Record();
                                rtemp.setTableRecord(true);
                                rtemp.setAddNewLineAfterRecord(true);
                                // The header titles here come from message keys, and there are
                                // only two columns, id and timestamp, with no report-type column.
                                Column ctemp1 = new Column("", DeployerCLIMessages.getString(DeployerCLIMessages.REPORT_ID));
                                Column ctemp2 = new Column("", DeployerCLIMessages.getString(DeployerCLIMessages.REPORT_TIMESTAMP));
                                rtemp.addColumnToRecord(ctemp1);
                                rtemp.addColumnToRecord(ctemp2);
                                report.addRecordToReport(rtemp);
                                for (Iterator iter = list.iterator(); iter
                                        .hasNext();)
                                {
                                    IData element = (IData) iter.next();
                                    IDataCursor tempCursor1 = element
                                            .getCursor();

                                    // r6 held the extract-user header record above. It is
                                    // reassigned to a fresh Record on every pass, so the header
                                    // record already in the report stays unchanged.
                                    r6 = new Record();
                                    r6.setHeaderRecord(false);
                                    r6.setTableRecord(true);
                                    String reportTimeStamp = IDataUtil
                                            .getString(tempCursor1, "reportTimestamp");

                                    Column idColumn = new Column(DeployerCLIMessages
                                            .getString(DeployerCLIMessages.REPORT_ID), ""
                                            + loopIndex++);

                                    Column reportTimeStampColumn = new Column(DeployerCLIMessages
                                            .getString(DeployerCLIMessages.REPORT_TIMESTAMP),
                                            reportTimeStamp);

                                    r6.addColumnToRecord(idColumn);
                                    r6
                                            .addColumnToRecord(reportTimeStampColumn);
                                    report.addRecordToReport(r6);
                                }
                                returnValue = 0;
                                addStatusRecordToReport(0, "", true);
                                log.info("["
                                        + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                        + "0]");
                            }
                            else
                            {
                                // -803 is recorded without an early return, unlike the refusals
                                // inside the build and map loops.
                                addStatusRecordToReport(-803, "", false);

                                log.info("[5.59 - -803]"
                                        + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_ACL_BUILD));
                                returnValue = -803;
                            }
                        }
                    }
                    // For mapFile the data holds file-name strings, not IData records. Each name
                    // becomes a one-column record with an empty column name, and no authorization
                    // check is made.
                    if (((String) paramMap.get("candidate"))
                            .equals("mapFile")
                            && list != null)
                    {
                        if (list.size() == 0)
                        {
                            addStatusRecordToReport(0,
                                    DeployerCLIMessages.getString(DeployerCLIMessages.MSG_NO_MAP_FILES_IN_REPLICATE_INBOUND), true);
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                    + "0] "
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.MSG_NO_MAP_FILES_IN_REPLICATE_INBOUND));
                            returnValue = 0;
                        }
                        else
                        {
                            // loopIndex counts the names printed and chooses between the
                            // no-map-files message and an empty status message.
                            int loopIndex = 0;
                            for (Iterator iter = list.iterator(); iter
                                    .hasNext();)
                            {
                                String element = (String) iter.next();
                                loopIndex++;
                                Record r8 = new Record();
                                r8.setTableRecord(false);
                                Column cc0 = new Column("", element);
                                r8.addColumnToRecord(cc0);
                                report.addRecordToReport(r8);
                            }
                            if (loopIndex == 0)
                            {
                                addStatusRecordToReport(0,
                                        DeployerCLIMessages.getString(DeployerCLIMessages.MSG_NO_MAP_FILES_IN_REPLICATE_INBOUND), true);
                                log.info("["
                                        + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                        + "0] "
                                        + DeployerCLIMessages.getString(DeployerCLIMessages.MSG_NO_MAP_FILES_IN_REPLICATE_INBOUND));
                            }
                            else
                            {
                                addStatusRecordToReport(0, "", true);
                                log.info("["
                                        + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                        + "0]");
                            }
                            returnValue = 0;
                        }
                    }
                }
                else if (isActionValid == -1)
                {
                    // Same -700 handling as in the about block: the invalid-command-line record is
                    // flagged as usage.
                    addStatusRecordToReport(-700, "", true);
                    log.info("[5.59 - -700]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_CMDLINE_PARAM));
                    returnValue = -700;
                }
                else if (isActionValid < 0)
                {
                    returnValue = addStatusToReport(isActionValid);
                }

                // The list report is printed here for every outcome except the early returns
                // above, which print it themselves before leaving parse.
                report.generateReport();
            }// Complete list action

            // ========================= delete ============================

            if (commandLine.hasOption(Args.Delete.getLongName()))
            {
                // Delete removes a project, build, map set or deployment candidate. Validation
                // picks which one from the options present and stores the matching service and
                // parameters.
                int isActionValid = 0;
                paramMap.put("action", Args.List.getLongName());
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DELETE));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DELETE));
                // Parse other command line options with credentials!
                isActionValid = validateCommandLineParametersForAction(
                        Args.Delete, commandLineParser);

                if (isActionValid == 0)
                {
                    // Actual invocation of deployer service goes here.
                    HashMap returnMap = DeployerServiceUtils
                            .deleteAction(paramMap);
                    // Only a status of success, compared without case, counts as success. Any
                    // other value, including warning, becomes -999 with the service's message.
                    boolean deleteSuccessful = ((String) returnMap
                            .get("status"))
                            .equalsIgnoreCase("success");

                    String message = (String) returnMap.get("message");

                    if (deleteSuccessful)
                    {
                        addStatusRecordToReport(0, message, true);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                + "0] " + message);
                        returnValue = 0;
                    }
                    else
                    {
                        // A failed delete records -999 without the usage flag, carrying the
                        // service's message.
                        addStatusRecordToReport(-999, message, false);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                + " -999]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SERVICE)
                                + " " + message);
                        returnValue = -999;
                    }
                }
                else if (isActionValid == -1)
                {
                    addStatusRecordToReport(-700, "", true);
                    log.info("[5.59 - -700]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_CMDLINE_PARAM));
                    returnValue = -700;
                }
                else if (isActionValid < 0)
                {
                    returnValue = addStatusToReport(isActionValid);
                }
                report.generateReport();
            }

            // ========================= describe ============================

            if (commandLine.hasOption(Args.Describe.getLongName()))
            {
                // Describe shows either a deployment candidate with its reports, or the assets of
                // a build or of a build archive file, depending on which option validation
                // accepted.
                int isActionValid = 0;
                paramMap.put("action", Args.Describe.getLongName());
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DESCRIBE));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DESCRIBE));
                // Parse other command line options with credentials.
                isActionValid = validateCommandLineParametersForAction(
                        Args.Describe, commandLineParser);

                if (isActionValid == 0)
                {
                    // describeAction runs the service validation chose: getDeployment for a
                    // deployment candidate, or describeBuild for a build or a build file.
                    HashMap returnMap = DeployerServiceUtils
                            .describeAction(paramMap);
                    boolean describeActionSuccessful = ((String) returnMap
                            .get("status"))
                            .equalsIgnoreCase("success");
                    String message = (String) returnMap.get("message");

                    if (describeActionSuccessful)
                    {
                        // Success is set first; the candidate branch lowers it to -999 only if
                        // listing the candidate's reports fails.
                        returnValue = 0;
                        // candidate holds dc, build or buildFile as written by validation, so
                        // exactly one of the two blocks below runs.
                        if (((String) paramMap.get("candidate"))
                                .equalsIgnoreCase("dc"))
                        {
                            report.setOperation(DeployerCLIMessages
                                    .getString(DeployerCLIMessages.COMMAND_DESCRIBE_DEPLOYMENT_CANDIDATE));
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                                    + "] "
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DESCRIBE_DEPLOYMENT_CANDIDATE));
                            // The six header values sit at the top level of the getDeployment
                            // result and are printed in the order project, candidate, map set,
                            // build, deployed, checkpointed.
                            String projectName = (String) returnMap.get("projectName");
                            String deploymentName = (String) returnMap.get("deploymentName");
                            String mapSetName = (String) returnMap.get("mapSetName");
                            String buildName = (String) returnMap.get("buildName");
                            String deployed = (String) returnMap.get("deployed");
                            String checkpointed = (String) returnMap.get("checkpointed");

                            Record r0 = new Record();
                            r0.setTableRecord(false);
                            Column cc0 = new Column(DeployerCLIMessages
                                    .getString(DeployerCLIMessages.PROJECT_NAME), projectName);
                            r0.addColumnToRecord(cc0);
                            Record r1 = new Record();
                            r1.setTableRecord(false);
                            cc0 = new Column(DeployerCLIMessages
                                    .getString(DeployerCLIMessages.DEPLOYMENT_CANDIDATE_NAME), deploymentName);
                            r1.addColumnToRecord(cc0);
                            Record r2 = new Record();
                            r2.setTableRecord(false);
                            cc0 = new Column(DeployerCLIMessages
                                    .getString(DeployerCLIMessages.MAP_NAME), mapSetName);
                            r2.addColumnToRecord(cc0);
                            Record r3 = new Record();
                            r3.setTableRecord(false);
                            cc0 = new Column(DeployerCLIMessages
                                    .getString(DeployerCLIMessages.BUILD_NAME), buildName);
                            r3.addColumnToRecord(cc0);
                            Record r4 = new Record();
                            r4.setTableRecord(false);
                            cc0 = new Column(DeployerCLIMessages
                                    .getString(DeployerCLIMessages.HAS_BEEN_DEPLOYED), deployed);
                            r4.addColumnToRecord(cc0);
                            Record r5 = new Record();
                            r5.setTableRecord(false);
                            cc0 = new Column(DeployerCLIMessages
                                    .getString(DeployerCLIMessages.HAS_BEEN_CHECKPOINTED), checkpointed);
                            r5.addColumnToRecord(cc0);
                            report.addRecordToReport(r0);
                            report.addRecordToReport(r1);
                            report.addRecordToReport(r2);
                            report.addRecordToReport(r3);
                            report.addRecordToReport(r4);
                            report.addRecordToReport(r5);

                            // Now listing the reports of the deployment
                            paramMap.put("packageStr", "wm.deployer.gui.UIDeployment");
                            // The report list reuses projectName and deploymentName already in
                            // paramMap. Only the package, service, candidate and parameter list
                            // are replaced, and these values remain in paramMap for later actions
                            // of the run.
                            paramMap.put("service", "listDeploymentReportsChronologically");
                            paramMap.put("candidate", "dc");
                            paramMap.put("serviceParameters", "projectName,deploymentName");
                            HashMap listMap = DeployerServiceUtils
                                    .listAction(paramMap);
                            // If the listing fails, the six header records already added stay, and
                            // -999 is recorded with the message from the describe call, not from
                            // the listing.
                            boolean listDCActionSuccessful = ((String) listMap
                                    .get("status"))
                                    .equalsIgnoreCase("success");

                            if (listDCActionSuccessful)
                            {
                                // Rows are numbered from 1, in the order the service returned
                                // them.
                                int iterIndex = 1;
                                // data must be a list of IData records; each record becomes one
                                // table row.
                                ArrayList dataArray = (ArrayList) listMap.get("data");
                                for (Iterator iter = dataArray.iterator(); iter
                                        .hasNext();)
                                {
                                    IData element = (IData) iter.next();
                                    IDataCursor tempCursor2 = element
                                            .getCursor();
                                    Record r7 = new Record();
                                    r7.setHeaderRecord(false);
                                    r7.setTableRecord(true);
                                    // The first column of each row is its number, with an empty
                                    // name. The columns after it depend on the record's contents.
                                    Column temp0 = new Column("", ""
                                            + iterIndex++);
                                    r7.addColumnToRecord(temp0);
                                    Column temp = null;
                                    // Every string value of the report
                                    // becomes a column
                                    while (tempCursor2.hasMoreData())
                                    {
                                        String key = tempCursor2.getKey();
                                        Object value = tempCursor2.getValue();
                                        // Only entries with a non-null key and a String value
                                        // become columns. Nested records, arrays and null values
                                        // are left out, so two rows may have different column
                                        // counts.
                                        if (key != null && value != null
                                                && value instanceof String)
                                        {
                                            temp = new Column(key,
                                                    (String) value);
                                            r7.addColumnToRecord(temp);
                                        }
                                        tempCursor2.next();
                                    }
                                    // Prints a blank line directly to standard output for each
                                    // row, outside the report, before the row is added to it.
                                    System.out.println();
                                    report.addRecordToReport(r7);
                                }
                                addStatusRecordToReport(0, message, true);
                                log.info("["
                                        + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                        + "0] " + message);
                                returnValue = 0;
                            }
                            else
                            {
                                addStatusRecordToReport(-999, message, false);
                                log.info("["
                                        + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                        + " -999]"
                                        + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SERVICE)
                                        + " " + message);
                                returnValue = -999;
                            }
                        }
                        // Build and build file share one layout: a header naming the build or
                        // archive file, an assets title row, then each string in data as its own
                        // row.
                        if (((String) paramMap.get("candidate"))
                                .equalsIgnoreCase("build")
                                || ((String) paramMap.get("candidate"))
                                        .equalsIgnoreCase("buildFile"))
                        {
                            Column c0 = null;
                            if (((String) paramMap.get("candidate"))
                                    .equalsIgnoreCase("buildFile"))
                            {
                                Record r0 = new Record();
                                r0.setTableRecord(false);
                                c0 = new Column(DeployerCLIMessages
                                        .getString(DeployerCLIMessages.BUILD_FILE),
                                        (String) paramMap.get("buildName"));
                                r0.addColumnToRecord(c0);
                                report.addRecordToReport(r0);
                                Record r = new Record();
                                r.setTableRecord(false);
                                Column cc1 = new Column(DeployerCLIMessages
                                        .getString(DeployerCLIMessages.ASSETS), "");
                                r.addColumnToRecord(cc1);
                                report.addRecordToReport(r);
                            }
                            else
                            {
                                String projectName = (String) paramMap.get("projectName");
                                Record r1 = new Record();
                                r1.setTableRecord(false);
                                c0 = new Column(DeployerCLIMessages
                                        .getString(DeployerCLIMessages.PROJECT_NAME), projectName);
                                r1.addColumnToRecord(c0);
                                report.addRecordToReport(r1);
                                String buildName = (String) paramMap.get("buildName");
                                Record r2 = new Record();
                                r2.setTableRecord(false);
                                c0 = new Column(DeployerCLIMessages
                                        .getString(DeployerCLIMessages.BUILD_NAME), buildName);
                                r2.addColumnToRecord(c0);
                                report.addRecordToReport(r2);
                                Record r = new Record();
                                r.setTableRecord(false);
                                Column cc1 = new Column(DeployerCLIMessages
                                        .getString(DeployerCLIMessages.ASSETS), "");
                                r.addColumnToRecord(cc1);
                                report.addRecordToReport(r);
                            }
                            Record r3 = null;
                            // data must be a list of strings here; an element of any other type
                            // would throw ClassCastException at the cast below.
                            ArrayList data = (ArrayList) returnMap.get("data");
                            for (Iterator iter = data.iterator(); iter
                                    .hasNext();)
                            {
                                String element = (String) iter.next();
                                r3 = new Record();
                                r3.setTableRecord(false);
                                c0 = new Column("", element);
                                r3.addColumnToRecord(c0);
                                report.addRecordToReport(r3);
                            }
                            // returnValue was already set to 0 before the candidate checks, so
                            // this path only adds the success status with the service's message.
                            addStatusRecordToReport(0, message, true);
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                    + "0] " + message);
                        }
                    }
                    else
                    {
                        // A failed describe call prints no details, only the -999 status carrying
                        // the service's message.
                        addStatusRecordToReport(-999, message, false);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                + " -999]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SERVICE)
                                + " " + message);
                        returnValue = -999;
                    }
                }
                else if (isActionValid == -1)
                {
                    addStatusRecordToReport(-700, "", true);
                    log.info("[5.59 - -700]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_CMDLINE_PARAM));
                    returnValue = -700;
                }
                else if (isActionValid < 0)
                {
                    // Generic error condition
                    returnValue = addStatusToReport(isActionValid);
                }
                report.generateReport();
            }

            // ========================= create ============================

            if (commandLine.hasOption(Args.Create.getLongName()))
            {
                // Create makes a build of a project, or a deployment candidate from a build and a
                // map set, according to the options validation finds.
                int isActionValid = 0;
                paramMap.put("action", Args.Create.getLongName());
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_CREATE));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_CREATE));
                // Parse other command line options with credentials.
                isActionValid = validateCommandLineParametersForAction(
                        Args.Create, commandLineParser);

                // When both the build and dc options are given, validation runs the build branch
                // and then the dc branch, so addDeploymentToProject is the service that
                // createAction calls.
                if (isActionValid == 0)
                {
                    // Actual invocation of deployer service goes here.
                    HashMap returnMap = DeployerServiceUtils
                            .createAction(paramMap);
                    // Success means a status of success regardless of case; everything else is
                    // reported as -999 with the service's message.
                    boolean createSuccessful = ((String) returnMap
                            .get("status"))
                            .equalsIgnoreCase("success");
                    String message = (String) returnMap.get("message");

                    if (createSuccessful)
                    {
                        addStatusRecordToReport(0, message, true);

                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                + "0] " + message);
                        returnValue = 0;
                    }
                    else
                    {
                        addStatusRecordToReport(-999, message, false);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                + " -999]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SERVICE)
                                + " " + message);
                        returnValue = -999;
                    }
                }
                else if (isActionValid == -1)
                {
                    addStatusRecordToReport(-700, "", true);
                    log.info("[5.59 - -700]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_CMDLINE_PARAM));
                    returnValue = -700;
                }
                else if (isActionValid < 0)
                {
                    // Generic error condition
                    returnValue = addStatusToReport(isActionValid);
                }
                report.generateReport();
            }

            // ------------------------ ReBuild ---------------------------------

            if (commandLine.hasOption(Args.ReBuild.getLongName()))
            {
                // Rebuild is validated against Args.Create and runs createAction, so it takes the
                // same options and calls the same services as create; only the action entry in
                // paramMap differs.
                int isActionValid = 0;
                paramMap.put("action", Args.ReBuild.getLongName());
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_CREATE));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_REBUILD));
                // Parse other command line options with credentials.
                isActionValid = validateCommandLineParametersForAction(
                        Args.Create, commandLineParser);

                if (isActionValid == 0)
                {
                    // Actual invocation of deployer service goes here.
                    HashMap returnMap = DeployerServiceUtils
                            .createAction(paramMap);
                    boolean reBuildSuccessful = ((String) returnMap
                            .get("status"))
                            .equalsIgnoreCase("success");
                    String message = (String) returnMap.get("message");

                    if (reBuildSuccessful)
                    {
                        addStatusRecordToReport(0, message, true);

                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                + "0] " + message);
                        returnValue = 0;
                    }
                    else
                    {
                        addStatusRecordToReport(-999, message, false);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                + " -999]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SERVICE)
                                + " " + message);
                        returnValue = -999;
                    }
                }
                else if (isActionValid == -1)
                {
                    addStatusRecordToReport(-700, "", true);
                    log.info("[5.59 - -700]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_CMDLINE_PARAM));
                    returnValue = -700;
                }
                else if (isActionValid < 0)
                {
                    // Generic error condition
                    returnValue = addStatusToReport(isActionValid);
                }
                report.generateReport();
            }

            // ======================== extract ================================

            if (commandLine.hasOption(Args.Extract.getLongName()))
            {
                // Extract sends assets to a repository server. Validation requires the repository
                // server alias and the extraction set name and records the work under a fixed
                // project name.
                int isActionValid = 0;
                paramMap.put("action", Args.Extract.getLongName());
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_CREATE));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_REBUILD));
                // Parse other command line options with credentials.
                isActionValid = validateCommandLineParametersForAction(
                        Args.Extract, commandLineParser);

                if (isActionValid == 0)
                {
                    // Actual invocation of deployer service goes here.
                    HashMap returnMap = DeployerServiceUtils
                            .extractAction(paramMap);
                    // The extract result is handled like create: success with the service's
                    // message, or -999 with it.
                    boolean extractSuccessful = ((String) returnMap
                            .get("status"))
                            .equalsIgnoreCase("success");
                    String message = (String) returnMap.get("message");

                    if (extractSuccessful)
                    {
                        addStatusRecordToReport(0, message, true);

                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                + "0] " + message);
                        returnValue = 0;
                    }
                    else
                    {
                        addStatusRecordToReport(-999, message, false);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                + " -999]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SERVICE)
                                + " " + message);
                        returnValue = -999;
                    }
                }
                else if (isActionValid == -1)
                {
                    addStatusRecordToReport(-700, "", true);
                    log.info("[5.59 - -700]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_CMDLINE_PARAM));
                    returnValue = -700;
                }
                else if (isActionValid < 0)
                {
                    // Generic error condition
                    returnValue = addStatusToReport(isActionValid);
                }
                report.generateReport();
            }

            // -----------------------export ------------------------

            if (commandLine.hasOption(Args.Export.getLongName()))
            {
                // Export writes out project properties, a build, a delete specification, a project
                // automator specification or a map, chosen by validation from the options present.
                int isActionValid = 0;
                paramMap.put("action", Args.Export.getLongName());
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_EXPORT));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_EXPORT));
                // Parse other command line options with credentials.
                isActionValid = validateCommandLineParametersForAction(
                        Args.Export, commandLineParser);

                // With none of those export options, validation keeps -1 and this block reports
                // -700. With several, the last one validation checks decides the service that is
                // called.
                if (isActionValid == 0)
                {
                    // Actual invocation of deployer service goes here.
                    HashMap returnMap = DeployerServiceUtils
                            .exportAction(paramMap);
                    boolean exportSuccessful = ((String) returnMap
                            .get("status"))
                            .equalsIgnoreCase("success");
                    String message = (String) returnMap.get("message");

                    if (exportSuccessful)
                    {
                        // On success, a fixed export-success sentence is appended after a period
                        // and a space, so the status line shows the service message followed by
                        // it.
                        message += ". "
                                + DeployerCLIMessages.getString(DeployerCLIMessages.MSG_EXPORT_SUCCESS);
                        addStatusRecordToReport(0, message, true);

                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                + "0] " + message);
                        returnValue = 0;
                    }
                    else
                    {
                        addStatusRecordToReport(-999, message, false);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                + " -999]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SERVICE)
                                + " " + message);
                        returnValue = -999;
                    }
                }
                else if (isActionValid == -1)
                {
                    addStatusRecordToReport(-700, "", true);
                    log.info("[5.59 - -700]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_CMDLINE_PARAM));
                    returnValue = -700;
                }
                else if (isActionValid < 0)
                {
                    // Generic error condition
                    returnValue = addStatusToReport(isActionValid);
                }
                report.generateReport();
            }

            // ---------------------- import --------------------------

            if (commandLine.hasOption(Args.Import.getLongName()))
            {
                // Import loads a build file, a delete specification, a map file or a
                // variable-substitution file. Validation checks them in that order, and the last
                // one present decides the service.
                int isActionValid = 0;
                paramMap.put("action", Args.Import.getLongName());
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_IMPORT));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_IMPORT));
                // Parse other command line options with credentials.
                isActionValid = validateCommandLineParametersForAction(
                        Args.Import, commandLineParser);

                if (isActionValid == 0)
                {
                    // Actual invocation of deployer service goes here.
                    HashMap returnMap = DeployerServiceUtils
                            .importAction(paramMap);
                    boolean importSuccessful = ((String) returnMap
                            .get("status"))
                            .equalsIgnoreCase("success");
                    String message = (String) returnMap.get("message");

                    if (importSuccessful)
                    {
                        addStatusRecordToReport(0, message, true);

                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                + "0] " + message);
                        returnValue = 0;
                    }
                    else
                    {
                        addStatusRecordToReport(-999, message, false);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                + " -999]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SERVICE)
                                + " " + message);
                        returnValue = -999;
                    }
                }
                else if (isActionValid == -1)
                {
                    addStatusRecordToReport(-700, "", true);
                    log.info("[5.59 - -700]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_CMDLINE_PARAM));
                    returnValue = -700;
                }
                else if (isActionValid < 0)
                {
                    // Generic error condition
                    returnValue = addStatusToReport(isActionValid);
                }

                report.generateReport();
            }

            // Simulation of deployment (UIDeployer.deployToTargets)

            if (commandLine.hasOption(Args.Simulate.getLongName()))
            {
                // Simulate runs the deployment service as a test run: validation sets service
                // deployToTargets with preDeployString true, and no force flag is set.
                int isActionValid = 0;
                paramMap.put("action", Args.Simulate.getLongName());
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_SIMULATE));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_SIMULATE));

                // Parse other command line options with credentials.
                isActionValid = validateCommandLineParametersForAction(
                        Args.Simulate, commandLineParser);

                if (isActionValid == 0)
                {
                    // deployAction is shared by simulate, checkpoint, deploy and rollback; the
                    // operation actually run is the service that validation stored in paramMap.
                    HashMap returnMap = DeployerServiceUtils
                            .deployAction(paramMap);
                    boolean simulateSuccessful = ((String) returnMap
                            .get("status"))
                            .equalsIgnoreCase("success");
                    String message = (String) returnMap.get("message");

                    if (simulateSuccessful)
                    {
                        addStatusRecordToReport(0, message, true);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                + "0] " + message);
                        returnValue = 0;
                    }
                    else
                    {
                        // A warning status gets its own code, positive 999, so callers can tell it
                        // apart from the -999 error; any other status that is not success counts
                        // as an error.
                        boolean isWarning = ((String) returnMap
                                .get("status"))
                                .equalsIgnoreCase("warning");

                        // Warning is treated specifically
                        if (isWarning)
                        {
                            // The warning record is not flagged as usage and carries the service's
                            // message.
                            addStatusRecordToReport(999, message, false);
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_WARNING)
                                    + " 999]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.WARNING_SERVICE)
                                    + " " + message);
                            returnValue = 999;
                        }
                        else
                        {
                            // Error - not a warning
                            addStatusRecordToReport(-999, message, false);
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                    + " -999]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SERVICE)
                                    + " " + message);
                            returnValue = -999;
                        }
                    }

                    // Adding the report file name...

                    Record r0 = new Record();
                    r0.setTableRecord(false);
                    // The report-file row is added whatever the outcome. When the result has no
                    // reportFileName, the row says that the report was not generated.
                    String reportFileName = (String) returnMap
                            .get("reportFileName");
                    Column cc0 = null;
                    if (reportFileName != null)
                    {
                        cc0 = new Column(DeployerCLIMessages
                                .getString(DeployerCLIMessages.REPORT_FILE_NAME), reportFileName);
                    }
                    else
                    {
                        cc0 = new Column(DeployerCLIMessages
                                .getString(DeployerCLIMessages.REPORT_FILE_NAME), DeployerCLIMessages
                                .getString(DeployerCLIMessages.REPORT_NOT_GENERATED));
                    }

                    r0.addColumnToRecord(cc0);
                    report.addRecordToReport(r0);
                }
                else if (isActionValid == -1)
                {
                    addStatusRecordToReport(-700, "", true);
                    log.info("[5.59 - -700]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_CMDLINE_PARAM));
                    returnValue = -700;
                }
                else if (isActionValid < 0)
                {
                    // Generic error condition
                    returnValue = addStatusToReport(isActionValid);
                }

                report.generateReport();
            }

            // ============ Checkpoint ================

            if (commandLine.hasOption(Args.Checkpoint.getLongName()))
            {
                // Checkpoint uses deployAction with service createCheckpoint. Success, warning,
                // error and the report-file row are handled exactly as for simulate.
                int isActionValid = 0;
                paramMap.put("action", Args.Checkpoint.getLongName());
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_CHECKPOINT));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_CHECKPOINT));

                // Parse other command line options with credentials.
                isActionValid = validateCommandLineParametersForAction(
                        Args.Checkpoint, commandLineParser);

                if (isActionValid == 0)
                {
                    // Actual checkpoint operation goes here.
                    HashMap returnMap = DeployerServiceUtils
                            .deployAction(paramMap);
                    boolean checkpointSuccessful = ((String) returnMap
                            .get("status"))
                            .equalsIgnoreCase("success");
                    String message = (String) returnMap.get("message");

                    if (checkpointSuccessful)
                    {
                        addStatusRecordToReport(0, message, true);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                + "0] " + message);
                        returnValue = 0;
                    }
                    else
                    {
                        boolean isWarning = ((String) returnMap
                                .get("status"))
                                .equalsIgnoreCase("warning");

                        // Warning is treated specifically
                        if (isWarning)
                        {
                            addStatusRecordToReport(999, message, false);
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_WARNING)
                                    + " 999]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.WARNING_SERVICE)
                                    + " " + message);
                            returnValue = 999;
                        }
                        else
                        {
                            // Error - not a warning
                            addStatusRecordToReport(-999, message, false);
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                    + " -999]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SERVICE)
                                    + " " + message);
                            returnValue = -999;
                        }
                    }

                    // Adding the report file name...

                    Record r0 = new Record();
                    r0.setTableRecord(false);
                    String reportFileName = (String) returnMap
                            .get("reportFileName");
                    Column cc0 = null;
                    if (reportFileName != null)
                    {
                        cc0 = new Column(DeployerCLIMessages
                                .getString(DeployerCLIMessages.REPORT_FILE_NAME), reportFileName);
                    }
                    else
                    {
                        cc0 = new Column(DeployerCLIMessages
                                .getString(DeployerCLIMessages.REPORT_FILE_NAME), DeployerCLIMessages
                                .getString(DeployerCLIMessages.REPORT_NOT_GENERATED));
                    }

                    r0.addColumnToRecord(cc0);
                    report.addRecordToReport(r0);
                }
                else if (isActionValid == -1)
                {
                    addStatusRecordToReport(-700, "", true);
                    log.info("[5.59 - -700]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_CMDLINE_PARAM));
                    returnValue = -700;
                }
                else if (isActionValid < 0)
                {
                    // Generic error condition
                    returnValue = addStatusToReport(isActionValid);
                }

                report.generateReport();
            }

            // ============ Deploy ================
            // UIDeployer.deployToTargets

            if (commandLine.hasOption(Args.Deploy.getLongName()))
            {
                // Deploy calls deployToTargets with preDeployString false and the force flag. Its
                // outcome handling, including the 999 warning code and the report-file row, is the
                // same as simulate's.
                int isActionValid = 0;
                paramMap.put("action", Args.Deploy.getLongName());
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DEPLOY));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DEPLOY));

                // Parse other command line options with credentials.
                isActionValid = validateCommandLineParametersForAction(
                        Args.Deploy, commandLineParser);

                if (isActionValid == 0)
                {
                    HashMap returnMap = DeployerServiceUtils
                            .deployAction(paramMap);
                    boolean deploySuccessful = ((String) returnMap
                            .get("status"))
                            .equalsIgnoreCase("success");
                    String message = (String) returnMap.get("message");

                    if (deploySuccessful)
                    {
                        addStatusRecordToReport(0, message, true);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                + "0] " + message);
                        returnValue = 0;
                    }
                    else
                    {
                        boolean isWarning = ((String) returnMap
                                .get("status"))
                                .equalsIgnoreCase("warning");

                        // Warning is treated specifically
                        if (isWarning)
                        {
                            addStatusRecordToReport(999, message, false);
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_WARNING)
                                    + " 999]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.WARNING_SERVICE)
                                    + " " + message);
                            returnValue = 999;
                        }
                        else
                        {
                            // Error - not a warning
                            addStatusRecordToReport(-999, message, false);
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                    + " -999]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SERVICE)
                                    + " " + message);
                            returnValue = -999;
                        }
                    }

                    // Adding the report file name...

                    Record r0 = new Record();
                    r0.setTableRecord(false);
                    String reportFileName = (String) returnMap
                            .get("reportFileName");
                    Column cc0 = null;
                    if (reportFileName != null)
                    {
                        cc0 = new Column(DeployerCLIMessages
                                .getString(DeployerCLIMessages.REPORT_FILE_NAME), reportFileName);
                    }
                    else
                    {
                        cc0 = new Column(DeployerCLIMessages
                                .getString(DeployerCLIMessages.REPORT_FILE_NAME), DeployerCLIMessages
                                .getString(DeployerCLIMessages.REPORT_NOT_GENERATED));
                    }

                    r0.addColumnToRecord(cc0);
                    report.addRecordToReport(r0);
                }
                else if (isActionValid == -1)
                {
                    addStatusRecordToReport(-700, "", true);
                    log.info("[5.59 - -700]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_CMDLINE_PARAM));
                    returnValue = -700;
                }
                else if (isActionValid < 0)
                {
                    // Generic error condition
                    returnValue = addStatusToReport(isActionValid);
                }

                report.generateReport();
            }

            // Rollback operation

            if (commandLine.hasOption(Args.Rollback.getLongName()))
            {
                // Rollback calls rollbackToCheckpoint through deployAction and reports its result
                // the same way as deploy.
                int isActionValid = 0;
                paramMap.put("action", Args.Rollback.getLongName());
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_ROLLBACK));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_ROLLBACK));

                // Parse other command line options with credentials.
                isActionValid = validateCommandLineParametersForAction(
                        Args.Rollback, commandLineParser);

                if (isActionValid == 0)
                {
                    HashMap returnMap = DeployerServiceUtils
                            .deployAction(paramMap);
                    boolean rollbackSuccessful = ((String) returnMap
                            .get("status"))
                            .equalsIgnoreCase("success");
                    String message = (String) returnMap.get("message");

                    if (rollbackSuccessful)
                    {
                        addStatusRecordToReport(0, message, true);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                + "0] " + message);
                        returnValue = 0;
                    }
                    else
                    {
                        boolean isWarning = ((String) returnMap
                                .get("status"))
                                .equalsIgnoreCase("warning");

                        // Warning is treated specifically
                        if (isWarning)
                        {
                            addStatusRecordToReport(999, message, false);
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_WARNING)
                                    + " 999]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.WARNING_SERVICE)
                                    + " " + message);
                            returnValue = 999;
                        }
                        else
                        {
                            // Error - not a warning
                            addStatusRecordToReport(-999, message, false);
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                    + " -999]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SERVICE)
                                    + " " + message);
                            returnValue = -999;
                        }
                    }

                    // Adding the report file name...

                    Record r0 = new Record();
                    r0.setTableRecord(false);
                    String reportFileName = (String) returnMap
                            .get("reportFileName");
                    Column cc0 = null;
                    if (reportFileName != null)
                    {
                        cc0 = new Column(DeployerCLIMessages
                                .getString(DeployerCLIMessages.REPORT_FILE_NAME), reportFileName);
                    }
                    else
                    {
                        cc0 = new Column(DeployerCLIMessages
                                .getString(DeployerCLIMessages.REPORT_FILE_NAME), DeployerCLIMessages
                                .getString(DeployerCLIMessages.REPORT_NOT_GENERATED));
                    }

                    r0.addColumnToRecord(cc0);
                    report.addRecordToReport(r0);
                }
                else if (isActionValid == -1)
                {
                    addStatusRecordToReport(-700, "", true);
                    log.info("[5.59 - -700]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_CMDLINE_PARAM));
                    returnValue = -700;
                }
                else if (isActionValid < 0)
                {
                    // Generic error condition
                    returnValue = addStatusToReport(isActionValid);
                }

                report.generateReport();
            }

            // Get the project properties from the deployer
            if (commandLine
                    .hasOption(Args.GetProjectProperties.getLongName()))
            {
                // Prints every property of one project: three fixed properties first, then the
                // rest sorted by key, with record-type properties flattened into one row per
                // field.
                int isActionValid = 0;
                paramMap.put("action", Args.GetProjectProperties
                        .getLongName());
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_GET_PROJECT_PROPERTIES));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_GET_PROJECT_PROPERTIES));

                // Parse other command line options with credentials.
                isActionValid = validateCommandLineParametersForAction(
                        Args.GetProjectProperties, commandLineParser);

                if (isActionValid == 0)
                {
                    // The service call happens before the VIEW authorization check, so the
                    // properties are fetched even when they are then not shown.
                    HashMap returnMap = DeployerServiceUtils
                            .getProjectPropertiesAction(paramMap);
                    boolean getProjectPropertiesSuccessful = ((String) returnMap
                            .get("status"))
                            .equalsIgnoreCase("success");
                    String message = (String) returnMap.get("message");

                    if (getProjectPropertiesSuccessful)
                    {
                        // Remove status and message as they must not be printed

                        returnMap.remove("status");
                        returnMap.remove("message");
                        // checkAuthorization examines taskName VIEW together with the projectName
                        // stored by validation.
                        paramMap.put("taskName", "VIEW");

                        // Copying into a TreeMap sorts the keys in natural String order, so after
                        // the three fixed rows the other properties print alphabetically;
                        // uppercase letters sort before lowercase, so Zone comes before alias.
                        TreeMap modReturnMap = new TreeMap(returnMap);

                        boolean isAuthorized = DeployerServiceUtils.checkAuthorization(paramMap);

                        if (isAuthorized)
                        {
                            // Put project name , status and description on the top

                            String projectName = (String) modReturnMap
                                    .get("Project Properties -> Project Name");
                            // The three values are looked up under their full display keys; a
                            // missing key leaves null as that row's value.
                            String projectStatus = (String) modReturnMap
                                    .get("Project Properties -> Project Status");
                            String projectDesciption = (String) modReturnMap
                                    .get("Project Properties -> Description");

                            // Each of the three fixed properties gets its own record, in the order
                            // name, status, description.
                            Record projectNameRecord = new Record();
                            projectNameRecord.setTableRecord(false);
                            Column cctemp = new Column(
                                    "Project Properties -> Project Name", projectName);
                            projectNameRecord.addColumnToRecord(cctemp);

                            report.addRecordToReport(projectNameRecord);

                            Record projectStatusRecord = new Record();
                            projectStatusRecord.setTableRecord(false);
                            cctemp = new Column("Project Properties -> Project Status",
                                    projectStatus);
                            projectStatusRecord.addColumnToRecord(cctemp);

                            report.addRecordToReport(projectStatusRecord);

                            Record projectDesciptionRecord = new Record();
                            projectDesciptionRecord.setTableRecord(false);
                            cctemp = new Column("Project Properties -> Description",
                                    projectDesciption);
                            projectDesciptionRecord.addColumnToRecord(cctemp);

                            report.addRecordToReport(projectDesciptionRecord);

                            // Now discard these keys since they have been printed
                            modReturnMap.remove("Project Properties -> Project Name");
                            modReturnMap.remove("Project Properties -> Project Status");
                            modReturnMap.remove("Project Properties -> Description");

                            // With the three fixed keys removed, the loop covers every remaining
                            // entry in sorted order.
                            for (Object entry : modReturnMap.entrySet())
                            {
                                String element = (String) ((Map.Entry) entry)
                                        .getKey();
                                Object value = ((Map.Entry) entry).getValue();
                                // A String value is a simple property and becomes one name/value
                                // row.
                                if (value instanceof String)
                                {
                                    // Means primitive property

                                    Record r0 = new Record();
                                    r0.setTableRecord(false);
                                    Column cc0 = new Column(element,
                                            (String) value);
                                    r0.addColumnToRecord(cc0);
                                    report.addRecordToReport(r0);
                                }
                                // A HashMap value is a record-type property. Each inner entry
                                // becomes its own row named parent$child, so a key Target holding
                                // the inner key host prints as Target$host. Inner values are
                                // expected to be strings, and values of any other type are
                                // skipped.
                                if (value instanceof HashMap)
                                {
                                    // Means record type property
                                    for (Map.Entry<String, String> oneEntry : ((Set<Map.Entry<String, String>>) ((Map) value)
                                            .entrySet()))
                                    {
                                        String element1 = oneEntry.getKey();
                                        String value1 = oneEntry.getValue();

                                        Record r0 = new Record();
                                        r0.setTableRecord(false);
                                        Column cc0 = new Column(element + "$"
                                                + element1, value1);
                                        r0.addColumnToRecord(cc0);
                                        report.addRecordToReport(r0);
                                    }
                                }
                            }
                            // The success status carries the message from the service result.
                            addStatusRecordToReport(0, message, true);
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                    + "0] " + message);
                            returnValue = 0;
                        }
                        else
                        {
                            // Viewing the project properties is not authorized
                            addStatusRecordToReport(-802, message, false);
                            // A refused view records -802 with the service message, which is also
                            // appended to the log line.
                            log.info("[5.59 - -802]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_ACL_PROJECT)
                                    + " " + message);
                            returnValue = -802;
                        }
                    }
                    else
                    {
                        // A failed service call prints no properties, only the -999 status with
                        // the service's message.
                        addStatusRecordToReport(-999, message, false);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                + " -999]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SERVICE)
                                + " " + message);
                        returnValue = -999;
                    }
                }
                else if (isActionValid == -1)
                {
                    addStatusRecordToReport(-700, "", true);
                    log.info("[5.59 - -700]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_CMDLINE_PARAM));
                    returnValue = -700;
                }
                else if (isActionValid < 0)
                {
                    // Generic error condition
                    returnValue = addStatusToReport(isActionValid);
                }
                report.generateReport();
            }

            // Set Project Properties from a properties file
            if (commandLine
                    .hasOption(Args.SetProjectProperties.getLongName()))
            {
                // Sets project properties from a local properties file: each property becomes a
                // paramMap entry and a service parameter before setProjectPropertiesAction is
                // called.
                int isActionValid = 0;
                paramMap.put("action", Args.SetProjectProperties
                        .getLongName());
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_SET_PROJECT_PROPERTIES));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_SET_PROJECT_PROPERTIES));

                // Parse other command line options with credentials.
                isActionValid = validateCommandLineParametersForAction(
                        Args.SetProjectProperties, commandLineParser);

                if (isActionValid == 0)
                {
                    // Actual set action goes here.
                    Properties projectProperties = new Properties();
                    try
                    {
                        // projectFile holds the path given on the command line; a relative path
                        // resolves against the process's working directory.
                        FileInputStream projectPropFileInputStream = new FileInputStream(
                                new File((String) paramMap
                                        .get("projectFile")));
                        // Properties.load reads the stream as ISO 8859-1 and accepts key=value,
                        // key:value and key value lines, skipping lines that start with # or !.
                        projectProperties.load(projectPropFileInputStream);
                        projectPropFileInputStream.close();

                        // Every property of the file becomes a service
                        // parameter

                        Set keySet = projectProperties.keySet();
                        // serviceParameters still holds projectName from validation, and a comma
                        // is added after it. With keys owner and mode the list becomes
                        // projectName,owner,mode, with a trailing comma. Key order follows the
                        // Properties key set, not the file.
                        String serviceParameters = (String) paramMap
                                .get("serviceParameters")
                                + ",";
                        for (Iterator iter = keySet.iterator(); iter.hasNext();)
                        {
                            String element = (String) iter.next();

                            String valueStr = projectProperties
                                    .getProperty(element);
                            serviceParameters += element + ",";
                            // Each property is stored under its own key, so a property whose name
                            // matches an existing paramMap entry, such as service or projectName,
                            // replaces that entry for this call.
                            paramMap.put(element, valueStr);
                        }

                        if (serviceParameters != null
                                && !serviceParameters.equals(""))
                        {
                            paramMap.put("serviceParameters",
                                    serviceParameters);
                        }

                        // The service receives the full paramMap, including the connection
                        // settings and the merged property entries.
                        HashMap returnMap = DeployerServiceUtils
                                .setProjectPropertiesAction(paramMap);
                        boolean getProjectPropertiesSuccessful = ((String) returnMap
                                .get("status"))
                                .equalsIgnoreCase("success");
                        String message = (String) returnMap.get("message");

                        if (getProjectPropertiesSuccessful)
                        {
                            addStatusRecordToReport(0, message, true);
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                    + "0] " + message);
                        }
                        else
                        {
                            addStatusRecordToReport(-999, message, false);
                            log.info("["
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                    + " -999]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SERVICE)
                                    + " " + message);
                            returnValue = -999;
                        }
                    }
                    catch (FileNotFoundException fnfe)
                    {
                        // A missing file returns from parse at once, after printing the report: no
                        // later action of this run is processed. The IOException branch below does
                        // the same with -955.
                        log.error(fnfe.getMessage(), fnfe);
                        addStatusRecordToReport(-954, "", false);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                + " -954] "
                                + DeployerCLIMessages.getString("-954"));
                        returnValue = -954;
                        report.generateReport();
                        return returnValue;
                    }
                    catch (IOException ioe)
                    {
                        // A file that opens but cannot be read ends parse with -955, also after
                        // printing the report.
                        log.error(ioe.getMessage(), ioe);

                        addStatusRecordToReport(-955, "", false);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                + " -955] "
                                + DeployerCLIMessages.getString("-955"));
                        returnValue = -955;
                        report.generateReport();
                        return returnValue;
                    }
                }
                else if (isActionValid == -1)
                {
                    addStatusRecordToReport(-700, "", true);
                    log.info("[5.59 - -700]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_CMDLINE_PARAM));
                    returnValue = -700;
                }
                else if (isActionValid < 0)
                {
                    // Generic error condition
                    returnValue = addStatusToReport(isActionValid);
                }
                report.generateReport();
            }

            // show-report prints the contents of a build or deployment report

            if (commandLine.hasOption(Args.ShowReport.getLongName()))
            {
                // Prints the text of one build or deployment report, selected by candidate type,
                // project, build or candidate name and a numeric id.
                int isActionValid = 0;
                paramMap.put("action", Args.ShowReport.getLongName());
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_SHOWREPORT));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_SHOWREPORT));

                // Parse other command line options with credentials.
                isActionValid = validateCommandLineParametersForAction(
                        Args.ShowReport, commandLineParser);

                if (isActionValid == 0)
                {
                    // Validation fills candidate, candidateName, projectName and a zero-based id
                    // for service getReportForCLI.
                    HashMap returnMap = DeployerServiceUtils
                            .showReportAction(paramMap);
                    boolean showReportSuccessful = ((String) returnMap
                            .get("status"))
                            .equalsIgnoreCase("success");
                    String message = (String) returnMap.get("message");

                    if (showReportSuccessful)
                    {
                        // Remove status and message as they must not be
                        // printed
                        returnMap.remove("status");
                        returnMap.remove("message");
                        // The whole report text arrives as one string in data and is printed as a
                        // single record with an empty column name. On success no status record is
                        // added and returnValue is not changed.
                        String data = (String) returnMap.get("data");

                        Record r1 = new Record();
                        r1.setTableRecord(false);
                        Column c0 = new Column("", data);

                        r1.addColumnToRecord(c0);
                        report.addRecordToReport(r1);
                    }
                    else
                    {
                        addStatusRecordToReport(-999, message, false);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                + " -999]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SERVICE)
                                + " " + message);
                        returnValue = -999;
                    }
                }
                else if (isActionValid == -1)
                {
                    addStatusRecordToReport(-700, "", true);
                    log.info("[5.59 - -700]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_CMDLINE_PARAM));
                    returnValue = -700;
                }
                else if (isActionValid < 0)
                {
                    // Generic error condition
                    returnValue = addStatusToReport(isActionValid);
                }

                report.generateReport();
            }

            // lock / unlock project
            if (commandLine.hasOption(Args.LockProject.getLongName()))
            {
                // Locks a project through service lockProject; besides the connection settings,
                // only the project name is needed.
                int isActionValid = 0;
                paramMap.put("action", Args.LockProject.getLongName());
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_LOCK_PROJECT));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_LOCK_PROJECT));

                // Parse other command line options with credentials.
                isActionValid = validateCommandLineParametersForAction(
                        Args.LockProject, commandLineParser);

                if (isActionValid == 0)
                {
                    HashMap returnMap = DeployerServiceUtils
                            .lockProjectAction(paramMap);
                    // Success adds a status record but leaves returnValue as it was; failure sets
                    // -999.
                    boolean lockProjectSuccessful = ((String) returnMap
                            .get("status"))
                            .equalsIgnoreCase("success");
                    String message = (String) returnMap.get("message");

                    if (lockProjectSuccessful)
                    {
                        addStatusRecordToReport(0, message, true);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                + "0] " + message);
                    }
                    else
                    {
                        addStatusRecordToReport(-999, message, false);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                + " -999]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SERVICE)
                                + " " + message);
                        returnValue = -999;
                    }
                }
                else if (isActionValid == -1)
                {
                    addStatusRecordToReport(-700, "", true);
                    log.info("[5.59 - -700]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_CMDLINE_PARAM));
                    returnValue = -700;
                }
                else if (isActionValid < 0)
                {
                    // Generic error condition
                    returnValue = addStatusToReport(isActionValid);
                }
                report.generateReport();
            }

            // Mirror of lock, calling unlockProject with the same parameter and the same result
            // handling.
            if (commandLine.hasOption(Args.UnlockProject.getLongName()))
            {
                int isActionValid = 0;
                paramMap.put("action", Args.UnlockProject
                        .getLongName());
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_UNLOCK_PROJECT));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_UNLOCK_PROJECT));

                // Parse other command line options with credentials.
                isActionValid = validateCommandLineParametersForAction(
                        Args.UnlockProject, commandLineParser);

                if (isActionValid == 0)
                {
                    HashMap returnMap = DeployerServiceUtils
                            .unlockProjectAction(paramMap);
                    boolean unLockProjectSuccessful = ((String) returnMap
                            .get("status"))
                            .equalsIgnoreCase("success");
                    String message = (String) returnMap.get("message");
                    if (unLockProjectSuccessful)
                    {
                        addStatusRecordToReport(0, message, true);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)
                                + "0] " + message);
                    }
                    else
                    {
                        addStatusRecordToReport(-999, message, false);
                        log.info("["
                                + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)
                                + " -999]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SERVICE)
                                + " " + message);
                        returnValue = -999;
                    }
                }
                else if (isActionValid == -1)
                {
                    addStatusRecordToReport(-700, "", true);
                    log.info("[5.59 - -700]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_CMDLINE_PARAM));
                    returnValue = -700;
                }
                else if (isActionValid < 0)
                {
                    // Generic error condition
                    returnValue = addStatusToReport(isActionValid);
                }
                report.generateReport();
            }
        }
        catch (MissingArgumentException e)
        {
            // MissingArgumentException and UnrecognizedOptionException are subclasses of
            // ParseException, so they must be caught first: Java rejects a subclass catch placed
            // after its superclass. A missing value is reported under the usage title, and parse
            // returns -1.
            report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_USAGE));
            log.info("[5.59 -970] " + e.getOption().getOpt()
                    + " "
                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_REQUIRES_VALUE));
            // The status record names the option by its short name, followed by the requires-value
            // message, and is flagged as usage.
            addStatusRecordToReport(-1, e.getOption().getOpt()
                    + " "
                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_REQUIRES_VALUE), true);
            returnValue = -1;
            report.generateReport();
        }
        catch (UnrecognizedOptionException e)
        {
            report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.STR_INVALID_OPERATION));
            log.info("[5.59 -970] " + e.getOption());
            // getOption here returns the unrecognized argument text as typed, for example -foo,
            // which is recorded followed by a period; parse returns -970.
            addStatusRecordToReport(-970, e.getOption() + ".", false);
            returnValue = -970;
            report.generateReport();
        }
        catch (ParseException e)
        {
            // Any other parse failure also returns -970 and records the parser's message.
            // Exceptions thrown later by the action blocks themselves, such as the
            // RuntimeException from the password prompt, are not caught here.
            report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.STR_INVALID_OPERATION));
            log.info("[5.59 -970] " + e.getMessage());
            addStatusRecordToReport(-970, e.getMessage() + ".", false);
            returnValue = -970;
            report.generateReport();
        }

        // Reached after the last action block that did not return early; the value is that of the
        // last action processed, or of the catch block that ran.
        return returnValue;
    }

    // convenience function used to log the status of an action that
    // validation refused
    private int addStatusToReport(int isActionValid)
    {
        // The message text is looked up with the code turned into a string as its key, so code
        // -960 reads the entry keyed "-960".
        log.info("[5.59 - "
                + isActionValid
                + "]"
                + DeployerCLIMessages.getString(isActionValid
                        + ""));
        // The status record itself was added by validateCommandLineParametersForAction.
        // The code is returned unchanged so that callers can assign it directly as their return
        // value.
        return isActionValid;
    }

    // Reads the connection parameters (from the config file or the command
    // line) and validates the command line parameters of the given action.
    // A missing value of an option is reported with one code, a missing
    // option with another.
    private int validateCommandLineParametersForAction(Args arg,
            CommandLineParser parser)
    {
        log.debug("[Deployer] Entering validateCommandLineParametersForAction(Args arg,	CommandLineParser parser)");
        // -1 survives to the end only when the action-specific section below accepts nothing, for
        // example delete without project, build, map or dc options, or export without an export
        // kind; parse reports that as -700. Each specific failure returns its own negative code
        // earlier, after adding its status record.
        int isValid = -1;

        // Each flag records that the config file gave a non-empty value for that setting. A set
        // flag makes the config value win, and the matching command-line option is then not read
        // at all.
        boolean isUserSpecifiedinConfigFile = false;
        boolean isPasswordSpecifiedinConfigFile = false;
        boolean isHostSpecifiedinConfigFile = false;
        boolean isPortSpecifiedinConfigFile = false;

        boolean isUseSSLSpecifiedinConfigFile = false;
        boolean isSenderCertSpecifiedinConfigFile = false;
        boolean isCaCertSpecifiedinConfigFile = false;
        boolean isPrivateKeySpecifiedinConfigFile = false;

        String hostValue = "";
        String portValue = "";
        String userValue = "";
        String pwdValue = "";

        // Non-empty only when the config file held a plain-text password that could be encrypted;
        // it then triggers the rewrite of the config file after the loop.
        String encryptedPwdToDump = "";

        String privKey = "";
        String senderCert = "";
        String caCert = "";

        // SSL is off unless the config file or the command line turns it on.
        boolean useSSL = false;

        // Read the connection properties from the config file

        if (commandLine.hasOption(Args.ConfigFile.getLongName()))
        {
            // Config values are read only when the ConfigFile option is present; otherwise every
            // setting comes from the command line.
            log.debug("[Deployer]Config file specified");
            // The config file path is the ConfigFile option's value; a relative path resolves
            // against the working directory.
            String configFilePath = commandLine
                    .getOptionValue(Args.ConfigFile.getShortName());

            Properties configProperties = new Properties();
            try
            {
                FileInputStream configFileInputStream = new FileInputStream(
                        new File(configFilePath));
                // Properties.load reads the file as ISO 8859-1 key/value lines; the input stream
                // is closed right after loading.
                configProperties.load(configFileInputStream);

                configFileInputStream.close();

                Set keySet = configProperties.keySet();

                // Keys are matched without case, so User, USER and user all set the user. A key
                // with an empty value is ignored, which leaves that setting to the command line.
                // When two keys differ only in case, the one seen last in key-set order wins.
                for (Iterator iter = keySet.iterator(); iter.hasNext();)
                {
                    String element = (String) iter.next();

                    String valueStr = configProperties.getProperty(element);

                    // Only user, pwd, host, port, useSSL, senderCert, caCert and privKey are
                    // recognized; every other key in the file is ignored.
                    if (element != null && !element.equals("") && valueStr != "" && !valueStr.equals("")
                            && element.equalsIgnoreCase("user"))
                    {
                        log.debug("[Deployer][ConfigFileParam] Key = "
                                + element + " Value=" + valueStr);
                        isUserSpecifiedinConfigFile = true;

                        userValue = valueStr;
                    }

                    if (element != null && !element.equals("") && valueStr != "" && !valueStr.equals("")
                            && element.equalsIgnoreCase("pwd"))
                    {
                        // The password's value is never logged, only the fact that it is present.
                        log.debug("[Deployer][ConfigFileParam] Key = pwd.Password is present but not shown.");
                        isPasswordSpecifiedinConfigFile = true;

                        // An encrypted password is decrypted for use. If decryption fails, the
                        // failure is only logged: pwdValue stays empty while the password still
                        // counts as given, so no prompt follows and the empty string is sent on.
                        if (CipherUtil.isEncrypted(valueStr))
                        {
                            // Decrypt and set it in the params map
                            try
                            {
                                pwdValue = CipherUtil.decrypt(valueStr);
                            }
                            catch (Exception e)
                            {
                                log.error("[Deployer][ConfigFileParam] Key = pwd.Fail to recover the encrypted password.");
                            }
                        }
                        else
                        {
                            // encrypt, so that it is written back encrypted
                            pwdValue = valueStr;
                            // The plain value is used as the password right away. If encrypting it
                            // fails, encryptedPwdToDump stays empty, and the file is left as it
                            // was.
                            try
                            {
                                encryptedPwdToDump = CipherUtil
                                        .encrypt(valueStr);
                            }
                            catch (Exception e)
                            {
                                log.error("[Deployer][ConfigFileParam] Key = pwd.Fail to encrypt the password.");
                            }
                        }
                    }

                    if (element != null && !element.equals("") && valueStr != "" && !valueStr.equals("")
                            && element.equalsIgnoreCase("host"))
                    {
                        log.debug("[Deployer][ConfigFileParam] Key = "
                                + element + " Value=" + valueStr);
                        isHostSpecifiedinConfigFile = true;

                        hostValue = valueStr;
                    }

                    if (element != null && !element.equals("") && valueStr != "" && !valueStr.equals("")
                            && element.equalsIgnoreCase("port"))
                    {
                        log.debug("[Deployer][ConfigFileParam] Key = "
                                + element + " Value=" + valueStr);
                        isPortSpecifiedinConfigFile = true;

                        portValue = valueStr;
                    }

                    // ------- useSSL
                    if (element != null && !element.equals("") && valueStr != "" && !valueStr.equals("")
                            && element.equalsIgnoreCase("useSSL"))
                    {
                        // Any non-empty useSSL entry counts as given, but only true, in any case,
                        // turns SSL on. A value of false, or any other text, turns SSL off and
                        // also keeps the UseSSL command-line flag from being read.
                        isUseSSLSpecifiedinConfigFile = true;

                        if (valueStr != null && !valueStr.equals("")
                                && valueStr.equalsIgnoreCase("true"))
                        {
                            useSSL = true;
                        }
                        log.debug("[Deployer][ConfigFileParam] Key = "
                                + element + " Value=" + valueStr);
                    }

                    // ---- senderCert

                    if (element != null && !element.equals("") && valueStr != "" && !valueStr.equals("")
                            && element.equalsIgnoreCase("senderCert"))
                    {
                        log.debug("[Deployer][ConfigFileParam] Key = senderCert.Certificate is present but not shown.");
                        isSenderCertSpecifiedinConfigFile = true;

                        // Certificate and key values are stored as given; they reach paramMap only
                        // when SSL is on.
                        senderCert = valueStr;
                    }

                    // ---- caCert

                    if (element != null && !element.equals("") && valueStr != "" && !valueStr.equals("")
                            && element.equalsIgnoreCase("caCert"))
                    {
                        log.debug("[Deployer][ConfigFileParam] Key = caCert.Certificate is present but not shown.");
                        isCaCertSpecifiedinConfigFile = true;

                        caCert = valueStr;
                    }

                    // ---- PrivateKey

                    if (element != null && !element.equals("") && valueStr != "" && !valueStr.equals("")
                            && element.equalsIgnoreCase("privKey"))
                    {
                        log.debug("[Deployer][ConfigFileParam] Key = privKey.Private Key is present but not shown.");
                        isPrivateKeySpecifiedinConfigFile = true;

                        privKey = valueStr;
                    }
                }

                // Write the plain password back to the config file encrypted
                if (encryptedPwdToDump.length() > 0)
                {
                    // Only the pwd entry is replaced. store then writes the whole file again from
                    // the loaded entries plus a header comment, so the original comments, blank
                    // lines and key order are not kept.
                    configProperties.put("pwd", encryptedPwdToDump);
                    FileOutputStream configFileOutputStream = new FileOutputStream(
                            new File(configFilePath));

                    configProperties.store(configFileOutputStream, "Modified to encrypt pwd.");
                    configFileOutputStream.close();
                }
            }
            catch (FileNotFoundException fnfe)
            {
                // A missing config file is only logged, and validation carries on; the host, port
                // and user checks below then depend on the command line alone.
                log.error(fnfe.getMessage(), fnfe);
                log.debug("[Deployer] " + fnfe.getMessage());
            }
            catch (IOException ioe)
            {
                // A read or write failure is handled the same way. Settings read before the
                // failure keep their flags, so a rewrite that fails after loading still leaves the
                // loaded values in use.
                log.error(ioe.getMessage(), ioe);
                log.debug("[Deployer] " + ioe.getMessage());
            }
        }

        if (!isUseSSLSpecifiedinConfigFile)
        {
            // The command-line flag decides SSL only when the config file had no useSSL entry.
            useSSL = commandLine.hasOption(Args.UseSSL.getLongName());
        }

        if (useSSL)
        {
            // Under SSL, useSSL is stored as the string true, and the key and certificate checks
            // below apply.
            paramMap.put("useSSL", "true");
            // Without user or password, the private key and the sender
            // certificate are needed
            if (!isUserSpecifiedinConfigFile
                    && !commandLine.hasOption(Args.User.getLongName())
                    || !isPasswordSpecifiedinConfigFile
                    && !commandLine.hasOption(Args.Password.getLongName()))
            {
                // && binds tighter than ||, so the enclosing test reads: no user anywhere, or no
                // password anywhere. Missing either makes the private key and sender certificate
                // mandatory. A config-file key is used as is; otherwise the command-line value is
                // required, and a missing or empty one ends validation with -105.
                if (!isPrivateKeySpecifiedinConfigFile)
                {
                    privKey = commandLine
                            .getOptionValue(Args.privKey.getShortName());
                    if (privKey == null || privKey.equals(""))
                    {
                        report.setOperation(DeployerCLIMessages
                                .getString(DeployerCLIMessages.ERROR_PRIVKEY));
                        log.info("[5.59 - -105]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PRIVKEY));
                        // The status record is flagged as usage, and the private-key error message
                        // also becomes the report title.
                        addStatusRecordToReport(-105, "", true);
                        return -105;
                    }
                }
                if (privKey != null)
                {
                    paramMap.put("privKey", privKey);
                }

                // The sender certificate follows the same rule as the private key and fails with
                // -106 when neither the config file nor a non-empty command-line value supplies
                // it.
                if (!isSenderCertSpecifiedinConfigFile)
                {
                    senderCert = commandLine
                            .getOptionValue(Args.senderCert.getShortName());
                    if (senderCert == null
                            || senderCert.equals(""))
                    {
                        report.setOperation(DeployerCLIMessages
                                .getString(DeployerCLIMessages.ERROR_SENDERCERT));
                        log.info("[5.59 - -106]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SENDERCERT));
                        addStatusRecordToReport(-106, "", true);
                        return -106;
                    }
                }
                if (senderCert != null)
                {
                    paramMap.put("senderCert", senderCert);
                }
            }

            // The CA certificate is optional: a config value is always passed on, a command-line
            // value only when it is non-empty.
            if (!isCaCertSpecifiedinConfigFile)
            {
                caCert = commandLine.getOptionValue(Args.caCert
                        .getShortName());
                if (caCert != null && !caCert.equals(""))
                {
                    paramMap.put("caCert", caCert);
                }
            }
            else
            {
                paramMap.put("caCert", caCert);
            }
        }

        // The host must be specified for any operation
        if (!commandLine.hasOption(Args.Host.getLongName())
                && !isHostSpecifiedinConfigFile)
        {
            // Host is mandatory for every action, About included. It may come from the config file
            // or the command line, and a missing one ends validation with -100 under the host
            // error title.
            report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_HOST));
            log.info("[5.59 - -100]"
                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_HOST));
            log.debug("[Deployer] Into Host Checking if");
            addStatusRecordToReport(-100, "", true);
            return -100;
        }
        else
        {
            // The config host wins; the command-line value is read only when the file gave none.
            if (!isHostSpecifiedinConfigFile)
            {
                hostValue = commandLine.getOptionValue(Args.Host
                        .getShortName());
            }
        }

        if (!commandLine.hasOption(Args.Port.getLongName())
                && !isPortSpecifiedinConfigFile)
        {
            // Port follows the host rule, and a missing one gives -101.
            report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PORT));
            log.info("[5.59 - -101]"
                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PORT));
            log.debug("[Deployer] Into Port Checking if");
            addStatusRecordToReport(-101, "", true);
            return -101;
        }
        else
        {
            if (!isPortSpecifiedinConfigFile)
            {
                portValue = commandLine.getOptionValue(Args.Port
                        .getShortName());
            }
        }

        // The user is read when SSL is on or a user was given anywhere; under SSL it may stay null
        // when only the key and certificate authenticate. Otherwise validation stops with -102.
        if (useSSL || isUserSpecifiedinConfigFile
                || commandLine.hasOption(Args.User.getLongName()))
        {
            if (!isUserSpecifiedinConfigFile)
            {
                userValue = commandLine.getOptionValue(Args.User
                        .getShortName());
            }
        }
        else
        {
            if (!commandLine.hasOption(Args.User.getLongName())
                    && !isUserSpecifiedinConfigFile)
            {
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_USER));
                log.info("[5.59 - -102]"
                        + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_USER));
                addStatusRecordToReport(-102, "", true);
                return -102;
            }
        }

        // The password follows the user rule, except that with no password anywhere and no SSL the
        // user is asked for it on the console instead of failing.
        if (useSSL
                || commandLine.hasOption(Args.Password.getLongName())
                || isPasswordSpecifiedinConfigFile)
        {
            if (!isPasswordSpecifiedinConfigFile)
            {
                pwdValue = commandLine.getOptionValue(Args.Password
                        .getShortName());
            }
        }
        else
        {
            if (!commandLine.hasOption(Args.Password.getLongName())
                    && !isPasswordSpecifiedinConfigFile)
            {
                // Create a thread which will hide the input.
                MaskPassword hideThread = new MaskPassword();
                // The masking thread is started before the prompt; its hideInput flag is then set,
                // and its stopThread flag once the line has been read. The password passes through
                // the thread object and is read back from it.
                hideThread.start();
                BufferedReader in = new BufferedReader(
                        new InputStreamReader(System.in));
                hideThread.hideInput = true;
                try
                {
                    // The prompt goes straight to standard output, on its own line after a blank
                    // one, followed by a single space.
                    System.out.println("\nPassword:");
                    System.out.print(" ");
                    // readLine blocks until a line is entered; at end of input it returns null,
                    // and that null is what is handed on as the password.
                    hideThread.setPassword(in.readLine());
                    hideThread.stopThread = true;
                }
                catch (Exception e)
                {
                    // A read failure is wrapped in RuntimeException. parse catches only parse
                    // exceptions, so this propagates out of parse to its caller.
                    throw new RuntimeException(e);
                }
                pwdValue = hideThread.getPassword();
            }
        }

        log.debug("[Deployer] [Param Authentication] ");
        log.debug("[Deployer] "
                + "[Config File Parameters]isUserSpecifiedinConfigFile = "
                + isUserSpecifiedinConfigFile);
        log.debug("[Deployer] "
                + "[Config File Parameters]isPasswordSpecifiedinConfigFile = "
                + isPasswordSpecifiedinConfigFile);

        // The user name and the joined host and port go to the debug log; the password never does.
        log.debug("[Deployer] " + "Operation invoked by User " + userValue
                + " on Deployer "
                + IPAddressUtil.concatHostAndPortString(hostValue, portValue));

        // The connection settings are stored under the short option names for Host, Port, User and
        // Password, replacing any values left by an earlier action. Every service call for this
        // action reads them from paramMap.
        paramMap.put(Args.Host.getShortName(), hostValue);
        paramMap.put(Args.Port.getShortName(), portValue);
        paramMap.put(Args.User.getShortName(), userValue);
        paramMap.put(Args.Password.getShortName(), pwdValue);
        // Logged at debug level after the connection settings are added and before any
        // action-specific entries are set.
        printParamMap(paramMap);

        // -------------------- about ---------------------------------

        if (arg.getLongName().equals(Args.About.getLongName()))
        {
            // no more command line arguments to validate
            return 0;
        }

        // -------------------for List operation-------------------------------

        if (arg.getLongName().equalsIgnoreCase(Args.List.getLongName()))
        {
            // The candidate is read by its short name only. With no value, validation stops with
            // -959 before any candidate name is compared.
            String candidateValue = commandLine
                    .getOptionValue(Args.Candidate.getShortName());
            // A generic title is set first and is replaced below once the candidate is known.
            report.setOperation("List");

            if (candidateValue == null)
            {
                addStatusRecordToReport(-959, "", true);
                log.info("[5.59 - -959]"
                        + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_REQ_PARAM_CANDIDATE));
                return -959;
            }

            // Candidate Name exists verify whether it is one of the type
            // "project,build,map,dc,deploymentReport,buildReport,mapFile"

            if (candidateValue.equalsIgnoreCase("project")
                    || candidateValue.equalsIgnoreCase("build")
                    || candidateValue.equalsIgnoreCase("map")
                    || candidateValue.equalsIgnoreCase("dc")
                    || candidateValue.equalsIgnoreCase("deploymentReport")
                    || candidateValue.equalsIgnoreCase("buildReport")
                    || candidateValue.equalsIgnoreCase("mapFile"))
            {
                // Seven independent checks follow, and since the candidate names differ only one
                // can match. Each stores the canonical candidate spelling with packageStr, service
                // and serviceParameters, a comma-separated list of parameter names matching
                // entries put into paramMap.
                if (candidateValue.equalsIgnoreCase("project"))
                {
                    report.setOperation("List Projects");
                    log.info("["
                            + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                            + "] "
                            + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_LIST_PROJECTS));
                    // Listing projects needs nothing beyond the connection settings.
                    paramMap.put("packageStr", "wm.deployer.gui.UIProject");
                    paramMap.put("service", "listProjects");
                    paramMap.put("candidate", "project");

                    isValid = 0;
                }

                if (candidateValue.equalsIgnoreCase("build"))
                {
                    report.setOperation("List Builds");
                    log.info("["
                            + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                            + "] "
                            + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_LIST_BUILDS));
                    // The project is looked up by short name first. If that is null, a value under
                    // the long name gives -960, and no value at all gives -961. The same two-step
                    // lookup recurs throughout this method for project, build, dc, map and file
                    // options, each pair with its own codes.
                    String projectName = commandLine
                            .getOptionValue(Args.Project.getShortName());
                    if (projectName == null)
                    {
                        // Check for the long Name of the Project
                        projectName = commandLine.getOptionValue(Args.Project
                                .getLongName());
                        if (projectName != null)
                        {
                            addStatusRecordToReport(-960, "", true);
                            log.info("[5.59 - -960]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                            return -960;
                        }
                        else
                        {
                            addStatusRecordToReport(-961, "", true);
                            log.info("[5.59 - -961]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                            return -961;
                        }
                    }
                    // Both projectName and project receive the name, as in most branches here;
                    // serviceParameters lists only projectName.
                    paramMap.put("projectName", projectName);
                    paramMap.put("project", projectName);
                    paramMap.put("packageStr", "wm.deployer.gui.UIRelease");
                    paramMap.put("service", "listReleases");
                    paramMap.put("candidate", "build");
                    paramMap.put("serviceParameters", "projectName");

                    isValid = 0;
                }

                if (candidateValue.equalsIgnoreCase("map"))
                {
                    report.setOperation("List Maps");
                    log.info("["
                            + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                            + "] "
                            + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_LIST_MAPS));
                    String projectName = commandLine
                            .getOptionValue(Args.Project.getShortName());
                    // When the short-name lookup is null, this branch returns -960 when the
                    // long-name lookup is also null and -961 when it finds a value; the dc,
                    // deploymentReport and buildReport branches below do the same.
                    if (projectName == null)
                    {
                        projectName = commandLine.getOptionValue(Args.Project
                                .getLongName());
                        if (projectName == null)
                        {
                            addStatusRecordToReport(-960, "", true);
                            log.info("[5.59 - -960]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                            return -960;
                        }
                        else
                        {
                            addStatusRecordToReport(-961, "", true);
                            log.info("[5.59 - -961]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                            return -961;
                        }
                    }
                    paramMap.put("projectName", projectName);
                    paramMap.put("project", projectName);
                    paramMap.put("packageStr", "wm.deployer.gui.UITarget");
                    paramMap.put("service", "listProjectMapSets");
                    paramMap.put("candidate", "map");
                    paramMap.put("serviceParameters", "projectName");
                    isValid = 0;
                }

                if (candidateValue.equalsIgnoreCase("dc"))
                {
                    report.setOperation("List Deployment Candidates");
                    log.info("["
                            + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                            + "] "
                            + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_LIST_DEPLOYMENT_CANDIDATES));
                    String projectName = commandLine
                            .getOptionValue(Args.Project.getShortName());
                    if (projectName == null)
                    {
                        projectName = commandLine.getOptionValue(Args.Project
                                .getLongName());
                        if (projectName == null)
                        {
                            addStatusRecordToReport(-960, "", true);
                            log.info("[5.59 - -960]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                            return -960;
                        }
                        else
                        {
                            addStatusRecordToReport(-961, "", true);
                            log.info("[5.59 - -961]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                            return -961;
                        }
                    }
                    paramMap.put("projectName", projectName);
                    paramMap.put("project", projectName);
                    paramMap.put("packageStr", "wm.deployer.gui.UIDeployment");
                    paramMap.put("service", "listProjectDeployments");
                    paramMap.put("candidate", "dc");
                    paramMap.put("serviceParameters", "projectName");

                    isValid = 0;
                }

                // A deployment report listing needs the project and a deployment candidate name;
                // its service lists that candidate's reports in time order.
                if (candidateValue.equalsIgnoreCase("deploymentReport"))
                {
                    report.setOperation("List Deployment Reports");
                    log.info("["
                            + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                            + "] "
                            + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_LIST_DEPLOYMENT_REPORTS));
                    String projectName = commandLine
                            .getOptionValue(Args.Project.getShortName());
                    if (projectName == null)
                    {
                        projectName = commandLine.getOptionValue(Args.Project
                                .getLongName());
                        if (projectName == null)
                        {
                            addStatusRecordToReport(-960, "", true);
                            log.info("[5.59 - -960]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                            return -960;
                        }
                        else
                        {
                            addStatusRecordToReport(-961, "", true);
                            log.info("[5.59 - -961]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                            return -961;
                        }
                    }
                    // Now verify the deployment candidate name
                    String deploymentCandidate = commandLine
                            .getOptionValue(Args.DeploymentCandidate
                                    .getShortName());
                    // A missing candidate name ends validation with -966 or -967.
                    if (deploymentCandidate == null)
                    {
                        deploymentCandidate = commandLine
                                .getOptionValue(Args.Project.getLongName());
                        if (deploymentCandidate == null)
                        {
                            addStatusRecordToReport(-966, "", true);
                            log.info("[5.59 - -966]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_DC));
                            return -966;
                        }
                        else
                        {
                            addStatusRecordToReport(-967, "", true);
                            log.info("[5.59 - -967]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_DC));
                            return -967;
                        }
                    }
                    // Able to verify and hence storing the parameters
                    paramMap.put("candidate", "deploymentReport");
                    // The candidate name is stored as deploymentName, matching the
                    // serviceParameters list.
                    paramMap.put("projectName", projectName);
                    paramMap.put("project", projectName);
                    paramMap.put("deploymentName", deploymentCandidate);
                    paramMap.put("packageStr", "wm.deployer.gui.UIDeployment");
                    paramMap.put("service", "listDeploymentReportsChronologically");
                    paramMap.put("candidate", "deploymentReport");
                    paramMap.put("serviceParameters", "projectName,deploymentName");
                    isValid = 0;
                }

                // A build report listing needs the project and the build. getReleaseInfo returns
                // the build details and its report list in one result, and parse reads both from
                // it.
                if (candidateValue.equalsIgnoreCase("buildReport"))
                {
                    log.info("["
                            + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                            + "] "
                            + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_LIST_BUILD_REPORTS));
                    report.setOperation("List Build Reports");
                    String projectName = commandLine
                            .getOptionValue(Args.Project.getShortName());
                    if (projectName == null)
                    {
                        projectName = commandLine.getOptionValue(Args.Project
                                .getLongName());
                        if (projectName == null)
                        {
                            addStatusRecordToReport(-960, "", true);
                            log.info("[5.59 - -960]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                            return -960;
                        }
                        else
                        {
                            addStatusRecordToReport(-961, "", true);
                            log.info("[5.59 - -961]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                            return -961;
                        }
                    }
                    // Now verify the build name
                    String buildName = commandLine
                            .getOptionValue(Args.Build.getShortName());
                    // A missing build name ends validation with -964 or -965.
                    if (buildName == null)
                    {
                        buildName = commandLine.getOptionValue(Args.Project
                                .getLongName());
                        if (buildName == null)
                        {
                            addStatusRecordToReport(-964, "", true);
                            log.info("[5.59 - -964]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_BUILD));
                            return -964;
                        }
                        else
                        {
                            addStatusRecordToReport(-965, "", true);
                            log.info("[5.59 - -965]"
                                    + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_BUILD));
                            return -965;
                        }
                    }
                    // Able to verify and hence storing the parameters
                    paramMap.put("candidate", "buildReport");
                    paramMap.put("projectName", projectName);
                    paramMap.put("project", projectName);
                    // The build name is stored as releaseName, the name used in serviceParameters.
                    paramMap.put("releaseName", buildName);
                    paramMap.put("packageStr", "wm.deployer.gui.UIRelease");
                    paramMap.put("service", "getReleaseInfo");
                    paramMap.put("candidate", "buildReport");
                    paramMap.put("serviceParameters", "projectName,releaseName");
                    isValid = 0;
                }
                // Map files need no project: the service lists files whose type, passed through
                // fileType, is map.
                if (candidateValue.equalsIgnoreCase("mapFile"))
                {
                    report.setOperation("List Map Files");
                    log.info("["
                            + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                            + "] "
                            + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_LIST_MAPFILES));
                    paramMap.put("candidate", "mapFile");
                    paramMap.put("packageStr", "wm.deployer.gui.UITarget");
                    paramMap.put("service", "listFilesInReplicateInBound");
                    paramMap.put("fileType", "map");
                    paramMap.put("serviceParameters", "fileType");
                    isValid = 0;
                }
            }
            else
            {
                // Invalid candidate name specified
                addStatusRecordToReport(-968, "", true);
                // Any candidate outside the seven accepted names gives -968. The comparison
                // ignores case, so DC is accepted as dc, while a misspelled name is not.
                log.info("[5.59 - -968]"
                        + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_VALUE_FOR_CANDIDATE_IN_LIST_COMMAND));
                return -968;
            }
        }

        // ------------------------ for delete

        if (arg.getLongName().equalsIgnoreCase(Args.Delete.getLongName()))
        {
            // -project, -dc, -build, -map which one of these available
            if (commandLine.hasOption(Args.Project.getLongName())
                    && !commandLine.hasOption(Args.Build.getLongName())
                    && !commandLine.hasOption(Args.Map.getLongName())
                    && !commandLine
                            .hasOption(Args.DeploymentCandidate
                                    .getLongName()))
            {
                // The project branch runs only when no build, map or dc option is present, and
                // then deletes the project itself; with any of those options, the project names
                // the owner of the item removed instead.
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DELETE_PROJECT));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                        + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DELETE_PROJECT));
                String projectName = commandLine
                        .getOptionValue(Args.Project.getShortName());
                if (projectName == null)
                {
                    projectName = commandLine.getOptionValue(Args.Project
                            .getLongName());
                    if (projectName != null)
                    {
                        addStatusRecordToReport(-960, "", true);
                        log.info("[5.59 - -960]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                        return -960;
                    }
                    else
                    {
                        addStatusRecordToReport(-961, "", true);
                        log.info("[5.59 - -961]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                        return -961;
                    }
                }
                paramMap.put("projectName", projectName);
                paramMap.put("project", projectName);

                paramMap.put("packageStr", "wm.deployer.gui.UIProject");
                paramMap.put("service", "deleteProject");
                paramMap.put("serviceParameters", "projectName");
                isValid = 0;
            }
            // The build, map and dc branches are independent ifs, and each overwrites packageStr,
            // service and serviceParameters. With several of these options the last match decides:
            // -build with -map calls removeMapSetFromProject, and -build with -dc calls
            // removeDeploymentFromProject.
            if (commandLine.hasOption(Args.Build.getLongName()))
            {
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DELETE_BUILD));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                        + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DELETE_BUILD));
                String buildName = commandLine
                        .getOptionValue(Args.Build.getShortName());
                // A build option without a usable value gives -964 or -965; the project is then
                // checked as well.
                if (buildName == null)
                {
                    // Check for the long Name of the build
                    buildName = commandLine.getOptionValue(Args.Build
                            .getLongName());
                    if (buildName != null)
                    {
                        addStatusRecordToReport(-964, "", true);
                        log.info("[5.59 - -964]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_BUILD));
                        return -964;
                    }
                    else
                    {
                        addStatusRecordToReport(-965, "", true);
                        log.info("[5.59 - -965]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_BUILD));
                        return -965;
                    }
                }
                String projectName = commandLine
                        .getOptionValue(Args.Project.getShortName());
                if (projectName == null)
                {
                    // Check for the long Name of the Project
                    projectName = commandLine.getOptionValue(Args.Project
                            .getLongName());
                    if (projectName != null)
                    {
                        addStatusRecordToReport(-960, "", true);
                        log.info("[5.59 - -960]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                        return -960;
                    }
                    else
                    {
                        addStatusRecordToReport(-961, "", true);
                        log.info("[5.59 - -961]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                        return -961;
                    }
                }
                // The build is stored as releaseName, the name serviceParameters lists.
                paramMap.put("releaseName", buildName);

                paramMap.put("projectName", projectName);
                paramMap.put("project", projectName);

                paramMap.put("packageStr", "wm.deployer.gui.UIRelease");
                paramMap.put("service", "deleteRelease");
                paramMap.put("serviceParameters", "projectName,releaseName");
                isValid = 0;
            }
            if (commandLine.hasOption(Args.Map.getLongName()))
            {
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DELETE_MAP));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                        + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DELETE_MAP));
                String mapName = commandLine
                        .getOptionValue(Args.Map.getShortName());
                // A map option without a value gives -610 or -611 before the project is checked.
                if (mapName == null)
                {
                    // Check for the long Name of the Map option
                    mapName = commandLine.getOptionValue(Args.Map
                            .getLongName());
                    if (mapName != null)
                    {
                        addStatusRecordToReport(-610, "", true);
                        log.info("[5.59 - -610]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_MAP));
                        return -610;
                    }
                    else
                    {
                        addStatusRecordToReport(-611, "", true);
                        log.info("[5.59 - -611]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_MAP));
                        return -611;
                    }
                }
                String projectName = commandLine
                        .getOptionValue(Args.Project.getShortName());
                if (projectName == null)
                {
                    // Check for the long Name of the Project
                    projectName = commandLine.getOptionValue(Args.Project
                            .getLongName());
                    if (projectName != null)
                    {
                        addStatusRecordToReport(-960, "", true);
                        log.info("[5.59 - -960]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                        return -960;
                    }
                    else
                    {
                        addStatusRecordToReport(-961, "", true);
                        log.info("[5.59 - -961]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                        return -961;
                    }
                }
                // The map set name goes in as mapSetName, matching serviceParameters.
                paramMap.put("mapSetName", mapName);

                paramMap.put("projectName", projectName);
                paramMap.put("project", projectName);

                paramMap.put("packageStr", "wm.deployer.gui.UITarget");
                paramMap.put("service", "removeMapSetFromProject");
                paramMap.put("serviceParameters", "projectName,mapSetName");
                isValid = 0;
            }
            if (commandLine.hasOption(Args.DeploymentCandidate.getLongName()))
            {
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DELETE_DEPLOYMENT_CANDIDATE));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                        + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DELETE_DEPLOYMENT_CANDIDATE));
                String dcName = commandLine
                        .getOptionValue(Args.DeploymentCandidate
                                .getShortName());
                // The candidate name is checked before the project, so a command line missing both
                // reports the candidate error.
                if (dcName == null)
                {
                    // Check for the long Name of the deployment candidate
                    dcName = commandLine.getOptionValue(Args.DeploymentCandidate
                            .getLongName());
                    if (dcName != null)
                    {
                        addStatusRecordToReport(-966, "", true);
                        log.info("[5.59 - -966]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_DC));
                        return -966;
                    }
                    else
                    {
                        addStatusRecordToReport(-967, "", true);
                        log.info("[5.59 - -967]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_DC));
                        return -967;
                    }
                }
                String projectName = commandLine
                        .getOptionValue(Args.Project.getShortName());
                if (projectName == null)
                {
                    // Check for the long Name of the Project
                    projectName = commandLine.getOptionValue(Args.Project
                            .getLongName());
                    if (projectName != null)
                    {
                        addStatusRecordToReport(-960, "", true);
                        log.info("[5.59 - -960]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                        return -960;
                    }
                    else
                    {
                        addStatusRecordToReport(-961, "", true);
                        log.info("[5.59 - -961]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                        return -961;
                    }
                }
                paramMap.put("deploymentName", dcName);

                paramMap.put("projectName", projectName);
                paramMap.put("project", projectName);

                paramMap.put("packageStr", "wm.deployer.gui.UIDeployment");
                paramMap.put("service", "removeDeploymentFromProject");
                paramMap.put("serviceParameters", "projectName,deploymentName");

                isValid = 0;
            }
        }

        // =========================== for Create Operation ===========================

        if (arg.getLongName().equalsIgnoreCase(Args.Create.getLongName()))
        {
            // The build branch needs a build name and a project; the report file path is optional.
            if (commandLine.hasOption(Args.Build.getLongName()))
            {
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_CREATE_BUILD));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                        + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_CREATE_BUILD));
                String buildName = commandLine
                        .getOptionValue(Args.Build.getShortName());
                if (buildName == null)
                {
                    // Check for the long Name option
                    buildName = commandLine.getOptionValue(Args.Build
                            .getLongName());
                    if (buildName != null)
                    {
                        addStatusRecordToReport(-964, "", true);
                        log.info("[5.59 - -964]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_BUILD));
                        return -964;
                    }
                    else
                    {
                        addStatusRecordToReport(-965, "", true);
                        log.info("[5.59 - -965]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_BUILD));
                        return -965;
                    }
                }
                String projectName = commandLine
                        .getOptionValue(Args.Project.getShortName());
                if (projectName == null)
                {
                    // Check for the long Name of the Project
                    projectName = commandLine.getOptionValue(Args.Project
                            .getLongName());
                    if (projectName != null)
                    {
                        addStatusRecordToReport(-960, "", true);
                        log.info("[5.59 - -960]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                        return -960;
                    }
                    else
                    {
                        addStatusRecordToReport(-961, "", true);
                        log.info("[5.59 - -961]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                        return -961;
                    }
                }
                String reportFilePath = commandLine
                        .getOptionValue(Args.ReportFilePath.getShortName());
                // When neither name gives a report path, null is stored and still listed in
                // serviceParameters.
                if (reportFilePath == null)
                {
                    reportFilePath = commandLine
                            .getOptionValue(Args.ReportFilePath.getLongName());
                }

                paramMap.put("buildName", buildName);

                paramMap.put("projectName", projectName);
                paramMap.put("project", projectName);
                paramMap.put("reportFilePath", reportFilePath);

                paramMap.put("packageStr", "wm.deployer.UIExtractor");
                paramMap.put("service", "extractSource");
                paramMap.put("serviceParameters", "projectName,buildName,reportFilePath");
                isValid = 0;
            }
            // The dc branch needs the candidate name, the project and a map set; the build name is
            // optional.
            if (commandLine.hasOption(Args.DeploymentCandidate.getLongName()))
            {
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_CREATE_DEPLOYMENT_CANDIDATE));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                        + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_CREATE_DEPLOYMENT_CANDIDATE));
                String deploymentName = commandLine
                        .getOptionValue(Args.DeploymentCandidate
                                .getShortName());
                if (deploymentName == null)
                {
                    // Check for the long Name (dc) option
                    deploymentName = commandLine
                            .getOptionValue(Args.DeploymentCandidate
                                    .getLongName());
                    if (deploymentName != null)
                    {
                        addStatusRecordToReport(-966, "", true);
                        log.info("[5.59 - -966]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_DC));
                        return -604;
                    }
                    else
                    {
                        addStatusRecordToReport(-967, "", true);
                        log.info("[5.59 - -967]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_DC));
                        return -967;
                    }
                }
                String projectName = commandLine
                        .getOptionValue(Args.Project.getShortName());
                if (projectName == null)
                {
                    // Check for the long Name of the Project
                    projectName = commandLine.getOptionValue(Args.Project
                            .getLongName());
                    if (projectName != null)
                    {
                        addStatusRecordToReport(-960, "", true);
                        log.info("[5.59 - -960]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                        return -960;
                    }
                    else
                    {
                        addStatusRecordToReport(-961, "", true);
                        log.info("[5.59 - -961]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                        return -961;
                    }
                }
                // A missing build name is not an error here; null is stored as buildName.
                String buildName = commandLine
                        .getOptionValue(Args.Build.getShortName());
                if (buildName == null)
                {
                    // Check for the long Name of the build option
                    buildName = commandLine.getOptionValue(Args.Build
                            .getLongName());
                }

                String mapName = commandLine
                        .getOptionValue(Args.Map.getShortName());
                // The map set is required: no value gives -610 or -611.
                if (mapName == null)
                {
                    // Check for the long Name of the Map option
                    mapName = commandLine.getOptionValue(Args.Map
                            .getLongName());
                    if (mapName != null)
                    {
                        addStatusRecordToReport(-610, "", true);
                        log.info("[5.59 - -610]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_MAP));
                        return -610;
                    }
                    else
                    {
                        addStatusRecordToReport(-611, "", true);
                        log.info("[5.59 - -611]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_MAP));
                        return -611;
                    }
                }
                // All four names are passed, matching the serviceParameters list.
                paramMap.put("deploymentName", deploymentName);
                paramMap.put("buildName", buildName);
                paramMap.put("mapSetName", mapName);
                paramMap.put("projectName", projectName);
                paramMap.put("project", projectName);
                paramMap.put("packageStr", "wm.deployer.gui.UIDeployment");
                paramMap.put("service", "addDeploymentToProject");
                paramMap.put("serviceParameters", "projectName,buildName,deploymentName,mapSetName");
                isValid = 0;
            }
        }

        // ==================== Export Operation ==========================

        if (arg.getLongName().equalsIgnoreCase(Args.Export.getLongName()))
        {
            // Every export kind needs the project, so it is checked first with the usual -960 or
            // -961 codes.
            String projectName = commandLine
                    .getOptionValue(Args.Project.getShortName());
            if (projectName == null)
            {
                projectName = commandLine.getOptionValue(Args.Project
                        .getLongName());
                if (projectName != null)
                {
                    addStatusRecordToReport(-960, "", true);
                    log.info("[5.59 - -960]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                    return -960;
                }
                else
                {
                    addStatusRecordToReport(-961, "", true);
                    log.info("[5.59 - -961]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                    return -961;
                }
            }
            // The export kinds below are each tested with their own if. Each match overwrites
            // packageStr, service and serviceParameters, so with several options the last match in
            // the order project properties, build, delete spec, automator spec, map is the one
            // exported.
            boolean projectProperties = commandLine
                    .hasOption(Args.ProjectProperties.getShortName());

            // Export the project properties

            if (projectProperties)
            {
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_EXPORT_PROJECT_PROPERTIES));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                        + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_EXPORT_PROJECT_PROPERTIES));
                // doExport true is passed to getProjectInfo along with the project name.
                paramMap.put("projectName", projectName);
                paramMap.put("doExport", "true");
                paramMap.put("project", projectName);
                paramMap.put("packageStr", "wm.deployer.gui.UIProject");
                paramMap.put("service", "getProjectInfo");
                paramMap.put("serviceParameters", "projectName,doExport");
                isValid = 0;
            }

            if (commandLine.hasOption(Args.Build.getShortName()))
            {
                // overwrite is passed as the string true or false, and is false unless the
                // Overwrite option is present.
                String overwrite = "false";
                if (commandLine.hasOption(Args.Overwrite.getLongName()))
                {
                    log.debug("[Deployer] "
                            + "Export operation overwrite flag is true");
                    overwrite = "true";
                }

                // A build option without a value gives -964 or -965.
                String buildName = commandLine
                        .getOptionValue(Args.Build.getShortName());
                if (buildName == null)
                {
                    report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_EXPORT_BUILD));
                    log.info("["
                            + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                            + "] "
                            + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_EXPORT_BUILD));

                    buildName = commandLine.getOptionValue(Args.Build
                            .getLongName());
                    if (buildName != null)
                    {
                        addStatusRecordToReport(-964, "", true);
                        log.info("[5.59 - -964]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_BUILD));
                        return -964;
                    }
                    else
                    {
                        addStatusRecordToReport(-965, "", true);
                        log.info("[5.59 - -965]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_BUILD));
                        return -965;
                    }
                }

                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_EXPORT_BUILD));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_EXPORT_BUILD));

                paramMap.put("buildName", buildName);

                paramMap.put("projectName", projectName);
                paramMap.put("overwrite", overwrite);

                paramMap.put("project", projectName);
                paramMap.put("packageStr", "wm.deployer.gui.UIReplicate");
                paramMap.put("service", "exportBuild");
                paramMap.put("serviceParameters", "projectName,buildName,overwrite");
                isValid = 0;
            }

            if (commandLine.hasOption(Args.DeleteSpec.getShortName()))
            {
                report.setOperation(
                        DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_EXPORT_DELETE_SET_SPEC));
                log.info("[" + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                        + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_EXPORT_DELETE_SET_SPEC));
                paramMap.put("projectName", projectName);
                paramMap.put("packageStr", "wm.deployer.gui.UIProject");
                paramMap.put("service", "exportDeleteBundles");
                // deletionBundleFileExists is always the string false here.
                paramMap.put("deletionBundleFileExists", "false");
                paramMap.put("serviceParameters", "projectName,deletionBundleFileExists");

                isValid = 0;
            }

            if (commandLine.hasOption(Args.ProjectAutomatorSpec.getShortName()))
            {
                // Each of the five definition flags starts as the string false and becomes true
                // only when its option is present; all five go into serviceParameters whatever
                // their values.
                String exportAliasDefinition = "false";
                String exportDeploymentSetDefinition = "false";
                String exportBuildDefinition = "false";
                String exportMapDefinition = "false";
                String exportDeploymentCandidateDefinition = "false";

                // These info lines show whether the alias option is present under either name, and
                // then log the final flag values.
                log.info("~~~~~~~~~~"
                        + commandLine.hasOption(Args.ExportAliasDefinition
                                .getLongName()));
                log.info("~~~~~~~~~~"
                        + commandLine.hasOption(Args.ExportAliasDefinition
                                .getShortName()));

                if (commandLine.hasOption(Args.ExportAliasDefinition
                        .getLongName()))
                {
                    log.debug("[Deployer] "
                            + "ExportProjectAutomatorSpec operation exportAliasDefinition flag is true");
                    exportAliasDefinition = "true";
                }
                if (commandLine.hasOption(Args.ExportDeploymentSetDefinition
                        .getLongName()))
                {
                    log.debug("[Deployer] "
                            + "ExportProjectAutomatorSpec operation exportDeploymentSetDefinition flag is true");
                    exportDeploymentSetDefinition = "true";
                }
                if (commandLine.hasOption(Args.ExportBuildDefinition
                        .getLongName()))
                {
                    log.debug("[Deployer] "
                            + "ExportProjectAutomatorSpec operation exportBuildDefinition flag is true");
                    exportBuildDefinition = "true";
                }
                if (commandLine.hasOption(Args.ExportMapDefinition
                        .getLongName()))
                {
                    log.debug("[Deployer] "
                            + "ExportProjectAutomatorSpec operation exportMapDefinition flag is true");
                    exportMapDefinition = "true";
                }
                if (commandLine
                        .hasOption(Args.ExportDeploymentCandidateDefinition
                                .getLongName()))
                {
                    log.debug("[Deployer] "
                            + "ExportProjectAutomatorSpec operation exportDeploymentCandiateDefinition flag is true");
                    exportDeploymentCandidateDefinition = "true";
                }
                log.info("~~~~~~~~~~" + exportAliasDefinition);
                log.info("~~~~~~~~~~" + exportDeploymentSetDefinition);
                log.info("~~~~~~~~~~" + exportBuildDefinition);
                log.info("~~~~~~~~~~" + exportMapDefinition);
                log.info("~~~~~~~~~~" + exportDeploymentCandidateDefinition);
                report.setOperation(
                        DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_EXPORT_PROJECT_AUTOMATOR_SPEC));
                log.info("[" + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_EXPORT_PROJECT_AUTOMATOR_SPEC));

                paramMap.put("projectName", projectName);
                paramMap.put("packageStr", "wm.deployer.Util");
                paramMap.put("service", "exportProjectToProjectAutomatorSpecification");
                paramMap.put("exportAliasDefinition", exportAliasDefinition);
                paramMap.put("exportDeploymentSetDefinition", exportDeploymentSetDefinition);
                paramMap.put("exportBuildDefinition", exportBuildDefinition);
                paramMap.put("exportMapDefinition", exportMapDefinition);
                paramMap.put("exportDeploymentCandidateDefinition", exportDeploymentCandidateDefinition);
                paramMap.put("serviceParameters",
                        "projectName,exportAliasDefinition,exportDeploymentSetDefinition,exportBuildDefinition,exportMapDefinition,exportDeploymentCandidateDefinition");
                isValid = 0;
            }

            if (commandLine.hasOption(Args.Map.getShortName()))
            {
                // varsub selects the variable-substitution export over the plain map export; the
                // map name is read by the Map option's long name.
                boolean varsub = commandLine
                        .hasOption(Args.VarSub.getLongName());
                String mapName = commandLine.getOptionValue(Args.Map
                        .getLongName());
                if (mapName == null)
                {
                    mapName = commandLine.getOptionValue(Args.Map
                            .getLongName());
                    if (mapName != null)
                    {
                        addStatusRecordToReport(-611, "", true);
                        log.info("[5.59 - -611]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_MAP));
                        return -611;
                    }
                    else
                    {
                        addStatusRecordToReport(-610, "", true);
                        log.info("[5.59 - -610]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_MAP));
                        return -610;
                    }
                }

                if (varsub)
                {
                    report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_EXPORT_VARSUB_MAP));
                    log.info("[" + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                            + "] "
                            + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_EXPORT_VARSUB_MAP));

                    // Both map branches pass mapSetName and projectName; they differ only in
                    // package and service.
                    paramMap.put("mapSetName", mapName);
                    paramMap.put("projectName", projectName);

                    paramMap.put("project", projectName);
                    paramMap.put("packageStr", "wm.deployer.gui.UIVarsub");
                    paramMap.put("service", "exportVarsub1");
                    paramMap.put("serviceParameters", "mapSetName,projectName");
                }
                else
                {
                    report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_EXPORT_MAP));
                    log.info("[" + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                            + "] "
                            + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_EXPORT_MAP));

                    paramMap.put("mapSetName", mapName);
                    paramMap.put("projectName", projectName);

                    paramMap.put("project", projectName);
                    paramMap.put("packageStr", "wm.deployer.gui.UITarget");
                    paramMap.put("service", "exportMap");
                    paramMap.put("serviceParameters", "mapSetName,projectName");
                }
                isValid = 0;
            }
        }

        // ---------------------- get project properties ----------------------
        if (arg.getLongName().equalsIgnoreCase(
                Args.GetProjectProperties.getLongName()))
        {
            // Only the project name is needed; getFormattedProjectInfo returns the property map
            // that parse prints.
            report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_GET_PROJECT_PROPERTIES));
            log.info("["
                    + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                    + "] "
                    + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_GET_PROJECT_PROPERTIES));

            String projectName = commandLine
                    .getOptionValue(Args.Project.getShortName());
            if (projectName == null)
            {
                // Check for the long Name option
                projectName = commandLine.getOptionValue(Args.Project
                        .getLongName());
                if (projectName != null)
                {
                    addStatusRecordToReport(-960, "", true);
                    log.info("[5.59 - -960]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                    return -960;
                }
                else
                {
                    addStatusRecordToReport(-961, "", true);
                    log.info("[5.59 - -961]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                    return -961;
                }
            }
            paramMap.put("projectName", projectName);
            paramMap.put("project", projectName);
            paramMap.put("packageStr", "wm.deployer.gui.UIProject");
            paramMap.put("service", "getFormattedProjectInfo");
            paramMap.put("serviceParameters", "projectName");
            isValid = 0;
        }

        // ---------------------- simulate ----------------------
        if (arg.getLongName().equalsIgnoreCase(Args.Simulate.getLongName()))
        {
            // Simulation needs the project and the deployment candidate; the report file path is
            // optional and is stored even when null.
            report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_SIMULATE));
            log.info("["
                    + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                    + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_SIMULATE));

            String projectName = commandLine
                    .getOptionValue(Args.Project.getShortName());
            if (projectName == null)
            {
                projectName = commandLine.getOptionValue(Args.Project
                        .getLongName());
                if (projectName != null)
                {
                    addStatusRecordToReport(-960, "", true);
                    log.info("[5.59 - -960]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                    return -960;
                }
                else
                {
                    addStatusRecordToReport(-961, "", true);
                    log.info("[5.59 - -961]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                    return -961;
                }
            }
            String deploymentName = commandLine
                    .getOptionValue(Args.DeploymentCandidate.getShortName());
            if (deploymentName == null)
            {
                // Check for the equivalent long Name option
                deploymentName = commandLine
                        .getOptionValue(Args.DeploymentCandidate.getLongName());
                if (deploymentName != null)
                {
                    addStatusRecordToReport(-966, "", true);
                    log.info("[5.59 - -966]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_DC));
                    return -966;
                }
                else
                {
                    addStatusRecordToReport(-967, "", true);
                    log.info("[5.59 - -967]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_DC));
                    return -967;
                }
            }
            String reportFilePath = commandLine
                    .getOptionValue(Args.ReportFilePath.getShortName());
            if (reportFilePath == null)
            {
                reportFilePath = commandLine
                        .getOptionValue(Args.ReportFilePath.getLongName());
            }
            paramMap.put("projectName", projectName);
            paramMap.put("deploymentName", deploymentName);
            // This will be a deployment test.....
            paramMap.put("preDeployString", "true");

            paramMap.put("project", projectName);

            paramMap.put("reportFilePath", reportFilePath);

            paramMap.put("packageStr", "wm.deployer.UIDeployer");
            paramMap.put("service", "deployToTargets");
            // serviceParameters names project rather than projectName, and the project key holds
            // the same name.
            paramMap.put("serviceParameters", "project,deploymentName,preDeployString,reportFilePath");
            isValid = 0;
        }

        // ---------------------- deploy ----------------------
        if (arg.getLongName().equalsIgnoreCase(Args.Deploy.getLongName()))
        {
            // Deploy validates like simulate, but adds a force flag and sends preDeployString
            // false.
            report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DEPLOY));
            log.info("["
                    + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                    + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DEPLOY));

            String projectName = commandLine
                    .getOptionValue(Args.Project.getShortName());
            if (projectName == null)
            {
                projectName = commandLine.getOptionValue(Args.Project
                        .getLongName());
                if (projectName != null)
                {
                    addStatusRecordToReport(-960, "", true);
                    log.info("[5.59 - -960]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                    return -960;
                }
                else
                {
                    addStatusRecordToReport(-961, "", true);
                    log.info("[5.59 - -961]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                    return -961;
                }
            }
            String deploymentName = commandLine
                    .getOptionValue(Args.DeploymentCandidate.getShortName());
            if (deploymentName == null)
            {
                // Check for the equivalent long Name option
                deploymentName = commandLine
                        .getOptionValue(Args.DeploymentCandidate.getLongName());
                if (deploymentName != null)
                {
                    addStatusRecordToReport(-966, "", true);
                    log.info("[5.59 - -966]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_DC));
                    return -966;
                }
                else
                {
                    addStatusRecordToReport(-967, "", true);
                    log.info("[5.59 - -967]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_DC));
                    return -967;
                }
            }
            String reportFilePath = commandLine
                    .getOptionValue(Args.ReportFilePath.getShortName());
            if (reportFilePath == null)
            {
                reportFilePath = commandLine
                        .getOptionValue(Args.ReportFilePath.getLongName());
            }
            // force is always put: the string true only when the Force option is present, false
            // otherwise, and it is listed in serviceParameters.
            if (commandLine.hasOption(Args.Force.getShortName()))
            {
                log.info(DeployerCLIMessages.getString(DeployerCLIMessages.FORCE_TRUE));
                paramMap.put("force", "true");
            }
            else
            {
                paramMap.put("force", "false");
            }
            paramMap.put("projectName", projectName);
            paramMap.put("deploymentName", deploymentName);
            paramMap.put("preDeployString", "false");

            paramMap.put("project", projectName);

            paramMap.put("reportFilePath", reportFilePath);

            paramMap.put("packageStr", "wm.deployer.UIDeployer");
            paramMap.put("service", "deployToTargets");
            paramMap.put("serviceParameters", "project,deploymentName,preDeployString,force,reportFilePath");
            isValid = 0;
        }

        // ---------------------- extract ----------------------

        if (arg.getLongName().equalsIgnoreCase(Args.Extract.getLongName()))
        {
            report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_EXTRACT));
            log.info("["
                    + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                    + "] "
                    + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_EXTRACT));

            // The repository server alias and extraction set are read by short name only, with no
            // long-name fallback, so a missing value gives -977 or -976 directly.
            String reposerverName = commandLine
                    .getOptionValue(Args.RepoServer.getShortName());
            if (reposerverName == null)
            {
                // the repository server alias is missing
                addStatusRecordToReport(-977, "", true);
                log.info("[5.59 - -977]"
                        + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_REPOSERVER));
                return -977;
            }

            // The extraction set name must be there in the command line
            String extSetName = commandLine
                    .getOptionValue(Args.ExtractionSet.getShortName());
            if (extSetName == null)
            {
                addStatusRecordToReport(-976, "", true);
                log.info("[5.59 - -976]"
                        + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_EXTRACTION_SET));
                return -976;
            }

            // Record the extraction in a project meant for extraction

            paramMap.put("projectName", "ExtractorProject");
            // The extraction set goes in as bundleName and the repository server as csAliasName.
            paramMap.put("bundleName", extSetName);
            paramMap.put("csAliasName", reposerverName);
            paramMap.put("packageStr", "wm.deployer.gui.UICSExtractor");
            paramMap.put("service", "extractAssetsToRepository");
            paramMap.put("serviceParameters", "runtimeServerAlias,projectName,bundleName,csAliasName");
            isValid = 0;
        }

        // ---------------------- checkpoint ----------------------
        if (arg.getLongName().equalsIgnoreCase(Args.Checkpoint.getLongName()))
        {
            // Checkpoint needs the project and the deployment candidate, with an optional report
            // file path; it calls createCheckpoint.
            report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_CHECKPOINT));
            log.info("["
                    + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                    + "] "
                    + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_CHECKPOINT));

            String projectName = commandLine
                    .getOptionValue(Args.Project.getShortName());
            if (projectName == null)
            {
                projectName = commandLine.getOptionValue(Args.Project
                        .getLongName());
                if (projectName != null)
                {
                    addStatusRecordToReport(-960, "", true);
                    log.info("[5.59 - -960]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                    return -960;
                }
                else
                {
                    addStatusRecordToReport(-961, "", true);
                    log.info("[5.59 - -961]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                    return -961;
                }
            }
            String deploymentName = commandLine
                    .getOptionValue(Args.DeploymentCandidate.getShortName());
            if (deploymentName == null)
            {
                // Check for the equivalent long Name option
                deploymentName = commandLine
                        .getOptionValue(Args.DeploymentCandidate.getLongName());
                if (deploymentName != null)
                {
                    addStatusRecordToReport(-966, "", true);
                    log.info("[5.59 - -966]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_DC));
                    return -966;
                }
                else
                {
                    addStatusRecordToReport(-967, "", true);
                    log.info("[5.59 - -967]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_DC));
                    return -967;
                }
            }
            String reportFilePath = commandLine
                    .getOptionValue(Args.ReportFilePath.getShortName());
            if (reportFilePath == null)
            {
                reportFilePath = commandLine
                        .getOptionValue(Args.ReportFilePath.getLongName());
            }
            paramMap.put("projectName", projectName);
            paramMap.put("deploymentName", deploymentName);

            paramMap.put("project", projectName);

            paramMap.put("reportFilePath", reportFilePath);
            paramMap.put("packageStr", "wm.deployer.gui.UICheckpoint");
            paramMap.put("service", "createCheckpoint");
            paramMap.put("serviceParameters", "projectName,deploymentName,reportFilePath");
            isValid = 0;
        }

        // ---------------------- rollback ----------------------
        if (arg.getLongName().equalsIgnoreCase(Args.Rollback.getLongName()))
        {
            // Rollback takes the same options as checkpoint and calls rollbackToCheckpoint.
            report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_ROLLBACK));
            log.info("["
                    + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                    + "] "
                    + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_ROLLBACK));

            String projectName = commandLine
                    .getOptionValue(Args.Project.getShortName());
            if (projectName == null)
            {
                projectName = commandLine.getOptionValue(Args.Project
                        .getLongName());
                if (projectName != null)
                {
                    addStatusRecordToReport(-960, "", true);
                    log.info("[5.59 - -960]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                    return -960;
                }
                else
                {
                    addStatusRecordToReport(-961, "", true);
                    log.info("[5.59 - -961]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                    return -961;
                }
            }
            String deploymentName = commandLine
                    .getOptionValue(Args.DeploymentCandidate.getShortName());
            if (deploymentName == null)
            {
                // Check for the equivalent long Name option
                deploymentName = commandLine
                        .getOptionValue(Args.DeploymentCandidate.getLongName());
                if (deploymentName != null)
                {
                    addStatusRecordToReport(-966, "", true);
                    log.info("[5.59 - -966]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_DC));
                    return -966;
                }
                else
                {
                    addStatusRecordToReport(-967, "", true);
                    log.info("[5.59 - -967]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_DC));
                    return -967;
                }
            }

            String reportFilePath = commandLine
                    .getOptionValue(Args.ReportFilePath.getShortName());
            if (reportFilePath == null)
            {
                reportFilePath = commandLine
                        .getOptionValue(Args.ReportFilePath.getLongName());
            }
            paramMap.put("projectName", projectName);
            paramMap.put("deploymentName", deploymentName);

            paramMap.put("project", projectName);

            paramMap.put("reportFilePath", reportFilePath);

            paramMap.put("packageStr", "wm.deployer.gui.UICheckpoint");
            paramMap.put("service", "rollbackToCheckpoint");
            paramMap.put("serviceParameters", "projectName,deploymentName,reportFilePath");
            isValid = 0;
        }

        // ---------------------- describe ----------------------
        if (arg.getLongName().equalsIgnoreCase(Args.Describe.getLongName()))
        {
            // The candidate, build and build-file values are first read by short name.
            String deploymentName = commandLine
                    .getOptionValue(Args.DeploymentCandidate.getShortName());
            String buildName = commandLine
                    .getOptionValue(Args.Build.getShortName());
            String buildFile = commandLine
                    .getOptionValue(Args.BuildFile.getShortName());

            // Only when all three are null are the long names tried in turn: a candidate value
            // gives -966, a build value -964, a build-file value -950, and none at all -943.
            if (deploymentName == null && buildName == null
                    && buildFile == null)
            {
                deploymentName = commandLine
                        .getOptionValue(Args.DeploymentCandidate.getLongName());
                if (deploymentName != null)
                {
                    addStatusRecordToReport(-966, "", true);
                    log.info("[5.59 - -966]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_DC));
                    return -966;
                }
                buildName = commandLine.getOptionValue(Args.Build
                        .getLongName());
                if (buildName != null)
                {
                    addStatusRecordToReport(-964, "", true);
                    log.info("[5.59 - -964]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_BUILD));
                    return -964;
                }
                buildFile = commandLine.getOptionValue(Args.BuildFile
                        .getLongName());
                if (buildFile != null)
                {
                    addStatusRecordToReport(-950, "", true);
                    log.info("[5.59 - -950]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_BUILDFILE));
                    return -950;
                }
                addStatusRecordToReport(-943, "", true);
                log.info("[5.59 - -943]"
                        + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_DC_OR_BUILD_OR_BUILDFILE));
                return -943;
            }
            // The three branches are independent, so several may run. Each overwrites candidate,
            // service and serviceParameters, and the last one wins: buildFile over build, build
            // over the candidate.
            if (deploymentName != null)
            {
                // Means describe deployment operation
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DESCRIBE_DEPLOYMENT_CANDIDATE));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                        + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DESCRIBE_DEPLOYMENT_CANDIDATE));

                String projectName = commandLine
                        .getOptionValue(Args.Project.getShortName());
                if (projectName == null)
                {
                    projectName = commandLine.getOptionValue(Args.Project
                            .getLongName());
                    if (projectName != null)
                    {
                        addStatusRecordToReport(-960, "", true);
                        log.info("[5.59 - -960]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                        return -960;
                    }
                    else
                    {
                        addStatusRecordToReport(-961, "", true);
                        log.info("[5.59 - -961]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                        return -961;
                    }
                }
                // candidate dc tells parse to print the deployment details and then list the
                // candidate's reports.
                paramMap.put("candidate", "dc");
                paramMap.put("projectName", projectName);
                paramMap.put("deploymentName", deploymentName);

                paramMap.put("project", projectName);
                paramMap.put("packageStr", "wm.deployer.gui.UIDeployment");
                paramMap.put("service", "getDeployment");
                paramMap.put("serviceParameters", "projectName,deploymentName");
                isValid = 0;
            }
            if (buildName != null)
            {
                String projectName = commandLine
                        .getOptionValue(Args.Project.getShortName());
                if (projectName == null)
                {
                    projectName = commandLine.getOptionValue(Args.Project
                            .getLongName());
                    if (projectName != null)
                    {
                        addStatusRecordToReport(-960, "", true);
                        log.info("[5.59 - -960]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                        return -960;
                    }
                    else
                    {
                        addStatusRecordToReport(-961, "", true);
                        log.info("[5.59 - -961]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                        return -961;
                    }
                }

                // The VarSub option adds varsub true and extends serviceParameters; without it the
                // parameter list has no varsub entry.
                boolean varsub = commandLine
                        .hasOption(Args.VarSub.getShortName());

                paramMap.put("candidate", "build");
                paramMap.put("projectName", projectName);
                paramMap.put("buildName", buildName);

                paramMap.put("project", projectName);

                // describeType separates a build stored in the project from a build archive file;
                // both use describeBuild.
                paramMap.put("describeType", "build");
                paramMap.put("packageStr", "wm.deployer.gui.UIReplicate");
                paramMap.put("service", "describeBuild");

                // The variable substitutions can also be described

                if (varsub)
                {
                    report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DESCRIBE_VARSUB_BUILD));
                    log.info("["
                            + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                            + "] "
                            + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DESCRIBE_VARSUB_BUILD));
                    paramMap.put("varsub", "true");
                    paramMap.put("serviceParameters", "projectName,buildName,describeType,varsub");
                }
                else
                {
                    report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DESCRIBE_BUILD));
                    log.info("["
                            + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                            + "] "
                            + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DESCRIBE_BUILD));
                    paramMap.put("serviceParameters", "projectName,buildName,describeType");
                }

                isValid = 0;
            }
            if (buildFile != null)
            {
                String projectName = commandLine
                        .getOptionValue(Args.Project.getShortName());
                if (projectName == null)
                {
                    projectName = commandLine.getOptionValue(Args.Project
                            .getLongName());
                    if (projectName != null)
                    {
                        addStatusRecordToReport(-960, "", true);
                        log.info("[5.59 - -960]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                        return -960;
                    }
                    else
                    {
                        addStatusRecordToReport(-961, "", true);
                        log.info("[5.59 - -961]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                        return -961;
                    }
                }
                // The literal title set here is replaced by one of the two message titles just
                // below.
                report.setOperation("Describe Build Archive File");

                paramMap.put("candidate", "buildFile");
                paramMap.put("projectName", projectName);
                paramMap.put("project", projectName);
                // The archive path goes in as buildName, which parse later reads back for the
                // header row.
                paramMap.put("buildName", buildFile);

                paramMap.put("describeType", "buildFile");
                paramMap.put("packageStr", "wm.deployer.gui.UIReplicate");
                paramMap.put("service", "describeBuild");
                boolean varsub = commandLine
                        .hasOption(Args.VarSub.getShortName());
                if (varsub)
                {
                    report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DESCRIBE_VARSUB_BUILD_ARCHIVE_FILE));
                    log.info("["
                            + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                            + "] "
                            + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DESCRIBE_VARSUB_BUILD_ARCHIVE_FILE));
                    paramMap.put("varsub", "true");
                    paramMap.put("serviceParameters", "projectName,buildName,describeType,varsub");
                }
                else
                {
                    report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DESCRIBE_BUILD_ARCHIVE_FILE));
                    log.info("["
                            + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                            + "] "
                            + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_DESCRIBE_BUILD_ARCHIVE_FILE));
                    paramMap.put("serviceParameters", "projectName,buildName,describeType");
                }
                isValid = 0;
            }
        }

        // ---------------------- import ----------------------
        if (arg.getLongName().equalsIgnoreCase(Args.Import.getLongName()))
        {
            // The build-file branch needs only the file path; no project is required.
            if (commandLine.hasOption(Args.BuildFile.getShortName()))
            {
                String buildFile = commandLine
                        .getOptionValue(Args.BuildFile.getShortName());
                if (buildFile == null)
                {
                    buildFile = commandLine.getOptionValue(Args.BuildFile
                            .getLongName());
                    if (buildFile != null)
                    {
                        addStatusRecordToReport(-950, "", true);
                        log.info("[5.59 - -950]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_BUILDFILE));
                        return -950;
                    }
                    else
                    {
                        addStatusRecordToReport(-951, "", true);
                        log.info("[5.59 - -951]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_BUILDFILE));
                        return -951;
                    }
                }

                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_IMPORT_BUILD));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                        + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_IMPORT_BUILD));
                // The file path is stored as buildName for importBuild.
                paramMap.put("buildName", buildFile);
                paramMap.put("packageStr", "wm.deployer.gui.UIReplicate");
                paramMap.put("service", "importBuild");
                paramMap.put("serviceParameters", "buildName");
                isValid = 0;
            }

            if (commandLine.hasOption(Args.DeleteSpec.getShortName()))
            {
                // A delete-spec option without a value gives -608 or -609, the same codes as for a
                // map file.
                String deleteSpecFile = commandLine.getOptionValue(Args.DeleteSpec
                        .getShortName());
                if (deleteSpecFile == null)
                {
                    deleteSpecFile = commandLine.getOptionValue(Args.DeleteSpec
                            .getLongName());
                    if (deleteSpecFile != null)
                    {
                        addStatusRecordToReport(-608, "", true);
                        log.info("[5.59 - -608]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_MAPFILE));
                        return -608;
                    }
                    else
                    {
                        addStatusRecordToReport(-609, "", true);
                        log.info("[5.59 - -609]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_MAPFILE));
                        return -609;
                    }
                }
                String project = commandLine.getOptionValue(Args.Project
                        .getShortName());

                // The project is demanded only when a non-empty file was given and the short-name
                // project value is null or empty; then a long-name value gives -960, and none
                // gives -961.
                if (deleteSpecFile != null && !deleteSpecFile.equals("")
                        && (project == null || project.equals("")))
                {
                    project = commandLine.getOptionValue(Args.Project
                            .getLongName());
                    if (project != null)
                    {
                        addStatusRecordToReport(-960, "", true);
                        log.info("[5.59 - -960]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                        return -960;
                    }
                    else
                    {
                        addStatusRecordToReport(-961, "", true);
                        log.info("[5.59 - -961]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                        return -961;
                    }
                }

                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_IMPORT_DELETE_SET_SPEC));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                        + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_IMPORT_DELETE_SET_SPEC));
                // The file path goes in as fileName; projectName may be null when the file value
                // was empty.
                paramMap.put("projectName", project);
                paramMap.put("fileName", deleteSpecFile);
                paramMap.put("packageStr", "wm.deployer.gui.UIProject");
                paramMap.put("service", "importDeleteBundles");
                paramMap.put("serviceParameters", "fileName,projectName");
                isValid = 0;
            }

            // A map-file import needs a project and passes overwrite, which is false unless the
            // Overwrite option is present.
            if (commandLine.hasOption(Args.MapFile.getShortName()))
            {
                String overwrite = "false";
                if (commandLine.hasOption(Args.Overwrite.getLongName()))
                {
                    log.debug("[Deployer] "
                            + "Export operation overwrite flag is true");
                    overwrite = "true";
                }

                String mapFile = commandLine.getOptionValue(Args.MapFile
                        .getShortName());
                if (mapFile == null)
                {
                    mapFile = commandLine.getOptionValue(Args.MapFile
                            .getLongName());
                    if (mapFile != null)
                    {
                        addStatusRecordToReport(-608, "", true);
                        log.info("[5.59 - -608]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_MAPFILE));
                        return -608;
                    }
                    else
                    {
                        addStatusRecordToReport(-609, "", true);
                        log.info("[5.59 - -609]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_MAPFILE));
                        return -609;
                    }
                }
                String project = commandLine.getOptionValue(Args.Project
                        .getShortName());

                if (mapFile != null && !mapFile.equals("")
                        && (project == null || project.equals("")))
                {
                    project = commandLine.getOptionValue(Args.Project
                            .getLongName());
                    if (project != null)
                    {
                        addStatusRecordToReport(-960, "", true);
                        log.info("[5.59 - -960]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                        return -960;
                    }
                    else
                    {
                        addStatusRecordToReport(-961, "", true);
                        log.info("[5.59 - -961]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                        return -961;
                    }
                }

                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_IMPORT_MAP));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                        + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_IMPORT_MAP));
                paramMap.put("projectName", project);
                paramMap.put("importFileName", mapFile);
                paramMap.put("overwrite", overwrite);
                paramMap.put("packageStr", "wm.deployer.gui.UITarget");
                paramMap.put("service", "importMap");
                paramMap.put("serviceParameters", "importFileName,projectName,overwrite");
                isValid = 0;
            }

            // The variable-substitution import is keyed on the VarSub option, read by long name;
            // it needs the file, the map set name and the project.
            boolean varsub = commandLine.hasOption(Args.VarSub.getLongName());

            if (varsub)
            {
                String varSubFile = commandLine
                        .getOptionValue(Args.VarSubFile.getShortName());
                if (varSubFile == null)
                {
                    varSubFile = commandLine.getOptionValue(Args.MapFile
                            .getLongName());
                    if (varSubFile != null)
                    {
                        addStatusRecordToReport(-608, "", true);
                        log.info("[5.59 - -973]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_UNKNOWN_ERROR));
                        return -608;
                    }
                    else
                    {
                        addStatusRecordToReport(-609, "", true);
                        log.info("[5.59 - -973]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_UNKNOWN_ERROR));
                        return -609;
                    }
                }
                // A missing map set name ends validation with -608 or -609.
                String mapSetName = commandLine.getOptionValue(Args.Map
                        .getShortName());
                if (mapSetName == null)
                {
                    mapSetName = commandLine.getOptionValue(Args.Map
                            .getLongName());
                    if (mapSetName != null)
                    {
                        addStatusRecordToReport(-608, "", true);
                        log.info("[5.59 - -610]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_MAP));
                        return -608;
                    }
                    else
                    {
                        addStatusRecordToReport(-609, "", true);
                        log.info("[5.59 - -611]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_MAP));
                        return -609;
                    }
                }
                String project = commandLine.getOptionValue(Args.Project
                        .getShortName());

                // The project is required only when both the file and the map set name are
                // non-empty and the short-name project value is missing.
                if (varSubFile != null && !varSubFile.equals("")
                        && mapSetName != null
                        && !mapSetName.equals("")
                        && (project == null || project.equals("")))
                {
                    project = commandLine.getOptionValue(Args.Project
                            .getLongName());
                    if (project != null)
                    {
                        addStatusRecordToReport(-960, "", true);
                        log.info("[5.59 - -960]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                        return -960;
                    }
                    else
                    {
                        addStatusRecordToReport(-961, "", true);
                        log.info("[5.59 - -961]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                        return -961;
                    }
                }

                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_IMPORT_VARSUB_MAP));
                log.info("[" + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                        + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_IMPORT_VARSUB_MAP));
                paramMap.put("projectName", project);

                paramMap.put("project", project);

                paramMap.put("importFileName", varSubFile);
                paramMap.put("mapSetName", mapSetName);
                // The map set name is stored under both mapSetName and deploymentMapName; only
                // mapSetName appears in serviceParameters.
                paramMap.put("deploymentMapName", mapSetName);
                paramMap.put("packageStr", "wm.deployer.gui.UIVarsub");
                paramMap.put("service", "importVarsub1");
                paramMap.put("serviceParameters", "importFileName,projectName,mapSetName");
                isValid = 0;
            }
        }

        // ---------------------- set project properties ----------------------
        if (arg.getLongName()
                .equalsIgnoreCase(Args.SetProjectProperties.getLongName()))
        {
            // Setting properties needs the project and the path of a properties file; the file
            // itself is read by parse, not here.
            report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_SET_PROJECT_PROPERTIES));
            log.info("["
                    + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                    + "] "
                    + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_SET_PROJECT_PROPERTIES));

            String projectName = commandLine
                    .getOptionValue(Args.Project.getShortName());
            if (projectName == null)
            {
                // Check for the long Name option
                projectName = commandLine.getOptionValue(Args.Project
                        .getLongName());
                if (projectName != null)
                {
                    addStatusRecordToReport(-960, "", true);
                    log.info("[5.59 - -960]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                    return -960;
                }
                else
                {
                    addStatusRecordToReport(-961, "", true);
                    log.info("[5.59 - -961]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                    return -961;
                }
            }

            // The properties file path is read by short name; without it validation ends with -812
            // or -813.
            String projectFile = commandLine
                    .getOptionValue(Args.ProjectFile.getShortName());
            if (projectFile == null)
            {
                projectFile = commandLine.getOptionValue(Args.Project
                        .getLongName());
                if (projectFile != null)
                {
                    addStatusRecordToReport(-812, "", true);
                    log.info("[5.59 - -812]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECTFILE));
                    return -812;
                }
                else
                {
                    addStatusRecordToReport(-813, "", true);
                    log.info("[5.59 - -813]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECTFILE));
                    return -813;
                }
            }

            paramMap.put("projectFile", projectFile);
            paramMap.put("packageStr", "wm.deployer.gui.UIProject");
            paramMap.put("service", "updateProject");
            paramMap.put("projectName", projectName);
            // serviceParameters starts as projectName only; parse appends each property key from
            // the file before calling the service.
            paramMap.put("serviceParameters", "projectName");
            isValid = 0;
        }

        // ---------------------- show report ----------------------
        if (arg.getLongName().equalsIgnoreCase(Args.ShowReport.getLongName()))
        {
            // Show-report needs the candidate type, the project, an id, and a build or deployment
            // candidate name; a missing candidate type gives -959.
            String candidateValue = commandLine
                    .getOptionValue(Args.Candidate.getShortName());
            boolean isBuild = false;
            if (candidateValue == null)
            {
                addStatusRecordToReport(-959, "", true);
                log.info("[5.59 - -959]"
                        + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_REQ_PARAM_CANDIDATE));
                return -959;
            }

            // Only deploymentreport and buildreport are accepted, compared without case, so
            // buildReport and BUILDREPORT both work; anything else gives -969.
            if (!(candidateValue.equalsIgnoreCase("deploymentreport"))
                    && !(candidateValue.equalsIgnoreCase("buildreport")))
            {
                // Invalid candidate name
                addStatusRecordToReport(-969, "", true);
                log.info("[5.59 - -969]"
                        + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_VALUE_FOR_CANDIDATE_IN_SHOWREPORT_COMMAND));
                return -969;
            }

            if (candidateValue.equalsIgnoreCase("buildreport"))
            {
                isBuild = true;
            }

            // Now check for the project name
            String projectName = commandLine
                    .getOptionValue(Args.Project.getShortName());
            // A missing project gives -960 or -961, checked before the id.
            if (projectName == null)
            {
                projectName = commandLine.getOptionValue(Args.Id
                        .getLongName());
                if (projectName != null)
                {
                    addStatusRecordToReport(-960, "", true);
                    log.info("[5.59 - -960]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                    return -960;
                }
                else
                {
                    addStatusRecordToReport(-961, "", true);
                    log.info("[5.59 - -961]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                    return -961;
                }
            }

            // Check for the existence/non existence of the id parameter
            String id = commandLine.getOptionValue(Args.Id.getShortName());
            // A missing id ends validation with -962 or -963.
            if (id == null)
            {
                // Check for the long Name option
                id = commandLine.getOptionValue(Args.Id.getLongName());
                if (id != null)
                {
                    addStatusRecordToReport(-962, "", true);
                    log.info("[5.59 - -962]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_ID));
                    return -962;
                }
                else
                {
                    addStatusRecordToReport(-963, "", true);
                    log.info("[5.59 - -963]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_ID));
                    return -963;
                }
            }

            // Now parse the id string into an integer element
            int i_id = -1;
            try
            {
                // The id is parsed as a decimal int and lowered by one before it is sent, so id 1
                // becomes 0 and id 3 becomes 2, while id 0 would be sent as -1. Text that is not
                // an int, such as 2a or an empty string, gives -975.
                i_id = Integer.parseInt(id);

                // Downward shift it by 1
                i_id--;
            }
            catch (NumberFormatException ne)
            {
                // Not convertible to number
                addStatusRecordToReport(-975, "", true);
                log.info("[5.59 - -975]"
                        + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_STRING_THAN_INT_FOR_ID));
                return -975;
            }

            // Stored back as a string, as are all values this class puts into paramMap.
            paramMap.put("id", i_id + "");

            // Now based upon the build or deployment candidate name
            // put parameters in parameter map accordingly

            if (isBuild)
            {
                // For a build report the build name is required; a missing one gives -964 or -965.
                String buildName = commandLine.getOptionValue(Args.Build
                        .getShortName());
                if (buildName == null)
                {
                    buildName = commandLine.getOptionValue(Args.Build
                            .getLongName());
                    if (buildName != null)
                    {
                        addStatusRecordToReport(-964, "", true);
                        log.info("[5.59 - -964]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_BUILD));
                        return -964;
                    }
                    else
                    {
                        addStatusRecordToReport(-965, "", true);
                        log.info("[5.59 - -965]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_BUILD));
                        return -965;
                    }
                }

                // will come here only if everything goes fine
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_SHOW_BUILD_REPORT));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                        + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_SHOW_BUILD_REPORT));
                // The service receives build or deployment as candidate, not the command-line
                // spellings, and the build or candidate name as candidateName.
                paramMap.put("candidate", "build");
                paramMap.put("candidateName", buildName);
                // The serviceParameters list is the same for both report kinds.
                paramMap.put("serviceParameters", "candidate,candidateName,projectName,id");

                isValid = 0;
            }
            else
            {
                // For a deployment report the candidate name is required; a missing one gives -966
                // or -967.
                String deploymentName = commandLine
                        .getOptionValue(Args.DeploymentCandidate
                                .getShortName());
                if (deploymentName == null)
                {
                    deploymentName = commandLine
                            .getOptionValue(Args.DeploymentCandidate
                                    .getLongName());
                    if (deploymentName != null)
                    {
                        addStatusRecordToReport(-966, "", true);
                        log.info("[5.59 - -966]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_DC));
                        return -966;
                    }
                    else
                    {
                        addStatusRecordToReport(-967, "", true);
                        log.info("[5.59 - -967]"
                                + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_DC));
                        return -967;
                    }
                }

                // will come here only if everything goes fine
                report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_SHOW_DEPLOYMENT_REPORT));
                log.info("["
                        + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR)
                        + "] "
                        + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_SHOW_DEPLOYMENT_REPORT));
                paramMap.put("candidate", "deployment");
                paramMap.put("candidateName", deploymentName);
                paramMap.put("serviceParameters", "candidate,candidateName,projectName,id");

                isValid = 0;
            }

            // Package, service and project are set after the branch and apply to both report
            // kinds.
            paramMap.put("packageStr", "wm.deployer.gui.CLIReporting");
            paramMap.put("service", "getReportForCLI");
            paramMap.put("projectName", projectName);

            paramMap.put("project", projectName);
        }

        // Locking needs only the project name, which is sent to lockProject.
        if (arg.getLongName().equalsIgnoreCase(Args.LockProject.getLongName()))
        {
            report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_LOCK_PROJECT));
            log.info("[" + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] " + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_LOCK_PROJECT));
            String projectName = commandLine.getOptionValue(Args.Project.getShortName());
            if (projectName == null)
            {
                // Check for the long Name option
                projectName = commandLine.getOptionValue(Args.Project.getLongName());
                if (projectName != null)
                {
                    addStatusRecordToReport(-960, "", true);
                    log.info("[5.59 - -960]" + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                    return -960;
                }
                else
                {
                    addStatusRecordToReport(-961, "", true);
                    log.info("[5.59 - -961]" + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                    return -961;
                }
            }
            paramMap.put("projectName", projectName);
            paramMap.put("project", projectName);
            paramMap.put("packageStr", "wm.deployer.UIAuthorization");
            paramMap.put("service", "lockProject");
            paramMap.put("serviceParameters", "projectName");
            isValid = 0;
        }

        // Unlock mirrors lock, calling unlockProject with the same parameter.
        if (arg.getLongName().equalsIgnoreCase(
                Args.UnlockProject.getLongName()))
        {
            report.setOperation(DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_UNLOCK_PROJECT));
            log.info("["
                    + DeployerCLIMessages.getString(DeployerCLIMessages.OPERATION_STR) + "] "
                    + DeployerCLIMessages.getString(DeployerCLIMessages.COMMAND_UNLOCK_PROJECT));
            String projectName = commandLine
                    .getOptionValue(Args.Project.getShortName());
            if (projectName == null)
            {
                // Check for the long Name option
                projectName = commandLine.getOptionValue(Args.Project
                        .getLongName());
                if (projectName != null)
                {
                    addStatusRecordToReport(-960, "", true);
                    log.info("[5.59 - -960]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PARAM_PROJECT));
                    return -960;
                }
                else
                {
                    addStatusRecordToReport(-961, "", true);
                    log.info("[5.59 - -961]"
                            + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_PARAM_NOT_RECOG_PROJECT));
                    return -961;
                }
            }
            paramMap.put("projectName", projectName);
            paramMap.put("project", projectName);
            paramMap.put("packageStr", "wm.deployer.UIAuthorization");
            paramMap.put("service", "unlockProject");
            paramMap.put("serviceParameters", "projectName");
            isValid = 0;
        }

        log.debug("[Deployer] Exiting validateCommandLineParametersForAction(Args arg,	CommandLineParser parser)");
        // 0 means the action-specific section accepted the options; -1 means no branch for this
        // action matched.
        return isValid;
    }

    /**
     * Appends one status record: errorCode goes on the record, and message becomes a single column
     * with an empty name. isUsageRecord also flags it as a usage record; command-line check
     * failures pass true, and most service failures pass false. Nothing is printed until
     * generateReport is called.
     */
    public void addStatusRecordToReport(int errorCode, String message,
            boolean isUsageRecord)
    {
        log.debug("[Deployer] Entering addStatusRecordToReport(int errorCode, String message, boolean isUsageRecord) Method");
        Record errorRecord = new Record();
        errorRecord.setStatusRecord(true);
        errorRecord.setErrorCode(errorCode);
        if (isUsageRecord)
        {
            errorRecord.setUsageRecord(true);
        }
        Column errorColumn = new Column("", message);
        errorRecord.addColumnToRecord(errorColumn);

        report.addRecordToReport(errorRecord);
        log.debug("[Deployer] Exiting addStatusRecordToReport(int errorCode, String message, boolean isUsageRecord) Method");
    }

    // Logs the parameter map; passwords, keys and certificates are not shown
    private void printParamMap(HashMap paramMap)
    {
        // Logs each entry at debug level in HashMap order. It is called once per validation, after
        // the connection settings are stored and before the action-specific entries, so it shows
        // those settings plus whatever earlier actions of the run left behind.
        for (Object entry : paramMap.entrySet())
        {
            String key = (String) ((Map.Entry) entry).getKey();
            // Values are cast to String, which holds because every value this class puts into
            // paramMap is a string or null.
            Object value = (String) ((Map.Entry) entry).getValue();
            // Masking goes by key: entries under the short names of the Password, privKey,
            // senderCert and caCert options are hidden, while an entry stored under any other key
            // is logged in full.
            if (key.equals(Args.Password.getShortName()) || key.equals(Args.privKey.getShortName()) || key.equals(Args.senderCert.getShortName())
                    || key.equals(Args.caCert.getShortName()))
            {
                log.debug("[Deployer][ParamMap] Key = " + key + ".Value present but not shown.");
            }
            else
            {
                log.debug("[Deployer][ParamMap] Key = " + key + " Value = " + value);
            }
        }
    }
}
