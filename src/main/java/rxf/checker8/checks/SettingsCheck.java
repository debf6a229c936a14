/*
 * Flags profiles nested under the checked project whose names contain CodeCentric,
 * SoftwareArchitect or CGCompatibilityPre. check collects the profiles, tests each name by
 * substring, and adds each hit to failedElements with a report.
 */
package rxf.checker8.checks;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPCollection;
import com.telelogic.rhapsody.core.IRPModelElement;

import rxf.checker8.AbstractCheck;
import rxf.checker8.Helper;

/**
 * Aggregates all kind of settings checks. 
 */
public class SettingsCheck extends AbstractCheck {
	public final static String SVN_ID = "$Id: SettingsCheck.java 70103 2021-03-16 10:06:06Z devuser $";

	public static boolean doCheck = false;

	public SettingsCheck(IRPApplication rpyApp) {
		super(rpyApp, "RXF Settings Checks: ", "SettingsCheck");
	}

	@Override
	public boolean check(IRPModelElement elem, IRPCollection failedElements) {
		boolean allOk = true;
		IRPCollection profiles = null;
		String elemName = null;
		String elemFullName = null;
		try {
			if (getRxfSpecific() && 
					!Helper.activeComponentOrConfigurationHasRxfStereotype(rpyApplication.activeProject(), reporter)) {
				return true;
			}
			// The returned collection is indexed from 1 to getCount, as the loop below follows.
			profiles = elem.getNestedElementsByMetaClass("Profile", 1);
		} catch (Exception e) {
			/*
			 * Block intentionally left empty.
			 */
		}
		for (int i = 1; i <= profiles.getCount(); i++) {
			IRPModelElement element = null;
			try {
				element = (IRPModelElement) profiles.getItem(i);
				elemName = element.getName();
				elemFullName = element.getFullPathName();
			} catch (Exception e) {
				/*
				 * Block intentionally left empty.
				 */
			}
			// These are substring tests, so a name like MyCodeCentricSettings matches as well as
			// CodeCentric itself.
			if (elemName.contains("CodeCentric") || elemName.contains("SoftwareArchitect")) {
				failedElements.addItem(element);
				reporter.report(
						"Found Settings: " + elemFullName + ". Unconsicious usage of this can cause unexpected bahavior.");
				allOk = false;
			}
			// This test is independent of the one above, so a profile whose name holds both
			// CodeCentric and CGCompatibilityPre is added and reported twice.
			if (elemName.contains("CGCompatibilityPre")) {
				failedElements.addItem(element);
				reporter.report("Found Profile: " + elemFullName
						+ ". It is recommended is to check the contained properties and, if necessary, insert the relevant ones in an own profile.");
				allOk = false;
			}
		}
		return allOk;
	}

	@Override
	public String getSeverity() {
		return "Warning";
	}

	@Override
	public String getMetaclasses() {
		return "Project";
	}

	@Override
	public String getName() {
		return "CodeCentric and SoftwareArchitect settings should not be included.";
	}
	
	/**
	 * Returning false means the stereotype gate in check does not return early for this rule.
	 */
	@Override
	public boolean getRxfSpecific() {
		return false;
	}
}
