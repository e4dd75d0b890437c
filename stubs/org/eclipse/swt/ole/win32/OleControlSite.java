// Stand-in for SWT's ActiveX control site, which SWT for GTK lacks: a plain Composite, no control is loaded.
package org.eclipse.swt.ole.win32;

import org.eclipse.swt.widgets.Composite;

public class OleControlSite extends Composite {

	public OleControlSite(final Composite parent, final int style, final String progId) {
		super(parent, style);
	}
}
