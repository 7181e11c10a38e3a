/*
 * Runs the collage editor on an AndEngine scene: onCreate reads the layout number and an optional
 * photo URI, onCreateEngineOptions sizes the camera to the screen, createResources loads the
 * shared font and close icon, and createScene stacks the bars, the square background, one cell per
 * layout frame and the sticker layer. Photos from the camera or the gallery come back through
 * onActivityResult to setPhoto, which decodes them to fit and loads them as textures into the
 * background or the selected cell; catalogue picks are downloaded first and become the background,
 * the frame or a sticker. registerClip and unRegisterClip move touches between the cells and the
 * sticker layer, and the layer-list fragment calls back to select, restack and delete stickers.
 * capture redraws the same state with an Android Canvas into a PNG and opens the share screen with
 * its path.
 */
package com.telvivo.square.photo.collage.main;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.telvivo.square.photo.collage.LoveFrameActivity;
import com.telvivo.square.photo.collage.R;
import com.telvivo.square.photo.collage.ShareImageActivity;
import com.telvivo.square.photo.collage.StyleActivity;
import com.telvivo.square.photo.collage.UtilsCam;
import com.telvivo.square.photo.collage.base.MainButton;
import com.telvivo.square.photo.collage.dialogs.DownloadImageDialog;
import com.telvivo.square.photo.collage.dialogs.InputTextDialog;
import com.telvivo.square.photo.collage.dialogs.IntrustionDoubleClickDialog;
import com.telvivo.square.photo.collage.dialogs.PickPhotoDialog;
import com.telvivo.square.photo.collage.fragment.DSLVFragment;
import com.telvivo.square.photo.collage.meinterface.ItfBitmap;
import com.telvivo.square.photo.collage.meinterface.ItfButtonSp;
import com.telvivo.square.photo.collage.meinterface.ItfSaveCrop;
import com.telvivo.square.photo.collage.model.ConfigFrame;
import com.telvivo.square.photo.collage.model.EditorOb;
import com.telvivo.square.photo.collage.model.FrameOb;
import com.telvivo.square.photo.collage.model.LayerListOb;
import com.telvivo.square.photo.collage.rec.BackgroundRec;
import com.telvivo.square.photo.collage.rec.BottomRec;
import com.telvivo.square.photo.collage.rec.EditorRec;
import com.telvivo.square.photo.collage.rec.ItemCollageRec;
import com.telvivo.square.photo.collage.rec.ToolsRec;
import com.telvivo.square.photo.collage.rec.TopRec;

import dev.fiorastudio.baselib.base.AndroidBaseGame;
import dev.fiorastudio.baselib.myconfig.ConfigScreen;
import dev.fiorastudio.baselib.myinterface.IClose;
import dev.fiorastudio.libs.colorpicker.simple.LineColorPicker;
import dev.fiorastudio.libs.colorpicker.simple.OnColorChangedListener;
import dev.fiorastudio.libs.utils.UtilLib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.source.EmptyBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.bitmap.source.decorator.BaseBitmapTextureAtlasSourceDecorator;
import org.andengine.opengl.texture.bitmap.BitmapTextureFormat;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;
import org.andengine.util.modifier.IModifier;

/**
 * The collage editor: top bar, the square collage (background, one cell per layout frame and the
 * sticker layer over them), the sliding tools bar and the bottom bar, with Android panels for the
 * stickers and the background over the render surface.
 */
