/*
 * Engine-drawn menu screen with a full-screen background and three button sprites: Begin in the
 * centre, GetMore below it on the left, and Rate on the right. onCreateEngineOptions stores the
 * usable screen size in ConfigScreen and builds the camera and engine options. createResources
 * loads the four texture regions. createScene then sizes each sprite from that screen width and
 * from its texture's aspect ratio. onCreate counts launches in shared preferences to run an update
 * check now and then, and makes sure the storage folders and the temp file exist.
 */
package com.telvivo.square.photo.collage;

import android.os.Bundle;
import android.view.Display;
import android.view.Window;

import com.telvivo.square.photo.collage.main.Config;

import dev.fiorastudio.baselib.application.SharePref;
import dev.fiorastudio.baselib.base.AndroidBaseGame;
import dev.fiorastudio.baselib.myconfig.ConfigScreen;
import dev.fiorastudio.baselib.myinterface.IHandler;
import dev.fiorastudio.libs.utils.UtilLib;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.FileUtils;
import org.andengine.util.color.Color;

public class MainScreenActivity extends AndroidBaseGame {

	private ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	private ITextureRegion bg, btnBegin, btnRateApp, btnGetMore;
	private Rectangle mRectangle;
	/**
	 * Reset to false each time createScene builds the scene.
	 */
	boolean isClickButton = false;

	@Override
	public void createScene() {

		isClickButton = false;

		// Touches are bound to the area that received ACTION_DOWN and are tested front to back, so
		// the topmost sprite gets a tap first.
		mainScene.setTouchAreaBindingOnActionDownEnabled(true);
		mainScene.setOnAreaTouchTraversalFrontToBack();

		// A transparent full-screen rectangle is the parent of every sprite, so the whole menu can
		// be handled as one entity.
		mRectangle = new Rectangle(0, 0, ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT, getVertexBufferObjectManager());
		mRectangle.setColor(Color.TRANSPARENT);
		mainScene.attachChild(mRectangle);

		Sprite spriteBg = new Sprite(0, 0, bg, getVertexBufferObjectManager());
		spriteBg.setWidth(ConfigScreen.SCREENWIDTH);
		spriteBg.setHeight(ConfigScreen.SCREENHEIGHT);
		mRectangle.attachChild(spriteBg);

		// Integer division comes first: on a 720-pixel-wide screen W = 180 * 2 = 360. H keeps the
		// region's aspect ratio, here 310 * 360 / 350 ≈ 318.9, and X and Y centre the sprite.
		float W = ConfigScreen.SCREENWIDTH / 4 * 2;
		float H = btnBegin.getHeight() * W / btnBegin.getWidth();
		float X = ConfigScreen.SCREENWIDTH / 2 - W / 2;
		float Y = ConfigScreen.SCREENHEIGHT / 2 - H / 2;
		Sprite spriteBegin = new Sprite(0, 0, btnBegin.getWidth(),
				btnBegin.getHeight(), btnBegin, getVertexBufferObjectManager());
		spriteBegin.setWidth(W);
		spriteBegin.setHeight(H);
		spriteBegin.setX(X);
		spriteBegin.setY(Y);
		mRectangle.attachChild(spriteBegin);
		

		
		// GetMore is 1.5 quarters wide (270 on a 720-pixel screen), sits directly under Begin, and
		// is centred on the first quarter line: X = 180 - 135 = 45.
		W = (float) ((ConfigScreen.SCREENWIDTH / 4)*1.5);
		H = btnGetMore.getHeight() * W / btnGetMore.getWidth();
		Y = spriteBegin.getY() + spriteBegin.getHeight();
		X = ConfigScreen.SCREENWIDTH / 4 * 1 - W / 2;
		Sprite spriteGet = new Sprite(0, 0, btnGetMore.getWidth(),
				btnGetMore.getHeight(), btnGetMore,
				getVertexBufferObjectManager());
		spriteGet.setWidth(W);
		spriteGet.setHeight(H);
		spriteGet.setX(X);
		spriteGet.setY(Y);
		mRectangle.attachChild(spriteGet);
		
		W = ConfigScreen.SCREENWIDTH / 4 * 1;
		H = btnRateApp.getHeight() * W / btnRateApp.getWidth();
		// Rate is one quarter wide and centred on the three-quarter line (X = 720 - 180 - 90 = 450
		// on a 720-pixel screen). Subtracting H/2 puts its vertical centre on GetMore's bottom
		// edge.
		Y = spriteGet.getY() + spriteGet.getHeight() - H/2;
		X = ConfigScreen.SCREENWIDTH - ConfigScreen.SCREENWIDTH / 4 - W / 2;
		Sprite spriteRate = new Sprite(0, 0, btnRateApp.getWidth(),
				btnRateApp.getHeight(), btnRateApp, getVertexBufferObjectManager());
		spriteRate.setWidth(W);
		spriteRate.setHeight(H);
		spriteRate.setX(X);
		spriteRate.setY(Y);
		mRectangle.attachChild(spriteRate);

	}

