/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: the plug-in that the host loads and unloads.
 */
package com.telelogic.rhapsody.core;

public abstract class RPUserPlugin {
	public abstract void RhpPluginInit(IRPApplication rpyApplication);

	public abstract boolean RhpPluginCleanup();
}
