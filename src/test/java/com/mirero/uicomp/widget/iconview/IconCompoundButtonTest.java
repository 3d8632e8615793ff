/*
 * Checks that an IconCompoundButton's checked state and text survive a save, a round trip through
 * a Parcel, and a restore into a new button. The restore must report the change to the listener
 * exactly once and set the checked drawable state.
 */
package com.mirero.uicomp.widget.iconview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IconCompoundButtonTest {

	@Test
	public void aClickedButtonComesBackCheckedAfterItsStateWasParcelled() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		IconCompoundButton button = new IconCompoundButton(activity);
		// Saved view state is keyed by view id, so both buttons carry id 7 and the state is read
		// and put at key 7.
		button.setId(7);
		button.setText("Remember me");
		button.performClick();
		SparseArray<Parcelable> saved = new SparseArray<>();
		// Saved after the click, so the state holds checked = true, which one click on an
		// unchecked button gives.
		button.saveHierarchyState(saved);

		// Parcelled and read back, as when the process was gone in between.
		Parcel parcel = Parcel.obtain();
		parcel.writeParcelable(saved.get(7), 0);
		// Rewinding to 0 makes the read start at the parcelable just written.
		parcel.setDataPosition(0);
		SparseArray<Parcelable> restored = new SparseArray<>();
		// The button's class loader is passed so the saved-state class can be found when it is
		// read back.
		restored.put(7, parcel.readParcelable(IconCompoundButton.class.getClassLoader()));

		IconCompoundButton again = new IconCompoundButton(activity);
		again.setId(7);
		List<Boolean> changes = new ArrayList<>();
		// Set before restoring, so the restore's change of checked state reaches it.
		again.setOnCheckedChangeListener((view, checked) -> changes.add(checked));
		again.restoreHierarchyState(restored);
		assertTrue(again.isChecked());
		assertEquals("Remember me", again.getText().toString());
		// Exactly one callback, carrying true: the restore must not report the change twice.
		assertEquals(Arrays.asList(true), changes);
		assertTrue(Arrays.stream(again.getDrawableState()).anyMatch(state -> state == android.R.attr.state_checked));
	}
}
