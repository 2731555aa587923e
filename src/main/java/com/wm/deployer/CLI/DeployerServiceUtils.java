/*
 * Runs the command-line client's commands against a remote server and turns each reply into a
 * HashMap that the caller can print. Each public command method reads connection settings and
 * service names from the command-line parameter map, builds an IData input from the
 * comma-separated "serviceParameters" names, and calls executeService. executeService opens a new
 * Context, invokes the named service and disconnects again. The reply's "status" and "message" are
 * copied into the returned map, and some commands also put results under "data" or other keys.
 * Some commands first call a checkLock service and run the real service only if the lock state
 * allows it. printHelp is separate: it formats the Args table locally.
 */
package com.wm.deployer.CLI;

import com.softwareag.net.IPAddressUtil;
import com.wm.app.b2b.client.Context;
import com.wm.app.b2b.client.ServiceException;
import com.wm.data.IData;
import com.wm.data.IDataCursor;
import com.wm.data.IDataFactory;
import com.wm.data.IDataUtil;
import com.wm.deployer.CLI.resources.DeployerCLIMessages;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Every method except the constructor is static, and none of them reads or writes shared fields
 * apart from the logger. Calls can therefore come in any order, and each returned HashMap is a new
 * object made for that call. Every command method reads the same paramMap keys: the Args Host,
 * Port, User and Password short names, plus "useSSL", "privKey", "senderCert", "caCert",
 * "packageStr", "service" and "serviceParameters".
 */
public class DeployerServiceUtils {

	/**
	 * Shared Log4j logger. Messages about a service's status and its error dumps go to debug, and
	 * failures go to fatal.
	 */
	private static final Logger log = Logger.getLogger(DeployerServiceUtils.class);

	/**
	 * Nothing is set up here, because the class is used only through its static methods.
	 */
	public DeployerServiceUtils() {

	}

	/**
	 * This method returns the help string
	 * DeployerServiceUtils.printHelp()
	 * 
	 * @return HashMap containing the help string
	 */

	public static HashMap printHelp() {
		// Builds the help text by formatting each entry of Args.allArgs in array order.
		// formatArguments produces the text for one argument, and a newline is added after each
		// one.
		log.debug("[Deployer] Entering printHelp() Method");
		StringBuffer printHelpStr = new StringBuffer();
		Args[] argumentArray = Args.allArgs;
		try {
			for (int i = 0; i < argumentArray.length; i++) {
				printHelpStr.append(formatArguments(argumentArray[i]));
				printHelpStr.append('\n');
			}
		} catch (Exception e) {
			// If formatting throws partway through, the lines built so far are printed to standard
			// output and the exception is logged. The method still carries on and returns
			// "success" with that partial text as "data".
			System.out.println(printHelpStr.toString());
			log.error(e.getMessage(), e);
		}
		// The result uses the same status, message and data keys as the command methods, so the
		// caller can handle it in the same way.
		HashMap returnMap = new HashMap();
		returnMap.put("status", "success");
		returnMap.put("message", "Into printHelp Method");
		returnMap.put("data", printHelpStr.toString());
		log.debug("[Deployer] Exiting printHelp() Method");
		return returnMap;
	}

	/**
	 * This method returns the package information
	 * 
	 * DeployerServiceUtils.printAbout(HashMap paramMap)
	 * 
	 * @param HashMap list of command line parameters
	 * @return HashMap containing the package details
	 */

