/*
 * Abstract base for the editor's rectangular panels. It stores the editor activity, the scene and
 * the vertex buffer manager that subclasses use to create children and touch areas. It also holds
 * a list of texture atlases that subclasses pass to mMainGame.loadTextureRegion. Each subclass
 * supplies loadResource for its own textures.
 */
package com.telvivo.square.photo.collage.rec;

import com.telvivo.square.photo.collage.main.MainEditorActivity;

import java.util.ArrayList;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

abstract public class BaseRec extends Rectangle {

	public MainEditorActivity mMainGame;
	public Scene mScene;
	public VertexBufferObjectManager mVertexBufferObjectManager;
	/**
	 * Created empty in the constructor and handed to mMainGame.loadTextureRegion by subclasses
	 * such as BottomRec.
	 */
	public ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;

	public BaseRec(MainEditorActivity maingame, Scene scene, float x, float y,
			float sx, float sy,
			VertexBufferObjectManager vertexbufferobjectmanager) {
		super(x, y, sx, sy, vertexbufferobjectmanager);
		this.mMainGame = maingame;
		this.mScene = scene;
		this.mVertexBufferObjectManager = vertexbufferobjectmanager;
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
	}

	abstract public void loadResource();
}
