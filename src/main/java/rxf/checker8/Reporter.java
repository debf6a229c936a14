package rxf.checker8;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPModelElement;

import java.util.List;

/**
 * The class Reporter is intended for unified reporting throughout the Model
 * Checker. It is possible to report debug or alwaysReport messages depending
 * on the property RXF.Simplifier.DebugEnabled of the active configuration.
 */
public class Reporter {
	public static final String SVN_ID = "$Id: Reporter.java 70102 2021-03-16 09:27:45Z jdoe $";

	/**
	 * Output string prefix for all output of the checker
	 */
	private String prefix;

	/**
	 * If set all debug log messages will be reported also.
	 */
	private boolean debugLevel;

	/**
	 * Stores a reference to the Rhapsody instance for writing to the output window.
	 */
	private IRPApplication rpyApplication;

	/**
	 * Writes the string details to the Rhapsody Log tab, if debug is currently
	 * enabled (debug flag is saved in the member variable debugLevel). If not debug,
	 * does not do anything.
	 *
	 * @param details String that is reported into the Log tab in Output window
	 */
	public void report(String details) {
		report(details, false);
	}

	/**
	 * Writes the string details to the Rhapsody Log tab. Prefixes every line of the
	 * output string details with the prefix. If always is set to TRUE then the
	 * message will always be reported to the log.
	 *
	 * @param details String that is reported into the Log tab in Output window
	 * @param always if true, the message is reported also if the debug is disabled
	 */
	public void report(String details, boolean always) {
		// Messages passed with always set are written even when debugging is off; the one-argument
		// form writes nothing unless debugging is on.
		if (always || debugLevel) {
			// Every embedded newline is followed by the prefix, so each line of a multi-line
			// message carries it. For prefix "P: " and "a\nb" the output is "P: a\nP: b\n".
			rpyApplication.writeToOutputWindow("Log", prefix + details.replace("\n", "\n" + prefix) + "\n");
		}
	}

	/**
	 * Reports debug messages about all nested elements of the given model element.
	 *
	 * @param userElement the model element whose nested elements are reported
	 */
	public void reportNestedElementsRecursive(IRPModelElement userElement) {
		reportUserElement("   Get NestedElementsRecursive for", userElement);
		List<IRPModelElement> nestedElements = userElement.getNestedElementsRecursive().toList();
		for (IRPModelElement element : nestedElements) {
			report("    Found Model Element " + element.getFullPathName() + " of Type " + element.getMetaClass());
		}
	}

	/**
	 * Reports debug messages about any ModelElement
	 *
	 * @param prefix the message that is reported before the user element
	 * @param userElement the model element to report, may be null
	 */
	public void reportUserElement(String prefix, IRPModelElement userElement) {
		String output = prefix + "   ";
		// A null element still produces a line holding only the prefix text.
		if (userElement != null) {
			output += userElement.getName() + " (" + userElement.getMetaClass() + ")";
		}
		report(output);
	}

	/**
	 * Constructor of the class Reporter. The prefix is used for all messages
	 * that appear in the output window of the tool. Depending on the property that
	 * is set in the active configuration, the debugLevel flag is set to control logging of verbose messages.
	 *
	 * @param rpyApp a reference to the IRPApplication singleton object.
	 * @param prefix is the prefix string for each reported message
	 */
	public Reporter (IRPApplication rpyApp, String prefix) {
		rpyApplication = rpyApp;
		this.prefix = prefix;
		// The debug level is read once here; the constructor fails if there is no active project
		// or configuration, which AbstractCheck does not catch because the reporter is created
		// outside its try block.
		String debugEnabled = rpyApp.activeProject().getActiveConfiguration().getPropertyValue("RXF.Simplifier.DebugEnabled");
		// Unlike the check switch in AbstractCheck, this comparison is case sensitive, so only
		// exactly "True" enables debug output.
		debugLevel = debugEnabled.equals("True");
	}
}
