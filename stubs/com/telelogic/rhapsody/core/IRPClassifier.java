/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: a classifier: a class, an event or an interface item.
 */
package com.telelogic.rhapsody.core;

public class IRPClassifier extends IRPModelElement {
}
