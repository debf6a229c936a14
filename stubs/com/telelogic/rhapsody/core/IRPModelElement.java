/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: a model element
 * of the in-memory model that IRPApplication reads from an XML model file.
 */
package com.telelogic.rhapsody.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class IRPModelElement {
	String name = "";
	String metaClass;
	IRPModelElement owner;
	/** The XML attributes of the element, properties (names holding a dot) among them. */
	final Map<String, String> attributes = new LinkedHashMap<String, String>();
	final List<IRPModelElement> nested = new ArrayList<IRPModelElement>();

	/** Creates the element of the kind that fits the metaclass, as the model reader needs it. */
	static IRPModelElement create(String metaClass) {
		switch (metaClass) {
		case "Project": return new IRPProject();
		case "Package": return new IRPPackage();
		case "Class": return new IRPClass();
		case "Event": return new IRPEvent();
		case "Operation": case "EventReception": return new IRPOperation();
		case "Attribute": return new IRPAttribute();
		case "Statechart": return new IRPStatechart();
		case "State": return new IRPState();
		case "Transition": case "DefaultTransition": return new IRPTransition();
		case "Component": return new IRPComponent();
		case "Configuration": return new IRPConfiguration();
		default: return new IRPModelElement();
		}
	}

	IRPModelElement init(String metaClass, String name, IRPModelElement owner) {
		this.metaClass = metaClass;
		this.name = name;
		this.owner = owner;
		return this;
	}

	public String getName() {
		return name;
	}

	public String getMetaClass() {
		return metaClass;
	}

	public int getIsOfMetaClass(String metaClass) {
		return this.metaClass.equals(metaClass) ? 1 : 0;
	}

	public String getFullPathName() {
		if (owner == null || owner instanceof IRPProject) {
			return name;
		}
		return owner.getFullPathName() + "::" + name;
	}

	public IRPProject getProject() {
		IRPModelElement element = this;
		while (element.owner != null) {
			element = element.owner;
		}
		return (IRPProject) element;
	}

	/** The element's own value of the property, else its owner's, up to the project; null if none sets it. */
	public String getPropertyValue(String key) {
		if (!key.contains(".")) {
			return null;
		}
		for (IRPModelElement element = this; element != null; element = element.owner) {
			if (element.attributes.containsKey(key)) {
				return element.attributes.get(key);
			}
		}
		return null;
	}

	public IRPCollection getStereotypes() {
		IRPCollection stereotypes = new IRPCollection();
		for (String stereotypeName : names("stereotypes")) {
			stereotypes.addItem(new IRPStereotype().init("Stereotype", stereotypeName, null));
		}
		return stereotypes;
	}

	public IRPCollection getNestedElementsRecursive() {
		return getNestedElementsByMetaClass(null, 1);
	}

	/** Nested elements of the metaclass (any metaclass for null), in file order; recursive when 1. */
	public IRPCollection getNestedElementsByMetaClass(String metaClass, int recursive) {
		IRPCollection found = new IRPCollection();
		for (IRPModelElement element : nested) {
			if (metaClass == null || element.metaClass.equals(metaClass)) {
				found.addItem(element);
			}
			if (recursive == 1) {
				for (Object inner : element.getNestedElementsByMetaClass(metaClass, 1).toList()) {
					found.addItem(inner);
				}
			}
		}
		return found;
	}

	/** The comma-separated names of an attribute such as stereotypes="RXF,Other". */
	List<String> names(String attribute) {
		List<String> result = new ArrayList<String>();
		String value = attributes.get(attribute);
		if (value != null) {
			for (String part : value.split(",")) {
				if (!part.trim().isEmpty()) {
					result.add(part.trim());
				}
			}
		}
		return result;
	}

	/** The first element in file order, at or below the scope, of the kind and with the name. */
	static IRPModelElement lookUp(IRPModelElement scope, String name, String... metaClasses) {
		for (Object candidate : scope.getNestedElementsRecursive().toList()) {
			IRPModelElement element = (IRPModelElement) candidate;
			if (element.name.equals(name) && Arrays.asList(metaClasses).contains(element.metaClass)) {
				return element;
			}
		}
		return null;
	}

	/** The action whose body the attribute gives, or null. */
	IRPAction action(String attribute) {
		String body = attributes.get(attribute);
		if (body == null) {
			return null;
		}
		IRPAction action = (IRPAction) new IRPAction().init("Action", attribute, this);
		action.body = body;
		return action;
	}

	/** The source artifacts nested in a class, package or project; null where there are none. */
	IRPCollection sourceArtifacts() {
		IRPCollection artifacts = getNestedElementsByMetaClass("SourceArtifact", 0);
		return artifacts.getCount() == 0 ? null : artifacts;
	}
}
