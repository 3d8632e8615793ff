package com.mirero.app.pointunion.fragment;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;

import com.mirero.app.pointunion.dao.Advertise;
import com.mirero.app.pointunion.model.list.AdvertiseModel;
import com.mirero.app.pointunion.provider.DataProvider;
import com.mirero.sdk.event.EventCenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The home banner (HomeFragment, fl_banner_container): the ads of AdvertiseModel, read from
 * DataProvider. Cached ads show at once; missing or expired ones are fetched, and the banner is
 * read again once they are stored.
 */
public class MainTopAdvertiseFragment extends AbstractAdvertise {

	private AsyncQueryHandler queryHandler;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		queryHandler = new AdvertiseQueryHandler(getActivity().getContentResolver());
	}

	@Override
	public void onStart() {
		super.onStart();
		EventCenter.getInstance().register(this, AdvertiseModel.Response.class, new Class[0]);
		loadAdvertises();
	}

	@Override
	public void onStop() {
		super.onStop();
		EventCenter.getInstance().unregister(this, new Class[] { AdvertiseModel.Response.class });
	}

	/**
	 * Model status, on the thread that posted it: -10002 (nothing stored) and -10003 (stored ads
	 * expired) fetch from the network; -10005 (fetched ads stored) reads them. Other codes keep
	 * the banner as it is.
	 */
	public void onEvent(AdvertiseModel.Response status) {
		switch (status.getCode()) {
		case -10002:
		case -10003:
			queryHandler.startUpdate(2, null, DataProvider.buildUri(AdvertiseModel.class, false),
					null, null, null);
			break;
		case -10005:
			loadAdvertises();
			break;
		default:
			break;
		}
	}

	private void loadAdvertises() {
		queryHandler.startQuery(1, null, DataProvider.buildUri(AdvertiseModel.class, false),
				AdvertiseModel.PROJECTIONS, null, null, null);
	}

	class AdvertiseQueryHandler extends AsyncQueryHandler {

		AdvertiseQueryHandler(ContentResolver resolver) {
			super(resolver);
		}

		@Override
		protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
			if (cursor == null) {
				return;
			}
			List<AdItem> items = new ArrayList<AdItem>();
			// The model's query hands the cursor over on its first row.
			cursor.moveToPosition(-1);
			while (cursor.moveToNext()) {
				Advertise advertise = AdvertiseModel.toAdvertise(cursor);
				AdItem item = new AdItem();
				item.url = advertise.getUrl();
				item.title = advertise.getAdvertiseName();
				item.image = advertise.getImageName();
				items.add(item);
			}
			cursor.close();
			// Results that arrive after the fragment has left its activity are dropped.
			if (getActivity() != null && !getActivity().isFinishing()) {
				setItems(items);
			}
		}
	}
}
