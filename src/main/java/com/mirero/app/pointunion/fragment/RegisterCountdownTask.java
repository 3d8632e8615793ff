/*
 * Timer task for the register countdown. Each run posts a RegisterCountdownTick to the fragment's
 * handler, so the tick runs on that handler's thread, not the timer thread.
 */
package com.mirero.app.pointunion.fragment;

import java.util.TimerTask;

class RegisterCountdownTask extends TimerTask {

	final RegisterFragment fragment;

	RegisterCountdownTask(RegisterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		this.fragment.handler.post(new RegisterCountdownTick(this));
	}

}
