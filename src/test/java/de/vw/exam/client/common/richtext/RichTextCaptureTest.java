/*
 * Exercises RichTextCapture on a real shell and checks its helpers. getScaledImage is expected to
 * return null at zero size and otherwise a fully transparent image. Each check method is expected
 * to throw IllegalStateException with the message plus ", Error " and a code.
 */
package de.vw.exam.client.common.richtext;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

public class RichTextCaptureTest {

	@Test
	public void capturesScaledTransparentImageOrNullWhenEmpty() {
		final Shell shell = new Shell(Display.getDefault());
		try {
			final RichTextBoxComposite rtc = new RichTextBoxComposite(shell, SWT.NONE);
			// The composite has not been sized yet, so null is expected here.
			assertNull(RichTextCapture.getScaledImage(rtc, "{\\rtf1 x}", 2.0));
			rtc.setSize(301, 100);
			final Image image = RichTextCapture.getScaledImage(rtc, "{\\rtf1 x}", 2.0);
			final ImageData data = image.getImageData();
			// Disposed as soon as its data is read, so the native image is freed even if a later
			// assertion fails.
			image.dispose();
			assertEquals(300, data.width);
			assertEquals(100, data.height);
			// The blank control's white became the transparent background.
			assertArrayEquals(new byte[300 * 100], data.alphaData);
		} finally {
			// Disposing the shell also disposes the composite and every child it created.
			shell.dispose();
		}
	}

	@Test
	public void checksThrowWithMessageAndLastError() {
		// Passing inputs come first: these calls are expected to return without throwing.
		RichTextCapture.checkNotZero(1, "a");
		RichTextCapture.checkZero(0, "b");
		RichTextCapture.checkTrue(true, "c");
		assertEquals("a, Error 0", assertThrows(IllegalStateException.class,
				() -> RichTextCapture.checkNotZero(0, "a")).getMessage());
		assertEquals("b, Error 0", assertThrows(IllegalStateException.class,
				() -> RichTextCapture.checkZero(5, "b")).getMessage());
		assertEquals("c, Error 0", assertThrows(IllegalStateException.class,
				() -> RichTextCapture.checkTrue(false, "c")).getMessage());
	}
}
