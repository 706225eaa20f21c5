/* Stand-in for the common library's logger (outside code). */
package com.vellatia.commonlibrary.stat.log;

public final class Logger {
    public static boolean DEBUG = false;
}
