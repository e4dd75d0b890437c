/*
 * Static helpers that turn an OLE property name into its dispatch id and read that property's
 * value through the given automation object.
 */
package de.vw.exam.client.common.richtext.properties;

import org.eclipse.swt.ole.win32.OleAutomation;
import org.eclipse.swt.ole.win32.Variant;

public class RichTextProperties {

	private RichTextProperties() {
	}

	public static int[] getPropertyIds(final OleAutomation auto, final String name) {
		return auto.getIDsOfNames(new String[] { name });
	}

	public static Variant getPropertyValue(final OleAutomation auto, final String name) {
		// Uses the first of the ids returned for the single name.
		return auto.getProperty(getPropertyIds(auto, name)[0]);
	}
}