	public static HashMap printAbout(HashMap paramMap) {
		log.debug("[Deployer] Entering printAbout(HashMap paramMap) Method");
		HashMap returnMap = new HashMap();
		String packageStr = "";
		String version = "";
		String publisher = "";
		String jvmVersion = "";
		String description = "";
		String b2bVersion = "";
		String build = "";
		String copyRightText = "";
		String message = "";
		IData inputDocument = null;
		IData data = null;
		IDataCursor inputDocumentCursor = null;
		IDataCursor dataCursor = null;
		try {
			// The packageInfo service takes only the package name, so that is the single entry
			// placed in the input document.
			inputDocument = IDataFactory.create();
			inputDocumentCursor = inputDocument.getCursor();
			inputDocumentCursor.insertAfter("package", "WmDeployer");
			// The server address is built by IPAddressUtil.concatHostAndPortString from the host
			// and port values stored under the Args short names. Every method in this class builds
			// the address the same way.
			log.debug("[Deployer] Invoking Service wm.server.packages.adminui.packageInfo on Deployer " + IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())));
			log.debug("[Deployer] Service invoked by User " + paramMap.get(Args.User.getShortName()));
			log.debug("[Deployer] Parameters to the service ");
			log.debug("[Deployer] \t package = WmDeployer");
			data = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), "wm.server.packages.adminui", "packageInfo", inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
			// IDataUtil.getString returns null for a key the reply lacks, so a missing field shows
			// up in the result map as a null value.
			dataCursor = data.getCursor();
			packageStr = IDataUtil.getString(dataCursor, "package");
			version = IDataUtil.getString(dataCursor, "version");
			publisher = IDataUtil.getString(dataCursor, "publisher");
			jvmVersion = IDataUtil.getString(dataCursor, "jvm_version");
			description = IDataUtil.getString(dataCursor, "description");
			build = IDataUtil.getString(dataCursor, "build");
			message = IDataUtil.getString(dataCursor, "message");
			log.debug("[Deployer] Invoking Service wm.dev.util.getServerVersion on Deployer " + IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())));
			log.debug("[Deployer] Service invoked by User " + paramMap.get(Args.User.getShortName()));
			log.debug("[Deployer] Parameters to the service");
			log.debug("[Deployer] \t None");
			// The same input document is passed again, so getServerVersion also receives the
			// package entry, even though the debug log lists no parameters for it.
			data = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), "wm.dev.util", "getServerVersion", inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
			dataCursor = data.getCursor();
			// The key here is "Version" with a capital V, unlike the lowercase "version" read from
			// the packageInfo reply.
			b2bVersion = IDataUtil.getString(dataCursor, "Version");
			copyRightText = DeployerCLIMessages.getString(DeployerCLIMessages.DEPLOYER_COPYRIGHT);
			// The message comes from the packageInfo reply. getServerVersion contributes only the
			// server version.
			returnMap.put("message", message);
			returnMap.put("Package", packageStr);
			returnMap.put("Version", version);
			returnMap.put("Publisher", publisher);
			returnMap.put("JVM Version", jvmVersion);
			returnMap.put("Description", description);
			returnMap.put("Server Version", b2bVersion);
			returnMap.put("Build", build);
			returnMap.put("Copy Right", copyRightText);
		} catch (ServiceException se) {
			// When the exception has a nested message, both parts are joined with " -> ". For
			// example, message A with nested message B gives "A -> B". The early return means none
			// of the package fields are put in the map.
			returnMap.put("status", "error");
			if (se.getNestedMessage() != null) {
				log.fatal("[Deployer Exception] " + se.getMessage() + " -> " + se.getNestedMessage());
				returnMap.put("message", se.getMessage() + " -> " + se.getNestedMessage());
			} else {
				log.fatal("[Deployer Exception] " + se.getMessage());
				returnMap.put("message", se.getMessage());
			}
			log.debug("[Deployer Service Status] Service returned with status error");
			log.debug("[Deployer Service Error Dump]");
			log.debug(se.getErrorDump());
			return returnMap;
		}
		// Status is set to success only after both calls and every put have completed without a
		// ServiceException.
		returnMap.put("status", "success");
		log.debug("[Deployer Service Status] Service returned with status success");
		log.debug("[Deployer] Exiting printAbout(HashMap paramMap) Method");
		return returnMap;
	}

	/**
	 * This method calls the Deployer services for List command
	 * 
	 * DeployerServiceUtils.listAction(HashMap paramMap)
	 * 
	 * @param HashMap list of command line parameters
	 * @return HashMap containing the output of the service
	 */

	public static HashMap listAction(HashMap paramMap) {
		// Generic listing command. Every top-level entry of the reply is sorted into the result:
		// status and message become the map's status and message, other string values become map
		// entries of their own, and document and array values are gathered into a list under
		// "data".
		log.debug("[Deployer] Entering listAction(HashMap paramMap) Method");
		HashMap returnMap = new HashMap();
		IData inputDocument = null;
		IData data = null;
		IDataCursor inputCursor = null;
		try {
			log.debug("[Deployer] Invoking Service " + paramMap.get("packageStr") + "." + paramMap.get("service") + " on Deployer " + IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())));
			log.debug("[Deployer] Service invoked by User " + paramMap.get(Args.User.getShortName()));
			log.debug("[Deployer] Parameters to the service ");
			inputDocument = IDataFactory.create();
			// "serviceParameters" is a comma-separated list of paramMap key names. Each name
			// becomes an input entry whose value is paramMap's value for that name. For example,
			// "projectName,taskName" adds two entries. Names are not trimmed, so "a, b" looks up "
			// b". A name missing from paramMap adds an entry with a null value. When
			// "serviceParameters" is absent, the service gets an empty document. The other command
			// methods build their input in the same way.
			String parameters = (String) paramMap.get("serviceParameters");
			if (parameters != null) {
				String[] paramArray = parameters.split(",");
				for (int i = 0; i < paramArray.length; i++) {
					String serviceParamName = paramArray[i];
					String serviceParamValue = (String) paramMap.get(serviceParamName);
					// A new cursor is taken on every pass instead of reusing one across the loop.
					inputCursor = inputDocument.getCursor();
					inputCursor.insertAfter(serviceParamName, serviceParamValue);
					log.debug("[Deployer] \t" + serviceParamName + " = " + serviceParamValue);
				}
			}
			// This list collects the IData entries, the elements of IData[] arrays and the
			// elements of String[] arrays, in the order the cursor visits them.
			ArrayList list = new ArrayList(10);
			data = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), (String) paramMap.get("packageStr"), (String) paramMap.get("service"), inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
			// A null reply is reported as an error with the fixed text "Unknown Error", and no
			// "data" entry is added.
			if (data != null) {
				IDataCursor projectIdataCursor = data.getCursor();
				// The loop reads the entry at the cursor and then advances. Once hasMoreData
				// reports false, the cursor is moved to the last entry, that entry is read as the
				// final pass, and the loop ends.
				boolean terminateLoop = false;
				while (!terminateLoop) {
					if (!projectIdataCursor.hasMoreData()) {
						projectIdataCursor.last();
						terminateLoop = true;
					}
					String keyStr = projectIdataCursor.getKey();
					Object value = projectIdataCursor.getValue();
					// The status is matched without regard to case. A status value other than
					// Success or Error leaves no status key in the map. The value is cast to
					// String, so a status that is not a string raises a ClassCastException.
					// ServiceException is the only exception this method catches, so that error is
					// not turned into a status.
					if ((keyStr != null) && (keyStr.equalsIgnoreCase("status")) && (((String) value).equalsIgnoreCase("Success"))) {
						returnMap.put("status", "Success");
						log.debug("[Deployer Service Status] Service returned with status success");
					}
					if ((keyStr != null) && (keyStr.equalsIgnoreCase("status")) && (((String) value).equalsIgnoreCase("Error"))) {
						returnMap.put("status", "error");
						log.debug("[Deployer Service Status] Service returned with status error");
					}
					// The message value is stored as it is, whatever its type, and is excluded
					// from the data collection below.
					if ((keyStr != null) && (keyStr.equalsIgnoreCase("message"))) {
						returnMap.put("message", value);
						log.debug("[Deployer Service Status] Message = " + value);
					}
					// Only entries other than status and message, with non-null values, are
					// collected here. Values of types not tested below are dropped without a
					// message.
					if ((keyStr != null) && (!keyStr.equalsIgnoreCase("status")) && (!keyStr.equalsIgnoreCase("message")) && (value != null)) {
						if ((value instanceof IData)) {
							IData dataObject = (IData) value;
							if (dataObject != null) {
								// The dataObject null check cannot fail here, because the value
								// was already checked for null before the instanceof test.
								list.add(dataObject);
							}
						}
						if ((value instanceof IData[])) {
							IData[] dataObjects = (IData[]) value;
							for (int i = 0; i < dataObjects.length; i++) {
								list.add(dataObjects[i]);
							}
						}
						// A plain string value becomes a top-level entry of the result under its
						// own key. A reply entry named "data" would be replaced by the list put
						// after the loop.
						if ((value instanceof String)) {
							returnMap.put(keyStr, value);
						}
						if ((value instanceof String[])) {
							String[] dataObjects = (String[]) value;
							for (int i = 0; i < dataObjects.length; i++) {
								list.add(dataObjects[i]);
							}
						}
					}
					projectIdataCursor.next();
				}
				// The cursor is released before the list is published under "data". The list is
				// empty, not null, when the reply held no collectible values.
				projectIdataCursor.destroy();
				returnMap.put("data", list);
			} else {
				log.debug("[Deployer Service Status] Service returned with status error");
				returnMap.put("status", "error");
				returnMap.put("message", "Unknown Error");
			}
		} catch (ServiceException se) {
			// The ServiceException is turned into an error status. The nested message, if present,
			// is appended after " -> ", and both error dumps go to the debug log.
			returnMap.put("status", "error");
			log.debug("[Deployer Service Status] Service returned with status error");
			if (se.getNestedMessage() != null) {
				returnMap.put("message", se.getMessage() + " -> " + se.getNestedMessage());
				log.fatal("[Deployer Service Exception] Message = " + se.getMessage() + " -> " + se.getNestedMessage());
			} else {
				returnMap.put("message", se.getMessage());
				log.fatal("[Deployer Service Exception] Message = " + se.getMessage());
			}
			log.debug("[Deployer Service Error Dump]");
			log.debug(se.getErrorDump());
			log.debug(se.getNestedErrorDump());
		}
		log.debug("[Deployer] Exiting listAction(HashMap paramMap) Method");
		return returnMap;
	}

	/**
	 * This method calls the Deployer services for Delete command Checks if the
	 * project is already locked by other admin. If the lockingEnabled is false,
	 * the project is deleted even when it was locked by other admin.
	 * 
	 * DeployerServiceUtils.deleteAction(HashMap paramMap)
	 * 
	 * @param HashMap
	 *            list of command line parameters
	 * @return HashMap containing the output of the service
	 */

	public static HashMap deleteAction(HashMap paramMap) {
		// Deletes a project, but only after a checkLock call on the same input. The call is
		// allowed when the caller holds the lock or when locking is disabled on the server. If the
		// lock check refuses, the service's own lock message is returned, prefixed with "Cannot
		// delete as ".
		log.debug("[Deployer] Entering deleteAction(HashMap paramMap) Method");
		HashMap returnMap = new HashMap();
		// The prefix is joined with the lock message from checkLock only when the lock check
		// refuses the delete.
		String deleteMessage = "Cannot delete as ";
		IData inputDocument = null;
		IData data = null;
		IDataCursor inputCursor = null;
		try {
			log.debug("[Deployer] Invoking Service " + paramMap.get("packageStr") + "." + paramMap.get("service") + " on Deployer " + IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())));
			log.debug("[Deployer] Service invoked by User " + paramMap.get(Args.User.getShortName()));
			log.debug("[Deployer] Parameters to the service ");
			inputDocument = IDataFactory.create();
			String parameters = (String) paramMap.get("serviceParameters");
			if (parameters != null) {
				String[] paramArray = parameters.split(",");
				for (int i = 0; i < paramArray.length; i++) {
					String serviceParamName = paramArray[i];
					String serviceParamValue = (String) paramMap.get(serviceParamName);
					inputCursor = inputDocument.getCursor();
					inputCursor.insertAfter(serviceParamName, serviceParamValue);
					log.debug("[Deployer] \t" + serviceParamName + " = " + serviceParamValue);
				}
			}
			// checkLock is always called in the fixed package wm.deployer.UIAuthorization. It gets
			// the same input document as the delete service, so it sees the same project
			// parameters.
			IData lockData = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), "wm.deployer.UIAuthorization", "checkLock", inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
			log.debug("[Deployer] Checking Lock Status of the Project");
			if (lockData != null) {
				IDataCursor tempCursor1 = lockData.getCursor();
				Boolean isLocked = IDataUtil.getBoolean(tempCursor1, "isLocked");
				Boolean sameUser = IDataUtil.getBoolean(tempCursor1, "sameUser");
				Boolean isLockingEnabled = IDataUtil.getBoolean(tempCursor1, "isLockingEnabled");
				String lockMessage = IDataUtil.getString(tempCursor1, "message");
				// Worked cases. If isLocked is true and sameUser is true, the delete runs. If
				// isLocked is true and sameUser is false while locking is enabled, it is refused.
				// If isLockingEnabled is false, it runs whatever the lock state is. If the project
				// is unlocked while locking is enabled, it is refused, so the caller must lock the
				// project first.
				if (((isLocked) && (sameUser)) || (isLockingEnabled == false)) {
					// This second call opens a new connection. Nothing holds the lock between the
					// check and the delete apart from the server's own lock state.
					data = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), (String) paramMap.get("packageStr"), (String) paramMap.get("service"), inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
					IDataCursor tempCursor = data.getCursor();
					String statusStr = IDataUtil.getString(tempCursor, "status");
					String message = IDataUtil.getString(tempCursor, "message");
					// The status string is compared without regard to case and normalised to
					// lowercase "success", "warning" or "error". Any other value, such as
					// "failed", becomes "error".
					if (statusStr.equalsIgnoreCase("success")) {
						returnMap.put("status", "success");
						log.debug("[Deployer Service Status] Stature returned with status success");
					} else if (statusStr.equalsIgnoreCase("warning")) {
						returnMap.put("status", "warning");
						log.debug("[Deployer Service Status] Stature returned with status warning");
					} else {
						returnMap.put("status", "error");
						log.debug("[Deployer Service Status] Stature returned with status error");
					}
					returnMap.put("message", message);
					log.debug("[Deployer Service Status] Message = " + message);
				} else {
					// The refusal is reported without the delete service being called. The text
					// becomes "Cannot delete as " followed by checkLock's message.
					returnMap.put("status", "error");
					deleteMessage = deleteMessage + lockMessage;
					returnMap.put("message", deleteMessage);
				}
			}
		} catch (RuntimeException re) {
			// Unchecked exceptions raised anywhere in the try block are also turned into an error
			// status with the exception's message. No error dump is logged for them.
			returnMap.put("status", "error");
			returnMap.put("message", re.getMessage());
			log.fatal("[Deployer Service Exception] Stature returned with status error");
			log.fatal("[Deployer Service Exception] Message = " + re.getMessage());
		} catch (ServiceException se) {
			// Unlike listAction, only the top-level exception message is returned. The nested
			// message is not appended.
			returnMap.put("status", "error");
			returnMap.put("message", se.getMessage());
			log.fatal("[Deployer Service Exception] Stature returned with status error");
			log.fatal("[Deployer Service Exception] Message = " + se.getMessage());
			log.debug("[Deployer Service Exception Dump]");
			log.debug(se.getErrorDump());
		}
		log.debug("[Deployer] Exiting deleteAction(HashMap paramMap) Method");
		return returnMap;
	}

	/**
	 * This method calls the Deployer services for Create command
	 * 
	 * DeployerServiceUtils.createAction(HashMap paramMap)
	 * 
	 * @param HashMap
	 *            list of command line parameters
	 * @return HashMap containing the output of the service
	 */

	public static HashMap createAction(HashMap paramMap) {
		// Runs the create service under the same lock rule as deleteAction: the caller must hold
		// the project lock, or locking must be disabled. A refusal is reported as "Cannot create
		// as " followed by checkLock's message.
		log.debug("[Deployer] Entering createAction(HashMap paramMap) Method");
		HashMap returnMap = new HashMap();
		String createMessage = "Cannot create as ";
		IData inputDocument = null;
		IData data = null;
		IDataCursor inputCursor = null;
		try {
			log.debug("[Deployer] Invoking Service " + paramMap.get("packageStr") + "." + paramMap.get("service") + " on Deployer " + IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())));
			log.debug("[Deployer] Service invoked by User " + paramMap.get(Args.User.getShortName()));
			log.debug("[Deployer] Parameters to the service ");
			inputDocument = IDataFactory.create();
			String parameters = (String) paramMap.get("serviceParameters");
			if (parameters != null) {
				String[] paramArray = parameters.split(",");
				for (int i = 0; i < paramArray.length; i++) {
					String serviceParamName = paramArray[i];
					String serviceParamValue = (String) paramMap.get(serviceParamName);
					inputCursor = inputDocument.getCursor();
					inputCursor.insertAfter(serviceParamName, serviceParamValue);
					log.debug("[Deployer] \t" + serviceParamName + " = " + serviceParamValue);
				}
			}
			// The lock check uses the fixed UIAuthorization package and the same input document
			// that is later sent to the create service.
			IData lockData = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), "wm.deployer.UIAuthorization", "checkLock", inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
			log.debug("[Deployer] Checking Lock Status of the Project");
			if (lockData != null) {
				IDataCursor tempCursor1 = lockData.getCursor();
				Boolean isLocked = IDataUtil.getBoolean(tempCursor1, "isLocked");
				Boolean sameUser = IDataUtil.getBoolean(tempCursor1, "sameUser");
				Boolean isLockingEnabled = IDataUtil.getBoolean(tempCursor1, "isLockingEnabled");
				String lockMessage = IDataUtil.getString(tempCursor1, "message");
				// The same condition as in deleteAction: the project is locked by the same user,
				// or locking is off.
				if (((isLocked) && (sameUser)) || (isLockingEnabled == false)) {
					log.debug("[Deployer] User can create ");
					data = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), (String) paramMap.get("packageStr"), (String) paramMap.get("service"), inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
					IDataCursor tempCursor = data.getCursor();
					String statusStr = IDataUtil.getString(tempCursor, "status");
					String message = IDataUtil.getString(tempCursor, "message");
					// Status is normalised to lowercase success, warning or error. Unlike
					// deleteAction, the message is not echoed to the debug log.
					if (statusStr.equalsIgnoreCase("success")) {
						returnMap.put("status", "success");
						log.debug("[Deployer Service Status] Stature returned with status success");
					} else if (statusStr.equalsIgnoreCase("warning")) {
						returnMap.put("status", "warning");
						log.debug("[Deployer Service Status] Stature returned with status warning");
					} else {
						returnMap.put("status", "error");
						log.debug("[Deployer Service Status] Stature returned with status error");
					}
					returnMap.put("message", message);
				} else {
					// The refusal carries the checkLock message after the "Cannot create as "
					// prefix, and the create service is not called.
					returnMap.put("status", "error");
					createMessage = createMessage + lockMessage;
					returnMap.put("message", createMessage);
				}
			}
		} catch (ServiceException se) {
			// Only ServiceException is caught here. Runtime exceptions pass up to the caller
			// instead of becoming an error status.
			returnMap.put("status", "error");
			returnMap.put("message", se.getMessage());
			log.fatal("[Deployer Service Exception] Stature returned with status error");
			log.fatal("[Deployer Service Exception] Message = " + se.getMessage());
			log.debug("[Deployer Service Exception Dump]");
			log.debug(se.getErrorDump());
		}
		log.debug("[Deployer] Exiting createAction(HashMap paramMap) Method");
		return returnMap;
	}

	/**
	 * This method calls the Deployer services for Export command
	 * 
	 * DeployerServiceUtils.exportAction(HashMap paramMap)
	 * 
	 * @param HashMap
	 *            list of command line parameters
	 * @return HashMap containing the output of the service
	 */

	public static HashMap exportAction(HashMap paramMap) {
		// Runs the export service directly, without a lock check. It returns only a status and
		// message taken from the reply.
		log.debug("[Deployer] Entering exportAction(HashMap paramMap) Method");
		HashMap returnMap = new HashMap();
		IData data = null;
		IDataCursor inputCursor = null;
		IData inputDocument = null;
		try {
			log.debug("[Deployer] Invoking Service " + paramMap.get("packageStr") + "." + paramMap.get("service") + " on Deployer " + IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())));
			log.debug("[Deployer] Service invoked by User " + paramMap.get(Args.User.getShortName()));
			log.debug("[Deployer] Parameters to the service ");
			inputDocument = IDataFactory.create();
			String parameters = (String) paramMap.get("serviceParameters");
			if (parameters != null) {
				String[] paramArray = parameters.split(",");
				for (int i = 0; i < paramArray.length; i++) {
					String serviceParamName = paramArray[i];
					String serviceParamValue = (String) paramMap.get(serviceParamName);
					inputCursor = inputDocument.getCursor();
					inputCursor.insertAfter(serviceParamName, serviceParamValue);
					log.debug("[Deployer] \t" + serviceParamName + " = " + serviceParamValue);
				}
			}
			// The package and service names come from paramMap, so this method works for whichever
			// export service the caller names.
			data = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), (String) paramMap.get("packageStr"), (String) paramMap.get("service"), inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
			IDataCursor tempCursor1 = data.getCursor();
			String statusStr = IDataUtil.getString(tempCursor1, "status");
			String message = IDataUtil.getString(tempCursor1, "message");
			// Status is normalised case-insensitively to success, warning or error. Any
			// unrecognised value is reported as "error".
			if (statusStr.equalsIgnoreCase("success")) {
				returnMap.put("status", "success");
				log.debug("[Deployer Service Status] Stature returned with status success");
			} else if (statusStr.equalsIgnoreCase("warning")) {
				returnMap.put("status", "warning");
				log.debug("[Deployer Service Status] Stature returned with status warning");
			} else {
				returnMap.put("status", "error");
				log.debug("[Deployer Service Status] Stature returned with status error");
			}
			returnMap.put("message", message);
			log.debug("[Deployer Service Status] Message = " + message);
		} catch (ServiceException se) {
			returnMap.put("status", "error");
			returnMap.put("message", se.getMessage());
			log.fatal("[Deployer Service Exception] Stature returned with status error");
			log.fatal("[Deployer Service Exception] Message = " + se.getMessage());
			log.debug("[Deployer Service Exception Dump]");
			log.debug(se.getErrorDump());
		}
		log.debug("[Deployer] Exiting exportAction(HashMap paramMap) Method");
		return returnMap;
	}

	/**
	 * This method calls the Deployer services for Import command
	 * 
	 * DeployerServiceUtils.importAction(HashMap paramMap)
	 * 
	 * @param HashMap
	 *            list of command line parameters
	 * @return HashMap containing the output of the service
	 */

	public static HashMap importAction(HashMap paramMap) {
		// Runs the import service directly, without a lock check. It translates one particular
		// server-side failure into a clearer message.
		log.debug("[Deployer] Entering importAction(HashMap paramMap) Method");
		HashMap returnMap = new HashMap();
		IData data = null;
		IDataCursor inputCursor = null;
		IData inputDocument = null;
		try {
			log.debug("[Deployer] Invoking Service " + paramMap.get("packageStr") + "." + paramMap.get("service") + " on Deployer " + IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())));
			log.debug("[Deployer] Service invoked by User " + paramMap.get(Args.User.getShortName()));
			log.debug("[Deployer] Parameters to the service ");
			inputDocument = IDataFactory.create();
			String parameters = (String) paramMap.get("serviceParameters");
			if (parameters != null) {
				String[] paramArray = parameters.split(",");
				for (int i = 0; i < paramArray.length; i++) {
					String serviceParamName = paramArray[i];
					String serviceParamValue = (String) paramMap.get(serviceParamName);
					inputCursor = inputDocument.getCursor();
					inputCursor.insertAfter(serviceParamName, serviceParamValue);
					log.debug("[Deployer] \t" + serviceParamName + " = " + serviceParamValue);
				}
			}
			data = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), (String) paramMap.get("packageStr"), (String) paramMap.get("service"), inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
			IDataCursor tempCursor1 = data.getCursor();
			String statusStr = IDataUtil.getString(tempCursor1, "status");
			String message = IDataUtil.getString(tempCursor1, "message");
			// The same three-way status normalisation as the other command methods.
			if (statusStr.equalsIgnoreCase("success")) {
				returnMap.put("status", "success");
				log.debug("[Deployer Service Status] Stature returned with status success");
			} else if (statusStr.equalsIgnoreCase("warning")) {
				returnMap.put("status", "warning");
				log.debug("[Deployer Service Status] Stature returned with status warning");
			} else {
				returnMap.put("status", "error");
				log.debug("[Deployer Service Status] Stature returned with status error");
			}
			returnMap.put("message", message);
			log.debug("[Deployer Service Status] Message = " + message);
		} catch (ServiceException se) {
			// The exception's toString is searched for the text "NoSuchElementException". When it
			// is found, the user sees the bundle message for a build archive with an invalid
			// project XML instead of the raw error. The raw error is still written to the fatal
			// log after that message.
			if ((se.toString() != null) && (se.toString().indexOf("NoSuchElementException") != -1)) {
				returnMap.put("status", "error");
				returnMap.put("message", DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PROJECT_XML_IN_BUILD_ARCHIVE_FILE));
				log.fatal("[Deployer Service Exception] Stature returned with status error");
				log.fatal("[Deployer Service Exception] Message = " + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_INVALID_PROJECT_XML_IN_BUILD_ARCHIVE_FILE) + " " + se.getMessage());
				log.debug("[Deployer Service Exception Dump]");
				log.debug(se.getErrorDump());
			} else {
				// Any other ServiceException passes its own message through unchanged.
				returnMap.put("status", "error");
				returnMap.put("message", se.getMessage());
				log.fatal("[Deployer Service Exception] Stature returned with status error");
				log.fatal("[Deployer Service Exception] Message = " + se.getMessage());
				log.debug("[Deployer Service Exception Dump]");
				log.debug(se.getErrorDump());
			}
		}
		log.debug("[Deployer] Exiting importAction(HashMap paramMap) Method");
		return returnMap;
	}

	/**
	 * This method calls the Deployer services for Deploy command
	 * 
	 * DeployerServiceUtils.deployAction(HashMap paramMap)
	 * 
	 * @param HashMap
	 *            list of command line parameters
	 * @return HashMap containing the output of the service
	 */

	public static HashMap deployAction(HashMap paramMap) {
		// Runs the deploy service and also returns the report file name from the reply, so the
		// caller can point the user to the deployment report.
		log.debug("[Deployer] Entering deployAction(HashMap paramMap) Method");
		HashMap returnMap = new HashMap();
		IData data = null;
		IDataCursor inputCursor = null;
		IData inputDocument = null;
		try {
			log.debug("[Deployer] Invoking Service " + paramMap.get("packageStr") + "." + paramMap.get("service") + " on Deployer " + IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())));
			log.debug("[Deployer] Service invoked by User " + paramMap.get(Args.User.getShortName()));
			log.debug("[Deployer] Parameters to the service ");
			inputDocument = IDataFactory.create();
			String parameters = (String) paramMap.get("serviceParameters");
			if (parameters != null) {
				String[] paramArray = parameters.split(",");
				for (int i = 0; i < paramArray.length; i++) {
					String serviceParamName = paramArray[i];
					String serviceParamValue = (String) paramMap.get(serviceParamName);
					inputCursor = inputDocument.getCursor();
					inputCursor.insertAfter(serviceParamName, serviceParamValue);
					log.debug("[Deployer] \t" + serviceParamName + " = " + serviceParamValue);
				}
			}
			data = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), (String) paramMap.get("packageStr"), (String) paramMap.get("service"), inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
			IDataCursor tempCursor1 = data.getCursor();
			String statusStr = IDataUtil.getString(tempCursor1, "status");
			String message = IDataUtil.getString(tempCursor1, "message");
			// reportFileName is copied into the result even when the status is error. It is null
			// if the reply has no such entry.
			String reportFileName = IDataUtil.getString(tempCursor1, "reportFileName");
			// The comparison is written as a constant compared with the status, so a reply without
			// a status entry gives null and falls through to "error" instead of throwing.
			if ("success".equalsIgnoreCase(statusStr)) {
				returnMap.put("status", "success");
				log.debug("[Deployer Service Status] Stature returned with status success");
			} else if ("warning".equalsIgnoreCase(statusStr)) {
				returnMap.put("status", "warning");
				log.debug("[Deployer Service Status] Stature returned with status warning");
			} else {
				returnMap.put("status", "error");
				log.debug("[Deployer Service Status] Stature returned with status error");
			}
			returnMap.put("message", message);
			log.debug("[Deployer Service Status] Message = " + message);
			// The report file name is stored after status and message, under its own key
			// "reportFileName".
			returnMap.put("reportFileName", reportFileName);
		} catch (ServiceException se) {
			returnMap.put("status", "error");
			returnMap.put("message", se.getMessage());
			log.fatal("[Deployer Service Exception] Stature returned with status error");
			log.fatal("[Deployer Service Exception] Message = " + se.getMessage());
			log.debug("[Deployer Service Exception Dump]");
			log.debug(se.getErrorDump());
		}
		log.debug("[Deployer] Exiting deployAction(HashMap paramMap) Method");
		return returnMap;
	}

	/**
	 * This method calls the Deployer services for Extract command
	 * 
	 * DeployerServiceUtils.extractAction(HashMap paramMap)
	 * 
	 * @param HashMap
	 *            list of command line parameters
	 * @return HashMap containing the output of the service
	 */

	public static HashMap extractAction(HashMap paramMap) {
		// Runs the extract service with the same handling as deployAction: three-way status,
		// message and report file name.
		log.debug("[Deployer] Entering extractAction(HashMap paramMap) Method");
		HashMap returnMap = new HashMap();
		IData data = null;
		IDataCursor inputCursor = null;
		IData inputDocument = null;
		try {
			log.debug("[Deployer] Invoking Service " + paramMap.get("packageStr") + "." + paramMap.get("service") + " on Deployer " + IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())));
			log.debug("[Deployer] Service invoked by User " + paramMap.get(Args.User.getShortName()));
			log.debug("[Deployer] Parameters to the service ");
			inputDocument = IDataFactory.create();
			String parameters = (String) paramMap.get("serviceParameters");
			if (parameters != null) {
				String[] paramArray = parameters.split(",");
				for (int i = 0; i < paramArray.length; i++) {
					String serviceParamName = paramArray[i];
					String serviceParamValue = (String) paramMap.get(serviceParamName);
					inputCursor = inputDocument.getCursor();
					inputCursor.insertAfter(serviceParamName, serviceParamValue);
					log.debug("[Deployer] \t" + serviceParamName + " = " + serviceParamValue);
				}
			}
			data = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), (String) paramMap.get("packageStr"), (String) paramMap.get("service"), inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
			IDataCursor tempCursor1 = data.getCursor();
			String statusStr = IDataUtil.getString(tempCursor1, "status");
			String message = IDataUtil.getString(tempCursor1, "message");
			// As in deployAction, the report file name is passed through whatever the status is.
			String reportFileName = IDataUtil.getString(tempCursor1, "reportFileName");
			// The null-tolerant comparison means a missing status is reported as "error".
			if ("success".equalsIgnoreCase(statusStr)) {
				returnMap.put("status", "success");
				log.debug("[Deployer Service Status] Stature returned with status success");
			} else if ("warning".equalsIgnoreCase(statusStr)) {
				returnMap.put("status", "warning");
				log.debug("[Deployer Service Status] Stature returned with status warning");
			} else {
				returnMap.put("status", "error");
				log.debug("[Deployer Service Status] Stature returned with status error");
			}
			returnMap.put("message", message);
			log.debug("[Deployer Service Status] Message = " + message);
			returnMap.put("reportFileName", reportFileName);
		} catch (ServiceException se) {
			returnMap.put("status", "error");
			returnMap.put("message", se.getMessage());
			log.fatal("[Deployer Service Exception] Stature returned with status error");
			log.fatal("[Deployer Service Exception] Message = " + se.getMessage());
			log.debug("[Deployer Service Exception Dump]");
			log.debug(se.getErrorDump());
		}
		log.debug("[Deployer] Exiting deployAction(HashMap paramMap) Method");
		return returnMap;
	}

	/**
	 * This method calls the Deployer services for Describe command
	 * 
	 * DeployerServiceUtils.describeAction(HashMap paramMap)
	 * 
	 * @param HashMap
	 *            list of command line parameters
	 * @return HashMap containing the output of the service
	 */

	public static HashMap describeAction(HashMap paramMap) {
		// Runs the describe service. String values from the reply become top-level result entries,
		// document values are gathered into a list under "data", and the status is normalised.
		log.debug("[Deployer] Entering describeAction(HashMap paramMap) Method");
		HashMap returnMap = new HashMap();
		IData data = null;
		IDataCursor inputCursor = null;
		IData inputDocument = null;
		try {
			log.debug("[Deployer] Invoking Service " + paramMap.get("packageStr") + "." + paramMap.get("service") + " on Deployer " + IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())));
			log.debug("[Deployer] Service invoked by User " + paramMap.get(Args.User.getShortName()));
			log.debug("[Deployer] Parameters to the service ");
			inputDocument = IDataFactory.create();
			String parameters = (String) paramMap.get("serviceParameters");
			if (parameters != null) {
				String[] paramArray = parameters.split(",");
				for (int i = 0; i < paramArray.length; i++) {
					String serviceParamName = paramArray[i];
					String serviceParamValue = (String) paramMap.get(serviceParamName);
					inputCursor = inputDocument.getCursor();
					inputCursor.insertAfter(serviceParamName, serviceParamValue);
					log.debug("[Deployer] \t" + serviceParamName + " = " + serviceParamValue);
				}
			}
			// The list starts empty. An ArrayList value in the reply replaces it entirely,
			// discarding anything collected before.
			ArrayList list = new ArrayList();
			data = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), (String) paramMap.get("packageStr"), (String) paramMap.get("service"), inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
			IDataCursor tempCursor1 = data.getCursor();
			// The loop reads and advances while hasMoreData is true. Unlike listAction, it has no
			// final step that moves to and reads the last entry.
			while (tempCursor1.hasMoreData()) {
				String key = tempCursor1.getKey();
				Object value = tempCursor1.getValue();
				if (value != null) {
					if ((value instanceof IData)) {
						IData dataObject = (IData) value;
						if (dataObject != null) {
							list.add(dataObject);
						}
					}
					if ((value instanceof IData[])) {
						IData[] dataObjects = (IData[]) value;
						for (int i = 0; i < dataObjects.length; i++) {
							list.add(dataObjects[i]);
						}
					}
					if ((value instanceof String)) {
						// String values, including the reply's own status and message strings, are
						// copied under their keys. They are overwritten by the normalised status
						// and by the message put after the loop.
						returnMap.put(key, value);
					}
					// An ArrayList value is taken as the result list itself, not merged, so any
					// documents collected earlier are lost. If several ArrayList values appear,
					// the last one wins.
					if ((value instanceof ArrayList)) {
						list = (ArrayList) value;
					}
				}
				tempCursor1.next();
			}
			// IDataUtil.getString looks the key up by name through the cursor, so status and
			// message can still be read after the loop has moved the cursor.
			String statusStr = IDataUtil.getString(tempCursor1, "status");
			String message = IDataUtil.getString(tempCursor1, "message");
			if (statusStr.equalsIgnoreCase("success")) {
				returnMap.put("status", "success");
				log.debug("[Deployer Service Status] Stature returned with status success");
			} else if (statusStr.equalsIgnoreCase("warning")) {
				returnMap.put("status", "warning");
				log.debug("[Deployer Service Status] Stature returned with status warning");
			} else {
				returnMap.put("status", "error");
				log.debug("[Deployer Service Status] Stature returned with status error");
			}
			returnMap.put("message", message);
			log.debug("[Deployer Service Status] Message = " + message);
			// "data" holds the collected list, which is empty when the reply had no document
			// values.
			returnMap.put("data", list);
		} catch (ServiceException se) {
			returnMap.put("status", "error");
			returnMap.put("message", se.getMessage());
			log.fatal("[Deployer Service Exception] Stature returned with status error");
			log.fatal("[Deployer Service Exception] Message = " + se.getMessage());
			log.debug("[Deployer Service Exception Dump]");
			log.debug(se.getErrorDump());
		}
		return returnMap;
	}

	/**
	 * This method calls the Deployer services to get the project properties
	 * 
	 * DeployerServiceUtils.getProjectPropertiesAction(HashMap paramMap)
	 * 
	 * @param HashMap
	 *            list of command line parameters
	 * @return HashMap containing the output of the service
	 */

	public static HashMap getProjectPropertiesAction(HashMap paramMap) {
		// Reads project properties. The reply's outputText is parsed into key/value pairs that
		// become top-level entries of the result map.
		log.debug("[Deployer] Entering getProjectPropertiesAction(HashMap paramMap) Method");
		HashMap returnMap = new HashMap();
		IData data = null;
		IDataCursor inputCursor = null;
		IData inputDocument = null;
		try {
			log.debug("[Deployer] Invoking Service " + paramMap.get("packageStr") + "." + paramMap.get("service") + " on Deployer " + IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())));
			log.debug("[Deployer] Service invoked by User " + paramMap.get(Args.User.getShortName()));
			log.debug("[Deployer] Parameters to the service ");
			inputDocument = IDataFactory.create();
			String parameters = (String) paramMap.get("serviceParameters");
			if (parameters != null) {
				String[] paramArray = parameters.split(",");
				for (int i = 0; i < paramArray.length; i++) {
					String serviceParamName = paramArray[i];
					String serviceParamValue = (String) paramMap.get(serviceParamName);
					inputCursor = inputDocument.getCursor();
					inputCursor.insertAfter(serviceParamName, serviceParamValue);
					log.debug("[Deployer] \t" + serviceParamName + " = " + serviceParamValue);
				}
			}
			data = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), (String) paramMap.get("packageStr"), (String) paramMap.get("service"), inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
			// A null reply is reported as an error with the bundle's unknown-error message.
			if (data != null) {
				IDataCursor tempCursor1 = data.getCursor();
				String statusStr = IDataUtil.getString(tempCursor1, "status");
				String message = IDataUtil.getString(tempCursor1, "message");
				// Any status other than "error" (case-insensitive) is treated as success, and
				// outputText is parsed.
				if (!statusStr.equalsIgnoreCase("error")) {
					String outputText = IDataUtil.getString(tempCursor1, "outputText");
					// outputText is a list of entries separated by " # ", and each entry holds a
					// name and a value separated by " = ". For example, "a = 1 # b = 2" gives
					// a→"1" and b→"2". Only the exact spaced separators split, so "a=1" stays one
					// unsplit name.
					String[] outputTextArray = outputText.split(" # ");
					for (int i = 0; i < outputTextArray.length; i++) {
						String outputTextArrayElement = outputTextArray[i];
						String[] outputTextArrayElementArray = outputTextArrayElement.split(" = ");
						// If an entry splits into more than two parts, only the second part is
						// kept. For example, "x = y = z" stores x→"y".
						if ((outputTextArrayElementArray.length >= 2) && (outputTextArrayElementArray[1] != null)) {
							returnMap.put(outputTextArrayElementArray[0], outputTextArrayElementArray[1]);
						} else {
							// An entry without " = " is stored as a name with an empty value. For
							// example, "flag" gives flag→"".
							returnMap.put(outputTextArrayElementArray[0], "");
						}
					}
					// Status and message are put after the properties, so a property named
					// "status" or "message" is overwritten by them.
					returnMap.put("status", "success");
					log.debug("[Deployer Service Status] Stature returned with status success");
				} else if (statusStr.equalsIgnoreCase("warning")) {
					returnMap.put("status", "warning");
					log.debug("[Deployer Service Status] Stature returned with status warning");
				} else {
					returnMap.put("status", "error");
					log.debug("[Deployer Service Status] Stature returned with status error");
				}
				// The message from the reply is added in every branch, including when no
				// properties were parsed.
				returnMap.put("message", message);
				log.debug("[Deployer Service Status] Message = " + message);
			} else {
				returnMap.put("status", "error");
				returnMap.put("message", DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_UNKNOWN_ERROR));
				log.debug("[Deployer Service Status] Stature returned with status error");
				log.debug("[Deployer Service Status] Message = " + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_UNKNOWN_ERROR));
			}
		} catch (ServiceException se) {
			returnMap.put("status", "error");
			returnMap.put("message", se.getMessage());
			log.fatal("[Deployer Service Exception] Stature returned with status error");
			log.fatal("[Deployer Service Exception] Message = " + se.getMessage());
			log.debug("[Deployer Service Error Dump]");
			log.debug(se.getErrorDump());
		}
		log.debug("[Deployer] Exiting getProjectPropertiesAction(HashMap paramMap) Method");
		return returnMap;
	}

	/**
	 * This method calls the Deployer services to set the project properties
	 * after checking the lock status of the project
	 * 
	 * DeployerServiceUtils.setProjectPropertiesAction(HashMap paramMap)
	 * 
	 * @param HashMap
	 *            list of command line parameters
	 * @return HashMap containing the output of the service
	 */

	public static HashMap setProjectPropertiesAction(HashMap paramMap) {
		// Sets project properties after checkLock. The properties service runs if the caller holds
		// the lock or locking is disabled, and otherwise the check's own message is returned.
		log.debug("[Deployer] Entering setProjectPropertiesAction(HashMap paramMap) Method");
		HashMap returnMap = new HashMap();
		IData data = null;
		IDataCursor inputCursor = null;
		IData inputDocument = null;
		try {
			log.debug("[Deployer] Invoking Service " + paramMap.get("packageStr") + "." + paramMap.get("service") + " on Deployer " + IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())));
			log.debug("[Deployer] Service invoked by User " + paramMap.get(Args.User.getShortName()));
			log.debug("[Deployer] Parameters to the service ");
			inputDocument = IDataFactory.create();
			String parameters = (String) paramMap.get("serviceParameters");
			if (parameters != null) {
				String[] paramArray = parameters.split(",");
				for (int i = 0; i < paramArray.length; i++) {
					String serviceParamName = paramArray[i];
					String serviceParamValue = (String) paramMap.get(serviceParamName);
					inputCursor = inputDocument.getCursor();
					inputCursor.insertAfter(serviceParamName, serviceParamValue);
					log.debug("[Deployer] \t" + serviceParamName + " = " + serviceParamValue);
				}
			}
			// As in deleteAction, checkLock is called in the fixed UIAuthorization package, using
			// the same input document as the later properties call.
			IData lockData = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), "wm.deployer.UIAuthorization", "checkLock", inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
			log.debug("[Deployer] Checking Lock Status of the Project");
			if (lockData != null) {
				IDataCursor tempCursor1 = lockData.getCursor();
				Boolean isLocked = IDataUtil.getBoolean(tempCursor1, "isLocked");
				Boolean sameUser = IDataUtil.getBoolean(tempCursor1, "sameUser");
				Boolean isLockingEnabled = IDataUtil.getBoolean(tempCursor1, "isLockingEnabled");
				String lockMessage = IDataUtil.getString(tempCursor1, "message");
				// The same gate as delete and create: locked by the same user, or locking turned
				// off.
				if (((isLocked) && (sameUser)) || (isLockingEnabled == false)) {
					data = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), (String) paramMap.get("packageStr"), (String) paramMap.get("service"), inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
					IDataCursor tempCursor = data.getCursor();
					String statusStr = IDataUtil.getString(tempCursor, "status");
					String message = IDataUtil.getString(tempCursor, "message");
					// The properties service's status is normalised case-insensitively to success,
					// warning or error.
					if (statusStr.equalsIgnoreCase("success")) {
						returnMap.put("status", "success");
						log.debug("[Deployer Service Status] Stature returned with status success");
					} else if (statusStr.equalsIgnoreCase("warning")) {
						returnMap.put("status", "warning");
						log.debug("[Deployer Service Status] Stature returned with status warning");
					} else {
						returnMap.put("status", "error");
						log.debug("[Deployer Service Status] Stature returned with status error");
					}
					returnMap.put("message", message);
					log.debug("[Deployer Service Status] Message = " + message);
				} else {
					// Unlike delete and create, the refusal message is checkLock's text with no
					// prefix added.
					returnMap.put("status", "error");
					returnMap.put("message", lockMessage);
				}
			}
		} catch (ServiceException se) {
			returnMap.put("status", "error");
			returnMap.put("message", se.getMessage());
			log.fatal("[Deployer Service Exception] Stature returned with status error");
			log.fatal("[Deployer Service Exception] Message = " + se.getMessage());
			log.debug("[Deployer Service Exception Dump]");
			log.debug(se.getErrorDump());
		}
		log.debug("[Deployer] Exiting setProjectPropertiesAction(HashMap paramMap) Method");
		return returnMap;
	}

	/**
	 * This method calls the Deployer services for ShowReport command
	 * 
	 * DeployerServiceUtils.showReportAction(HashMap paramMap)
	 * 
	 * @param HashMap
	 *            list of command line parameters
	 * @return HashMap containing the output of the service
	 */

	public static HashMap showReportAction(HashMap paramMap) {
		// Fetches the text of a report. The text is returned under "data" only when the service
		// reports success.
		log.debug("[Deployer] Entering showReportAction(HashMap paramMap) Method");
		HashMap returnMap = new HashMap();
		IData data = null;
		IDataCursor inputCursor = null;
		IData inputDocument = null;
		try {
			log.debug("[Deployer] Invoking Service " + paramMap.get("packageStr") + "." + paramMap.get("service") + " on Deployer " + IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())));
			log.debug("[Deployer] Service invoked by User " + paramMap.get(Args.User.getShortName()));
			log.debug("[Deployer] Parameters to the service ");
			inputDocument = IDataFactory.create();
			String parameters = (String) paramMap.get("serviceParameters");
			if (parameters != null) {
				String[] paramArray = parameters.split(",");
				for (int i = 0; i < paramArray.length; i++) {
					String serviceParamName = paramArray[i];
					String serviceParamValue = (String) paramMap.get(serviceParamName);
					inputCursor = inputDocument.getCursor();
					inputCursor.insertAfter(serviceParamName, serviceParamValue);
					log.debug("[Deployer] \t" + serviceParamName + " = " + serviceParamValue);
				}
			}
			data = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), (String) paramMap.get("packageStr"), (String) paramMap.get("service"), inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
			IDataCursor tempCursor1 = data.getCursor();
			String statusStr = IDataUtil.getString(tempCursor1, "status");
			String message = IDataUtil.getString(tempCursor1, "message");
			// A warning or error status returns no "data" entry, only the status and message.
			if (statusStr.equalsIgnoreCase("success")) {
				// reportText is stored as it is, possibly null if the reply lacks it, and the
				// caller prints it.
				String reportText = IDataUtil.getString(tempCursor1, "reportText");
				returnMap.put("data", reportText);
				returnMap.put("status", "success");
				log.debug("[Deployer Service Status] Stature returned with status success");
			} else if (statusStr.equalsIgnoreCase("warning")) {
				returnMap.put("status", "warning");
				log.debug("[Deployer Service Status] Stature returned with status warning");
			} else {
				returnMap.put("status", "error");
				log.debug("[Deployer Service Status] Stature returned with status error");
			}
			returnMap.put("message", message);
			log.debug("[Deployer Service Status] Message = " + message);
		} catch (RuntimeException re) {
			// Unchecked exceptions raised in the try block, for example from reading a reply
			// without a status, become an error result carrying the exception's message.
			returnMap.put("status", "error");
			returnMap.put("message", re.getMessage());
			log.fatal("[Deployer Service Exception] Stature returned with status error");
			log.fatal("[Deployer Service Exception] Message = " + re.getMessage());
		} catch (ServiceException se) {
			returnMap.put("status", "error");
			returnMap.put("message", se.getMessage());
			log.fatal("[Deployer Service Exception] Stature returned with status error");
			log.fatal("[Deployer Service Exception] Message = " + se.getMessage());
			log.debug("[Deployer Service Exception Dump]");
			log.debug(se.getErrorDump());
		}
		log.debug("[Deployer] Exiting showReportAction(HashMap paramMap) Method");
		return returnMap;
	}

	/**
	 * This method calls the Deployer service that checks whether the user is
	 * authorized for a task on a project
	 * 
	 * DeployerServiceUtils.checkAuthorization(HashMap paramMap)
	 * 
	 * @param HashMap
	 *            list of command line parameters
	 * @return true or false
	 */

	public static boolean checkAuthorization(HashMap paramMap) {
		// Asks the UIAuthorization isAuthorized service whether the user may perform a task on a
		// project. The result is a plain boolean instead of a result map.
		log.debug("[Deployer] Entering checkAuthorization(HashMap paramMap) Method");
		boolean isAuthorized = false;
		IData data = null;
		IData inputDocument = null;
		try {
			log.debug("[Deployer] Invoking Service " + paramMap.get("packageStr") + "." + paramMap.get("service") + " on Deployer " + IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())));
			log.debug("[Deployer] Service invoked by User " + paramMap.get(Args.User.getShortName()));
			log.debug("[Deployer] Parameters to the service ");
			// Unlike the command methods, the input is not built from "serviceParameters". It
			// always holds exactly projectName and taskName, taken straight from paramMap.
			inputDocument = IDataFactory.create();
			IDataCursor inputCursor = inputDocument.getCursor();
			inputCursor.insertAfter("projectName", paramMap.get("projectName"));
			inputCursor.insertAfter("taskName", paramMap.get("taskName"));
			log.debug("[Deployer] \t projectName = " + paramMap.get("projectName"));
			log.debug("[Deployer] \t taskName = " + paramMap.get("taskName"));
			data = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), "wm.deployer.UIAuthorization", "isAuthorized", inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
			IDataCursor tempCursor1 = data.getCursor();
			String statusStr = IDataUtil.getString(tempCursor1, "status");
			// isAuth is read only when the status is "success" (case-insensitive). Any other
			// status leaves the initial false.
			if (statusStr.equalsIgnoreCase("success")) {
				isAuthorized = IDataUtil.getBoolean(tempCursor1, "isAuth");
			}
		} catch (ServiceException se) {
			// A failed call counts as not authorized. The error details go only to the logs, so
			// callers cannot tell a denial from a connection failure.
			isAuthorized = false;
			log.fatal("[Deployer Service Exception] Stature returned with status error");
			log.fatal("[Deployer Service Exception] Message = " + se.getMessage());
			log.debug("[Deployer Service Exception Dump]");
			log.debug(se.getErrorDump());
			log.debug(se.getNestedErrorDump());
		}
		log.debug("[Deployer] Exiting checkAuthorization(HashMap paramMap) Method");
		return isAuthorized;
	}

	/**
	 * This method calls the Deployer services to lock a project
	 * 
	 * DeployerServiceUtils.lockProjectAction(HashMap paramMap)
	 * 
	 * @param HashMap
	 *            list of command line parameters
	 * @return HashMap containing the output of the service
	 */

	public static HashMap lockProjectAction(HashMap paramMap) {
		// Locks a project. It first calls checkLock and sends the lock request only if the project
		// is not locked and locking is enabled.
		log.debug("[Deployer] Entering lockProjectAction(HashMap paramMap) Method");
		HashMap returnMap = new HashMap();
		IData data = null;
		IDataCursor inputCursor = null;
		IData inputDocument = null;
		try {
			log.debug("[Deployer] Invoking Service " + paramMap.get("packageStr") + "." + paramMap.get("service") + " on Deployer " + IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())));
			log.debug("[Deployer] Service invoked by User " + paramMap.get(Args.User.getShortName()));
			log.debug("[Deployer] Parameters to the service ");
			inputDocument = IDataFactory.create();
			String parameters = (String) paramMap.get("serviceParameters");
			if (parameters != null) {
				String[] paramArray = parameters.split(",");
				for (int i = 0; i < paramArray.length; i++) {
					String serviceParamName = paramArray[i];
					String serviceParamValue = (String) paramMap.get(serviceParamName);
					inputCursor = inputDocument.getCursor();
					inputCursor.insertAfter(serviceParamName, serviceParamValue);
					log.debug("[Deployer] \t" + serviceParamName + " = " + serviceParamValue);
				}
			}
			// Unlike delete, create and set, this lock check is called in the package named by
			// paramMap's "packageStr" instead of the fixed UIAuthorization package. That package
			// must therefore provide a checkLock service.
			IData lockData = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), (String) paramMap.get("packageStr"), "checkLock", inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
			log.debug("[Deployer] Checking Lock Status of the Project");
			if (lockData != null) {
				IDataCursor tempCursor1 = lockData.getCursor();
				Boolean isLocked = IDataUtil.getBoolean(tempCursor1, "isLocked");
				Boolean isLockingEnabled = IDataUtil.getBoolean(tempCursor1, "isLockingEnabled");
				String lockMessage = IDataUtil.getString(tempCursor1, "message");
				// Worked cases. If the project is unlocked and locking is enabled, the lock is
				// attempted. If the project is already locked by anyone, including the caller, it
				// is refused. If locking is disabled, it is refused with checkLock's message.
				if ((isLocked != true) && (isLockingEnabled == true)) {
					log.debug("[Deployer] User can lock the Project");
					data = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), (String) paramMap.get("packageStr"), (String) paramMap.get("service"), inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
					// A null reply from the lock service is reported as an error with the bundle's
					// unknown-error message.
					if (data != null) {
						IDataCursor tempCursor = data.getCursor();
						String statusStr = IDataUtil.getString(tempCursor, "status");
						String message = IDataUtil.getString(tempCursor, "message");
						// Any status other than "error" (case-insensitive) is reported as success.
						if (!statusStr.equalsIgnoreCase("error")) {
							returnMap.put("status", "success");
							log.debug("[Deployer Service Status] Stature returned with status success");
						} else if (statusStr.equalsIgnoreCase("warning")) {
							returnMap.put("status", "warning");
							log.debug("[Deployer Service Status] Stature returned with status warning");
						} else {
							returnMap.put("status", "error");
							log.debug("[Deployer Service Status] Stature returned with status error");
						}
						returnMap.put("message", message);
						log.debug("[Deployer Service Status] Message = " + message);
					} else {
						returnMap.put("status", "error");
						returnMap.put("message", DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_UNKNOWN_ERROR));
						log.debug("[Deployer Service Status] Stature returned with status error");
						log.debug("[Deployer Service Status] Message = " + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_UNKNOWN_ERROR));
					}
				} else {
					// The refusal returns checkLock's own message without a prefix, and the lock
					// service is not called.
					returnMap.put("status", "error");
					returnMap.put("message", lockMessage);
				}
			}
		} catch (ServiceException se) {
			returnMap.put("status", "error");
			returnMap.put("message", se.getMessage());
			log.fatal("[Deployer Service Exception] Stature returned with status error");
			log.fatal("[Deployer Service Exception] Message = " + se.getMessage());
			log.debug("[Deployer Service Error Dump]");
			log.debug(se.getErrorDump());
		}
		log.debug("[Deployer] Exiting lockProjectAction(HashMap paramMap) Method");
		return returnMap;
	}

	/**
	 * This method calls the Deployer services to unlock a project. A locked
	 * project can only be unlocked by the user who locked it or by an admin.
	 * 
	 * DeployerServiceUtils.unlockProjectAction(HashMap paramMap)
	 * 
	 * @param HashMap
	 *            list of command line parameters
	 * @return HashMap containing the output of the service
	 */

	public static HashMap unlockProjectAction(HashMap paramMap) {
		// Unlocks a project. It calls checkLock in the package named by "packageStr" and allows
		// the unlock only if the project is locked and the caller is either the lock holder or an
		// admin.
		log.debug("[Deployer] Entering lockProjectAction(HashMap paramMap) Method");
		HashMap returnMap = new HashMap();
		IData data = null;
		IDataCursor inputCursor = null;
		IData inputDocument = null;
		try {
			log.debug("[Deployer] Invoking Service " + paramMap.get("packageStr") + "." + paramMap.get("service") + " on Deployer " + IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())));
			log.debug("[Deployer] Service invoked by User " + paramMap.get(Args.User.getShortName()));
			log.debug("[Deployer] Parameters to the service ");
			inputDocument = IDataFactory.create();
			String parameters = (String) paramMap.get("serviceParameters");
			if (parameters != null) {
				String[] paramArray = parameters.split(",");
				for (int i = 0; i < paramArray.length; i++) {
					String serviceParamName = paramArray[i];
					String serviceParamValue = (String) paramMap.get(serviceParamName);
					inputCursor = inputDocument.getCursor();
					inputCursor.insertAfter(serviceParamName, serviceParamValue);
					log.debug("[Deployer] \t" + serviceParamName + " = " + serviceParamValue);
				}
			}
			// As in lockProjectAction, the checkLock service is looked up in the caller-supplied
			// package, not in UIAuthorization.
			IData lockData = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), (String) paramMap.get("packageStr"), "checkLock", inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
			log.debug("[Deployer] Checking Lock Status of the Project");
			if (lockData != null) {
				IDataCursor tempCursor1 = lockData.getCursor();
				Boolean isLocked = IDataUtil.getBoolean(tempCursor1, "isLocked");
				Boolean sameUser = IDataUtil.getBoolean(tempCursor1, "sameUser");
				String lockMessage = IDataUtil.getString(tempCursor1, "message");
				Boolean isAdmin = IDataUtil.getBoolean(tempCursor1, "isAdmin");
				// Worked cases. If the project is locked by the same user, the unlock runs. If it
				// is locked by another user and the caller is an admin, it runs. If it is locked
				// by another user and the caller is not an admin, it is refused. If the project is
				// not locked, it is refused whatever the other flags say.
				if (((isLocked) && (sameUser)) || (isAdmin && isLocked)) {
					log.debug("[Deployer] User can unlock the Project");
					data = DeployerServiceUtils.executeService(IPAddressUtil.concatHostAndPortString((String) paramMap.get(Args.Host.getShortName()), (String) paramMap.get(Args.Port.getShortName())), (String) paramMap.get(Args.User.getShortName()), (String) paramMap.get(Args.Password.getShortName()), (String) paramMap.get("packageStr"), (String) paramMap.get("service"), inputDocument, (String) paramMap.get("useSSL"), (String) paramMap.get("privKey"), (String) paramMap.get("senderCert"), (String) paramMap.get("caCert"));
					if (data != null) {
						IDataCursor tempCursor = data.getCursor();
						String statusStr = IDataUtil.getString(tempCursor, "status");
						String message = IDataUtil.getString(tempCursor, "message");
						if (!statusStr.equalsIgnoreCase("error")) {
							log.debug("[Deployer Service Status] Stature returned with status success");
						} else if (statusStr.equalsIgnoreCase("warning")) {
							returnMap.put("status", "warning");
							log.debug("[Deployer Service Status] Stature returned with status warning");
						} else {
							returnMap.put("status", "error");
							log.debug("[Deployer Service Status] Stature returned with status error");
						}
						returnMap.put("message", message);
						// Whatever the branches above set, the status is then overwritten with the
						// service's own status string exactly as returned. For example, "Success"
						// keeps its capital letter and is not lowercased, so callers should
						// compare it without regard to case.
						returnMap.put("status", statusStr);
						log.debug("[Deployer Service Status] Message = " + message);
					} else {
						// A null reply becomes an error with the bundle's unknown-error message.
						returnMap.put("status", "error");
						returnMap.put("message", DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_UNKNOWN_ERROR));
						log.debug("[Deployer Service Status] Stature returned with status error");
						log.debug("[Deployer Service Status] Message = " + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_UNKNOWN_ERROR));
					}
				} else {
					// A refused unlock returns checkLock's message and does not call the unlock
					// service.
					returnMap.put("status", "error");
					returnMap.put("message", lockMessage);
				}
			}
		} catch (ServiceException se) {
			returnMap.put("status", "error");
			returnMap.put("message", se.getMessage());
			log.fatal("[Deployer Service Exception] Stature returned with status error");
			log.fatal("[Deployer Service Exception] Message = " + se.getMessage());
			log.debug("[Deployer Service Error Dump]");
			log.debug(se.getErrorDump());
		}
		log.debug("[Deployer] Exiting lockProjectAction(HashMap paramMap) Method");
		return returnMap;
	}

	/**
	 * This method fires the actual services on Deployer
	 * 
	 * DeployerServiceUtils.executeService(...)
	 * 
	 * @param Parameters
	 *            to the services
	 * @return IData containing the output of the service
	 */

	private static IData executeService(String server, String user, String pwd, String packageStr, String service, IData inputDocument, String useSSLStr, String privKey, String senderCert, String caCert) throws ServiceException {
		// Opens a new Context for this one call, optionally secured with SSL, connects, invokes
		// package:service with the given input and disconnects in the finally block. Every public
		// method here reaches the server only through this method, so no connection is reused
		// between calls. Known transport failures are replaced with messages from the bundle.
		log.debug("[Deployer] Entering executeService(String server, String user, String pwd, String packageStr, String service,IData inputDocument) Method");
		IData outputDocument = null;
		boolean useSSL = false;
		Context context = null;
		try {
			// SSL is on only when useSSLStr equals "true" without regard to case. A null value,
			// "yes" or "1" all leave the connection plain.
			if ((useSSLStr != null) && (!useSSLStr.equals("")) && (useSSLStr.equalsIgnoreCase("true"))) {
				useSSL = true;
			}
			context = new Context();
			if (useSSL == true) {
				// The sender certificate is placed first and the CA certificate second in the
				// array handed to setSSLCertificates, together with the private key.
				String[] certificateArray = new String[2];
				certificateArray[0] = senderCert;
				certificateArray[1] = caCert;
				// The context is marked secure before the certificates are loaded, so it stays
				// secure even if loading them fails.
				context.setSecure(true);
				try {
					context.setSSLCertificates(privKey, certificateArray);
				} catch (FileNotFoundException fnfe) {
					// Failures to read or parse the key or certificates are logged and not
					// rethrown. The connect below is still attempted, and its own error, if any,
					// is what the caller sees.
					log.error(fnfe.getMessage(), fnfe);
				} catch (IOException ioe) {
					log.error(ioe.getMessage(), ioe);
				} catch (CertificateException ce) {
					log.error(ce.getMessage(), ce);
				} catch (InvalidKeyException ike) {
					log.error(ike.getMessage(), ike);
				}
			}
			log.debug("[Deployer] Initiating connection Secure Socket Layer = " + useSSL);
			// The server string is the host:port value built by the callers. A failed connect
			// throws ServiceException, which is handled by the catch below.
			context.connect(server, user, pwd);
			log.debug("[Deployer] Connection Established Secure Socket Layer = " + useSSL);

			log.debug("[Deployer] Executing Service " + packageStr + ':' + service + " Secure Socket Layer = " + useSSL);
			// The reply document is returned as the context produced it. It may be null, which is
			// why some callers check for null.
			outputDocument = context.invoke(packageStr, service, inputDocument);
			log.debug("[Deployer] Completed Executing Service " + packageStr + ':' + service + " Secure Socket Layer = " + useSSL);
		} catch (ClassCastException e) {
			// A ClassCastException during connect or invoke is reported with the bundle message
			// for a server running on the port, rethrown as a ServiceException so callers need
			// handle only one exception type.
			log.debug("[Deployer]" + DeployerCLIMessages.getString(DeployerCLIMessages.STR_ERROR) + ":" + DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_IS_RUNNING_ON_PORT));
			throw new ServiceException(DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_IS_RUNNING_ON_PORT));
		} catch (ServiceException se) {
			// Two transport failures are recognised by substrings of the message, "socket write
			// error" and "Broken pipe", and replaced with friendlier bundle messages. The
			// replacement loses the original nested details.
			if ((se.getMessage() != null) && (se.getMessage().contains("socket write error"))) {
				throw new ServiceException(DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_SOCKET_WRITE));
			}
			if ((se.getMessage() != null) && (se.getMessage().contains("Broken pipe"))) {
				throw new ServiceException(DeployerCLIMessages.getString(DeployerCLIMessages.ERROR_BROKEN_PIPE));
			}
			// Any other ServiceException is rethrown unchanged, keeping its nested message and
			// error dumps for the callers' logging.
			throw se;
		} finally {
			// The disconnect runs after success and after failure alike, so a context is never
			// left open. The null check covers a failure in the Context constructor itself.
			if (context != null) {
				context.disconnect();
			}
		}
		log.debug("[Deployer] Exiting executeService(String server, String user, String pwd, String packageStr, String service,IData inputDocument) Method");
		return outputDocument;
	}

	/**
	 * This method formats the strings of arguments (command line parameters)
	 * 
	 * DeployerServiceUtils.formatArguments(Args argument)
	 * 
	 * @param Args
	 *            command line argument
	 * @return String
	 */

	private static String formatArguments(Args argument) {
		String returnString = "";
		// The padding after the long name is 20 minus its length, so the descriptions line up in
		// one column. For example, long name "host" (4 characters) gives 16.
		int indent = 20 - argument.getLongName().length();
		String description = argument.toString();
		// The Args toString text is split into lines. Only the first two lines are used when there
		// is more than one, so a third line would not be printed.
		String[] arr = description.split("\n");
		if ((arr != null) && (arr.length > 1)) {
			if (indent != 0) {
				// Five spaces, "-", the short name padded to 4, "| --", the long name, one space
				// padded to the indent width, then the first description line. For example, short
				// "h" and long "host" give "     -h   | --host" followed by 16 spaces and the
				// text.
				returnString = String.format("%-5s-%-4s| --%s%-" + indent + "s%s", " ", argument.getShortName(), argument.getLongName(), " ", arr[0]);
			} else {
				// A long name of exactly 20 characters gives no padding width. A single space then
				// separates it from the description.
				returnString = String.format("%-5s-%-4s| --%s%s%s", " ", argument.getShortName(), argument.getLongName(), " ", arr[0]);
			}
			// The second description line is right-aligned in a 60-character field on its own
			// line. This indents short continuation text under the description column.
			returnString = returnString + "\n" + String.format("%60s", arr[1]);
		} else {
			if (indent != 0) {
				// A single-line description is printed with the same layout, using the Args object
				// itself, formatted through toString, as the description.
				returnString = String.format("%-5s-%-4s| --%s%-" + indent + "s%s", " ", argument.getShortName(), argument.getLongName(), " ", argument);
			} else {
				// In the single-line case, a 20-character long name is followed by a space padded
				// to 10 characters, not by a single space as in the two-line branch.
				returnString = String.format("%-5s-%-4s| --%s%-10s%s", " ", argument.getShortName(), argument.getLongName(), " ", argument);
			}
		}
		// The result has no trailing newline. printHelp adds one after each argument.
		return returnString;
	}
}
