/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: the entry or exit action of a state, or the action of a transition.
 */
package com.telelogic.rhapsody.core;

public class IRPAction extends IRPModelElement {
	String body;

	public String getBody() {
		return body;
	}
}
