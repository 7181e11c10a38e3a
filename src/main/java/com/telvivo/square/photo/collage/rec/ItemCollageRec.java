/*
 * Turns a rectangle into one collage cell that holds at most one image item and lets the user
 * place that item by touch. A transparent inner rectangle registered with the scene receives the
 * touches. While the cell is empty, a tap opens the image chooser through the activity. Once
 * create has attached an EditorOb, one finger drags it, two fingers scale and rotate it, and a
 * quick second tap reopens the chooser. The touch fields are shared between the handler and the
 * spacing, rotation and midPoint helpers, which read the last stored positions of pointers 0 and
 * 1. Drawing is scissored to the cell's on-screen bounding box.
 */
package com.telvivo.square.photo.collage.rec;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.opengl.GLES20;

import com.telvivo.square.photo.collage.main.MainEditorActivity;
import com.telvivo.square.photo.collage.model.EditorOb;

import dev.fiorastudio.baselib.myinterface.IClose;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

@SuppressWarnings("deprecation")
public class ItemCollageRec extends Rectangle {
	private Font mFont;
	private Text mText;
	private MainEditorActivity mainGame;

	/**
	 * Transparent full-size child that carries all touch handling; it is attached before the "+"
	 * text.
	 */
	public Rectangle mRectangle;

	private float startRotation = 0f;
	boolean isClick = false;
	/**
	 * Pointer-0 and pointer-1 positions captured when the second finger goes down; while non-null,
	 * pinch moves also update rotation.
	 */
	private float[] lastEvent = null;

	private float startItemRotation = 0;
	private EditorOb mItem = null;
	private PointF mid = new PointF();
	/**
	 * 0 is idle, 1 is one-finger drag, 2 is pinch once the fingers are more than 10 px apart.
	 */
	private int mode;
	private float newRot = 0.0f;
	private float oldDist = 1f;
	/**
	 * Latest local positions of pointer 0 (X1/Y1) and pointer 1 (X2/Y2); the Old pair is the
	 * previous pointer-0 position used for drag deltas.
	 */
	float pTouchAreaLocalX1 = 0;
	float pTouchAreaLocalX2 = 0;
	float pTouchAreaLocalXOld = 0;
	float pTouchAreaLocalY1 = 0;
	float pTouchAreaLocalY2 = 0;
	float pTouchAreaLocalYOld = 0;
	private PointF start;
	/**
	 * Item scale captured at pointer-0 down; pinch scaling is computed from this base rather than
	 * the current scale, so successive move events don't compound.
	 */
	float mScaleX;
	float mScaleY;

	public ItemCollageRec(MainEditorActivity mainGame, int number, Scene scene, float pX, float pY, final float width, final float height, Font pFont, int index, ITextureRegion mTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, width, height, pVertexBufferObjectManager);

		start = new PointF();
		mFont = pFont;

		this.mainGame = mainGame;

