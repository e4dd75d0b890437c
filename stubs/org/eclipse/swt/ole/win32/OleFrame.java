// Stand-in for SWT's OLE frame, which SWT for GTK lacks: a plain Composite.
package org.eclipse.swt.ole.win32;

import org.eclipse.swt.widgets.Composite;

public class OleFrame extends Composite {

	public OleFrame(final Composite parent, final int style) {
		super(parent, style);
	}
}
