/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: an attribute, typed by a class or an event.
 */
package com.telelogic.rhapsody.core;

public class IRPAttribute extends IRPModelElement {
	public IRPClassifier getType() {
		return (IRPClassifier) lookUp(getProject(), attributes.get("type"), "Class", "Event");
	}

	public int getIsConstant() {
		return "1".equals(attributes.get("isConstant")) ? 1 : 0;
	}
}
