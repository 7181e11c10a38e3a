/*
 * Callbacks for the yes and no answers of a delete confirmation.
 */
package com.telvivo.square.photo.collage.meinterface;

public interface ItfDeleteDialog {
	public void OnYesClick();

	public void OnNoClieck();
}
