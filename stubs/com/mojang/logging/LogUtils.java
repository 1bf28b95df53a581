// Stand-in for Mojang's LogUtils, not the real class: hands out slf4j loggers.
package com.mojang.logging;

import org.slf4j.*;

public final class LogUtils {

	public static Logger getLogger() {
		return LoggerFactory.getLogger(StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass());
	}
}
