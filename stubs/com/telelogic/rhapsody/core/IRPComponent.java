/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: a component of the model.
 */
package com.telelogic.rhapsody.core;

public class IRPComponent extends IRPModelElement {
}
