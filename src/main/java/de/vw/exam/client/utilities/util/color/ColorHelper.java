package de.vw.exam.client.utilities.util.color;

import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.widgets.Display;

public class ColorHelper {

	private ColorHelper() {
	}

	/** The current display's system colour of that name, e.g. SWT.COLOR_WHITE for "white". */
	public static Color get(final String name) {
		try {
			return Display.getCurrent().getSystemColor(
					SWT.class.getField("COLOR_" + name.toUpperCase(Locale.ROOT)).getInt(null));
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(name, e);
		}
	}
}
