/*
 * Warns when an event's name does not begin with a lowercase ASCII letter, after the shared RXF
 * stereotype gate.
 */
package rxf.checker8.checks;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPCollection;
import com.telelogic.rhapsody.core.IRPEvent;
import com.telelogic.rhapsody.core.IRPModelElement;

import rxf.checker8.AbstractCheck;
import rxf.checker8.Helper;

public class EventLowerCaseCheck extends AbstractCheck {
	public final static String SVN_ID = "$Id: EventLowerCaseCheck.java 70103 2021-03-16 10:06:06Z devuser $";

	public static boolean doCheck = false;

	public EventLowerCaseCheck(IRPApplication rpyApp) {
		super(rpyApp, "RXF Event Lowercase Check: ", "EventLowerCaseCheck");
	}

	@Override
	public boolean check(IRPModelElement elem, IRPCollection failedElements) {
		boolean allOk = true;
		IRPEvent event = (IRPEvent) elem;

		String elemName = null;
		char firstChar = '0';

		try {
			// When getRxfSpecific is true and the active component or configuration lacks the RXF
			// stereotype, the event passes without any name test.
			if (getRxfSpecific() && 
					!Helper.activeComponentOrConfigurationHasRxfStereotype(rpyApplication.activeProject(), reporter)) {
				return true;
			}
			elemName = event.getName();
		} catch (Exception e) {
			/*
			 * Empty catch block
			 */
		}
		firstChar = elemName.charAt(0);
		// Only 'a' to 'z' pass, so evStart passes, while EvStart, _start, or a name that opens
		// with a digit or an accented letter is reported.
		if ((firstChar < 'a') || (firstChar > 'z')) {
			reporter.report(event.getFullPathName() + " shall start with a lowercase character.");
			allOk = false;
		}

		return allOk;
	}

	@Override
	public String getSeverity() {
		return "Warning";
	}

	@Override
	public String getMetaclasses() {
		return "Event";
	}

	@Override
	public String getName() {
		return "Events should have a name that starts with a lowercase character.";
	}
}
