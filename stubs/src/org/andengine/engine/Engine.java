/*
 * Stand-in for AndEngine's Engine: holds the options, camera, scene and managers, and turns the
 * view's MotionEvents into TouchEvents for the camera's HUD and the scene (scene coordinates =
 * view coordinates). While started it runs an update loop on the main thread: every frame the
 * scene's update handlers get the seconds since the last frame. No rendering: update-thread work
 * runs at once.
 */
package org.andengine.engine;

import java.util.HashMap;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {

	private final EngineOptions mEngineOptions;
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	/** The scene (HUD or main) that took each pointer's DOWN gets that pointer's later events. */
	private final HashMap<Integer, Scene> mPointerScenes = new HashMap<Integer, Scene>();
	private Scene mScene;
	private static final long FRAME_MILLIS = 20;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private long mLastFrameMillis;
	private final Runnable mFrame = new Runnable() {

		@Override
		public void run() {
			long now = SystemClock.uptimeMillis();
			float seconds = (now - mLastFrameMillis) / 1000f;
			mLastFrameMillis = now;
			if (mScene != null) {
				mScene.onUpdate(seconds);
			}
			mHandler.postDelayed(this, FRAME_MILLIS);
		}
	};

	public Engine(EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public void start() {
		mLastFrameMillis = SystemClock.uptimeMillis();
		mHandler.postDelayed(mFrame, FRAME_MILLIS);
	}

	public void stop() {
		mHandler.removeCallbacks(mFrame);
	}

	public Camera getCamera() {
		return mEngineOptions.getCamera();
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(Scene pScene) {
		mScene = pScene;
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	/** Runs it now, on the calling thread. */
	public void runOnUpdateThread(Runnable pRunnable) {
		pRunnable.run();
	}

	/**
	 * The acting pointer of a (pointer) down, up or outside becomes one TouchEvent with its pointer
	 * id; a move gives a MOVE for every pointer, a cancel a CANCEL for every pointer.
	 */
	@Override
	public boolean onTouch(View pView, MotionEvent pEvent) {
		switch (pEvent.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			onTouchEvent(pEvent, pEvent.getActionIndex(), TouchEvent.ACTION_DOWN);
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			onTouchEvent(pEvent, pEvent.getActionIndex(), TouchEvent.ACTION_UP);
			break;
		case MotionEvent.ACTION_OUTSIDE:
			onTouchEvent(pEvent, pEvent.getActionIndex(), TouchEvent.ACTION_OUTSIDE);
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < pEvent.getPointerCount(); i++) {
				onTouchEvent(pEvent, i, TouchEvent.ACTION_MOVE);
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			for (int i = 0; i < pEvent.getPointerCount(); i++) {
				onTouchEvent(pEvent, i, TouchEvent.ACTION_CANCEL);
			}
			break;
		default:
			break;
		}
		return true;
	}

	private void onTouchEvent(MotionEvent pEvent, int pIndex, int pAction) {
		TouchEvent event = TouchEvent.obtain(pEvent.getX(pIndex), pEvent.getY(pIndex), pAction,
				pEvent.getPointerId(pIndex), pEvent);
		Integer pointer = Integer.valueOf(event.getPointerID());
		Scene hud = (getCamera() == null) ? null : getCamera().getHUD();

		if (event.isActionDown()) {
			mPointerScenes.remove(pointer);
			if (hud != null && hud.onSceneTouchEvent(event)) {
				mPointerScenes.put(pointer, hud);
			} else if (mScene != null && mScene.onSceneTouchEvent(event)) {
				mPointerScenes.put(pointer, mScene);
			}
			return;
		}

		Scene owner = mPointerScenes.get(pointer);
		if (event.isActionUp() || event.isActionCancel()) {
			mPointerScenes.remove(pointer);
		}
		if (owner != null && (owner == hud || owner == mScene)) {
			owner.onSceneTouchEvent(event);
		} else if (hud == null || !hud.onSceneTouchEvent(event)) {
			if (mScene != null) {
				mScene.onSceneTouchEvent(event);
			}
		}
	}
}
