/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: a check that connects itself to the checker registry.
 */
package com.telelogic.rhapsody.core;

public abstract class RPExternalCheck {
	private IRPExternalCheckRegistry registry;

	public void connect(IRPExternalCheckRegistry registry) {
		this.registry = registry;
		registry.checks.add(this);
	}

	public void disconnect() {
		registry.checks.remove(this);
	}

	public abstract boolean check(IRPModelElement element, IRPCollection failedElements);

	public abstract boolean getCompleteness();

	public abstract String getDomain();

	public abstract String getSeverity();

	public abstract boolean getShouldCallFromCG();

	public abstract void doExit();

	public abstract String getMetaclasses();

	public abstract String getName();
}
