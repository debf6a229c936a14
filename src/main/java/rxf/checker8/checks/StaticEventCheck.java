/*
 * Reports an attribute whose declared type is an event, after the shared RXF stereotype gate.
 */
package rxf.checker8.checks;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPAttribute;
import com.telelogic.rhapsody.core.IRPClassifier;
import com.telelogic.rhapsody.core.IRPCollection;
import com.telelogic.rhapsody.core.IRPModelElement;

import rxf.checker8.AbstractCheck;
import rxf.checker8.Helper;

public class StaticEventCheck extends AbstractCheck {
	public final static String SVN_ID = "$Id: StaticEventCheck.java 70103 2021-03-16 10:06:06Z devuser $";

	public static boolean doCheck = false;

	public StaticEventCheck(IRPApplication rpyApp) {
		super(rpyApp, "RXF Use of Static Events Check: ", "UseOfStaticEventsCheck");
	}

	@Override
	public boolean check(IRPModelElement elem, IRPCollection failedElements) {
		boolean allOk = true;
		IRPClassifier clsfr;
		boolean isEvent = false;
		String eventName = null;
		String attrName = null;
		IRPAttribute attr = (IRPAttribute) elem;

		try {
			if (getRxfSpecific() && 
					!Helper.activeComponentOrConfigurationHasRxfStereotype(rpyApplication.activeProject(), reporter)) {
				return true;
			}
			// If getType or the metaclass query throws, isEvent stays false and the attribute
			// passes without a report.
			clsfr = attr.getType();
			// getIsOfMetaClass returns 1 for a match, and any other value, such as 0, counts as
			// not an event.
			isEvent = clsfr.getIsOfMetaClass("Event") == 1;
			if (isEvent == true) {
				// Both full names are read inside the try, so the report after it can use them
				// without further calls that could throw.
				eventName = clsfr.getFullPathName();
				attrName = attr.getFullPathName();
			}
		} catch (Exception e) {
			/*
			 * Empty catch block
			 */
		}
		if (isEvent == true) {
			reporter.report("Static use of events (" + eventName + " in attribute " + attrName + ") is not allowed.");
			allOk = false;
		}

		return allOk;
	}

	@Override
	public String getSeverity() {
		return "Error";
	}

	@Override
	public String getMetaclasses() {
		return "Attribute";
	}

	@Override
	public String getName() {
		return "Static events can no longer be used.";
	}
}
