/*
 * Flags a statechart that mixes triggered operations with events or timeouts, reporting the result
 * as an Error. check returns true without inspecting anything in two cases: the RXF-specific gate
 * finds no RXF stereotype on the active component or configuration, or the active configuration
 * carries a stereotype whose name contains TestingConfiguration. Otherwise it sets flags from the
 * statechart's triggers and transitions and combines them at the end.
 */
package rxf.checker8.checks;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPCollection;
import com.telelogic.rhapsody.core.IRPConfiguration;
import com.telelogic.rhapsody.core.IRPModelElement;
import com.telelogic.rhapsody.core.IRPStatechart;
import com.telelogic.rhapsody.core.IRPStereotype;
import com.telelogic.rhapsody.core.IRPTransition;

import java.util.List;

import rxf.checker8.AbstractCheck;
import rxf.checker8.Helper;

public class TriggeredOperationCheck extends AbstractCheck {
	public static final String SVN_ID = "$Id: TriggeredOperationCheck.java 70103 2021-03-16 10:06:06Z asmith $";
	public static boolean doCheck = false;

	public TriggeredOperationCheck(IRPApplication rpyApp) {
		super(rpyApp, "RXF Triggered Operation Check: ", "TriggeredOperationsCheck");
	}

	/**
	 * Any exception while reading the active project, configuration or stereotypes is swallowed
	 * and yields false, so the check then runs normally.
	 */
	public boolean activeConfigurationIsTestingConfiguration() {
		try {
			IRPConfiguration activeConfig = rpyApplication.activeProject().getActiveConfiguration();
			@SuppressWarnings("unchecked")
			List<IRPStereotype> stereotypes = activeConfig.getStereotypes().toList();
            for (IRPStereotype stereotype : stereotypes) {
                if (stereotype.getName().contains("TestingConfiguration")) {
                	return true;
                }
			}
		}
		catch (Exception e) {};
		return false;
	}

	public boolean check(IRPModelElement elem, IRPCollection failedElements) {
		boolean allOK = true;

		if (getRxfSpecific() && (!Helper.activeComponentOrConfigurationHasRxfStereotype(rpyApplication.activeProject(), reporter))) {
			return true;
		}

		if (activeConfigurationIsTestingConfiguration()) {
			return true;
		}
		
		boolean triggeredOperationDetected = false;
		boolean eventDetected = false;
		boolean timeoutDetected = false;
		try {
			IRPStatechart sc = (IRPStatechart) elem;
			// Event and Operation triggers are told apart by metaclass name; any other metaclass
			// sets no flag.
			List<IRPModelElement> trigList = sc.getAllTriggers().toList();
			for (IRPModelElement trig : trigList) {
				if (trig.getMetaClass().equals("Event")) {
					eventDetected = true;
					continue;
				}
				if (trig.getMetaClass().equals("Operation")) {
					triggeredOperationDetected = true;
				}
			}
			// Timeouts are detected separately, by the metaclass of each transition's trigger;
			// transitions without a trigger are skipped.
			List<IRPTransition> transList = sc.getNestedElementsByMetaClass("Transition", 1).toList();
			for (IRPTransition trans : transList) {
				if (trans.getItsTrigger() != null) {
					if (trans.getItsTrigger().getMetaClass().equals("Timeout")) {
						timeoutDetected = true;
					}
				}
			}
		} catch (Exception e) {
			// A failure part way leaves the flags as gathered so far, and the verdict below is
			// still computed from them.
			reporter.report("Could not execute Triggered Operation Check on " + elem.getFullPathName() + "  (" + e.toString() + ") \n");
		}
		// For example, one Operation trigger plus one Event trigger fails; Operation triggers
		// alone, or events and timeouts without any operation, pass.
		if (triggeredOperationDetected && (eventDetected || timeoutDetected)) {
			allOK = false;
		}
		return allOK;
	}

	public String getMetaclasses() {
		return "Statechart";
	}

	public String getName() {
		return "Statecharts must not use triggered operations together with events or timeouts.";
	}

	@Override
	public String getSeverity() {
		return "Error";
	}
}
