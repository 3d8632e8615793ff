/*
 * Advances an advertisement pager by one page, then schedules the next step on the advertiser's
 * container after 3000 ms.
 */
package com.mirero.app.pointunion.fragment;

class AutoScrollTask implements Runnable {

	final AbstractAdvertise advertise;

	AutoScrollTask(AbstractAdvertise advertise) {
		this.advertise = advertise;
	}

	@Override
	public void run() {
		// Scrolling stops, and is not rescheduled, once there are no pages or the adapter is
		// empty. Example: pageCount 3 and currentIndex 4 select page 1, and currentIndex becomes
		// 5.
		if (advertise.pageCount > 0 && advertise.adapter.getCount() > 0) {
			advertise.indicator.setCurrentItem(advertise.currentIndex++
					% advertise.pageCount);
			advertise.container.postDelayed(advertise.scrollTask, 3000);
		}
	}

}
