// Stand-in for SWT's Win32 RECT, which SWT for GTK lacks.
package org.eclipse.swt.internal.win32;

public class RECT {
	public int left, top, right, bottom;
}
