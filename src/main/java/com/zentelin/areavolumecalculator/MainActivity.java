package com.zentelin.areavolumecalculator;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

/**
 * The list of shapes. Tapping a row opens the calculator for that shape.
 */
public class MainActivity extends Activity {
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);

        ListView listView = findViewById(R.id.ListViewType);
        listView.setAdapter(new CalculationTypeAdapter(this));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        		Intent intent = new Intent(MainActivity.this, CalculationActivity.class);
        		// The adapter's items must be Integers holding the shape index. Any other item
        		// type throws ClassCastException here. The calculator reads this extra back as an
        		// int.
        		intent.putExtra("CalculationType", (Integer) parent.getItemAtPosition(position));
        		startActivity(intent);
        	}
        });
    }
}
