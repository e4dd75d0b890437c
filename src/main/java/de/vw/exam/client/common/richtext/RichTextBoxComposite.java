/*
 * Builds an SWT composite filled by an OLE frame that hosts a control site created from the
 * "RichTextBox" program id, and wraps that site in an OleAutomation for property access. setRtf
 * resolves the "Rtf" dispatch id by name through RichTextProperties and sets it to the given text.
 * autoSizeControl copies the frame's client area onto the site when called.
 */
package de.vw.exam.client.common.richtext;

import de.vw.exam.client.common.richtext.properties.RichTextProperties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.ole.win32.OleAutomation;
import org.eclipse.swt.ole.win32.OleFrame;
import org.eclipse.swt.ole.win32.Variant;
import org.eclipse.swt.widgets.Composite;

/** Hosts the rich-text ActiveX control in an OLE frame that fills the composite. */
public class RichTextBoxComposite extends Composite {

	private static final String PROG_ID = "RichTextBox";

	private final OleFrame oleFrame;
	private final RichTextOleControlSite oleControlSite;
	private final OleAutomation oleAutomation;

	public RichTextBoxComposite(final Composite parent, final int style) {
		super(parent, style);
		setLayout(new FillLayout());
		oleFrame = new OleFrame(this, SWT.NONE);
		oleControlSite = new RichTextOleControlSite(oleFrame, SWT.NONE, PROG_ID);
		// Created last because it wraps the site built on the line before.
		oleAutomation = new OleAutomation(oleControlSite);
	}

	public void setRtf(final String rtf) {
		// The id is looked up again on every call, and only the first id returned for the single
		// name is used.
		oleAutomation.setProperty(RichTextProperties.getPropertyIds(oleAutomation, "Rtf")[0],
				new Variant(rtf));
	}

	/** Sizes the control to the frame's client area. */
	public void autoSizeControl() {
		oleControlSite.setBounds(oleFrame.getClientArea());
	}

	public OleFrame getOleFrame() {
		return oleFrame;
	}

	public RichTextOleControlSite getOleControlSite() {
		return oleControlSite;
	}

	public OleAutomation getOleAutomation() {
		return oleAutomation;
	}
}
