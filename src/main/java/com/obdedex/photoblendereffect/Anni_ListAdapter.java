package com.obdedex.photoblendereffect;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Font list of the text dialog: one row per asset font, in the array's order, each showing a
 * sample in that font.
 */
public class Anni_ListAdapter extends ArrayAdapter<String> {

	Typeface[] faces;

	public Anni_ListAdapter(Context context, String[] fonts) {
		super(context, 0, fonts);
		faces = new Typeface[fonts.length];
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView row = (TextView) convertView;
		if (row == null) {
			row = new TextView(getContext());
			row.setText(Photo_Glob.app_name);
			row.setTextColor(Color.BLACK);
			row.setTextSize(28);
			row.setPadding(16, 16, 16, 16);
		}
		// Loaded once per font, not on every bind while the list scrolls.
		if (faces[position] == null)
			faces[position] = Typeface.createFromAsset(getContext().getAssets(), getItem(position));
		row.setTypeface(faces[position]);
		return row;
	}
}
