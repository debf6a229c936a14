/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: a stereotype that an element carries.
 */
package com.telelogic.rhapsody.core;

public class IRPStereotype extends IRPModelElement {
}
