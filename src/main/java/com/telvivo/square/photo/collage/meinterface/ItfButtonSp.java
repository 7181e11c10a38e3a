/*
 * Callbacks for touch phases on a Sprite; each method receives the sprite and returns a Sprite.
 */
package com.telvivo.square.photo.collage.meinterface;

import org.andengine.entity.sprite.Sprite;

public interface ItfButtonSp {
	public Sprite onDown(Sprite mSprite);

	public Sprite onUp(Sprite mSprite);

	public Sprite onClick(Sprite mSprite);

	public Sprite onMove(Sprite mSprite);

	public Sprite onMoveOut(Sprite mSprite);
}
