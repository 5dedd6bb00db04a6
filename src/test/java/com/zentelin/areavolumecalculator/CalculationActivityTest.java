/*
 * Robolectric tests for the calculator screen: each test opens it through an intent carrying a
 * shape index, fills the input fields, clicks the calculate button and reads the result view. The
 * helpers shared by the tests keep that order, so the screen is fully set up before any field is
 * touched.
 */
package com.zentelin.areavolumecalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CalculationActivityTest {
	/**
	 * The setup call takes the activity through its lifecycle to a visible, resumed state, and the
	 * controller is returned rather than the activity so that a test can later recreate it.
	 */
	static ActivityController<CalculationActivity> open(int type) {
		Intent intent = new Intent().putExtra("CalculationType", type);
		return Robolectric.buildActivity(CalculationActivity.class, intent).setup();
	}

	static TextView text(CalculationActivity a, int id) {
		return a.findViewById(id);
	}

	/**
	 * Values go into the fields in order, so one value fills only the first field and the others
	 * keep their text; more than three values would overrun the field array.
	 */
	static void calculate(CalculationActivity a, String... values) {
		int[] fields = {R.id.EditText01, R.id.EditText02, R.id.EditText03};
		for (int i = 0; i < values.length; i++) {
			text(a, fields[i]).setText(values[i]);
		}
		a.findViewById(R.id.Button01).performClick();
	}

	@Test
	public void screenShowsTheShapeAndHidesUnusedRows() {
		CalculationActivity a = open(1).get();
		assertEquals("Area & Volume Calculator - Rectangle", a.getTitle().toString());
		assertEquals(R.drawable.rectangle,
				shadowOf(((ImageView) a.findViewById(R.id.ImageView01)).getDrawable()).getCreatedFromResId());
		assertEquals("Perimeter = 2 \u00d7 (h + w)\nArea = w \u00d7 h", text(a, R.id.TextViewFormula).getText().toString());
		assertEquals("Width (w): ", text(a, R.id.TextView01).getText().toString());
		assertEquals("Height (h): ", text(a, R.id.TextView02).getText().toString());
		assertEquals(View.VISIBLE, a.findViewById(R.id.EditText02).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.TextView03).getVisibility());
		assertEquals(View.GONE, a.findViewById(R.id.EditText03).getVisibility());
		assertEquals("Ad", text(a, R.id.ad).getText().toString());
	}

	@Test
	public void everyShapeComputesItsResults() {
		String[] expected = {
			"Perimeter = 8.0 unit\nArea = 4.0 unit2",
			"Perimeter = 10.0 unit\nArea = 6.0 unit2",
			"Perimeter = 12.0 unit\nArea = 6.0 unit2",
			"Area = 3.0 unit2",
			"Area = 10.0 unit2",
			"Perimeter = 12.566370 unit\nArea = 12.566370 unit2",
			"Area = 18.849555 unit2",
			"Perimeter = 12.0 unit\nArea = 10.392304 unit2",
			"Perimeter = 16.0 unit\nArea = 19.313708 unit2",
			"Surface Area = 52.0 unit2\nVolume = 24.0 unit3",
			"Volume = 6.0 unit3",
			"Surface Area = 26.913320 unit2\nVolume = 8.0 unit3",
			"Surface Area = 62.831853 unit2\nVolume = 37.699111 unit3",
			"Surface Area = 35.220717 unit2\nVolume = 12.566370 unit3",
			"Surface Area = 50.265482 unit2\nVolume = 33.510321 unit3",
		};
		// Ties the expected table to the adapter's shape list, so adding a shape without adding an
		// expected result fails here first.
		assertEquals(CalculationTypeAdapter.mCalType.length, expected.length);
		for (int type = 0; type < expected.length; type++) {
			CalculationActivity a = open(type).get();
			// The same inputs feed every shape, and each shape reads only the fields it shows; for
			// the rectangle that gives width 2 and height 3, so perimeter 10.0 and area 6.0.
			calculate(a, "2", "3", "4");
			// The shape name is the failure message, so a mismatch names the shape, and trim drops
			// any whitespace around the result text.
			assertEquals(CalculationTypeAdapter.mCalType[type], expected[type],
					text(a, R.id.TextViewResult).getText().toString().trim());
			assertEquals(View.VISIBLE, a.findViewById(R.id.TextViewResult).getVisibility());
		}
	}

	@Test
	public void resultIsCutToEightDigitsAndHidesTheKeyboard() {
		CalculationActivity a = open(5).get();
		InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Showing the keyboard first makes the later check prove that calculating hid it.
		imm.showSoftInput(a.findViewById(R.id.EditText01), 0);
		calculate(a, "1");
		// Circle with radius 1: π is 3.14159265…, and cutting it to eight digits gives 3.1415926,
		// where rounding would give 3.1415927.
		assertEquals("Perimeter = 6.2831853 unit\nArea = 3.1415926 unit2",
				text(a, R.id.TextViewResult).getText().toString().trim());
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}

	@Test
	public void neededFieldLeftEmptyHidesTheResult() {
		CalculationActivity a = open(1).get();
		calculate(a, "2", "3");
		assertEquals(View.VISIBLE, a.findViewById(R.id.TextViewResult).getVisibility());
		calculate(a, "2", "");
		assertEquals(View.GONE, a.findViewById(R.id.TextViewResult).getVisibility());
	}

	@Test
	public void noValidTypeClosesTheScreen() {
		// Covers two cases: an intent with no shape extra at all, and an index below zero.
		assertTrue(Robolectric.buildActivity(CalculationActivity.class).create().get().isFinishing());
		assertTrue(open(-1).get().isFinishing());
	}

	@Test
	public void resultSurvivesRecreate() {
		ActivityController<CalculationActivity> controller = open(0);
		calculate(controller.get(), "2");
		// Recreate destroys and rebuilds the activity, so the result text and its visibility must
		// come back from saved state.
		CalculationActivity a = controller.recreate().get();
		assertEquals("Perimeter = 8.0 unit\nArea = 4.0 unit2", text(a, R.id.TextViewResult).getText().toString().trim());
		assertEquals(View.VISIBLE, a.findViewById(R.id.TextViewResult).getVisibility());
	}
}