		setColor(0.18431373f, 0.30980393f, 0.30980393f, 1.0f);
		mRectangle = new Rectangle(0, 0, width, height, pVertexBufferObjectManager) {
			boolean firstTap = false;
			long prevTime = 0;
			long thisTime = 0;
			// Milliseconds allowed between two pointer-0 downs for them to count as a double tap.
			float DOUBLE_CLICK_MAX_DELAY = 200;

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {

				// Measured from the stored positions before this event updates them, so a move
				// uses the previous spot of the moving pointer.
				float newDist = spacing();

				if (mItem != null) {
					// Frame items ignore touches; returning false leaves the event unconsumed.
					if (mItem.getType().equals("frame")) {
						return false;
					}
				}
				if (mItem == null) {
					if (pSceneTouchEvent.isActionDown()) {

						// Highlights the empty cell while pressed; isClick stays true unless the
						// finger slides off.
						setColor(0, 128 / 255f, 128 / 255f, 1.0f);
						clearEntityModifiers();
						isClick = true;
					} else if (pSceneTouchEvent.isActionUp()) {
						if (isClick) {
							if (mItem == null) {
								mainGame.mClipingRectangleSelect=ItemCollageRec.this;
								mainGame.showDialogChooseImage(true);
								mainGame.setCheckBg(false);
							}
						}
						setColor(Color.TRANSPARENT);
					} else if (pSceneTouchEvent.isActionMove()) {

						// Leaving the cell past a 1-pixel margin cancels the tap, so the later up
						// event only clears the highlight.
						if (pTouchAreaLocalX < 1 || pTouchAreaLocalX > getWidth() - 1 || pTouchAreaLocalY < 1 || pTouchAreaLocalY > getHeight() - 1) {
							setColor(Color.TRANSPARENT);
							isClick = false;

						}
					}
				} else {
					if (pSceneTouchEvent.isActionDown()) {
						// Any press on a filled cell selects its item in the editor tools and
						// marks this cell as the current one.
						mainGame.getmRectangleToolsSprite().showRectang();
						mainGame.getmRectangleEditor().setmSpriteSelectEditor(mItem);
						mainGame.mClipingRectangleSelect=ItemCollageRec.this;
						if (pSceneTouchEvent.getPointerID() == 0) {

							start.set(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
							mode = 1;
							lastEvent = null;

							pTouchAreaLocalX1 = pTouchAreaLocalX;
							pTouchAreaLocalY1 = pTouchAreaLocalY;

							pTouchAreaLocalXOld = pTouchAreaLocalX;
							pTouchAreaLocalYOld = pTouchAreaLocalY;
							mScaleX=mItem.getScaleX();
							mScaleY=mItem.getScaleY();
							// A second tap within the delay reopens the image chooser
							if (!firstTap) {
								prevTime = thisTime;
								thisTime = System.currentTimeMillis();
								if ((thisTime > prevTime) && (thisTime - prevTime <= DOUBLE_CLICK_MAX_DELAY)) {
									mainGame.mClipingRectangleSelect=ItemCollageRec.this;
									mainGame.showDialogChooseImage(true);
									mainGame.setCheckBg(false);
									firstTap = true;
									return true;
								}
							} else {
								thisTime = System.currentTimeMillis();
								firstTap = false;
							}

						} else if (pSceneTouchEvent.getPointerID() == 1) {
							// The next pointer-0 down then only resets the timer, so re-pressing
							// during a pinch is not taken as a double tap.
							firstTap = true;
							pTouchAreaLocalX2 = pTouchAreaLocalX;
							pTouchAreaLocalY2 = pTouchAreaLocalY;
							oldDist = spacing();
							// Below 10 px the pinch does not start and mode keeps its value from
							// the pointer-0 down.
							if (oldDist > 10f) {

								mode = 2;

								midPoint(mid);

							}
							lastEvent = new float[4];
							lastEvent[0] = pTouchAreaLocalX1;
							lastEvent[1] = pTouchAreaLocalX2;
							lastEvent[2] = pTouchAreaLocalY1;
							lastEvent[3] = pTouchAreaLocalY2;
							// Baseline angles of the finger pair and of the item; later moves
							// rotate by the change from these.
							startRotation = rotation();

							startItemRotation = mItem.getRotation();
						}
					} else if (pSceneTouchEvent.isActionUp()) {
						mode = 0;
						lastEvent = null;
						// Lifting any pointer ends the gesture, and false leaves the up event
						// unconsumed.
						return false;

					} else if (pSceneTouchEvent.isActionMove()) {

						if (pSceneTouchEvent.getPointerID() == 0) {

							pTouchAreaLocalX1 = pTouchAreaLocalX;
							pTouchAreaLocalY1 = pTouchAreaLocalY;
						} else if (pSceneTouchEvent.getPointerID() == 1) {
							pTouchAreaLocalX2 = pTouchAreaLocalX;
							pTouchAreaLocalY2 = pTouchAreaLocalY;
						}
						if (mode == 1) {

							// Deltas are in the touch rectangle's local space, which moves with
							// the cell, not with the item.
							float dx = pTouchAreaLocalX - pTouchAreaLocalXOld;
							float dy = pTouchAreaLocalY - pTouchAreaLocalYOld;
							pTouchAreaLocalXOld = pTouchAreaLocalX;
							pTouchAreaLocalYOld = pTouchAreaLocalY;
							if (mItem != null) {
								if (mItem.getType().equals("frame")) {
									return false;
								}
								mItem.setPosition(mItem.getX() + dx, mItem.getY() + dy);
							}
						} else if (mode == 2) {
							// Example: fingers going from 100 to 150 px apart give rate 1.5, so
							// growth 0.5 and a base scale of 2 becomes 2.5; a base above 5 gets
							// 0.5×3, above 8 ×5, above 15 ×50.
							if (newDist > 10f) {
								float scaleRate = newDist / oldDist;

								float scaleX = 0;
								float scaleY = 0;

								if (scaleRate > 1) {
									scaleRate = scaleRate - 1;
									if(mScaleX>15||mScaleY>15){
										scaleRate=scaleRate*50;
									}else if(mScaleX>8||mScaleY>8){
										scaleRate=scaleRate*5;
									}else if(mScaleX>5||mScaleY>5){
										scaleRate=scaleRate*3;
									}
									scaleX = mScaleX + scaleRate;
									scaleY = mScaleY + scaleRate;

								} else {
									// For rates under 1, k is -1 and the shrink is 1 minus the
									// rate; at exactly 1, k is 0, both scales stay 0 and nothing
									// is applied. Example: 100 to 50 px gives 0.5, so a base of 2
									// becomes 1.5; when both scales are above 8 the shrink is
									// multiplied by 5 and then by 3.
									int k = (int) scaleRate - 1;
									if (k < 0) {
										scaleRate = 1 - scaleRate;
										if(mScaleX>8&&mScaleY>8){
											scaleRate=scaleRate*5;
										}
										if(mScaleX>5&&mScaleY>5){
											scaleRate=scaleRate*3;
										}
										scaleX = mScaleX - scaleRate;
										scaleY = mScaleY - scaleRate;

									}

								}
								// Only a positive result is applied, capped at 10.
								if (scaleX > 0) {
									if (scaleX < 0) {
										scaleX = 0;
									}
									if (scaleX > 10) {
										scaleX = 10;
									}

									mItem.setScaleX(scaleX);
								}
								if (scaleY > 0) {
									if (scaleY < 0) {
										scaleY = 0;
									}
									if (scaleY > 10) {
										scaleY = 10;
									}

									mItem.setScaleY(scaleY);
								}
							}
							if (lastEvent != null) {
								newRot = rotation();
								// Example: fingers started at 0°, now at 30°, item started at 10°,
								// so the item is set to 40°.
								float newAngle = newRot - startRotation + startItemRotation;

								mItem.setRotation(newAngle);

							}

						}
					}

				}

				return true;
			}

		};
		this.attachChild(mRectangle);
		// Registration with the scene is what lets the inner rectangle receive touch events.
		scene.registerTouchArea(mRectangle);

		mText = new Text(0, 0, mFont, "+", pVertexBufferObjectManager);
		// Centers the "+" hint in the cell.
		float x = width / 2.0f - mText.getWidth() / 2.0f;
		float y = height / 2.0f - mText.getHeight() / 2.0f;
		mText.setPosition(x, y);
		this.attachChild(mText);

		mRectangle.setColor(Color.TRANSPARENT);

	}

