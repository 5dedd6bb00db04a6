/*
 * Robolectric test for the shape list: it checks that each row's name and icon match the adapter's
 * arrays in order. It then taps one row and inspects the intent the tap started, which carries
 * that row's index.
 */
package com.zentelin.areavolumecalculator;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void listShowsTheShapesAndTapOpensTheCalculator() {
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = a.findViewById(R.id.ListViewType);
		assertEquals(15, list.getCount());
		for (int i = 0; i < list.getCount(); i++) {
			// A null convertView makes the adapter build a fresh row for each position.
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(CalculationTypeAdapter.mCalType[i], ((TextView) row.findViewById(R.id.TextViewType)).getText());
			assertEquals(CalculationTypeAdapter.mIcon[i],
					shadowOf(((ImageView) row.findViewById(R.id.ImageViewIcon)).getDrawable()).getCreatedFromResId());
		}
		// Clicking position 12 makes the list's listener put the item at that position into the
		// intent as its shape index.
		list.performItemClick(list.getAdapter().getView(12, null, list), 12, 12);
		// The shadow records the started intent instead of launching the calculator, so its extras
		// can be checked directly.
		Intent started = shadowOf(a).getNextStartedActivity();
		assertEquals(CalculationActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(12, started.getIntExtra("CalculationType", -1));
	}
}
