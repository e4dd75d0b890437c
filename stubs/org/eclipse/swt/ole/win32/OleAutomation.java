// Stand-in for SWT's OLE automation, which SWT for GTK lacks: keeps properties by id, renders nothing.
package org.eclipse.swt.ole.win32;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class OleAutomation {

	private final Map<String, Integer> ids = new HashMap<>();
	private final Map<Integer, Variant> properties = new HashMap<>();

	public OleAutomation(final OleControlSite site) {
	}

	public int[] getIDsOfNames(final String[] names) {
		// Hands out ids 0, 1, 2 in first-lookup order, unlike SWT, which asks the control.
		return Arrays.stream(names).mapToInt(name -> ids.computeIfAbsent(name, k -> ids.size())).toArray();
	}

	public boolean setProperty(final int dispIdMember, final Variant value) {
		properties.put(dispIdMember, value);
		return true;
	}

	public Variant getProperty(final int dispIdMember) {
		return properties.get(dispIdMember);
	}

	public Variant invoke(final int dispIdMember, final Variant[] args) {
		return null;
	}
}
