/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: the application, with the model that it opened from an XML file and its checker registry.
 */
package com.telelogic.rhapsody.core;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class IRPApplication {
	private final IRPProject project;
	private final IRPExternalCheckRegistry registry = new IRPExternalCheckRegistry();

	/** Opens the model file as the active project; the new application becomes the active one. */
	public IRPApplication(InputStream modelFile) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(modelFile).getDocumentElement();
		project = (IRPProject) read(root, null);
		RhapsodyAppServer.activeApplication = this;
	}

	/** Each XML element is a model element: its tag is the metaclass, its children are nested in it. */
	private static IRPModelElement read(Element xml, IRPModelElement owner) {
		IRPModelElement element = IRPModelElement.create(xml.getTagName()).init(xml.getTagName(), xml.getAttribute("name"), owner);
		NamedNodeMap attributes = xml.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			Attr attribute = (Attr) attributes.item(i);
			element.attributes.put(attribute.getName(), attribute.getValue());
		}
		for (Node child = xml.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				element.nested.add(read((Element) child, element));
			}
		}
		return element;
	}

	public IRPProject activeProject() {
		return project;
	}

	public IRPExternalCheckRegistry getExternalCheckerRegistry() {
		return registry;
	}

	/** Prints the text to standard output. */
	public void writeToOutputWindow(String tab, String text) {
		// The tab is ignored and the text goes to standard output, where the host tool writes it
		// to that tab of its output window.
		System.out.print(text);
	}

	/** The Java system property userOMROOT. */
	public String getUserOMROOT() {
		return System.getProperty("userOMROOT");
	}
}
