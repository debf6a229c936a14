/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: a class.
 */
package com.telelogic.rhapsody.core;

public class IRPClass extends IRPClassifier {
	public int getIsActive() {
		return "1".equals(attributes.get("isActive")) ? 1 : 0;
	}

	/** One generalization a name in base="A,B", to the class of that name. */
	public IRPCollection getGeneralizations() {
		IRPCollection generalizations = new IRPCollection();
		for (String baseName : names("base")) {
			IRPGeneralization generalization = (IRPGeneralization) new IRPGeneralization().init("Generalization", baseName, this);
			generalization.baseClass = (IRPClassifier) lookUp(getProject(), baseName, "Class");
			generalizations.addItem(generalization);
		}
		return generalizations;
	}

	/** The interface items nested in the class, then those of its bases. */
	public IRPCollection getInterfaceItemsIncludingBases() {
		IRPCollection items = new IRPCollection();
		for (IRPModelElement element : nested) {
			if (element instanceof IRPInterfaceItem) {
				items.addItem(element);
			}
		}
		for (Object generalization : getGeneralizations().toList()) {
			for (Object item : ((IRPClass) ((IRPGeneralization) generalization).baseClass).getInterfaceItemsIncludingBases().toList()) {
				items.addItem(item);
			}
		}
		return items;
	}

	public IRPCollection getSourceArtifacts() {
		return sourceArtifacts();
	}
}