	/**
	 * Average of the stored pointer-0 and pointer-1 positions, written into the given point.
	 */
	private void midPoint(PointF point) {
		float x = pTouchAreaLocalX1 + pTouchAreaLocalX2;
		float y = pTouchAreaLocalY1 + pTouchAreaLocalY2;
		point.set(x / 2, y / 2);
	}

	/**
	 * Angle in degrees, from atan2, of the vector from pointer 1 to pointer 0, in the range -180
	 * to 180.
	 */
	private float rotation() {
		double delta_x = (pTouchAreaLocalX1 - pTouchAreaLocalX2);
		double delta_y = (pTouchAreaLocalY1 - pTouchAreaLocalY2);
		double radians = Math.atan2(delta_y, delta_x);
		return (float) Math.toDegrees(radians);
	}

	// Determine the space between the first two fingers
	@SuppressLint("FloatMath")
	private float spacing() {
		float x = pTouchAreaLocalX1 - pTouchAreaLocalX2;
		float y = pTouchAreaLocalY1 - pTouchAreaLocalY2;
		return (float) Math.sqrt(x * x + y * y);
	}

	/**
	 * Builds an EditorOb for the bitmap centered in the cell and calls close once it is attached.
	 * An existing item is unloaded and removed first, and the replacement is built in the removal
	 * callback. Example: a 300-wide cell and a 200-wide bitmap put the item at x 50. The "+" hint
	 * and background color are cleared right away, without waiting for the callback.
	 */
	public void create(final Bitmap bitmap, final BitmapTextureAtlas bitmapTextureAtlas, final ITextureRegion textureRegion, final IClose close) {

		if (mItem != null) {
			mItem.unload();
			mainGame.removeEntity(mItem, new IClose() {

				@Override
				public void onClose() {
					mItem = new EditorOb(mainGame, bitmap, "TYPE_CLIPING", "", 
							ItemCollageRec.this.getWidth() / 2.0f - bitmap.getWidth() / 2,
							ItemCollageRec.this.getHeight() / 2.0f - bitmap.getHeight() / 2, bitmapTextureAtlas, textureRegion, mainGame.mVertexBufferObjectManager);

					ItemCollageRec.this.attachChild(mItem);
					mItem.setZIndex(0);
					ItemCollageRec.this.sortChildren();

					close.onClose();
				}
			});

		} else {

			mItem = new EditorOb(mainGame, bitmap, "TYPE_CLIPING", "", 
					ItemCollageRec.this.getWidth() / 2.0f - bitmap.getWidth() / 2,
					ItemCollageRec.this.getHeight() / 2.0f - bitmap.getHeight() / 2, bitmapTextureAtlas, textureRegion, mainGame.mVertexBufferObjectManager);

			this.attachChild(mItem);
			mItem.setZIndex(0);
			ItemCollageRec.this.sortChildren();

			close.onClose();

		}
		// Shrinking the text to zero and hiding it removes the "+" hint once the cell holds an
		// image.
		mText.setWidth(0);
		mText.setHeight(0);
		mText.setVisible(false);
		setColor(Color.TRANSPARENT);
	}

