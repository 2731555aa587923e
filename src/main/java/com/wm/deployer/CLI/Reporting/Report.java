/*
 * Turns an ordered list of records into console text for a command-line deployment script, and
 * prints that script's usage help. Callers set the operation name, add records in order with
 * addRecordToReport, and then call generateReport. That method walks the list once and prints each
 * record in one of three shapes: a label/value line, a status line chosen by error code, or a
 * tab-separated table row. The operation string labels the banner and every status line, and it is
 * also the key that showCommandSpecificHelp uses to pick a help section. The showAllUsage flag
 * decides whether usage is printed after a success and whether showUsage prints the full help from
 * showHelp or only the section for the current operation. All output goes to standard output, and
 * only I/O failures while opening or reading the properties file are sent to the logger.
 */
package com.wm.deployer.CLI.Reporting;

import com.wm.deployer.CLI.resources.DeployerCLIMessages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * This class would be used to format the report records and present
 * a human readable format
 */
public class Report {
	/**
	 * Holds the records in the order they were added, and generateReport reads them by index, so
	 * output order is insertion order. The list is raw, so each element is cast to Record when
	 * read; a non-Record element would fail with ClassCastException only when the report is
	 * printed.
	 */
	private ArrayList recordList = new ArrayList();
	/**
	 * Insert position for the next record. It starts at 0 and rises by one on each
	 * addRecordToReport call, so it matches recordList's size as long as that method is the only
	 * writer.
	 */
	int recordIndex = 0;
	/**
	 * Empty by default, so the banner reads "[ Output]" and status lines show "[]" unless
	 * setOperation is called first. The same value is passed to showCommandSpecificHelp as the
	 * command phrase to look up.
	 */
	private String operation = "";
	/**
	 * When true, a success status triggers showUsage, and showUsage prints the full help. When
	 * false, usage appears only for error records flagged as usage records, and only the section
	 * matching the operation is printed.
	 */
	boolean showAllUsage = false;
	/**
	 * Used only by showUsage, to record failures while reading the properties file instead of
	 * throwing them to the caller.
	 */
	private static final Logger log = Logger.getLogger(Report.class); 
	/**
	 * This method is specifically designed to accomodate all types of records
	 * I suggest 80chars served per line and hence the 40 chars per col
	 */
	public void generateReport(){
		// The banner is printed even when no records were added; the embedded "\n" plus println
		// leaves one blank line before the first record.
		System.out.println("["+getOperation()+" Output]\n");
		
		// Each record goes through three independent checks below. The plain block runs only when
		// neither the table flag nor the status flag is set, but a record flagged as both status
		// and table would be printed by both the status block and the table block.
		for (int i = 0;i< recordList.size();i++){
			Record rec = ((Record)recordList.get(i));
			// Plain records read only the first column, and any further columns are ignored. A
			// plain record with an empty column list throws IndexOutOfBoundsException here.
			if(!rec.isTableRecord() && !rec.isStatusRecord()){
				/**
				 * I'm handling just strings for now,no numerical data
				 */
				Column col = (Column)rec.getColumnList().get(0);
				// The header and value choose among three layouts. With both present, a padded
				// label and its value are printed. With only a header, a heading line ending in a
				// colon is printed. With no header, the value is printed on its own, or nothing is
				// printed when the value is empty too.
				if(col.getColumnHeader() !=null && !col.getColumnHeader().equals("")){
				if(col.getColumnValue()!=null && !col.getColumnValue().equals("")){
				/**
				 * The current col is for a corresponding value
				 */
				String name = col.getColumnHeader();
				String value = col.getColumnValue();
				/**
				 * I'm allowing max 40 char per col
				 */
				int colonIndent =  40- name.length();
				// The padding puts the colon in column 40. colonIndent is 40 minus the name
				// length, and the loop prints colonIndent-1 spaces. For "Project" (7 chars),
				// colonIndent is 33, so 32 spaces are printed, giving 39 characters before the
				// colon. A name of 39 or more characters gets no spaces, so the colon follows the
				// name directly and everything after it shifts right.
				System.out.print(name);
				for(int k =0;k< colonIndent -1;k++){
					System.out.print(" ");
				}
				System.out.print(":");
				// A value under this exact header always goes on its own line after a single
				// space. It is never wrapped at 40 characters, so a long value such as a file path
				// stays unbroken.
				if(col.getColumnHeader().equals("Report file name")){
					System.out.print("\n "+value+"\n");
				}else{
				// A value of up to 40 characters, including exactly 40, fits on the label line
				// after one space. A 40-character value therefore ends in column 81.
				if(value.length() <=40 ){
					/**
					 * It means the entire value will fit in the col itself
					 */
					System.out.print(" "+value+"\n");
				}else{
					/**
					 * The value will have to be dealt in a different manner if its not going to fit
					 */
					int charArrayIndex = 0;
					// The first chunk is exactly 40 characters and is printed straight after the
					// colon with no space, so it fills columns 41 to 80. The fixed 40-step loop
					// cannot overrun here because this branch only runs for values longer than 40.
					char [] valueArray = value.toCharArray();
					for(int l=0;l<40;l++){
						System.out.print(valueArray[charArrayIndex]);
						charArrayIndex++;
					}
					System.out.println();
					// Each continuation line starts with 40 spaces so its text begins in column
					// 41, level with the first chunk. The inner loop also stops at the end of the
					// array, so the last line can be short. For a 95-character value, characters
					// 0–39 go on the label line, 40–79 on the second line and 80–94 on the third.
					while(charArrayIndex < valueArray.length){
						for(int m = 0;m<40;m++){
							System.out.print(" ");
						}
						for(int n = 0;n<40 && charArrayIndex < valueArray.length;n++,charArrayIndex++){
							System.out.print(valueArray[charArrayIndex]);
						}
						System.out.println();
					}
				}
				}
			
				}else{
					/**
					 * The current col is just supposed to show a heading text without 
					 * any corresponding values
					 */
					String name = col.getColumnHeader();
					// The heading uses the same padding rule as a label, so its colon also lands
					// in column 40, but the line ends right after the colon with nothing
					// following.
					int colonIndent =  40 - name.length();
					System.out.print(name);
					for(int k =0;k< colonIndent-1;k++){
						System.out.print(" ");
					}
					System.out.print(":");
					System.out.println();
				}
				}else{
					/**
					 * This is a notation where a self contained text has to be shown without a value
					 * for eg
					 * Identifying <<>> as [4.00] 
					 */
					if(col.getColumnValue()!= null && !col.getColumnValue().equals("")){
						// A header-less record prints its value as is, with no padding and no
						// wrapping. A null or empty value prints nothing, not even a blank line.
						System.out.println(col.getColumnValue());
					}
				}
			// The extra blank line is checked only inside the plain-record block, so setting this
			// flag on a status or table record has no effect.
			if(rec.isAddNewLineAfterRecord()){
				System.out.println();
			}
			}
			// The error code picks the line type: 0 is success, below 0 is error and above 0 is
			// warning, so exactly one of the three branches runs. Each line has the form "[label -
			// code]", a tab, ":", a tab and "[operation]", then a tab, ":", a tab and the column
			// value when one is present. With operation "list", code 0 and value "done", the line
			// ends "- 0]", then "[list]", then "done", each part separated by tab-colon-tab.
			if(rec.isStatusRecord()){
				/**
				 * I'm making the assumption that Usage is not a record by itself
				 * lets see if this becomes wrong on the way
				 */
				int errorCode = rec.getErrorCode(); 
				// As with plain records, only the first column is read, and an empty column list
				// throws IndexOutOfBoundsException.
				Column col = (Column)rec.getColumnList().get(0);
				if(errorCode==0){
					if(col.getColumnValue()!= null && !col.getColumnValue().equals("")){
						System.out.println("["+DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)+" - "+errorCode+"]"+"\t:\t["+getOperation()+"]"+"\t:\t"+col.getColumnValue());
					}else{
						System.out.println("["+DeployerCLIMessages.getString(DeployerCLIMessages.STR_SUCCESS)+" - "+errorCode+"]"+"\t:\t["+getOperation()+"]");
					}
					// With showAllUsage set, a success is followed by usage. showUsage then prints
					// the full help because it reads the same flag.
					if(showAllUsage)
					{
						showUsage();
					}
				}
				if(errorCode<0){
					// The error text is looked up using the code as its decimal string, so code -3
					// uses the key "-3"; positive and zero codes never reach this lookup.
					String errorMessage = DeployerCLIMessages.getString(String.valueOf(errorCode));
					
					// Only null is excluded here, so an empty column value still adds a trailing
					// tab. Both hints can be appended, socket first, because the message is
					// searched once for each class name.
					if(col.getColumnValue()!=null){
						errorMessage = errorMessage +"\t"+col.getColumnValue();
						
						// The search runs over the combined text, so the hint is added whether the
						// class name came from the looked-up message or from the record's own
						// value.
						if(errorMessage.indexOf("java.net.SocketException")!=-1){
							errorMessage = errorMessage + "\n"+DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SSL_SOCKETEXCEPTION);
						}
						
						if(errorMessage.indexOf("java.io.EOFException")!=-1){
							errorMessage = errorMessage + "\n"+DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SSL_EOFEXCEPTION);
						}
					}
					// The record's column is overwritten with the combined message, so printing
					// changes the record. Calling generateReport a second time on the same report
					// would look up the text again and prepend it to the already combined value.
					col.setColumnValue(errorMessage);
					// The embedded newlines plus println give a blank line before the heading and
					// two after it, which separates the error from the records above.
					System.out.println("\nError Executing Command\n\n");
					// The value tested here is the combined message written back just above, so
					// which form is printed depends on the looked-up text as well as the original
					// column value.
					if(col.getColumnValue()!= null && !col.getColumnValue().equals("")){
						System.out.println("["+DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)+" - "+errorCode+"]"+"\t:\t["+getOperation()+"]"+"\t:\t"+col.getColumnValue());
					}else{
						System.out.println("["+DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR)+" - "+errorCode+"]"+"\t:\t["+getOperation()+"]");
					}
					// Usage after an error depends only on the record's usage flag, not on
					// showAllUsage. showUsage still reads showAllUsage to choose between full and
					// command-specific help.
					if(rec.isUsageRecord()){
						showUsage();
					}
				}
				// A warning is printed in the same format with the warning label. There is no
				// message lookup, no exception hints and no usage output, so the stored column
				// value is shown unchanged.
				if(errorCode >0){
					if(col.getColumnValue()!= null && !col.getColumnValue().equals("")){
						System.out.println("["+DeployerCLIMessages.getString(DeployerCLIMessages.STR_WARNING)+" - "+errorCode+"]"+"\t:\t["+getOperation()+"]"+"\t:\t"+col.getColumnValue());
					}else{
						System.out.println("["+DeployerCLIMessages.getString(DeployerCLIMessages.STR_WARNING)+" - "+errorCode+"]"+"\t:\t["+getOperation()+"]");
					}
				}
			}
			// One table record is one row. Each cell is followed by two tabs, so column alignment
			// depends on tab stops and cell lengths, and a null cell prints as the text "null"
			// through string concatenation. Rows appear in insertion order, so a header record
			// must be added before its data rows for the table to read correctly.
			if(rec.isTableRecord()){
				/**
				 * If its a header record, I'll just print the header for the columns and 
				 * not expect values in it. Else, I'll just print the row of data
				 * Expecting all the table rows of data before the next record is attempted
				 */
				if(rec.isHeaderRecord()){
					// The rule above the header row is 120 characters wide, about three 40-column
					// label widths.
					generateHeaderLine(120);
				}
				ArrayList columnList = rec.getColumnList();
				Iterator iter = columnList.iterator();
				while(iter.hasNext()){
					Column element = (Column)(iter.next());
					if (rec.isHeaderRecord()){
						// A header record prints only header texts, and any values in its columns
						// are ignored.
						System.out.print(element.getColumnHeader()+"\t\t");
					}else{
						// A data record prints only values, and any header texts in its columns
						// are ignored.
						System.out.print(element.getColumnValue()+"\t\t");
					}
				}
				if(rec.isHeaderRecord()){
					// The rule's leading println ends the header line, so the headers sit between
					// two rules. For header records the println below then leaves a blank line
					// under the lower rule, while for data records it simply ends the row.
					generateHeaderLine(120);
				}
				System.out.println();
			}
		}
	}

	public void addRecordToReport(Record r){
		// The post-increment inserts at the current count and then advances it. With recordIndex
		// equal to the list size, add(index, r) behaves as an append, which keeps records in call
		// order.
		recordList.add(recordIndex++,r);
	} 

	/**
	 * The leading println ends any partly printed line, so the rule always starts on a fresh line;
	 * count '=' characters and a newline follow. A count of 0 or less prints only the two line
	 * breaks.
	 */
	public void generateHeaderLine(int count){
		System.out.println();
		for(int i=0;i<count;i++)
		{
			System.out.print("=");
		}
		System.out.println();
	}

	public Report() {
		super();
	}

	public static void main(String[] args) {

	}

	/**
	 * The banner, every status line and showCommandSpecificHelp all read this value, so it has to
	 * be set before generateReport or showUsage runs.
	 */
	public String getOperation() {
		return operation;
	}

	/**
	 * A null operation prints as "null" in status lines and sends showCommandSpecificHelp to its
	 * final branch, the list of accepted phrases.
	 */
	public void setOperation(String operation) {
		this.operation = operation;
	}

	/**
	 * Flushing first pushes any report text that is still buffered out before the help text
	 * starts, so the two stay in order on the console.
	 */
	public void showUsage(){
		System.out.flush();
		System.out.println();
		
        Properties commandLineProperties = new Properties();
        FileInputStream commandLinePropFileInputStream = null;	
        
		try{
			// If IS_DIR is not set, getenv returns null, and string concatenation turns the path
			// into one that starts with the text "null".
			String isDir = System.getenv("IS_DIR");
			// The path is built with the platform separator from IS_DIR and a fixed chain of
			// subfolders ending in config and commandline.properties.
			commandLinePropFileInputStream = new FileInputStream(new File(isDir + File.separator + "packages" + File.separator + "WmDeployer" + File.separator + "config" + File.separator + "commandline.properties"));
			// Help is printed only after this load succeeds. If the file cannot be opened or read,
			// the exception skips the help calls, so the user sees no usage text and only a log
			// entry is made.
			commandLineProperties.load(commandLinePropFileInputStream);
			// When the flag is false, only the section matching the current operation is printed;
			// when it is true, the whole help is printed.
			if(!showAllUsage)
			{
				showCommandSpecificHelp(operation);
			}else
			{
				showHelp();
			}
		}catch(FileNotFoundException fnfe)
		{
			// FileNotFoundException is caught before IOException because it is a subclass. Both
			// are logged with their stack trace and not rethrown, so the caller cannot tell that
			// help was skipped.
			log.error(fnfe.getMessage(),fnfe);
		}catch(IOException ioe)
		{
			log.error(ioe.getMessage(), ioe);
		}finally
		{
			// The stream stays null when the FileInputStream constructor threw, so the close call
			// is guarded. Any failure while closing is logged and swallowed.
			if(commandLinePropFileInputStream != null){
				try
				{
				commandLinePropFileInputStream.close();
				}catch(IOException ioe)
				{
					log.error(ioe.getMessage(), ioe);
				}
			}
		}
	}
	
	/**
	 * @return Returns the showAllUsage.
	 */
	public boolean isShowAllUsage() {
		// Reports whether full help and usage-after-success are enabled.
		return showAllUsage;
	}
	/**
	 * @param showAllUsage The showAllUsage to set.
	 */
	public void setShowAllUsage(boolean showAllUsage) {
		// Must be set before generateReport for it to control usage after a success status.
		this.showAllUsage = showAllUsage;
	}
	
	/**
	 * Prints every section regardless of the operation, with dashed rules between the sections. In
	 * "%n%-7s%s" the single space argument is left-justified to width 7, so section titles are
	 * indented 7 columns; the "%n%-10s%s" lines indent flags by 10. For example, "-dc <>" comes
	 * out as a line break, 10 spaces and "-dc <>".
	 */
	static void showHelp(){
		System.out.println("\nUsage:  Deployer.(sh|bat) --[usage|help]");
		System.out.println("\n\tDeployer.(sh|bat) --help -command <>");
		System.out.println("------------------------------------------");
		// The connection block shows the two accepted ways to connect. The "|" marks -configfile
		// as an alternative to the host, port, user and password flags.
		System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
		System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
		System.out.println("\nUse the -useSSL switch in case you want a secure connection");
		System.out.println("------------------------------------------");
		System.out.println("\nList details :Deployer.(sh|bat) --list");
		// Every printf starts with a line break rather than ending with one, so the println after
		// each group ends that group's last line. The next printf's leading break then leaves a
		// blank line between groups.
		System.out.printf("%n%-7s%s", " ", "Deployment Reports:");
		System.out.printf("%n%-10s%s", " ", "-candidate deploymentReport ");
		System.out.printf("%n%-10s%s", " ", "-dc <>");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.printf("%n%-7s%s", " ", "Deployment candidate  :");
		System.out.printf("%n%-10s%s", " ", "-candidate dc ");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.printf("%n%-7s%s", " ", "Build reports    :");
		System.out.printf("%n%-10s%s", " ", "-candidate buildReport ");
		System.out.printf("%n%-10s%s", " ", "-build <> ");
		System.out.printf("%n%-10s%s", " ", "-project <> ");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.printf("%n%-7s%s", " ", "Builds    :");
		System.out.printf("%n%-10s%s", " ", "-candidate build ");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.printf("%n%-7s%s", " ", "Projects    :");
		System.out.printf("%n%-10s%s", " ", "-candidate project ");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.printf("%n%-7s%s", " ", "Mapfile    :");
		System.out.printf("%n%-10s%s", " ", "-candidate mapfile");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.printf("%n%-7s%s", " ", "Map    :");
		System.out.printf("%n%-10s%s", " ", "-candidate map ");
		System.out.printf("%n%-10s%s", " ", "-project <> ");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.println("------------------------------------------");
		// The showReport entries repeat the list entries for reports but add -id to pick a single
		// report.
		System.out.println("\nShow details :Deployer.(sh|bat) --showReport");
		System.out.printf("%n%-7s%s", " ", "Deployment Report:");
		System.out.printf("%n%-10s%s", " ", "-candidate deploymentReport");
		System.out.printf("%n%-10s%s", " ", "-dc <>");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-id <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		// The platform line separator from %n followed by an explicit "\n" gives a blank line
		// before the Build Report title, because no println comes before it.
		System.out.printf("%n\n%-7s%s", " ", "Build Report:");
		System.out.printf("%n%-10s%s", " ", "-candidate buildReport");
		System.out.printf("%n%-10s%s", " ", "-build <>");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-id <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.println("------------------------------------------");
		// Each delete target takes -project plus its own name flag, except project deletion, which
		// needs only -project.
		System.out.println("\nDelete details :Deployer.(sh|bat) --delete");
		System.out.printf("%n%-7s%s", " ", "Delete build:");
		System.out.printf("%n%-10s%s", " ", "-build <>");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.printf("%n%-7s%s", " ", "Delete map:");
		System.out.printf("%n%-10s%s", " ", "-map <>");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.printf("%n%-7s%s", " ", "Delete project:");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.printf("%n%-7s%s", " ", "Delete deployment candidate:");
		System.out.printf("%n%-10s%s", " ", "-dc <>");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.println("------------------------------------------");
		// Import of a build takes only -buildFile and no -project, unlike the varsub and map
		// imports.
		System.out.println("\nImport details :Deployer.(sh|bat) --import");
		System.out.printf("%n%-7s%s", " ", "Import varsub:");
		System.out.printf("%n%-10s%s", " ", "-varsub ");
		System.out.printf("%n%-10s%s", " ", "-vsFile <>");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-map <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.printf("%n%-7s%s", " ", "Import map:");
		System.out.printf("%n%-10s%s", " ", "-mapFile <>");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.printf("%n%-7s%s", " ", "Import build:");
		System.out.printf("%n%-10s%s", " ", "-buildFile <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.println("------------------------------------------");
		// The export entries mirror the import ones, but build export names the build with -build
		// and -project instead of a file.
		System.out.println("\nExport details :Deployer.(sh|bat) --export");
		System.out.printf("%n%-7s%s", " ", "Export project properties:");
		System.out.printf("%n%-10s%s", " ", "-projectProperties");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.printf("%n%-7s%s", " ", "Export varsub:");
		System.out.printf("%n%-10s%s", " ", "-varsub");
		System.out.printf("%n%-10s%s", " ", "-map <>");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.printf("%n%-7s%s", " ", "Export build:");
		System.out.printf("%n%-10s%s", " ", "-build <>");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.printf("%n%-7s%s", " ", "Export map:");
		System.out.printf("%n%-10s%s", " ", "-map <>");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.println("------------------------------------------");
		// The two build-archive-file entries take -buildFile without -project, and the note at the
		// end of this group says where that file is expected.
		System.out.println("\nDescribe details :Deployer.(sh|bat) --describe");
		System.out.printf("%n%-7s%s", " ", "Build:");
		System.out.printf("%n%-10s%s", " ", "-build <>");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.printf("%n%-7s%s", " ", "Varsub build:");
		System.out.printf("%n%-10s%s", " ", "-varsub");
		System.out.printf("%n%-10s%s", " ", "-build <>");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.printf("%n%-7s%s", " ", "Build archive file :");
		System.out.printf("%n%-10s%s", " ", "-buildFile <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.printf("%n%-7s%s", " ", "Varsub build archive file :");
		System.out.printf("%n%-10s%s", " ", "-varsub");
		System.out.printf("%n%-10s%s", " ", "-buildFile <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		// A printf with only a format string and no arguments prints this note flush left, with no
		// indent width applied.
		System.out.printf("%n** The build file should be in the <IS_DIR>/packages/WmDeployer/replicate/inbound folder");
		System.out.println();
		System.out.println("------------------------------------------");
		System.out.println("\nDeployment candidate actions :Deployer.(sh|bat) ");
		// The deployment-candidate actions share one set of flags, so the action names are listed
		// as a single alternation line instead of separate titles.
		System.out.printf("%n%-10s%s", " ", "--[rollback|checkpoint|simulate|deploy|describe]");
		System.out.printf("%n%-10s%s", " ", "-dc <>");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-reportFilePath <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		// The -reportFilePath note is limited to the four actions named in it, which leaves
		// describe out even though describe shares the same line above.
		System.out.printf("%nThe -reportFilePath flag is applicable only to --[rollback|checkpoint|simulate|deploy] actions.");
		System.out.println();
		System.out.println("------------------------------------------");
		// Creating a build lists -reportFilePath here, while creating a deployment candidate
		// instead needs -build and -map.
		System.out.println("\nCreate actions :Deployer.(sh|bat) --create");
		System.out.printf("%n%-7s%s", " ", "Deployment candidate :");
		System.out.printf("%n%-10s%s", " ", "-dc <>");
		System.out.printf("%n%-10s%s", " ", "-build <>");
		System.out.printf("%n%-10s%s", " ", "-map <>");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.printf("%n%-7s%s", " ", "Build :");
		System.out.printf("%n%-10s%s", " ", "-build <>");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-reportFilePath <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.println("------------------------------------------");
		// The property commands are double-dash actions, and only the set command takes a
		// -projectFile.
		System.out.println("\nGet project properties : Deployer.(sh|bat)");
		System.out.printf("%n%-10s%s", " ", "--getProjectProperties");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.println("\nSet project properties : Deployer.(sh|bat)");
		System.out.printf("%n%-10s%s", " ", "--setProjectProperties");
		System.out.printf("%n%-10s%s", " ", "-project <>");
		System.out.printf("%n%-10s%s", " ", "-projectFile <>");
		System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
		System.out.println();
		System.out.println("------------------------------------------");
		// About has no flags beyond the connection parameters; the trailing println ends the help
		// with a blank line.
		System.out.println("\nAbout  : Deployer.(sh|bat) --about -[connection paramters]");
		System.out.println();
	}
	
	/**
	 * Matches the command against fixed phrases with equalsIgnoreCase, testing branches from top
	 * to bottom. Each test is a whole-string comparison, so a prefix such as "describe build"
	 * never captures "describe build archive file". Phrases must match exactly, including single
	 * spaces, so extra or surrounding spaces fall through to the final branch. Every test begins
	 * with command != null, so null also reaches the final branch.
	 */
	static void showCommandSpecificHelp(String command) {
		// Help and usage print only the usage syntax, with no connection-parameter block.
		if(command != null && (command.equalsIgnoreCase("help") || command.equalsIgnoreCase("usage"))){
			System.out.println("------------------------------------------");
			System.out.println("\nUsage:  Deployer.(sh|bat) --[usage|help]");
			System.out.println("\n\tDeployer.(sh|bat) --help -command <>");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("about"))){
			System.out.println("------------------------------------------");
			System.out.println("\nAbout  : Deployer.(sh|bat) --about -[connection paramters]");
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("list"))){
			System.out.println("------------------------------------------");
			System.out.println("\nList details :Deployer.(sh|bat) --list");
			System.out.printf("%n%-7s%s", " ", "Deployment Reports:");
			System.out.printf("%n%-10s%s", " ", "-candidate deploymentReport ");
			System.out.printf("%n%-10s%s", " ", "-dc <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.printf("%n%-7s%s", " ", "Deployment candidate  :");
			System.out.printf("%n%-10s%s", " ", "-candidate dc ");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.printf("%n%-7s%s", " ", "Build reports    :");
			System.out.printf("%n%-10s%s", " ", "-candidate buildReport ");
			System.out.printf("%n%-10s%s", " ", "-build <> ");
			System.out.printf("%n%-10s%s", " ", "-project <> ");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.printf("%n%-7s%s", " ", "Builds    :");
			System.out.printf("%n%-10s%s", " ", "-candidate build ");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.printf("%n%-7s%s", " ", "Projects    :");
			System.out.printf("%n%-10s%s", " ", "-candidate project ");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.printf("%n%-7s%s", " ", "Mapfile    :");
			System.out.printf("%n%-10s%s", " ", "-candidate mapfile");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.printf("%n%-7s%s", " ", "Map    :");
			System.out.printf("%n%-10s%s", " ", "-candidate map ");
			System.out.printf("%n%-10s%s", " ", "-project <> ");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("list project"))){
			System.out.println("------------------------------------------");
			System.out.printf("%n%-7s%s", " ", "Projects    :");
			System.out.printf("%n%-10s%s", " ", "-candidate project ");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("list build") || command.equalsIgnoreCase("list builds"))){
			System.out.println("------------------------------------------");
			System.out.println("\nList details :Deployer.(sh|bat) --list");
			System.out.printf("%n%-10s%s", " ", "-candidate build ");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("list map") || command.equalsIgnoreCase("list maps"))){
			System.out.println("------------------------------------------");
			System.out.println("\nList details :Deployer.(sh|bat) --list");
			System.out.printf("%n%-10s%s", " ", "-candidate map ");
			System.out.printf("%n%-10s%s", " ", "-project <> ");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("list dc"))){
			System.out.println("------------------------------------------");
			System.out.println("\nList details :Deployer.(sh|bat) --list");
			System.out.printf("%n%-10s%s", " ", "-candidate dc ");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("list mapfile") || command.equalsIgnoreCase("list map files"))){
			System.out.println("------------------------------------------");
			System.out.println("\nList details :Deployer.(sh|bat) --list");
			System.out.printf("%n%-10s%s", " ", "-candidate mapfile");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("list build reports") || command.equalsIgnoreCase("list buildreports"))){
			System.out.println("------------------------------------------");
			System.out.println("\nList details :Deployer.(sh|bat) --list");
			System.out.printf("%n%-10s%s", " ", "-candidate buildReport ");
			System.out.printf("%n%-10s%s", " ", "-build <> ");
			System.out.printf("%n%-10s%s", " ", "-project <> ");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("list deployment reports") || command.equalsIgnoreCase("list deploymentreports"))){
			System.out.println("------------------------------------------");
			System.out.println("\nList details :Deployer.(sh|bat) --list");
			System.out.printf("%n%-10s%s", " ", "-candidate deploymentReport ");
			System.out.printf("%n%-10s%s", " ", "-dc <> ");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("describe"))){
			System.out.println("------------------------------------------");
			System.out.println("\nDescribe details :Deployer.(sh|bat) --describe");
			System.out.printf("%n%-7s%s", " ", "Build:");
			System.out.printf("%n%-10s%s", " ", "-build <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.printf("%n%-7s%s", " ", "Varsub build:");
			System.out.printf("%n%-10s%s", " ", "-varsub");
			System.out.printf("%n%-10s%s", " ", "-build <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.printf("%n%-7s%s", " ", "Build archive file :");
			System.out.printf("%n%-10s%s", " ", "-buildFile <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.printf("%n%-7s%s", " ", "Varsub build archive file :");
			System.out.printf("%n%-10s%s", " ", "-varsub");
			System.out.printf("%n%-10s%s", " ", "-buildFile <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.printf("%n** The build file should be in the <IS_DIR>/packages/WmDeployer/replicate/inbound folder");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("describe deployment candidate") || command.equalsIgnoreCase("describe deploymentCandidate"))){
			System.out.println("------------------------------------------");
			System.out.println("\nDescribe details :Deployer.(sh|bat) --describe");
			System.out.printf("%n%-10s%s", " ", "-build <>");
			System.out.printf("%n%-10s%s", " ", "-dc <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("describe build archive file") || command.equalsIgnoreCase("describe buildarchivefile"))){
			System.out.println("------------------------------------------");
			System.out.println("\nDescribe details :Deployer.(sh|bat) --describe");
			System.out.printf("%n%-10s%s", " ", "-buildFile <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("describe build"))){
			System.out.println("------------------------------------------");
			System.out.println("\nDescribe details :Deployer.(sh|bat) --describe");
			System.out.printf("%n%-10s%s", " ", "-build <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("describe varsub build") || command.equalsIgnoreCase("describe varsubbuild"))){
			System.out.println("------------------------------------------");
			System.out.println("\nDescribe details :Deployer.(sh|bat) --describe");
			System.out.printf("%n%-10s%s", " ", "-varsub");
			System.out.printf("%n%-10s%s", " ", "-build <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.printf("%n** The build file should be in the <IS_DIR>/packages/WmDeployer/replicate/inbound folder");
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("describe varsub build archive file") || command.equalsIgnoreCase("describe varsubbuildarchivefile"))){
			System.out.println("------------------------------------------");
			System.out.println("\nDescribe details :Deployer.(sh|bat) --describe");
			System.out.printf("%n%-10s%s", " ", "-varsub");
			System.out.printf("%n%-10s%s", " ", "-buildFile <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.printf("%n** The build file should be in the <IS_DIR>/packages/WmDeployer/replicate/inbound folder");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("delete"))){
			System.out.println("------------------------------------------");
			System.out.println("\nDelete details :Deployer.(sh|bat) --delete");
			System.out.printf("%n%-7s%s", " ", "Delete build:");
			System.out.printf("%n%-10s%s", " ", "-build <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.printf("%n%-7s%s", " ", "Delete map:");
			System.out.printf("%n%-10s%s", " ", "-map <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.printf("%n%-7s%s", " ", "Delete project:");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.printf("%n%-7s%s", " ", "Delete deployment candidate:");
			System.out.printf("%n%-10s%s", " ", "-dc <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("delete build"))){
			System.out.println("------------------------------------------");
			System.out.println("\nDelete details :Deployer.(sh|bat) --delete");
			System.out.printf("%n%-10s%s", " ", "-build <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("delete map"))){
			System.out.println("------------------------------------------");
			System.out.println("\nDelete details :Deployer.(sh|bat) --delete");
			System.out.printf("%n%-10s%s", " ", "-map <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("delete project"))){
			System.out.println("------------------------------------------");
			System.out.println("\nDelete details :Deployer.(sh|bat) --delete");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("delete deployment candidate") || command.equalsIgnoreCase("delete deploymentcandidate"))){
			System.out.println("------------------------------------------");
			System.out.println("\nDelete details :Deployer.(sh|bat) --delete");
			System.out.printf("%n%-10s%s", " ", "-dc <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("create"))){
			System.out.println("------------------------------------------");
			System.out.println("\nCreate actions :Deployer.(sh|bat) --create");
			System.out.printf("%n%-7s%s", " ", "Deployment candidate :");
			System.out.printf("%n%-10s%s", " ", "-dc <>");
			System.out.printf("%n%-10s%s", " ", "-build <>");
			System.out.printf("%n%-10s%s", " ", "-map <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.printf("%n%-7s%s", " ", "Build :");
			System.out.printf("%n%-10s%s", " ", "-build <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("create build"))){
			System.out.println("------------------------------------------");
			System.out.println("\nCreate actions :Deployer.(sh|bat) --create");
			System.out.printf("%n%-10s%s", " ", "-build <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-reportFilePath <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("create deployment candidate") || command.equalsIgnoreCase("create deploymentcandidate"))){
			System.out.println("------------------------------------------");
			System.out.println("\nCreate actions :Deployer.(sh|bat) --create");
			System.out.printf("%n%-10s%s", " ", "-dc <>");
			System.out.printf("%n%-10s%s", " ", "-build <>");
			System.out.printf("%n%-10s%s", " ", "-map <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("export"))){
			System.out.println("------------------------------------------");
			System.out.println("\nExport details :Deployer.(sh|bat) --export");
			System.out.printf("%n%-7s%s", " ", "Export project properties:");
			System.out.printf("%n%-10s%s", " ", "-projectProperties");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.printf("%n%-7s%s", " ", "Export varsub:");
			System.out.printf("%n%-10s%s", " ", "-varsub");
			System.out.printf("%n%-10s%s", " ", "-map <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.printf("%n%-7s%s", " ", "Export build:");
			System.out.printf("%n%-10s%s", " ", "-build <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.printf("%n%-7s%s", " ", "Export map:");
			System.out.printf("%n%-10s%s", " ", "-map <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("export build"))){
			System.out.println("------------------------------------------");
			System.out.println("\nExport details :Deployer.(sh|bat) --export");
			System.out.printf("%n%-10s%s", " ", "-build <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("export map"))){
			System.out.println("------------------------------------------");
			System.out.println("\nExport details :Deployer.(sh|bat) --export");
			System.out.printf("%n%-10s%s", " ", "-map <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("export varsub"))){
			System.out.println("------------------------------------------");
			System.out.println("\nExport details :Deployer.(sh|bat) --export");
			System.out.printf("%n%-10s%s", " ", "-varsub");
			System.out.printf("%n%-10s%s", " ", "-map <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("export project properties")||command.equalsIgnoreCase("export projectproperties"))){
			System.out.println("------------------------------------------");
			System.out.println("\nExport details :Deployer.(sh|bat) --export");
			System.out.printf("%n%-10s%s", " ", "-projectProperties");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("import"))){
			System.out.println("------------------------------------------");
			System.out.println("\nImport details :Deployer.(sh|bat) --import");
			System.out.printf("%n%-7s%s", " ", "Import varsub:");
			System.out.printf("%n%-10s%s", " ", "-varsub ");
			System.out.printf("%n%-10s%s", " ", "-vsFile <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-map <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.printf("%n%-7s%s", " ", "Import map:");
			System.out.printf("%n%-10s%s", " ", "-mapFile <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.printf("%n%-7s%s", " ", "Import build:");
			System.out.printf("%n%-10s%s", " ", "-buildFile <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("import build"))){
			System.out.println("------------------------------------------");
			System.out.println("\nImport details :Deployer.(sh|bat) --import");
			System.out.printf("%n%-10s%s", " ", "-buildFile <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("import map"))){
			System.out.println("------------------------------------------");
			System.out.println("\nImport details :Deployer.(sh|bat) --import");
			System.out.printf("%n%-10s%s", " ", "-mapFile <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("import varsub"))){
			System.out.println("------------------------------------------");
			System.out.println("\nImport details :Deployer.(sh|bat) --import");
			System.out.printf("%n%-10s%s", " ", "-varsub ");
			System.out.printf("%n%-10s%s", " ", "-vsFile <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-map <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("simulate deployment candidate") || command.equalsIgnoreCase("simulate deploymentcandidate"))){
			System.out.println("------------------------------------------");
			System.out.println("\nDeployment candidate actions :Deployer.(sh|bat) ");
			System.out.printf("%n%-10s%s", " ", "--simulate");
			System.out.printf("%n%-10s%s", " ", "-dc <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-reportFilePath <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("checkpoint deployment candidate") || command.equalsIgnoreCase("checkpoint deploymentcandidate"))){
			System.out.println("------------------------------------------");
			System.out.println("\nDeployment candidate actions :Deployer.(sh|bat) ");
			System.out.printf("%n%-10s%s", " ", "--checkpoint");
			System.out.printf("%n%-10s%s", " ", "-dc <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-reportFilePath <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("deploy deployment candidate") || command.equalsIgnoreCase("deploy deploymentcandidate"))){
			System.out.println("------------------------------------------");
			System.out.println("\nDeployment candidate actions :Deployer.(sh|bat) ");
			System.out.printf("%n%-10s%s", " ", "--deploy");
			System.out.printf("%n%-10s%s", " ", "-dc <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-reportFilePath <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("rollback deployment candidate") || command.equalsIgnoreCase("rollback deploymentcandidate"))){
			System.out.println("------------------------------------------");
			System.out.println("\nDeployment candidate actions :Deployer.(sh|bat) ");
			System.out.printf("%n%-10s%s", " ", "--rollback");
			System.out.printf("%n%-10s%s", " ", "-dc <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-reportFilePath <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("get project properties") || command.equalsIgnoreCase("getprojectproperties"))){
			System.out.println("------------------------------------------");
			System.out.println("\nGet project properties : Deployer.(sh|bat)");
			System.out.printf("%n%-10s%s", " ", "--getProjectProperties");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("set project properties") || command.equalsIgnoreCase("setprojectproperties"))){
			System.out.println("------------------------------------------");
			System.out.println("\nSet project properties : Deployer.(sh|bat)");
			System.out.printf("%n%-10s%s", " ", "--setProjectProperties");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-projectFile <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("showreport") || command.equalsIgnoreCase("show report") )){
			System.out.println("------------------------------------------");
			System.out.println("\nShow details :Deployer.(sh|bat) --showReport");
			System.out.printf("%n%-7s%s", " ", "Deployment Report:");
			System.out.printf("%n%-10s%s", " ", "-candidate deploymentReport");
			System.out.printf("%n%-10s%s", " ", "-dc <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-id <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.printf("%n\n%-7s%s", " ", "Build Report:");
			System.out.printf("%n%-10s%s", " ", "-candidate buildReport");
			System.out.printf("%n%-10s%s", " ", "-build <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-id <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("show deployment report") || command.equalsIgnoreCase("show deploymentreport"))){
			System.out.println("------------------------------------------");
			System.out.println("\nShow details :Deployer.(sh|bat) --showReport");
			System.out.printf("%n%-7s%s", " ", "Deployment Report:");
			System.out.printf("%n%-10s%s", " ", "-candidate deploymentReport");
			System.out.printf("%n%-10s%s", " ", "-dc <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-id <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else if(command != null && (command.equalsIgnoreCase("show build report") || command.equalsIgnoreCase("show buildreport"))){
			System.out.println("------------------------------------------");
			System.out.println("\nShow details :Deployer.(sh|bat) --showReport");
			System.out.printf("%n%-10s%s", " ", "-candidate buildReport");
			System.out.printf("%n%-10s%s", " ", "-build <>");
			System.out.printf("%n%-10s%s", " ", "-project <>");
			System.out.printf("%n%-10s%s", " ", "-id <>");
			System.out.printf("%n%-10s%s", " ", "-[connection paramters]");
			System.out.println();
			System.out.println("------------------------------------------");
			System.out.println("\nConnection Paramters: -host <> -port <> -user <> -pwd <> |-configfile <>");
			System.out.println("\nOr: -host <> -port <> -useSSL -senderCert <> -caCert <> -privKey <>");
			System.out.println("\nUse the -useSSL switch in case you want a secure connection");
			System.out.println("------------------------------------------");
		}else{
			System.out.println("------------------------------------------");
			System.out.println("\n Incorrect input provided for -command parameter");
			System.out.println("\t-command can take values ");
			System.out.printf("%n%-7s%s", " ", "list, describe, create, delete, export, import, showreport");
			System.out.printf("%n%-7s%s", " ", "list project, list build, list map, list dc, list mapfile, list build reports, list deployment reports");
			System.out.printf("%n%-7s%s", " ", "describe deployment candidate, describe build archive file, describe build, describe varsub build, describe varsub build archive file");
			System.out.printf("%n%-7s%s", " ", "create build, create deployment candidate");
			System.out.printf("%n%-7s%s", " ", "delete build, delete map, delete project, delete deployment candidate");
			System.out.printf("%n%-7s%s", " ", "export build, export map, export varsub, export project properties");
			System.out.printf("%n%-7s%s", " ", "import build, import map, import varsub");
			System.out.printf("%n%-7s%s", " ", "show build report, show deployment report");
			System.out.printf("%n%-7s%s", " ", "get project properties, set project properties");
			System.out.printf("%n%-7s%s", " ", "simulate deployment candidate, checkpoint deployment candidate, deploy deployment candidate, rollback deployment candidate");
			System.out.printf("%n%-7s%s", " ", "help, usage, about");
			System.out.println();
			System.out.println("------------------------------------------");
		}
	}
}
