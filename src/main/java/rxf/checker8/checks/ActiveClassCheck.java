/*
 * Rejects active classes when the active configuration's RXF.DeployerFolders.RTOS property begins
 * with OORTX. check first applies the shared RXF stereotype gate, then reads the property, and
 * then tests the element's active flag.
 */
package rxf.checker8.checks;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPClass;
import com.telelogic.rhapsody.core.IRPCollection;
import com.telelogic.rhapsody.core.IRPModelElement;

import rxf.checker8.AbstractCheck;
import rxf.checker8.Helper;

public class ActiveClassCheck extends AbstractCheck {
	public final static String SVN_ID = "$Id: ActiveClassCheck.java 70103 2021-03-16 10:06:06Z devuser $";

	public static boolean doCheck = false;

	public ActiveClassCheck(IRPApplication rpyApp) {
		super(rpyApp, "RXF Active Class Check: ", "ActiveClassCheck");
	}

	@Override
	public boolean check(IRPModelElement elem, IRPCollection failedElements) {
		boolean allOk = true;
		IRPClass cls = null;
		// Because rtos starts empty, a failed property read leaves a value that does not start
		// with OORTX, and the class then passes unchecked.
		String rtos = "";
		try {
			if (getRxfSpecific() && 
					!Helper.activeComponentOrConfigurationHasRxfStereotype(rpyApplication.activeProject(), reporter)) {
				return true;
			}
			final String rtosProperty = "RXF.DeployerFolders.RTOS";
			rtos = rpyApplication.activeProject().getActiveConfiguration().getPropertyValue(rtosProperty);
		} catch (Exception e) {
			
		}
		// This is a prefix test: OORTX, or any longer text that begins with it, selects the check,
		// and any other value returns true.
		if (rtos.startsWith("OORTX")) {
			try {
				cls = (IRPClass) elem;
				if (cls.getIsActive() != 0) {
					reporter.report("Class " + elem.getFullPathName() + " is active which is not allowed using OORTX.");
					allOk = false;
				}
			} catch (Exception e) {
				// A failed cast or query is reported here but leaves allOk true, so the element is
				// not counted as failed.
				reporter.report("Could not check if " + elem.getFullPathName() + " is active. (" + e.toString() + ")\n");
			}
		}
		return allOk;
	}

	@Override
	public String getSeverity() {
		return "Error";
	}

	@Override
	public String getMetaclasses() {
		return "Class";
	}

	@Override
	public String getName() {
		return "Classes and objects must not be active when RTOS is OORTX.";
	}
}
