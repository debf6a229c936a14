/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: an operation, event reception or event.
 */
package com.telelogic.rhapsody.core;

public class IRPInterfaceItem extends IRPClassifier {
}
