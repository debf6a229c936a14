package rxf.checker8.checks;

import com.telelogic.rhapsody.core.IRPApplication;
import com.telelogic.rhapsody.core.IRPCollection;
import com.telelogic.rhapsody.core.IRPModelElement;
import com.telelogic.rhapsody.core.IRPState;
import com.telelogic.rhapsody.core.IRPTransition;

import java.util.ArrayList;
import java.util.List;

import rxf.checker8.AbstractCheck;
import rxf.checker8.Helper;

/**
 * Checks that transitions inside the parts of an AND state do not cross the
 * AND boundary.
 */
public class ParallelStateCheck extends AbstractCheck {
	public final static String SVN_ID = "$Id: ParallelStateCheck.java 70103 2021-03-16 10:06:06Z devuser $";

	public ParallelStateCheck(IRPApplication rpyApp) {
		super(rpyApp, "RXF Parallel State Transition Check: ", "ParallelStateTransitionCheck");
	}

	/**
	 * Recursively find all states within a state.
	 * 
	 * @param checkState State whose sub states are to be returned.
	 * @return List of all substates.
	 */
	private List<IRPState> getStatesRecursive(IRPState checkState) {
		List<IRPState> subStates = new ArrayList<IRPState>();

		IRPCollection states = checkState.getSubStates();
		// Rhapsody collections are indexed from 1 to getCount().
		for (int i = 1; i <= states.getCount(); i++) {
			IRPState curState = (IRPState) states.getItem(i);

			subStates.add(curState);
			subStates.addAll(getStatesRecursive(curState));
		}

		return subStates;
	}

	/**
	 * Check if transitions of the states nested in a state lead to a target
	 * outside of it, i.e. cross an AND boundary.
	 * 
	 * @param checkState     Outer state that might contain parallel states.
	 * @param failedElements Logs transitions that cross AND boundary.
	 * @return Returns false if some transitions are crossing AND boundary, true
	 *         otherwise.
	 */
	private boolean checkNestedState(IRPState checkState, IRPCollection failedElements) {
		List<IRPState> stateList = null;
		String stateName = null;
		String transitionName = null;
		IRPCollection outTransitions = null;
		IRPTransition trns = null;
		IRPModelElement target = null;
		IRPState targetState = null;
		boolean allOk = true;

		stateList = getStatesRecursive(checkState);
		stateName = checkState.getName();

		for (IRPState ste : stateList) {
			outTransitions = ste.getOutTransitions();
			for (int i = 1; i <= outTransitions.getCount(); i++) {
				trns = (IRPTransition) outTransitions.getItem(i);
				transitionName = trns.getName();
				// A target that is not a state, such as a connector, is skipped.
				target = trns.getItsTarget();
				if (!(target instanceof IRPState)) {
					continue;
				}
				targetState = (IRPState) target;
				// contains() uses the equals of the returned objects. A transition that targets
				// the region state itself counts as crossing the boundary.
				if (!stateList.contains(targetState)) {
					failedElements.addItem(trns);
					reporter.report("Error using transition " + transitionName + " in AND State \"" + stateName
							+ "\". Transitions should not cross AND boundary.");
					allOk = false;
				}
			}
		}

		return allOk;
	}

	/**
	 * Checks the sub states of an AND state for transitions crossing the AND
	 * boundary.
	 */
	@Override
	public boolean check(IRPModelElement elem, IRPCollection failedElements) {
		boolean allOk = true;
		IRPState ste = (IRPState) elem;
		IRPCollection nestedStates = null;
		
		if (getRxfSpecific() && 
				!Helper.activeComponentOrConfigurationHasRxfStereotype(rpyApplication.activeProject(), reporter)) {
			return true;
		}

		// Only AND states are checked, since isAnd() returns 1 for them. Other states pass.
		if (ste.isAnd() == 1) {
			try {
				nestedStates = ste.getSubStates();
				for (int i = 1; i <= nestedStates.getCount(); i++) {
					if (!checkNestedState((IRPState) nestedStates.getItem(i), failedElements)) {
						allOk = false;
					}
				}
			} catch (Exception e) {
				/*
				 * Catch block is intentionally empty
				 */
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
		return "State";
	}

	@Override
	public String getName() {
		return "Transitions between parallel states should not be used.";
	}
	
	@Override
	public boolean getRxfSpecific() {
		return false;
	}
}
