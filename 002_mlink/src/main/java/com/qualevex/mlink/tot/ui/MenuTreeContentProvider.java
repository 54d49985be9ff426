/*
 * Adapts the MenuModel tree to a JFace tree viewer: children come from each model's child list and
 * the parent from its parent field. Any other element is a leaf with no parent.
 */
package com.qualevex.mlink.tot.ui;

import org.eclipse.jface.viewers.ITreeContentProvider;

/** Tree content of MainView's menu: the input is the root MenuModel, whose children are the groups. */
public class MenuTreeContentProvider implements ITreeContentProvider {

	public MenuTreeContentProvider() {
	}

	@Override
	public Object[] getElements(Object inputElement) {
		// Top-level items are the input's children, so the root model itself is never shown.
		return getChildren(inputElement);
	}

	@Override
	public Object[] getChildren(Object parentElement) {
		if (parentElement instanceof MenuModel) {
			return ((MenuModel) parentElement).child.toArray();
		}
		return new Object[0];
	}

	@Override
	public Object getParent(Object element) {
		return element instanceof MenuModel ? ((MenuModel) element).parent : null;
	}

	@Override
	public boolean hasChildren(Object element) {
		return element instanceof MenuModel && !((MenuModel) element).child.isEmpty();
	}
}
