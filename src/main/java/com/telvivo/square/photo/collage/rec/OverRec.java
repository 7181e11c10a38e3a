/*
 * A BaseRec subclass that passes all constructor arguments straight through and gives loadResource
 * an empty body, so it adds nothing beyond BaseRec.
 */
package com.telvivo.square.photo.collage.rec;

import com.telvivo.square.photo.collage.main.MainEditorActivity;

import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class OverRec extends BaseRec{

	public OverRec(MainEditorActivity game, Scene scene, float pX, float pY, float width, float height,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(game, scene, pX, pY, width, height, pVertexBufferObjectManager);
	}
	@Override
	public void loadResource() {

	}
	
}
