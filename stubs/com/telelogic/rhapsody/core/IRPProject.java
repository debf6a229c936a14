/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: the project, the root of the model.
 */
package com.telelogic.rhapsody.core;

public class IRPProject extends IRPPackage {
	/** The first Configuration in the file. */
	public IRPConfiguration getActiveConfiguration() {
		return (IRPConfiguration) getNestedElementsByMetaClass("Configuration", 1).getItem(1);
	}

	/** The first Component in the file. */
	public IRPComponent getActiveComponent() {
		return (IRPComponent) getNestedElementsByMetaClass("Component", 1).getItem(1);
	}
}
