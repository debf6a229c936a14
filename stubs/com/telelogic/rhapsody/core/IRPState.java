/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: a state; its nested State elements are its sub-states, its Transition elements leave it.
 */
package com.telelogic.rhapsody.core;

public class IRPState extends IRPModelElement {
	public int isAnd() {
		return "1".equals(attributes.get("isAnd")) ? 1 : 0;
	}

	public IRPCollection getSubStates() {
		return getNestedElementsByMetaClass("State", 0);
	}

	public IRPCollection getOutTransitions() {
		return transitions(true);
	}

	public IRPCollection getInternalTransitions() {
		return transitions(false);
	}

	private IRPCollection transitions(boolean withTarget) {
		IRPCollection transitions = new IRPCollection();
		for (Object transition : getNestedElementsByMetaClass("Transition", 0).toList()) {
			if (((IRPTransition) transition).attributes.containsKey("target") == withTarget) {
				transitions.addItem(transition);
			}
		}
		return transitions;
	}

	public IRPTransition getDefaultTransition() {
		IRPCollection defaults = getNestedElementsByMetaClass("DefaultTransition", 0);
		return defaults.getCount() == 0 ? null : (IRPTransition) defaults.getItem(1);
	}

	public IRPAction getTheEntryAction() {
		return action("entry");
	}

	public IRPAction getTheExitAction() {
		return action("exit");
	}
}
