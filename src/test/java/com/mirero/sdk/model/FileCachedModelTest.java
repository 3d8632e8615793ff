/*
 * Checks that a FileCachedModel saves its data where a fresh model on the same context finds it.
 * It also checks that constructing a model asks for a refresh when nothing is saved, but not when
 * saved data is found.
 */
package com.mirero.sdk.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mirero.sdk.net.http.HttpRequest;
import com.mirero.sdk.net.http.HttpResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileCachedModelTest {

	static class Points extends NetworkObject {
		final int points;

		Points(int points) {
			super(true);
			this.points = points;
		}
	}

	/** A caller's model; it counts the refreshes it is asked for instead of sending them. */
	static class PointsModel extends FileCachedModel {
		/**
		 * Static, so it outlives each model; the test zeroes it before counting.
		 */
		static int refreshes;

		PointsModel(Context context) {
			super(context);
		}

		@Override
		protected HttpRequest buildRequest() {
			// Each call is one refresh that the model asked for.
			refreshes++;
			return null;
		}

		@Override
		protected NetworkObject parseResponse(HttpResponse response) {
			return null;
		}

		@Override
		protected void onRefreshResult(int result) {
		}
	}

	@Test
	public void savedDataIsReadBackByTheNextModelUntilItIsDeleted() {
		Context app = RuntimeEnvironment.getApplication();
		PointsModel.refreshes = 0;
		PointsModel model = new PointsModel(app);
		assertFalse(model.hasData());
		// Nothing is saved yet, so the new model asked for one refresh.
		assertEquals(1, PointsModel.refreshes);

		assertTrue(model.saveData(new Points(20000)));
		PointsModel next = new PointsModel(app);
		assertEquals(20000, ((Points) next.getData()).points);
		assertTrue(System.currentTimeMillis() - next.getData().getLastUpdateTime() < 60000);
		// Still one: the second model found saved data and asked for none.
		assertEquals(1, PointsModel.refreshes);

		// Saving null removes the saved data, so the next model has none.
		assertTrue(next.saveData(null));
		assertFalse(new PointsModel(app).hasData());
	}
}
