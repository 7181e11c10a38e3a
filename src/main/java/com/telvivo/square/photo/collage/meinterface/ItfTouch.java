/*
 * No-argument callback signalling that a touch-driven action has completed.
 */
package com.telvivo.square.photo.collage.meinterface;

public interface ItfTouch {
	public void onCompleted();
}
