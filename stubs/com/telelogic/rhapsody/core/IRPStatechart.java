/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: a statechart.
 */
package com.telelogic.rhapsody.core;

public class IRPStatechart extends IRPModelElement {
	/** The events and operations that its transitions use, each once. */
	public IRPCollection getAllTriggers() {
		IRPCollection triggers = new IRPCollection();
		for (Object element : getNestedElementsRecursive().toList()) {
			if (element instanceof IRPTransition) {
				IRPModelElement trigger = ((IRPTransition) element).getItsTrigger();
				if (trigger instanceof IRPInterfaceItem && !triggers.toList().contains(trigger)) {
					triggers.addItem(trigger);
				}
			}
		}
		return triggers;
	}
}
