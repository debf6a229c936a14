/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: a configuration of a component.
 */
package com.telelogic.rhapsody.core;

public class IRPConfiguration extends IRPModelElement {
}
