// Stand-in for SWT's Win32 API, which SWT for GTK lacks: no window handles here, GDI calls succeed.
package org.eclipse.swt.internal.win32;

public class OS {

	public static final int GM_ADVANCED = 2;

	public static boolean GetWindowRect(final long hWnd, final RECT rect) {
		return false;
	}

	public static int SetGraphicsMode(final long hdc, final int mode) {
		return 1;
	}

	public static boolean SetWorldTransform(final long hdc, final float[] xform) {
		return true;
	}

	public static int GetLastError() {
		return 0;
	}
}
