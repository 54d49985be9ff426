/*
 * Stand-in for the Nebula Grid selection type, which no package registry serves: the two row
 * selection modes a Grid can be switched to with Grid.setSelectionType.
 */
package org.eclipse.nebula.widgets.grid;

public enum GridSelectionType {
	/** At most one row is selected at a time. */
	SINGLE,
	/** Several rows may be selected (with Ctrl / Shift). */
	MULTI
}
