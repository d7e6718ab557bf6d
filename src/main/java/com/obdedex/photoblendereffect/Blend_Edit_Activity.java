package com.obdedex.photoblendereffect;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;

import java.io.InputStream;

/**
 * Start screen: asks for two photos in turn, draws the second over the first at half opacity
 * into Photo_Glob.finalbp and opens Photo_Final_Activity. A cancelled pick closes it.
 */
public class Blend_Edit_Activity extends Activity {

	static final int PICK_FIRST = 1, PICK_SECOND = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A recreated screen is still waiting for the pick it asked for.
		if (savedInstanceState == null)
			pick(PICK_FIRST);
	}

	private void pick(int request) {
		startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), request);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Bitmap bitmap = null;
		if (resultCode == RESULT_OK && data != null) {
			try {
				InputStream in = getContentResolver().openInputStream(data.getData());
				bitmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (bitmap == null) {
			finish();
		} else if (requestCode == PICK_FIRST) {
			Photo_Glob.bmp = bitmap;
			pick(PICK_SECOND);
		} else {
			Photo_Glob.bmpsecond = bitmap;
			Bitmap blend = Photo_Glob.bmp.copy(Bitmap.Config.ARGB_8888, true);
			Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
			paint.setAlpha(128);
			new Canvas(blend).drawBitmap(bitmap, null,
					new Rect(0, 0, blend.getWidth(), blend.getHeight()), paint);
			Photo_Glob.finalbp = blend;
			startActivity(new Intent(this, Photo_Final_Activity.class));
		}
	}
}
