/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: an operation or event reception, with its body.
 */
package com.telelogic.rhapsody.core;

public class IRPOperation extends IRPInterfaceItem {
	public String getBody() {
		return attributes.get("body");
	}
}
