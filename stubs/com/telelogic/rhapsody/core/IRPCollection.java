/*
 * Stand-in for the host tool's Java API, written from the plug-in's calls alone: a 1-based collection of model elements.
 */
package com.telelogic.rhapsody.core;

import java.util.ArrayList;
import java.util.List;

public class IRPCollection {
	private final List<Object> items = new ArrayList<Object>();

	public Object getItem(int index) {
		return items.get(index - 1);
	}

	public int getCount() {
		return items.size();
	}

	@SuppressWarnings("rawtypes")
	public List toList() {
		return new ArrayList<Object>(items);
	}

	public void addItem(Object item) {
		items.add(item);
	}
}