	@Override
	public void createResources() {

		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();

		bg = loadTextureRegion("menu/", "bg_menu.png", 720, 1280,
				mListBitmapTextureAtlas);
		btnBegin = loadTextureRegion("menu/", "btnBegin.png", 350, 310,
				mListBitmapTextureAtlas);
		btnGetMore = loadTextureRegion("menu/", "btnGetMore.png", 245, 220,
				mListBitmapTextureAtlas);
		btnRateApp = loadTextureRegion("menu/", "btnRateApp.png", 190, 170,
				mListBitmapTextureAtlas);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setAdmobBaner(false);
		setAdsFull(true);
		super.onCreate(savedInstanceState);
		final SharePref sharepref = new SharePref(this);

		// On the first launch no key exists, so the default 6 triggers a check and the counter is
		// reset to 0. The next five launches raise it from 0 to 5, and the seventh launch sees 5
		// and checks again, so a check runs on every sixth launch after the first.
		if (sharepref.getInt("CheckUpdate", 6) >= 5) {
			handlerDoWork(new IHandler() {
				public void doWork() {
					UtilLib.checkVersioncodeForUpdate(MainScreenActivity.this);
				}
			});
			sharepref.set("CheckUpdate", 0);
		}
		else sharepref.set("CheckUpdate", sharepref.getInt("CheckUpdate", 0) + 1);

		creatForder();

	}

	private void creatForder() {

		File mFolderRoot = new File(Config.ROOT_PATH);
		if (!mFolderRoot.isDirectory()) {
			mFolderRoot.mkdirs();
		}

		if (new File(Config.ROOT_PATH).exists()) {
			File mfolderTmp = new File(Config.TMP_PATH);
			if (!mfolderTmp.isDirectory()) {
				mfolderTmp.mkdirs();
			}

		} else {

			Config.ROOT_PATH = FileUtils.getAbsolutePathOnExternalStorage(this,
					"");
			Config.TMP_PATH = Config.ROOT_PATH;

			File mFile = new File(Config.ROOT_PATH);
			if (!mFile.isDirectory()) {
				mFile.mkdirs();
			}
		}

		File file = new File(Config.TMP_PATH + Config.TMP_DOWNLOAD_FILE);
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		setMultiTouch(true);
		mHud = new HUD();
		mHud.setTouchAreaBindingOnActionDownEnabled(true);
		mHud.setOnAreaTouchTraversalFrontToBack();
		final Display display = getWindowManager().getDefaultDisplay();
		// The status bar height is removed, so the engine covers only the area below it; for
		// example 1280 - 50 = 1230.
		ConfigScreen.SCREENHEIGHT = display.getHeight()
				- UtilLib.getStatusBarHeight(this);
		ConfigScreen.SCREENWIDTH = display.getWidth();
		mCamera = new Camera(0, 0, ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT);
		// The ratio policy keeps the scene at the width-to-height ratio of the camera.
		ConfigScreen.mRatioResolutionPolicy = new RatioResolutionPolicy(
				ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
		ConfigScreen.mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;
		mEngineOptions = new EngineOptions(false,
				ConfigScreen.mScreenOrientation,
				ConfigScreen.mRatioResolutionPolicy, mCamera);
		mEngineOptions.getAudioOptions().setNeedsSound(true);
		mEngineOptions.getAudioOptions().setNeedsMusic(true);
		mEngineOptions.getTouchOptions().setNeedsMultiTouch(isMultiTouch);
		mEngineOptions.getRenderOptions().setDithering(true);
		mEngineOptions.getRenderOptions().setMultiSampling(true);
		return mEngineOptions;
	}

}
