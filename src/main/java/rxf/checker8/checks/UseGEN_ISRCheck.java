/*
 * Reports any use of the text GEN_ISR in operation bodies and in the actions of states and their
 * transitions. check sends an operation to check_operation and treats every other element as a
 * state. For a state, its default transition, entry action and exit action are always examined,
 * and its internal and outgoing transitions are examined only while no failure has been found.
 * Each helper reports the offending element's full path through the reporter and returns false on
 * a match, and a null action or body counts as passing.
 */
package rxf.checker8.checks;

import com.telelogic.rhapsody.core.IRPAction;
import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPCollection;
import com.telelogic.rhapsody.core.IRPModelElement;
import com.telelogic.rhapsody.core.IRPOperation;
import com.telelogic.rhapsody.core.IRPState;
import com.telelogic.rhapsody.core.IRPTransition;

import rxf.checker8.AbstractCheck;
import rxf.checker8.Helper;

public class UseGEN_ISRCheck extends AbstractCheck {
	public static final String SVN_ID = "$Id: UseGEN_ISRCheck.java 70103 2021-03-16 10:06:06Z asmith $";
	public static boolean doCheck = false;

	public UseGEN_ISRCheck(IRPApplication rpyApp) {
		super(rpyApp, "RXF GEN_ISR Check: ", "GEN_ISRCheck");
	}

	private boolean check_transition(IRPTransition elem) {
		boolean allOk = true;
		IRPAction tempAt = null;
		String body = null;

		tempAt = elem.getItsAction();
		if (tempAt != null) {
			body = tempAt.getBody();
			if (body != null) {
				// The match is a plain substring search, so GEN_ISR inside a longer identifier or
				// a comment also fails.
				if (body.indexOf("GEN_ISR") != -1) {
					reporter.report("The usage of GEN_ISR is deprecated: " + elem.getFullPathName());
					allOk = false;
				}
			}
		}
		return allOk;
	}

	private boolean check_action(IRPAction elem) {
		boolean allOk = true;
		String body = null;

		body = elem.getBody();
		if (body != null) {
			if (body.indexOf("GEN_ISR") != -1) {
				reporter.report("The usage of GEN_ISR is deprecated: " + elem.getFullPathName());
				allOk = false;
			}
		}
		return allOk;
	}

	private boolean check_operation(IRPOperation elem) {
		boolean allOk = true;
		String body = null;

		body = elem.getBody();
		if (body != null) {
			if (body.indexOf("GEN_ISR") != -1) {
				reporter.report("The usage of GEN_ISR is deprecated: " + elem.getFullPathName());
				allOk = false;
			}
		}
		return allOk;
	}

	// Overwrite the virtual checking method
	public boolean check(IRPModelElement elem, IRPCollection failedElements) {
		boolean allOk = true;
		IRPOperation tempOP = null;
		IRPState tempSt = null;
		IRPTransition tempTr = null;
		IRPAction tempAt1 = null;
		IRPAction tempAt2 = null;

		if (getRxfSpecific() && (!Helper.activeComponentOrConfigurationHasRxfStereotype(rpyApplication.activeProject(), reporter))) {
			return true;
		}
		
		if (elem instanceof IRPOperation) {
			tempOP = (IRPOperation) elem;
			allOk = check_operation(tempOP);
			if (allOk == false) {
				return allOk;
			}
		} else {
			// Non-operations are cast to a state, matching the two metaclasses returned by
			// getMetaclasses.
			tempSt = (IRPState) elem;

			try {
				tempTr = tempSt.getDefaultTransition();
				if (tempTr != null) {
					allOk = check_transition(tempTr);
				}
				tempAt1 = tempSt.getTheEntryAction();
				if (tempAt1 != null) {
					// check_action is evaluated before && allOk, so the entry and exit actions are
					// still examined and reported after an earlier failure.
					allOk = check_action(tempAt1) && allOk;
				}
				tempAt2 = tempSt.getTheExitAction();
				if (tempAt2 != null) {
					allOk = check_action(tempAt2) && allOk;
				}
				// Internal transitions are skipped once the default transition or an action has
				// failed, and the loop stops at the first offending one, so later offenders go
				// unreported.
				if (allOk) {
					IRPCollection internalTransitions = tempSt.getInternalTransitions();
					// The collection is walked with indices 1 through getCount(); for three
					// transitions i takes 1, 2 and 3.
					for (int i = 1; i < internalTransitions.getCount() + 1; i++) {
						IRPTransition elemTr = (IRPTransition) internalTransitions.getItem(i);
						allOk = check_transition(elemTr);
						if (allOk == false) {
							break;
						}
					}
				}
				if (allOk) {
					IRPCollection outTransitions = tempSt.getOutTransitions();
					for (int i = 1; i < outTransitions.getCount() + 1; i++) {
						IRPTransition elemTr = (IRPTransition) outTransitions
								.getItem(i);
						allOk = check_transition(elemTr);
						if (allOk == false) {
							break;
						}
					}
				}
			} catch (Exception ex) {
			}
		}
		// If walking the state threw, this is whatever allOk held when the exception was
		// swallowed.
		return allOk;
	}

	// Overwrite the virtual getSeverity() function
	@Override
	public String getSeverity() {
		return "Error";
	}

	// Overwrite the virtual getMetaclasses() function
	public String getMetaclasses() {
		return "Operation, State";
	}

	// Overwrite the virtual getName() function
	public String getName() {
		return "The GEN_ISR function can no longer be used.";
	}
}
