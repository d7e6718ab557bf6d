/*
 * Shows the blended picture stored in Photo_Glob.finalbp and lets the user lay text on top of it,
 * then exports what is on screen. Each text item is drawn into its own bitmap in the chosen font
 * and color and handed to photoSorter as a drawable. Save, share and wallpaper all take a
 * drawing-cache snapshot of relsave, so they capture whatever that layout shows at that moment.
 * The current text color cl is shared by the text dialog, the color picker and AddText. Both the
 * back button and the system back key return to Blend_Edit_Activity.
 */
package com.obdedex.photoblendereffect;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.startapp.android.publish.StartAppAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Photo_Final_Activity extends Activity {

	ImageView ivfinal;
	RelativeLayout relsave;
	/**
	 * Current text color; it keeps its value between dialogs, so each new text dialog starts with
	 * the last color picked.
	 */
	int cl=Color.BLUE;
	Button bcolor;
	PhotoSortrView123 photoSorter;
	EditText editAddText;
	
	/**
	 * Asset file names of the selectable fonts; a row position in the font list is used directly
	 * as an index here.
	 */
	String[] font={"a.ttf","b.ttf","d.TTF","e.TTF","g.TTF","h.TTF","i.TTF",
			"j.TTF","k.TTF","l.TTF","m.TTF","n.OTF"};
	
	/**
	 * Ad object tied to this activity; onCreate shows an ad and then loads the next one.
	 */
	private StartAppAd startAppAd = new StartAppAd(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startAppAd.showAd();
		startAppAd.loadAd();
		setContentView(R.layout.blend_final_activity);
		overridePendingTransition(R.anim.slideinleft, R.anim.slideoutleft);
		
		ivfinal=(ImageView)findViewById(R.id.ivfinal);
		relsave=(RelativeLayout)findViewById(R.id.rlsave123);
		photoSorter=(PhotoSortrView123)findViewById(R.id.photosortr123);
		
		// Reads the shared bitmap; if nothing stored it first, finalbp is still null and the view
		// shows no image.
		ivfinal.setImageBitmap(Photo_Glob.finalbp);
		
		ImageView back = (ImageView) findViewById(R.id.back);

		try {
			back.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent i = new Intent(getApplicationContext(),
							Blend_Edit_Activity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					finish();
					startActivity(i);
					
				}
			});
		} catch (Exception t) {

		}
	}
	
	/**
	 * Picks the action from the clicked view's id; any id not listed does nothing.
	 */
	public void finalclick(View v){
		
		switch (v.getId()) {
		case R.id.ivtext:
			addtext();
			break;
			
		case R.id.ivtextremove:
			photoSorter.removeImages();
			break;
			
		case R.id.ivsave:
			saveImg();
			break;
			
		case R.id.ivshare:
			shareImg();
			break;
			
		case R.id.ivwallpaper:
			wallpaper();
			break;

		default:
			break;
		}
	}
	/**
	 * Builds a translucent dialog with a text box, a color button and a font list; picking a font
	 * adds the text and closes the dialog.
	 */
	private void addtext() {
		try {
			final Dialog dia = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
			dia.setCancelable(true);
			dia.setContentView(R.layout.anni_text_tab_text_dialog);
			editAddText = (EditText) dia.findViewById(R.id.edtText);

			Button bclose = (Button) dia.findViewById(R.id.btnClose);
			bcolor=(Button)dia.findViewById(R.id.bcolor);
			// Starts the text box in the current color so the preview matches what AddText will
			// draw.
			editAddText.setTextColor(cl);
			
			bcolor.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					colorpicker();
				}
			});
			bclose.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dia.cancel();
				}
			});

			
			Anni_ListAdapter adp=new Anni_ListAdapter(this, font);
			ListView list=(ListView)dia.findViewById(R.id.list);
			list.setAdapter(adp);
			
			list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View v,
						int pos, long ipos) {
					
					
					// Empty text is refused here because AddText would measure a width of 0, and
					// createBitmap rejects a zero width.
					if (editAddText.getText().toString().equals("")) {
						Toast.makeText(Photo_Final_Activity.this, "Add Text",
								Toast.LENGTH_SHORT).show();
					} else {
						
						AddText(editAddText.getText().toString(), pos);

					}
					// Runs even when the text was empty, so the overlay becomes visible and the
					// dialog closes either way.
					if (photoSorter.getVisibility() == View.GONE) {
						photoSorter.setVisibility(View.VISIBLE);
					}
					dia.cancel();
					
				}
			});
			
			dia.show();
		} catch (Exception t) {
		}
	}
	
	/**
	 * Renders the text in font[pos] at size 100 onto a bitmap sized to fit it, then passes that
	 * bitmap to photoSorter as a drawable.
	 */
	private void AddText(String text,int pos){
		Typeface typ = Typeface
				.createFromAsset(getAssets(),
						font[pos]);
		Paint paint = new Paint();
		paint.setTextSize(100);
		paint.setTypeface(typ);
		paint.setTextAlign(Paint.Align.LEFT);
		paint.setColor(cl);
		// Width is rounded to the nearest pixel; for example, a measured width of 240.6 gives 241.
		int width = (int) (paint.measureText(text) + 0.5f);
		float baseline = (int) (-paint.ascent() + 0.5f);
		// Height is the rounded ascent plus descent, plus 50 pixels of extra room below; for
		// example, with ascent -93 and descent 24, the baseline is 93 and the height is
		// 93+24+50=167.
		int height = (int) (baseline + paint.descent());
		height = height + 50;
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);
		canvas.drawText(text, 0, baseline, paint);
		Drawable d = new BitmapDrawable(getResources(), image);
		photoSorter.loadText(this, d);
	}
	
	/**
	 * Opens the color picker at the current color; OK updates both the text box and cl, and Cancel
	 * leaves both unchanged.
	 */
	public void colorpicker(){
		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, cl, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
             
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
            	
            	editAddText.setTextColor(color);
            	cl=color;
            }
        });
        dialog.show();
	}
	
	/**
	 * Sets the relsave snapshot as the wallpaper and suggests the display's pixel size as its
	 * desired dimensions; an IOException is only printed.
	 */
	private void wallpaper() {

		// capture screenshot
		Bitmap bp;
		relsave.setDrawingCacheEnabled(true);
		bp = relsave.getDrawingCache();
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int height = dm.heightPixels;
		int width = dm.widthPixels;

		WallpaperManager wallpapermanager = WallpaperManager
				.getInstance(this);
		try {
			wallpapermanager.setBitmap(bp);
			wallpapermanager.suggestDesiredDimensions(width, height);

			Toast.makeText(getApplicationContext(), "Set As Wallpaper",
					Toast.LENGTH_SHORT).show();

		} catch (IOException ioexception) {
			ioexception.printStackTrace();
		}
	}

	/**
	 * Writes the relsave snapshot as a PNG into an app folder on external storage, then asks the
	 * media scanner to index the file.
	 */
	private void saveImg() {

		relsave.setDrawingCacheEnabled(true);

		// get the bitmap in cache
		Bitmap bitmap = relsave.getDrawingCache();
		String root = Environment.getExternalStorageDirectory().toString();

		File myDir = new File(root + "/" + Photo_Glob.app_name);
		myDir.mkdirs();

		// The file name carries the current time in milliseconds, so each save makes a new file
		// rather than replacing the last one.
		File file = new File(myDir, Photo_Glob.save_name +System.currentTimeMillis() +".png");

		if (file.exists())
			file.delete();
		try {
			if (!file.exists())
				file.createNewFile();

			FileOutputStream ostream = new FileOutputStream(file);
			try {
				// PNG is lossless, so Android ignores the quality value 10 for this format.
				bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
			} finally {
				ostream.close();
			}

			relsave.setDrawingCacheEnabled(false);

			Toast.makeText(getApplicationContext(),
					"Download Successfully",
					Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			e.printStackTrace();
			// On any failure it returns before the success toast and the scan broadcast.
			return;
		}

		Intent mediaScanIntent = new Intent(
				Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		mediaScanIntent.setData(Uri.fromFile(file));
		sendBroadcast(mediaScanIntent);

	}

	/**
	 * Writes the snapshot to a fixed file name, so each share replaces the previous file, then
	 * opens a chooser to send it with app text.
	 */
	private void shareImg() {

		relsave.setDrawingCacheEnabled(true);

		// get the bitmap in cache
		Bitmap bitmap = relsave.getDrawingCache();

		String root = Environment.getExternalStorageDirectory().toString();

		File myDir = new File(root + "/" + Photo_Glob.app_name);
		myDir.mkdirs();

		// Unlike saveImg, there is no timestamp in this name.
		File file = new File(myDir, Photo_Glob.save_name + ".png");

		if (file.exists())
			file.delete();
		try {
			if (!file.exists())
				file.createNewFile();

			FileOutputStream ostream = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.PNG, 10, ostream);
			} finally {
				ostream.close();
			}

			relsave.setDrawingCacheEnabled(false);

		} catch (Exception e) {
			e.printStackTrace();
			// If writing fails, nothing is shared.
			return;
		}

		Toast.makeText(getApplicationContext(), "Share Image",
				Toast.LENGTH_SHORT).show();

		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		Uri screenshotUri = Uri.fromFile(file);

		intent.setType("image/*");
		intent.putExtra(android.content.Intent.EXTRA_TEXT, Photo_Glob.app_name
				+ " Create By : " + Photo_Glob.package_name);
		intent.putExtra(Intent.EXTRA_STREAM, screenshotUri);

		Intent openInChooser = Intent.createChooser(intent, "Share image using");

		Photo_Final_Activity.this.startActivity(openInChooser);

	}

	/**
	 * Returns true only when an active network exists and is connected or connecting; with no
	 * active network the info is null and it returns false.
	 */
	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}
	
	@Override
	public void onBackPressed() {
		try {
			Intent i1 = new Intent(getApplicationContext(),
					Blend_Edit_Activity.class);
			i1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			finish();
			startActivity(i1);
		} catch (OutOfMemoryError o) {
			
		} catch (NullPointerException e) {
		} catch (Exception t) {
		}
	}

}
