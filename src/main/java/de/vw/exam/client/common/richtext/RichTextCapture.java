/*
 * Renders a rich-text OLE control's RTF content into an SWT image at a zoom factor, making the
 * control's background color, and any pure white, transparent. getScaledImage shrinks the
 * composite by the factor, loads the RTF, auto-sizes it, measures the window in pixels, and
 * creates an image of that size times the factor. It then sets a GDI world transform scaled by the
 * factor and has the control paint onto the image's device context through an automation call. The
 * check helpers turn Win32 results into IllegalStateException carrying the last error in hex.
 */
package de.vw.exam.client.common.richtext;

import de.vw.exam.client.common.richtext.internal.Log;
import de.vw.exam.client.common.richtext.properties.RichTextProperties;
import de.vw.exam.client.utilities.util.color.ColorHelper;

import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.graphics.Transform;
import org.eclipse.swt.internal.win32.OS;
import org.eclipse.swt.internal.win32.RECT;
import org.eclipse.swt.ole.win32.OleAutomation;
import org.eclipse.swt.ole.win32.OleFrame;
import org.eclipse.swt.ole.win32.Variant;

public class RichTextCapture {

	private static final int TWIP_PER_INCH = 1440;

	private RichTextCapture() {
	}

	public static Image getScaledImage(final RichTextBoxComposite rtc,
			final String value, final double factor) {

		Point size = rtc.getSize();
		// Compound division truncates back to int, e.g. width 300 with factor 1.5 becomes 200, so
		// drawing at 1.5x yields roughly the original size again.
		size.x /= factor;
		size.y /= factor;
		rtc.setSize(size);
		rtc.layout(true);
		rtc.setRtf(value);
		rtc.autoSizeControl();
		final RichTextOleControlSite oleSite = rtc.getOleControlSite();
		final Rectangle rect = oleSite.getBounds();
		// A control with no area yields null instead of an image.
		if (rect.width <= 0 || rect.height <= 0) {
			return null;
		}
		final long hwnd = getHwnd(rtc.getOleAutomation());
		final RECT frect = new RECT();
		final boolean gotWindowRect = OS.GetWindowRect(hwnd, frect);

		// Bounds seem to be in twips (1 twip = 1/20 point = 1/1440 inch)
		// Control correct size seems to be (in pixel): frect

		double oleAutomationWidth = rect.width;
		double oleAutomationHeight = rect.height;
		// The window rectangle in pixels is preferred; a zero height falls back to twips times
		// vertical DPI, e.g. 2880 twips at 96 DPI gives 192 pixels.
		if (gotWindowRect) {
			oleAutomationWidth = frect.right - frect.left;
			double tmpH = frect.bottom - frect.top;
			if (tmpH == 0) {
				tmpH = rect.height * rtc.getDisplay().getDPI().y / (double) TWIP_PER_INCH;
			}
			oleAutomationHeight = tmpH;
		}
		// Example: 200 pixels at factor 1.5 gives a 300-pixel-wide image.
		final int imgWidth = (int) Math.round(oleAutomationWidth * factor);

		final int imgHeight = (int) Math.round(oleAutomationHeight * factor);

		// Convert RTF to Bitmap
		if (imgWidth == 0 || imgHeight == 0) {
			return null;
		}

		final Image image = new Image(oleSite.getDisplay(), imgWidth, imgHeight);
		final GC gc = new GC(image);

		float[] matrix = new float[6];

		try {
			// GDI applies SetWorldTransform only in advanced graphics mode, so this must precede
			// setting the matrix.
			checkNotZero(OS.SetGraphicsMode(gc.handle, OS.GM_ADVANCED),
					"Can't enable Gdi+ graphics");
			// Zoom...
			Transform trans = new Transform(gc.getDevice());
			trans.scale((float) factor, (float) factor);
			// The six elements are copied out, so the Transform can be disposed before the matrix
			// is used.
			trans.getElements(matrix);
			trans.dispose();
			// Draw..
			checkTrue(OS.SetWorldTransform(gc.handle, matrix),
					"Can't set zoomed Gdi+ transformation matrix");
			printRichTextContents(rtc.getOleAutomation(), gc.handle);

			OleFrame f = rtc.getOleFrame();
			final int width = image.getBounds().width;
			final int height = image.getBounds().height;
			f.setSize(width, height);
			f.pack(true);
			rtc.layout(true);

		} catch (Throwable t) {
			Log.logger().error(t, t.getMessage());
		}

		finally {
			gc.dispose();
		}

		ImageData imageData = image.getImageData();
		int bgPixel = imageData.palette.getPixel(oleSite.getBackground().getRGB());
		imageData.transparentPixel = bgPixel;
		int whitePixel = imageData.palette.getPixel(ColorHelper.get("white").getRGB());
		int[] pixels = new int[imageData.width * imageData.height];
		imageData.getPixels(0, 0, imageData.width * imageData.height, pixels, 0);
		// Each pixel equal to white is replaced by the transparent background pixel, so white
		// areas also become see-through.
		for (int x = 0; x < pixels.length; x++) {
			if (pixels[x] == whitePixel) {
				pixels[x] = bgPixel;
			}
		}
		imageData.setPixels(0, 0, imageData.width * imageData.height, pixels, 0);
		Image transparentImage = new Image(oleSite.getDisplay(), imageData);
		image.dispose();
		return transparentImage;
	}

	/**
	 * Win32 calls returning 0 on failure are checked with this helper.
	 */
	public static void checkNotZero(int result, String message) {
		if (result == 0) {
			throw new IllegalStateException(message + ", Error "
					+ Integer.toHexString(OS.GetLastError()));
		}
	}

	public static void checkZero(int result, String message) {
		if (result != 0) {
			throw new IllegalStateException(message + ", Error "
					+ Integer.toHexString(OS.GetLastError()));
		}
	}

	public static void checkTrue(boolean result, String message) {
		if (!result) {
			throw new IllegalStateException(message + ", Error "
					+ Integer.toHexString(OS.GetLastError()));
		}
	}


	private static void printRichTextContents(final OleAutomation auto,
			final long hdc) {
		try {
			// The dispatch id of "RtbToBitmap" is invoked with the device context handle; errors
			// are logged, not thrown.
			int[] ids = RichTextProperties.getPropertyIds(auto, "RtbToBitmap");
			auto.invoke(ids[0], new Variant[] { new Variant(hdc) });
		} catch (Exception e) {
			Log.logger().error(e.getMessage(), e);
		}
	}

	/**
	 * Any failure reading the "Handle" property yields 0.
	 */
	private static long getHwnd(final OleAutomation auto) {
		try {
			Variant value = RichTextProperties.getPropertyValue(auto, "Handle"); //$NON-NLS-1$
			return value.getLong();
		} catch (Exception e) {
			return 0;
		}
	}

}
