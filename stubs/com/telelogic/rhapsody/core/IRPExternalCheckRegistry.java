/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: the registry of the connected checks.
 */
package com.telelogic.rhapsody.core;

import java.util.ArrayList;
import java.util.List;

public class IRPExternalCheckRegistry {
	final List<RPExternalCheck> checks = new ArrayList<RPExternalCheck>();

	/** The connected checks, in the order they connected. */
	public List<RPExternalCheck> getChecks() {
		return new ArrayList<RPExternalCheck>(checks);
	}
}
