/*
 * Reports the background chosen by the user, as an int color or an image path.
 */
package com.telvivo.square.photo.collage.meinterface;

public interface ItfChangeBackground {
	public void onColorClick(int color);

	public void onImageClick(String path);
}
