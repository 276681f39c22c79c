package com.tordaza.utilities;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The SDK's own log, kept apart from the app's under the logger name "TordaZa".
 */
public final class ErrorLogger {
    private static final Logger LOGGER = Logger.getLogger("TordaZa");

    private ErrorLogger() {
    }

    public static void log(Level level, String message) {
        LOGGER.log(level, message);
    }
}
