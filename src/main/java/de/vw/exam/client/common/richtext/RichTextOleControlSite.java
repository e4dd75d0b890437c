/*
 * Passes parent, style and program id unchanged to OleControlSite, adding no behaviour of its own.
 */
package de.vw.exam.client.common.richtext;

import org.eclipse.swt.ole.win32.OleControlSite;
import org.eclipse.swt.widgets.Composite;

public class RichTextOleControlSite extends OleControlSite {

	public RichTextOleControlSite(final Composite parent, final int style, final String progId) {
		super(parent, style, progId);
	}
}
