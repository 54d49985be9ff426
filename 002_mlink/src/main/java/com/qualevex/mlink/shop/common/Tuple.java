/*
 * Holds three values, any of which may be null, and compares and hashes them component by
 * component.
 */
package com.qualevex.mlink.shop.common;

import java.util.Objects;

/**
 * Immutable triple with value equality, so a stream of tuples can be made distinct.
 */
public final class Tuple<A, B, C> {
	private final A a;
	private final B b;
	private final C c;

	public Tuple(A a, B b, C c) {
		this.a = a;
		this.b = b;
		this.c = c;
	}

	public static <A, B, C> Tuple<A, B, C> of(A a, B b, C c) {
		return new Tuple<>(a, b, c);
	}

	public A getA() {
		return a;
	}

	public B getB() {
		return b;
	}

	public C getC() {
		return c;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		// Type arguments are erased, so any two tuples with equal components are equal, whatever
		// their declared types.
		if (!(o instanceof Tuple))
			return false;
		Tuple<?, ?, ?> t = (Tuple<?, ?, ?>) o;
		return Objects.equals(a, t.a) && Objects.equals(b, t.b) && Objects.equals(c, t.c);
	}

	@Override
	public int hashCode() {
		// Matches equals: Tuple.of(1, "x", null) and new Tuple<>(1, "x", null) are equal and hash
		// alike.
		return Objects.hash(a, b, c);
	}

	@Override
	public String toString() {
		return "(" + a + ", " + b + ", " + c + ")";
	}
}
