// Stand-in for the studio's base library: the AndEngine activity that the menu and the editor
// build on (scene and HUD set-up, asset textures, main-thread and worker-thread helpers).
package dev.fiorastudio.baselib.base;

import android.os.Handler;
import android.os.Looper;

import dev.fiorastudio.baselib.myinterface.IClose;
import dev.fiorastudio.baselib.myinterface.IDoBackGround;
import dev.fiorastudio.baselib.myinterface.IHandler;

import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public abstract class AndroidBaseGame extends SimpleBaseGameActivity {

	public Scene mainScene;
	public HUD mHud;
	public Camera mCamera;
	public EngineOptions mEngineOptions;
	public boolean isMultiTouch;

	private Handler mHandler = new Handler(Looper.getMainLooper());

	// loads the screen's textures
	public abstract void createResources();

	// fills mainScene (made before this is called)
	public abstract void createScene();

	@Override
	protected void onCreateResources() {
		createResources();
	}

	@Override
	protected Scene onCreateScene() {
		mainScene = new Scene();
		if (mHud != null && mCamera != null)
			mCamera.setHUD(mHud);
		createScene();
		return mainScene;
	}

	public void setMultiTouch(boolean isMultiTouch) {
		this.isMultiTouch = isMultiTouch;
	}

	// ads find no network here: the wishes are not kept
	public void setAdmobBaner(boolean admobBanner) {
	}

	public void setAdsFull(boolean adsFull) {
	}

	// a w x h atlas holding the asset folder + file; the atlas goes into list so the caller
	// can unload it
	public ITextureRegion loadTextureRegion(String folder, String file, int w, int h,
			ArrayList<BitmapTextureAtlas> list) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(getTextureManager(), w, h,
				TextureOptions.BILINEAR);
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas,
				this, folder + file, 0, 0);
		atlas.load();
		list.add(atlas);
		return region;
	}

	// runs doWork on the main thread
	public void handlerDoWork(final IHandler handler) {
		mHandler.post(new Runnable() {
			public void run() {
				handler.doWork();
			}
		});
	}

	// the work on a worker thread, then onComplelted on the main thread
	public void doBackGround(final IDoBackGround work) {
		new Thread(new Runnable() {
			public void run() {
				try {
					work.onDoBackGround(false);
				} finally {
					mHandler.post(new Runnable() {
						public void run() {
							work.onComplelted();
						}
					});
				}
			}
		}).start();
	}

	public void removeEntity(IEntity entity) {
		removeEntity(entity, null);
	}

	// detaches the entity on the update thread, then tells close
	public void removeEntity(final IEntity entity, final IClose close) {
		runOnUpdateThread(new Runnable() {
			public void run() {
				entity.detachSelf();
				if (close != null)
					close.onClose();
			}
		});
	}
}
