/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: an event.
 */
package com.telelogic.rhapsody.core;

public class IRPEvent extends IRPInterfaceItem {
}
