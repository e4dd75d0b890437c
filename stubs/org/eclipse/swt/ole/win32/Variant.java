// Stand-in for SWT's OLE Variant, which SWT for GTK lacks.
package org.eclipse.swt.ole.win32;

public class Variant {

	private final Object value;

	public Variant(final long value) {
		this.value = value;
	}

	public Variant(final String value) {
		this.value = value;
	}

	public long getLong() {
		return ((Number) value).longValue();
	}
}
