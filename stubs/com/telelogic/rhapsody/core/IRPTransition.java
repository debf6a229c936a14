/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: a transition, nested in its source state.
 */
package com.telelogic.rhapsody.core;

public class IRPTransition extends IRPModelElement {
	/** The state or connector named by target, in the same statechart; null for an internal transition. */
	public IRPModelElement getItsTarget() {
		IRPModelElement statechart = this;
		while (statechart.owner != null && !(statechart instanceof IRPStatechart)) {
			statechart = statechart.owner;
		}
		String target = attributes.get("target");
		return target == null ? null : lookUp(statechart, target, "State", "Connector");
	}

	/** A Timeout for trigger="tm(...)", else the event or operation of that name. */
	public IRPModelElement getItsTrigger() {
		String trigger = attributes.get("trigger");
		if (trigger == null) {
			return null;
		}
		if (trigger.startsWith("tm(")) {
			return new IRPModelElement().init("Timeout", trigger, this);
		}
		return lookUp(getProject(), trigger, "Event", "Operation");
	}

	public IRPAction getItsAction() {
		return action("action");
	}
}
