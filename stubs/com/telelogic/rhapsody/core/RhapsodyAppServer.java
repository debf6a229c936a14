/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: gives the application that was opened last.
 */
package com.telelogic.rhapsody.core;

public class RhapsodyAppServer {
	static IRPApplication activeApplication;

	public static IRPApplication getActiveRhapsodyApplication() {
		return activeApplication;
	}
}
