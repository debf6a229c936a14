/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: a generalization of a class to its base.
 */
package com.telelogic.rhapsody.core;

public class IRPGeneralization extends IRPModelElement {
	IRPClassifier baseClass;

	public IRPClassifier getBaseClass() {
		return baseClass;
	}
}
