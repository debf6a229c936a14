package rxf.checker8;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.RPExternalCheck;

/**
 * AbstractCheck contains the common settings of the specific model checks.
 */
public abstract class AbstractCheck extends RPExternalCheck {
	public static final String SVN_ID = "$Id: AbstractCheck.java 70103 2021-03-16 10:06:06Z jdoe $";

	/**
	 * Reference to application object
	 */
	protected IRPApplication rpyApplication;

	/**
	 * Reporter used for all output of the checker
	 */
	protected Reporter reporter;

	/**
	 * Flag that indicates if the check shall be done during CG or not
	 */
	private boolean doCheck = false;

	/**
	 * Constructor for the AbstractCheck class. The constructor connects the
	 * check to the external checker registry and sets the member variable doCheck
	 * corresponding to the property ModelChecks.General.&lt;enableOnCgPropertyName&gt;
	 * in the active configuration of the active project.
	 *
	 * @param rpyApp a reference to the IRPApplication singleton object.
	 * @param reporterPrefix the prefix that is used for the reporter class.
	 * @param enableOnCgPropertyName allows to enable a check for a specific code generation of an configuration
	 */
	public AbstractCheck(IRPApplication rpyApp, String reporterPrefix, String enableOnCgPropertyName) {
		rpyApplication = rpyApp;
		reporter = new Reporter(rpyApp, reporterPrefix);
		// Registration happens before the property is read, so a check is always connected even if
		// reading the property fails below.
		connect(rpyApp.getExternalCheckerRegistry());
		// Any failure reading the property, such as a missing active project or configuration, is
		// swallowed and doCheck stays false, so the check is still connected but never called from
		// code generation.
		try {
			String checkProperty = Helper.GENERAL_PROPERTY_PREFIX + enableOnCgPropertyName;
			String checkResult = rpyApplication.activeProject().getActiveConfiguration().getPropertyValue(checkProperty);
			// The property is compared ignoring case, so "true" or "TRUE" also switch the check
			// on; any other value leaves it off.
			doCheck = checkResult.equalsIgnoreCase("True");
			if (doCheck) {
				reporter.report(" Checker connected and switched ON during CG");
			} else {
				reporter.report(" Checker connected and switched OFF during CG");
			}
 		} catch (Exception exception) {
			// do nothing, if property can not be read out
		}
	}

	// Checker registry functions
	@Override
	public boolean getCompleteness() {
		// A return of false reports the check as not a completeness check to the checker registry.
		return false;
	}

	@Override
	public String getDomain() {
		return "RXF";
	}

	@Override
	public String getSeverity() {
		return "Error";
	}

	@Override
	public boolean getShouldCallFromCG() {
		// Reflects the value read once in the constructor; later changes to the property have no
		// effect until the check is created again.
		return doCheck;
	}

	@Override
	public void doExit() {
		disconnect();
	}

	public boolean getRxfSpecific() {
		return true;
	}
}
