/*
 * Holds app-wide static settings (save paths, a temp file name, share text and ad and store IDs)
 * and one helper that gives any view a press-to-shrink touch effect that ends in a callback.
 */
package com.telvivo.square.photo.collage.main;

import android.view.MotionEvent;
import android.view.View;

import com.telvivo.square.photo.collage.meinterface.ItfTouch;
import com.nineoldandroids.view.ViewHelper;

public class Config{
	
	public static int CAMERA_HEIGHT = 800;
	public static String keyAdmob = "YOUR_ADMOB_AD_UNIT_ID";
	
	public static String linkShare = "Photo had been created: "+ "https://play.google.com/store/apps/details?id=";
	
	/*
	 * TMP_DOWNLOAD_FILE: name file temp
	 */
	public static String TMP_DOWNLOAD_FILE = "SQUARE_INSTAPIC_DOWN.png";
	public static String PHOTO_SAVE = "SQUARE_INSTAPIC";	
	/**
	 * Built from PHOTO_SAVE when the class initializes, so assigning PHOTO_SAVE later at runtime
	 * leaves ROOT_PATH and TMP_PATH unchanged; the same holds for TMP_PATH.
	 */
	public static String ROOT_PATH = "mnt/sdcard/DCIM/"+PHOTO_SAVE+"/";
	public static String TMP_PATH = "mnt/sdcard/"+PHOTO_SAVE+"_TMP/";
	public static String LAYOUT = "layout/";
	public static String MAIN_FILE = "FILE_PATH";
	public static String DEV_STORE = "Example+Dev+Team";
	public static String STARTUP_APP_ID = "YOUR_STARTAPP_APP_ID";
	
	/**
	 * Replaces any touch listener already on v. Down scales v to 90% and up restores 100% before
	 * calling mITouch.onCompleted(). performClick runs on both, so one tap makes two click calls.
	 * Returning true consumes every event type.
	 */
	public static void onTouchView(final View v, final ItfTouch mITouch) {
		v.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View view, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					v.performClick();
					ViewHelper.setScaleX(v, 0.9f);
					ViewHelper.setScaleY(v, 0.9f);
					break;
					
				case MotionEvent.ACTION_UP:
					v.performClick();
					ViewHelper.setScaleX(v, 1f);
					ViewHelper.setScaleY(v, 1f);
					mITouch.onCompleted();
					break;


				default:
					break;
				}
				return true;
			}
		});
	}
	
}
