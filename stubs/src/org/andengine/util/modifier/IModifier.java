/* Stand-in for AndEngine's IModifier: a change applied to an item; here it ends at once. */
package org.andengine.util.modifier;

public interface IModifier<T> {

	public static class DeepCopyNotSupportedException extends RuntimeException {
		private static final long serialVersionUID = 1L;
	}
}
