/*
 * Serves the fifteen calculator shapes to an adapter view, filling each row with the name from
 * mCalType and the icon from mIcon at the same position. CalculationActivity indexes these same
 * static arrays with the number it receives, so both arrays must keep the same order and length.
 */
package com.zentelin.areavolumecalculator;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class CalculationTypeAdapter extends BaseAdapter {
	private LayoutInflater mInflater;
    public static String[] mCalType = {
    	"Square",
    	"Rectangle",
    	"Parallelogram",
    	"Triangle",
    	"Trapazoid",
    	"Circle",
    	"Ellipse",
    	"Hexagon",
    	"Octogon",
    	"Rectangular Solid",
    	"Prism",
    	"Pyramid",
    	"Cylinder",
    	"Cone",
    	"Sphere",
    };
    public static int[] mIcon = {
    	R.drawable.square,
    	R.drawable.rectangle,
    	R.drawable.parallelogram,
    	R.drawable.triangle,
    	R.drawable.trapazoid,
    	R.drawable.circle,
    	R.drawable.ellipse,
    	R.drawable.hexagon,
    	R.drawable.octogon,
    	R.drawable.rectangularsolid,
    	R.drawable.prism,
    	R.drawable.pyramid,
    	R.drawable.cylinder,
    	R.drawable.cone,
    	R.drawable.sphere,    	
    };
    public CalculationTypeAdapter(Context context) {
        this.mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
	@Override
	public int getCount() {
		// The row count comes from the names array, so mIcon needs at least as many entries.
		return mCalType.length;
	}
	@Override
	public Object getItem(int position) {
		// The item is its own position, which callers can use directly as the array index.
		return position;
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled row views are reused, and only new rows are inflated; every field is rewritten
		// below, so no stale text or icon remains.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item, null);
		}
		TextView textView = convertView.findViewById(R.id.TextViewType);
		ImageView imageView = convertView.findViewById(R.id.ImageViewIcon);
		textView.setText(mCalType[position]);
		imageView.setImageResource(mIcon[position]);
		return convertView;
	}

}
