/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: a class.
 */
package com.telelogic.rhapsody.core;

import java.util.ArrayList;
import java.util.List;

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
	public List<IRPInterfaceItem> getInterfaceItemsIncludingBases() {
		List<IRPInterfaceItem> items = new ArrayList<IRPInterfaceItem>();
		for (IRPModelElement element : nested) {
			if (element instanceof IRPInterfaceItem) {
				items.add((IRPInterfaceItem) element);
			}
		}
		for (Object generalization : getGeneralizations().toList()) {
			items.addAll(((IRPClass) ((IRPGeneralization) generalization).baseClass).getInterfaceItemsIncludingBases());
		}
		return items;
	}

	public IRPCollection getSourceArtifacts() {
		return sourceArtifacts();
	}
}
