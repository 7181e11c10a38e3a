/*
 * Start screen for one photo: the user picks an image from the gallery, captures one with the
 * camera, or opens the collage frame screen. A gallery or camera result comes back through
 * onActivityResult. It turns the chosen image's URI into a string and starts MainEditorActivity
 * with it under URI_IMAGE, with this screen's name under ACTIVITY_PIC. The camera URI lives in
 * mPhotoUri between the capture request and its result, so it is saved and restored with the
 * instance state. An ad banner is added on create and hidden if it fails to load.
 */
package com.telvivo.square.photo.collage;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.telvivo.square.photo.collage.main.Config;
import com.telvivo.square.photo.collage.main.MainEditorActivity;

import dev.fiorastudio.baselib.myconfig.ConfigScreen;
import dev.fiorastudio.libs.MyActionBarActivity;

public class StyleActivity extends MyActionBarActivity implements View.OnClickListener {

    /**
     * Extra keys read by MainEditorActivity: URI_IMAGE carries the image URI string and
     * ACTIVITY_PIC names the screen that started the editor.
     */
    public static String URI_IMAGE = "URI_IMAGE";
    public static String ACTIVITY_PIC = "STYLE";

    private ImageView imgBack;

    private Button btnGalleryPick, btnCameraPick, btnCollagePick;

    private Uri mPhotoUri;

    private LinearLayout llAdmob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before setContentView, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ConfigScreen.ini(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.style_activity);
        // When the activity is recreated, the camera URI from pickCamera is restored here, so a
        // capture result that arrives later still finds it.
        if (savedInstanceState != null) {
            mPhotoUri = savedInstanceState.getParcelable("mPhotoUri");
        }

        imgBack = (ImageView) this.findViewById(R.id.imgBack);
        imgBack.setOnClickListener(this);

        btnGalleryPick = (Button) this.findViewById(R.id.btnGalleryPick);
        btnGalleryPick.setOnClickListener(this);

        btnCameraPick = (Button) this.findViewById(R.id.btnCameraPick);
        btnCameraPick.setOnClickListener(this);

        btnCollagePick = (Button) this.findViewById(R.id.btnCollagePick);
        btnCollagePick.setOnClickListener(this);

        llAdmob = (LinearLayout) this.findViewById(R.id.llAdmob);
        addAdmobBaner(R.id.layoutAdmob, llAdmob, new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.e("", "onAdClosed");

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.e("", "onAdFailedToLoad");
                // When the banner fails, its inner layout is hidden through post on the UI thread,
                // so it takes no space on screen.
                final LinearLayout admob = (LinearLayout) llAdmob.findViewById(R.id.layoutAdmob);
                llAdmob.post(new Runnable() {
                    @Override
                    public void run() {
                        admob.setVisibility(View.GONE);
                    }
                });
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.e("", "onAdLeftApplication");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("", "onAdLoaded");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.e("", "onAdOpened");
            }
        }, Config.keyAdmob);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in onCreate, or a recreated activity loses the pending
        // camera URI.
        outState.putParcelable("mPhotoUri", mPhotoUri);
    }

    public void pickCamera() {
        // Inserting an empty MediaStore row yields the URI the camera writes into. It is kept in a
        // field, saved with the instance state, because onActivityResult reads it back for
        // request code 1 instead of using the result intent.
        mPhotoUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        UtilsCam.pickCamera(this, mPhotoUri, 1);
    }

    public void pickFile() {
        // Request code 0. onActivityResult treats every code other than 1 as a gallery result and
        // reads the URI from the returned intent.
        UtilsCam.pickFile(this, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored. For code 1 the stored camera URI is used, and
        // any other code reads data.getData(). The URI is turned into a string by concatenation,
        // so a null URI arrives as the text "null".
        if (resultCode == Activity.RESULT_OK) {
            Uri uri = null;
            if (requestCode == 1) {
                uri = mPhotoUri;
            } else {
                uri = data.getData();
            }
            nextMainGame(uri + "");
        }
    }

    public void nextLoveFrame() {
        Intent intent = new Intent(this, LoveFrameActivity.class);
        startActivity(intent);
    }

    public void nextMainGame(String uri) {
        Intent mIntent = new Intent(this, MainEditorActivity.class);
        mIntent.putExtra(URI_IMAGE, uri);
        // The value is the literal class name, which tells the editor which screen started it.
        mIntent.putExtra(ACTIVITY_PIC, "StyleActivity");
        startActivity(mIntent);
    }

    @Override
    public void onBackPressed() {
        // Back goes to showAdsFull, and the default back handling in super is not called here; the
        // back image button takes the same path.
        showAdsFull();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.btnGalleryPick:
                pickFile();
                break;
            case R.id.btnCameraPick:
                pickCamera();
                break;
            case R.id.btnCollagePick:
                nextLoveFrame();
                break;
            default:
                break;
        }
    }
}
