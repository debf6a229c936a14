/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: a package of the model.
 */
package com.telelogic.rhapsody.core;

public class IRPPackage extends IRPModelElement {
	public IRPCollection getSourceArtifacts() {
		return sourceArtifacts();
	}
}
