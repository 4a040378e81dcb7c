package sk.minotra.tower;

/**
 * Traces entering and leaving a method.
 */
class Debug {

	static void traceIn(String s) {
		System.out.println(s);
	}

	static void traceOut(String s) {
		System.out.println(s);
	}
}
