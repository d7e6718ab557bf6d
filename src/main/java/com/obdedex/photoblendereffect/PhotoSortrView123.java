package com.obdedex.photoblendereffect;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * Text overlays over the final image. Bounds are kept relative to the view's centre, so text
 * loaded while the view is still gone shows centred once it is visible. A finger that goes down
 * on an overlay drags the topmost one under it.
 */
public class PhotoSortrView123 extends View {

	ArrayList<Drawable> images = new ArrayList<Drawable>();
	Drawable dragged;
	int lastX, lastY;

	public PhotoSortrView123(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadText(Context context, Drawable d) {
		int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
		d.setBounds(-w / 2, -h / 2, w - w / 2, h - h / 2);
		images.add(d);
		invalidate();
	}

	public void removeImages() {
		images.clear();
		dragged = null;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.translate(getWidth() / 2, getHeight() / 2);
		for (Drawable d : images)
			d.draw(canvas);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX() - getWidth() / 2, y = (int) event.getY() - getHeight() / 2;
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
			dragged = null;
			// Later overlays are drawn on top, so the last one hit wins.
			for (Drawable d : images)
				if (d.getBounds().contains(x, y))
					dragged = d;
		} else if (dragged != null) {
			Rect r = dragged.copyBounds();
			r.offset(x - lastX, y - lastY);
			dragged.setBounds(r);
			invalidate();
		}
		lastX = x;
		lastY = y;
		return dragged != null;
	}
}