	public EditorOb getmItem() {
		return mItem;
	}

	public void setmItem(EditorOb mItem) {
		this.mItem = mItem;
	}

	/**
	 * Largest of four values, keeping a running best.
	 */
	public float max(float a, float b, float c, float d) {
		float rs = a;
		if (b > rs) {
			rs = b;
		}
		if (c > rs) {
			rs = c;
		}
		if (d > rs) {
			rs = d;
		}
		return rs;
	}

	public int max(int a, int b, int c, int d) {
		int rs = a;
		if (b > rs) {
			rs = b;
		}
		if (c > rs) {
			rs = c;
		}
		if (d > rs) {
			rs = d;
		}
		return rs;
	}

	/**
	 * Smallest of four ints; paired with max to bound the transformed corners.
	 */
	public int min(int a, int b, int c, int d) {
		int rs = a;
		if (b < rs) {
			rs = b;
		}
		if (c < rs) {
			rs = c;
		}
		if (d < rs) {
			rs = d;
		}
		return rs;
	}

	@Override
	protected void onManagedDraw(GLState pGLState, Camera pCamera) {
		// Enabling returns the previous scissor state, which is restored after drawing so later
		// drawing is not clipped.
		final boolean wasScissorTestEnabled = pGLState.enableScissorTest();
		final float surfaceHeight = pCamera.getSurfaceHeight();

		float[] cornersSCoord;

		// Clip drawing to the screen-space bounding box of this rectangle
		cornersSCoord = this.convertLocalToSceneCoordinates(0, 0);
		final int x0 = Math.round(cornersSCoord[0]);
		// Scene y is flipped against the surface height because GL scissor coordinates start at
		// the bottom-left.
		final int y0 = (int) surfaceHeight - Math.round(cornersSCoord[1]);
		cornersSCoord = this.convertLocalToSceneCoordinates(0, mHeight);
		final int x1 = Math.round(cornersSCoord[0]);
		final int y1 = (int) surfaceHeight - Math.round(cornersSCoord[1]);
		cornersSCoord = this.convertLocalToSceneCoordinates(mWidth, mHeight);
		final int x2 = Math.round(cornersSCoord[0]);
		final int y2 = (int) surfaceHeight - Math.round(cornersSCoord[1]);
		cornersSCoord = this.convertLocalToSceneCoordinates(mWidth, 0);
		final int x3 = Math.round(cornersSCoord[0]);
		final int y3 = (int) surfaceHeight - Math.round(cornersSCoord[1]);
		// Min and max over all four corners give a box that still encloses the cell when it is
		// rotated or scaled. Example: corner x values 10, 10, 110, 110 give xMin 10 and width 100.
		final int xMin = min(x0, x1, x2, x3);
		final int xMax = max(x0, x1, x2, x3);
		final int yMin = min(y0, y1, y2, y3);
		final int yMax = max(y0, y1, y2, y3);
		final int width = xMax - xMin;
		final int height = yMax - yMin;
		// The box is set before super draws this cell and its children, so the item is cut to it.
		GLES20.glScissor(xMin, yMin, width, height);
		super.onManagedDraw(pGLState, pCamera);
		pGLState.setScissorTestEnabled(wasScissorTestEnabled);
	}

}
