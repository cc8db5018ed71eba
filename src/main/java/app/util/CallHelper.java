package app.util;

import java.util.concurrent.Callable;

public final class CallHelper {

	// Returns what the callable returns; its exception reaches the caller unchanged.
	public static <T> T call(Callable<T> callable) throws Exception {
		return callable.call();
	}
}
