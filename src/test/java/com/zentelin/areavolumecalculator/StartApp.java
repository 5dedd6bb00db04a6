package com.zentelin.areavolumecalculator;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here, where Robolectric is the host: launches the list of shapes as Android
 * would and prints its rows. Given -Dshape=NAME and -Dvalues=a,b,c it taps that row, opens the
 * calculator from the intent the tap started, types the values, taps the button and prints the
 * screen. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = main.findViewById(R.id.ListViewType);
		String shape = System.getProperty("shape");
		int picked = -1;
		for (int i = 0; i < list.getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			String name = ((TextView) row.findViewById(R.id.TextViewType)).getText().toString();
			System.out.println(i + ": " + name);
			// A later match overrides an earlier one. With no -Dshape the name is null, nothing
			// matches, and only the list is printed.
			if (name.equalsIgnoreCase(shape)) picked = i;
		}
		if (shape == null) return;
		if (picked == -1) throw new IllegalArgumentException("No shape named " + shape);

		list.performItemClick(list.getAdapter().getView(picked, null, list), picked, picked);
		Intent intent = shadowOf(main).getNextStartedActivity();
		CalculationActivity calc = Robolectric.buildActivity(CalculationActivity.class, intent).setup().get();
		// Without -Dvalues, splitting "" gives one empty string, so the first visible field is
		// left empty.
		String[] values = System.getProperty("values", "").split(",");
		int[][] rows = {{R.id.TextView01, R.id.EditText01}, {R.id.TextView02, R.id.EditText02}, {R.id.TextView03, R.id.EditText03}};
		System.out.println();
		System.out.println(calc.getTitle());
		System.out.println(((TextView) calc.findViewById(R.id.TextViewFormula)).getText());
		int next = 0;
		for (int[] row : rows) {
			TextView field = calc.findViewById(row[1]);
			// Hidden rows are skipped, so values go in order only to the fields this shape uses.
			// Extra values are ignored and missing ones leave fields empty.
			if (field.getVisibility() != View.VISIBLE) continue;
			field.setText(next < values.length ? values[next++].trim() : "");
			System.out.println(((TextView) calc.findViewById(row[0])).getText() + field.getText().toString());
		}
		calc.findViewById(R.id.Button01).performClick();
		TextView result = calc.findViewById(R.id.TextViewResult);
		// A hidden result prints "(no result)"; the tests show an empty needed field hides it.
		System.out.println(result.getVisibility() == View.VISIBLE ? result.getText().toString().trim() : "(no result)");
	}
}