public class MainEditorActivity extends AndroidBaseGame implements
		DSLVFragment.IDSLVFragment {

	/**
	 * Side of a layer-list row icon, set before any LayerListOb is made.
	 */
	public static int PW = 100;
	/**
	 * Request codes for onActivityResult; REQUEST_FILE is not tested by name, it falls into the
	 * last branch there.
	 */
	public static final int REQUEST_FILE = 0;
	public static final int REQUEST_CAMERA = 1;
	public static final int REQUEST_CATALOGUE = 2;

	/**
	 * Shared by every entity made in createScene, so createResources must run before it.
	 */
	public VertexBufferObjectManager mVertexBufferObjectManager;
	/**
	 * The cell last touched; a picked photo goes there.
	 */
	public ItemCollageRec mClipingRectangleSelect;

	/**
	 * Atlases filled by loadTextureRegion; here only the close icon's.
	 */
	private ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	/**
	 * Cells in the order ConfigFrame returns them; index 0 is the fallback target for a photo.
	 */
	private ArrayList<ItemCollageRec> mListItemCollage = new ArrayList<ItemCollageRec>();
	private Font mFont;
	private ITextureRegion mCloseTTR;
	private TopRec mTopRec;
	private BackgroundRec mBackgroundRec;
	private EditorRec mRectangleEditor;
	private ToolsRec mRectangleToolsSprite;
	private BottomRec mBottomRec;
	private MainButton btnClose;
	/**
	 * When non-null, capture stretches this bitmap over the square instead of filling it with the
	 * background colour; picking a colour clears it.
	 */
	private Bitmap mBitmapBackground;
	private DSLVFragment mDSLVFragment;
	private View llSticker, llFunction, llColorPick;
	/**
	 * MediaStore row the camera writes into; kept in the saved state so the camera result can
	 * still be read if the activity is recreated while the camera is in front.
	 */
	private Uri mPhotoUri;
	/**
	 * When true, setPhoto sends the picked photo to the background instead of a cell.
	 */
	private boolean isCheckBg = false;
	/**
	 * Layout used when the intent has no FRAME_ID, as when the editor starts from StyleActivity.
	 */
	private int mFrameId = 1;
	/**
	 * Set only from StyleActivity's extra; createScene loads it into the first cell.
	 */
	private String mUriImage;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// A photo from StyleActivity goes into layout 1; the chooser names a layout.
		Bundle bundle = getIntent().getExtras();
		// Extras are null when the editor is started with none.
		if (bundle != null) {
			mUriImage = bundle.getString(StyleActivity.URI_IMAGE);
			mFrameId = bundle.getInt(LoveFrameActivity.FRAME_ID, 1);
		}
		// The layout number and photo are read before super.onCreate, so they are in place for any
		// scene callback it starts.
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// Restores the camera target so a REQUEST_CAMERA result after recreation still finds
			// the photo.
			mPhotoUri = savedInstanceState.getParcelable("mPhotoUri");
		}
		// addContentView lays the panels over the content already set, so they sit above the
		// render surface.
		iniPanels();
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		setMultiTouch(true);
		final Display display = getWindowManager().getDefaultDisplay();
		// The status bar is taken off so the camera covers only the visible area: a 1920-pixel
		// display with a 72-pixel bar gives 1848.
		ConfigScreen.SCREENHEIGHT = display.getHeight()
				- UtilLib.getStatusBarHeight(this);
		ConfigScreen.SCREENWIDTH = display.getWidth();
		// Row icons are a sixth of the width: 720 gives 120.
		PW = ConfigScreen.SCREENWIDTH / 6;
		// One camera unit per screen pixel, so all scene sizes below are in pixels.
		mCamera = new Camera(0, 0, ConfigScreen.SCREENWIDTH,
				ConfigScreen.SCREENHEIGHT);
		ConfigScreen.mRatioResolutionPolicy = new RatioResolutionPolicy(
				ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
		ConfigScreen.mScreenOrientation = ScreenOrientation.PORTRAIT_FIXED;
		// The first argument asks AndEngine for a fullscreen surface.
		mEngineOptions = new EngineOptions(true,
				ConfigScreen.mScreenOrientation,
				ConfigScreen.mRatioResolutionPolicy, mCamera);
		mEngineOptions.getTouchOptions().setNeedsMultiTouch(isMultiTouch);
		return mEngineOptions;
	}

	@Override
	public void createResources() {
		mVertexBufferObjectManager = getVertexBufferObjectManager();
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
		// 256 by 256 font texture with bold default type at 48 pixels in white, passed to the top
		// bar and every cell.
		mFont = FontFactory.create(getFontManager(), getTextureManager(), 256,
				256, Typeface.create(Typeface.DEFAULT, Typeface.BOLD), 48,
				android.graphics.Color.WHITE);
		mFont.load();
		mCloseTTR = loadTextureRegion("bottom/", "ic_hidden.png", 155, 155,
				mListBitmapTextureAtlas);
	}

	/**
	 * Bars are as tall as the bar texture is at the screen width; the collage is the largest square
	 * between them. Later touch areas are tried first, so the bottom bar, attached last, covers the
	 * hidden tools bar.
	 */
	@Override
	public void createScene() {
		// A touch area that gets the down keeps the moves and the up even after the finger leaves
		// it, which a sticker drag needs.
		mainScene.setTouchAreaBindingOnActionDownEnabled(true);
		float W = ConfigScreen.SCREENWIDTH;
		float H = ConfigScreen.SCREENHEIGHT;
		// Bar height keeps the 92 by 720 ratio: W = 720 gives 92, W = 1080 gives 138.
		float barH = W * 92f / 720f;
		// Largest square between the bars: W = 720 and H = 1000 give min(720, 816) = 720; W = 720
		// and H = 900 give 716.
		float side = Math.min(W, H - 2 * barH);
		// Centres the square; with side = W it is 0.
		float x0 = W / 2f - side / 2f;

		mTopRec = new TopRec(this, mainScene, mFont, 0, 0, W, barH,
				mVertexBufferObjectManager);
		mainScene.attachChild(mTopRec);

		mBackgroundRec = new BackgroundRec(this, mainScene, x0, barH, side,
				side, mVertexBufferObjectManager);
		mainScene.attachChild(mBackgroundRec);

		// Frame boxes are relative to the square, so each cell is offset by x0 and the top bar's
		// height.
		for (FrameOb frame : new ConfigFrame().getFrame(mFrameId, side, side, 6)) {
			ItemCollageRec item = new ItemCollageRec(this, frame.getmId(),
					mainScene, x0 + frame.getmX(), barH + frame.getmY(),
					frame.getmWidth(), frame.getmHeight(), mFont,
					frame.getmId(), null, mVertexBufferObjectManager);
			mainScene.attachChild(item);
			mListItemCollage.add(item);
		}

		// Attached after the cells, so stickers and the frame are drawn over the photos; it shares
		// the background's box, which capture relies on.
		mRectangleEditor = new EditorRec(this, mainScene, x0, barH, side, side,
				mVertexBufferObjectManager);
		mainScene.attachChild(mRectangleEditor);
		// The top bar's tabs switch touches through this layer.
		mTopRec.setmRectangleEditor(mRectangleEditor);

		// The tools bar hides by moving down its own height, behind the bottom bar.
		Rectangle toolsContainer = new Rectangle(0, H - 2 * barH, W, barH,
				mVertexBufferObjectManager);
		toolsContainer.setColor(Color.TRANSPARENT);
		mainScene.attachChild(toolsContainer);
		mRectangleToolsSprite = new ToolsRec(this, mainScene, 0, 0, W, barH,
				mVertexBufferObjectManager);
		// Tool buttons act on the layer's selected sprite.
		mRectangleToolsSprite.setmOnClickBtnToolsSprite(mRectangleEditor);
		toolsContainer.attachChild(mRectangleToolsSprite);

		// Parked off screen until the tools bar shows; a tap hides the bar and parks it again.
		btnClose = new MainButton(-1000, H - 3 * barH, barH, barH, mCloseTTR,
				mVertexBufferObjectManager);
		// Only onClick acts; the other callbacks do nothing.
		btnClose.setmIButtonSprite(new ItfButtonSp() {
			public Sprite onDown(Sprite mSprite) {
				return null;
			}

			public Sprite onUp(Sprite mSprite) {
				return null;
			}

			public Sprite onClick(Sprite mSprite) {
				mRectangleToolsSprite.hideRectang();
				// Parking the button off screen also takes it out of reach of touches.
				btnClose.setX(-1000);
				return mSprite;
			}

			public Sprite onMove(Sprite mSprite) {
				return null;
			}

			public Sprite onMoveOut(Sprite mSprite) {
				return null;
			}
		});
		mainScene.registerTouchArea(btnClose);
		mainScene.attachChild(btnClose);

		// Taps on the bottom bar beside its buttons end there, not on the hidden tools bar.
		mainScene.registerTouchArea(new Rectangle(0, H - barH, W, barH,
				mVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Consuming the touch stops the search for lower areas.
				return true;
			}
		});

		mBottomRec = new BottomRec(this, mainScene, 0, H - barH, W, barH,
				mVertexBufferObjectManager);
		mainScene.attachChild(mBottomRec);

		// Runs after the cells exist; selecting the first cell makes setPhoto fill it.
		if (mUriImage != null) {
			mClipingRectangleSelect = mListItemCollage.get(0);
			setPhoto(Uri.parse(mUriImage));
		}
	}

	/**
	 * The sticker and background panels sit over the render surface, above the bottom bar, hidden
	 * until their button is pressed.
	 */
	private void iniPanels() {
		// Same bar height as createScene in integer pixels: 720 gives 92, 1080 gives 138.
		int barH = ConfigScreen.SCREENWIDTH * 92 / 720;
		llSticker = View.inflate(this, R.layout.layout_sticker, null);
		addContentView(llSticker, panelParams(barH));
		llSticker.setVisibility(View.GONE);
		// The three sticker buttons open the catalogue for hat, paint and troll images.
		llSticker.findViewById(R.id.btnHat).setOnClickListener(
				catalogueClick("hat"));
		llSticker.findViewById(R.id.btnHeart).setOnClickListener(
				catalogueClick("paint"));
		llSticker.findViewById(R.id.btnTalk).setOnClickListener(
				catalogueClick("troll"));
		// The layer list lives inside the sticker panel and reports row taps, reorders and deletes
		// back to this activity.
		mDSLVFragment = DSLVFragment.newInstance(this, 0, 0);
		mDSLVFragment.setmIDSLVFragment(this);
		getSupportFragmentManager().beginTransaction()
				.add(R.id.layoutLayer, mDSLVFragment).commit();

		llFunction = View.inflate(this, R.layout.layout_function, null);
		addContentView(llFunction, panelParams(barH));
		llFunction.setVisibility(View.GONE);
		llColorPick = llFunction.findViewById(R.id.llColorPick);
		llFunction.findViewById(R.id.btnColor).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						llColorPick.setVisibility(llColorPick.getVisibility() == View.VISIBLE ? View.GONE
								: View.VISIBLE);
					}
				});
		llFunction.findViewById(R.id.btnBackground).setOnClickListener(
				catalogueClick("background"));
		llFunction.findViewById(R.id.btnPhotoBg).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						hideLlFunction();
						// Set before the dialog so the photo it returns goes to the background.
						setCheckBg(true);
						showDialogChooseImage(true);
					}
				});
		LineColorPicker colorPicker = (LineColorPicker) llFunction
				.findViewById(R.id.colorPickerBg);
		// Thirty colours built by UtilLib from yellow and blue.
		colorPicker.setColors(UtilLib.generateColors(
				android.graphics.Color.YELLOW, android.graphics.Color.BLUE, 30));
		colorPicker.setOnColorChangedListener(new OnColorChangedListener() {
			public void onColorChanged(int c) {
				// Clearing the bitmap makes capture use the new colour.
				mBitmapBackground = null;
				mBackgroundRec.setMyColor(c);
			}
		});
	}

	private FrameLayout.LayoutParams panelParams(int bottomMargin) {
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
		// The margin keeps the panel above the bottom bar, which is barH tall.
		params.bottomMargin = bottomMargin;
		return params;
	}

	private View.OnClickListener catalogueClick(final String type) {
		// Both panels close before the catalogue opens; its pick returns under REQUEST_CATALOGUE.
		return new View.OnClickListener() {
			public void onClick(View v) {
				hidellSticker();
				hideLlFunction();
				nextSelectFrame(type);
			}
		};
	}

	/**
	 * Shows or hides the sticker panel; true when it is now shown.
	 */
	public boolean clickButtonSticker() {
		// GONE and INVISIBLE both count as hidden, so either state toggles to shown.
		boolean show = llSticker.getVisibility() != View.VISIBLE;
		llSticker.setVisibility(show ? View.VISIBLE : View.GONE);
		return show;
	}

	public void hidellSticker() {
		llSticker.setVisibility(View.GONE);
	}

	public boolean clickButtonFunction() {
		boolean show = llFunction.getVisibility() != View.VISIBLE;
		llFunction.setVisibility(show ? View.VISIBLE : View.GONE);
		return show;
	}

	public void hideLlFunction() {
		llFunction.setVisibility(View.GONE);
	}

	public void hideLayoutColorPick() {
		llColorPick.setVisibility(View.GONE);
	}

	/**
	 * This editor has no frame panel, so there is nothing to hide.
	 */
	public void hideLlFrame() {
	}

	/**
	 * Frame tab: touches go to the cells, not to the sticker layer.
	 */
	public void registerClip() {
		// Removing before adding keeps each cell registered once and puts it after the areas
		// already registered.
		mainScene.unregisterTouchArea(mRectangleEditor);
		for (ItemCollageRec item : mListItemCollage) {
			mainScene.unregisterTouchArea(item.mRectangle);
			mainScene.registerTouchArea(item.mRectangle);
		}
		// the close button, drawn over the collage's corner, is tried first
		mainScene.unregisterTouchArea(btnClose);
		// Re-registering puts the close button last, so it is tried before the cells.
		mainScene.registerTouchArea(btnClose);
	}

	/**
	 * Sticker tab: touches go to the sticker layer, not to the cells.
	 */
	public void unRegisterClip() {
		for (ItemCollageRec item : mListItemCollage) {
			// With the cells unregistered, a press over a photo reaches the sticker layer only.
			mainScene.unregisterTouchArea(item.mRectangle);
		}
		mainScene.unregisterTouchArea(mRectangleEditor);
		// Re-registered after the cells are gone so the layer is tried before older areas.
		mainScene.registerTouchArea(mRectangleEditor);
		mainScene.unregisterTouchArea(btnClose);
		mainScene.registerTouchArea(btnClose);
	}

	public void setCheckBg(boolean isCheckBg) {
		this.isCheckBg = isCheckBg;
	}

	public void showDialogChooseImage(boolean isShow) {
		new PickPhotoDialog(this).show();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("mPhotoUri", mPhotoUri);
	}

	public void pickCamera() {
		// Inserts an empty image row; its URI is handed to the camera as the output target.
		mPhotoUri = getContentResolver().insert(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
		UtilsCam.pickCamera(this, mPhotoUri, REQUEST_CAMERA);
	}

	public void pickFile() {
		UtilsCam.pickFile(this, REQUEST_FILE);
	}

	public void nextSelectFrame(String type) {
		// The catalogue screen returns the chosen type and a link to the image.
		Intent mIntent = new Intent(this, ImageActivity.class);
		mIntent.putExtra("type", type);
		startActivityForResult(mIntent, REQUEST_CATALOGUE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled or failed pick changes nothing.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_CATALOGUE) {
			final String type = data.getStringExtra("type");
			// The downloaded bitmap arrives on the download thread.
			new DownloadImageDialog(this, data.getStringExtra("linkImage"),
					new ItfBitmap() {
						public void onCompleted(final Bitmap bm) {
							runOnUiThread(new Runnable() {
								public void run() {
									addCatalogueImage(bm, type);
								}
							});
						}
					}).show();
		} else if (requestCode == REQUEST_CAMERA) {
			// With EXTRA_OUTPUT the photo is at the saved URI, not in the result intent.
			setPhoto(mPhotoUri);
		} else {
			// Gallery results carry the picked image's URI in the intent.
			setPhoto(data.getData());
		}
	}

	/**
	 * The photo becomes the background when setCheckBg(true) was set, else it goes into the cell
	 * last touched (the first cell when none was).
	 */
	private void setPhoto(Uri uri) {
		if (isCheckBg) {
			// Decoded to fit the whole square.
			Bitmap bitmap = decodeBitmap(uri, mBackgroundRec.getWidth(),
					mBackgroundRec.getHeight());
			if (bitmap != null) {
				mBitmapBackground = bitmap;
				mBackgroundRec.reLoad(bitmap);
			}
			return;
		}
		if (mClipingRectangleSelect == null) {
			// No cell touched yet, so the photo goes to the first one.
			mClipingRectangleSelect = mListItemCollage.get(0);
		}
		Bitmap bitmap = decodeBitmap(uri, mClipingRectangleSelect.getWidth(),
				mClipingRectangleSelect.getHeight());
		if (bitmap != null) {
			// The atlas is exactly the bitmap's size and the region starts at 0,0, so it covers
			// the whole texture.
			BitmapTextureAtlas atlas = createAtlas(bitmap);
			mClipingRectangleSelect.create(bitmap, atlas,
					createRegion(atlas, bitmap), new IClose() {
						public void onClose() {
						}
					});
		}
	}

	/**
	 * Decodes the image sampled down by powers of two, then scaled to fit inside width x height.
	 * Null when it can't be read.
	 */
	private Bitmap decodeBitmap(Uri uri, float width, float height) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream in = getContentResolver().openInputStream(uri);
			// Reads only the size; no pixels are decoded.
			BitmapFactory.decodeStream(in, null, options);
			// The stream is used up, so the pixel decode opens a fresh one.
			in.close();
			int sample = 1;
			// Doubles the sample while both halved sides still reach the target: 4000 by 3000 into
			// 720 by 720 goes 2000 by 1500, then 1000 by 750, then stops at 500 because 500 is
			// below 720, leaving sample 4.
			while (options.outWidth / (sample * 2) >= width
					&& options.outHeight / (sample * 2) >= height) {
				sample *= 2;
			}
			// Fresh options so inJustDecodeBounds is off for the real decode.
			options = new BitmapFactory.Options();
			options.inSampleSize = sample;
			in = getContentResolver().openInputStream(uri);
			Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
			in.close();
			// Fits inside the box: 1000 by 750 into 720 by 720 gives min(0.72, 0.96) = 0.72, so
			// 720 by 540.
			float scale = Math.min(width / bitmap.getWidth(),
					height / bitmap.getHeight());
			// Height is passed before width, as in the frame resize; Math.max keeps a side of at
			// least one pixel.
			return UtilLib.getResizedBitmap(bitmap,
					Math.max(1, Math.round(bitmap.getHeight() * scale)),
					Math.max(1, Math.round(bitmap.getWidth() * scale)));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private BitmapTextureAtlas createAtlas(Bitmap bitmap) {
		// Full-colour texture with bilinear filtering, sized to the bitmap.
		return new BitmapTextureAtlas(getTextureManager(), bitmap.getWidth(),
				bitmap.getHeight(), BitmapTextureFormat.RGBA_8888,
				TextureOptions.BILINEAR);
	}

	/**
	 * A texture region that holds the bitmap, loaded into the atlas.
	 */
	private ITextureRegion createRegion(BitmapTextureAtlas atlas,
			final Bitmap bitmap) {
		// An empty source of the bitmap's size is decorated by painting the bitmap onto its
		// canvas, so the texture gets the bitmap's pixels when the atlas loads.
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory
				.createFromSource(atlas, new BaseBitmapTextureAtlasSourceDecorator(
						new EmptyBitmapTextureAtlasSource(bitmap.getWidth(),
								bitmap.getHeight())) {

					@Override
					public BaseBitmapTextureAtlasSourceDecorator deepCopy() {
						// The source holds a live bitmap reference and refuses copying.
						throw new IModifier.DeepCopyNotSupportedException();
					}

					@Override
					protected void onDecorateBitmap(Canvas canvas) throws Exception {
						canvas.drawBitmap(bitmap, 0, 0, mPaint);
					}
				}, 0, 0);
		// Loading uploads the atlas to the texture manager before the region is used.
		atlas.load();
		return region;
	}

	/**
	 * A catalogue image becomes the background, the frame over the collage, or a sticker.
	 */
	public void addCatalogueImage(Bitmap bitmap, String type) {
		if (type.equals("background")) {
			// The background takes the bitmap as is; capture stretches it over the square.
			mBitmapBackground = bitmap;
			mBackgroundRec.reLoad(bitmap);
		} else if (type.equals("frame")) {
			// The frame is resized to the sticker layer, height first, so it covers the collage.
			Bitmap frame = UtilLib.getResizedBitmap(bitmap,
					(int) mRectangleEditor.getHeight(),
					(int) mRectangleEditor.getWidth());
			BitmapTextureAtlas atlas = createAtlas(frame);
			mRectangleEditor.addSticker(frame, type, atlas,
					createRegion(atlas, frame));
		} else {
			addSticker(bitmap, type);
		}
	}

	/**
	 * Adds a sticker with its layer-list row and switches to sticker mode.
	 */
	public void addSticker(Bitmap bitmap, String type) {
		// Every sticker gets its own atlas, freed by EditorRec.removeSticker.
		BitmapTextureAtlas atlas = createAtlas(bitmap);
		EditorOb ob = mRectangleEditor.addSticker(bitmap, type, atlas,
				createRegion(atlas, bitmap));
		// The row carries the sticker's id, which the layer-list callbacks use to find it.
		mDSLVFragment.addItem(new LayerListOb(bitmap, type, ob.getId()));
		// The new sticker becomes the target of the tools bar.
		mRectangleEditor.setmSpriteSelectEditor(ob);
		mTopRec.setSticker();
		// Moves touches to the sticker layer so the new sticker can be dragged at once.
		unRegisterClip();
	}

	public void showDialogIbputText() {
		// the bottom bar's Text button put the touches on the sticker layer: the tabs follow
		mTopRec.setSticker();
		new InputTextDialog(this, new ItfBitmap() {
			public void onCompleted(Bitmap bm) {
				addSticker(bm, "text");
			}
		}).show();
	}

	public void showIntruction() {
		new IntrustionDoubleClickDialog(this).show();
	}

	/**
	 * Draws the collage into a PNG at Config.ROOT_PATH + fileName: the background colour or tiled
	 * bitmap, each cell's photo clipped to its cell, then the stickers in order; then opens the
	 * share screen with it. No caller passes the last two arguments.
	 */
	public void capture(String fileName, String type, ItfSaveCrop saveCrop,
			Object check) {
		// Output side in pixels equals the on-screen square, e.g. 720 gives a 720 by 720 image.
		int size = (int) mBackgroundRec.getWidth();
		Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
		if (mBitmapBackground != null) {
			// A null source rectangle stretches the whole bitmap over the square.
			canvas.drawBitmap(mBitmapBackground, null, new RectF(0, 0, size, size),
					paint);
		} else {
			// Entity colour channels run 0 to 1 and are scaled to bytes: 0.5 becomes 128.
			canvas.drawARGB(Math.round(mBackgroundRec.getAlpha() * 255),
					Math.round(mBackgroundRec.getRed() * 255),
					Math.round(mBackgroundRec.getGreen() * 255),
					Math.round(mBackgroundRec.getBlue() * 255));
		}
		for (ItemCollageRec item : mListItemCollage) {
			// Cell position relative to the square's corner, the canvas origin.
			float x = item.getX() - mBackgroundRec.getX();
			float y = item.getY() - mBackgroundRec.getY();
			canvas.save();
			// Clipping keeps a photo moved or zoomed past its cell inside the cell.
			canvas.clipRect(x, y, x + item.getWidth(), y + item.getHeight());
			// An empty cell has no item and draws nothing.
			drawEditorOb(canvas, item.getmItem(), x, y, paint);
			canvas.restore();
		}
		// Children are in z order after sortChildren, so the frame at z 0 is drawn first and later
		// stickers over it; offsets are 0 because the layer shares the square's corner.
		for (int i = 0; i < mRectangleEditor.getChildCount(); i++) {
			drawEditorOb(canvas, (EditorOb) mRectangleEditor.getChildByIndex(i),
					0, 0, paint);
		}

		// mkdirs only creates missing folders; a write failure shows up when the file is opened.
		new File(Config.ROOT_PATH).mkdirs();
		String path = Config.ROOT_PATH + fileName;
		try {
			FileOutputStream out = new FileOutputStream(path);
			// PNG is lossless, so the quality value has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
			// When the file cannot be written, the share screen is not opened.
			return;
		}
		Intent mIntent = new Intent(this, ShareImageActivity.class);
		mIntent.putExtra(Config.MAIN_FILE, path);
		startActivity(mIntent);
	}

	/**
	 * Draws the sprite's bitmap at its position, turned, scaled and flipped about its centre.
	 */
	private void drawEditorOb(Canvas canvas, EditorOb ob, float x, float y,
			Paint paint) {
		if (ob == null) {
			return;
		}
		// Half sizes: the bitmap is drawn in a box centred on the sprite's centre.
		float w = ob.getWidth() / 2f;
		float h = ob.getHeight() / 2f;
		canvas.save();
		// Moves the origin to the sprite's centre, so rotation and scale apply about it.
		canvas.translate(x + ob.getX() + w, y + ob.getY() + h);
		canvas.rotate(ob.getRotation());
		// A flip is a negative scale on that axis.
		canvas.scale(ob.getScaleX() * (ob.isFlippedHorizontal() ? -1 : 1),
				ob.getScaleY() * (ob.isFlippedVertical() ? -1 : 1));
		// The bitmap fills the unscaled box; the canvas applies the scale.
		canvas.drawBitmap(ob.getmBitmap(), null, new RectF(-w, -h, w, h), paint);
		canvas.restore();
	}

	@Override
	public void onItemClick(String idSelect) {
		// A tap on a layer-list row selects that sticker and shows the tools bar.
		mRectangleEditor.selectSticker(idSelect);
	}

	@Override
	public void onChangeData(ArrayList<LayerListOb> mListItemLayer) {
		// The list's new order becomes the stickers' z order.
		mRectangleEditor.restack(mListItemLayer);
	}

	@Override
	public void onDeleteItem(String id) {
		// Deleting a row frees the sticker's texture and takes it off the layer.
		mRectangleEditor.removeSticker(id);
	}

	@Override
	public void onAddItem() {
	}

	@Override
	public void onBackPressed() {
		// Back closes the editor at once.
		finish();
	}

	public ToolsRec getmRectangleToolsSprite() {
		return mRectangleToolsSprite;
	}

	public EditorRec getmRectangleEditor() {
		return mRectangleEditor;
	}

	public MainButton getBtnCLose() {
		return btnClose;
	}
}
