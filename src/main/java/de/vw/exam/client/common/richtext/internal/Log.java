/*
 * One shared instance writes errors with their throwable at SEVERE to a logger named after the
 * package; the two error overloads differ only in argument order.
 */
package de.vw.exam.client.common.richtext.internal;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Logs the rich-text package's errors to java.util.logging. */
public final class Log {

	private static final Logger LOGGER = Logger.getLogger(Log.class.getPackageName());
	private static final Log LOG = new Log();

	private Log() {
	}

	public static Log logger() {
		return LOG;
	}

	public void error(final Throwable t, final String message) {
		LOGGER.log(Level.SEVERE, message, t);
	}

	public void error(final String message, final Throwable t) {
		error(t, message);
	}
}
