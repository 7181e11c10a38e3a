/*
 * Callbacks for the tool buttons acting on a sprite: flip, rotation angle, zoom, crop, color and
 * effects.
 */
package com.telvivo.square.photo.collage.meinterface;

public interface ItfClickBtnToolsSprite {
	public void OnFlipClick(boolean isFlipH, boolean isFlipV);

	public void OnRotationClick(float angle);

	public void OnZoomClick(float x, float y, float width);

	public void OnCropClick();

	public void OnColorClick();

	public void OnEffectsClick();

}
