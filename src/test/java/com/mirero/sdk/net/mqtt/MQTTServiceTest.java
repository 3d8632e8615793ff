/*
 * Runs MQTTService end to end against a moquette broker on the loopback address, watching two
 * sides. One side is the broadcasts the service sends, caught by a receiver on the application;
 * the other is what the broker sees, through an intercept handler. The service is first started
 * with no broker listening, so it fails and sets a retry alarm; the broker then starts on the same
 * port and the alarm's intent is replayed. After that the test checks the subscribe, a message in
 * from the broker, a publish out through the service, and the disconnect once the service is
 * stopped.
 */
package com.mirero.sdk.net.mqtt;

import static com.mirero.app.pointunion.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcel;

import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/**
 * MQTTService against a real broker (moquette) on 127.0.0.1, with a caller's MQTTParas.
 */
@RunWith(RobolectricTestRunner.class)
public class MQTTServiceTest {

	/**
	 * Prefix shared by the service's actions and extra keys; each name is this plus a suffix such
	 * as START or STATUS_MSG.
	 */
	private static final String ACTION = "com.mirero.sdk.net.mqtt.";

	/** What a caller gives: the broker's address and the topic to subscribe. */
	static class Paras extends MQTTParas {
		final int port;

		Paras(int port) {
			super(null);
			this.port = port;
		}

		/**
		 * Longer than 22 characters: the broker sees only the first 22, pointunion.member10001.
		 */
		@Override public String getClientId() { return "pointunion.member10001/phone"; }
		@Override public String getUserName() { return null; }
		@Override public String getPassword() { return null; }
		@Override public int getPortNumber() { return port; }
		@Override public int[] getTopicsQOS() { return new int[] {1}; }
		@Override public String[] getTopics() { return new String[] {"shop/notice"}; }
		@Override public boolean isRequireAuthenticate() { return false; }
		@Override public boolean shouldOutputLog() { return false; }
		@Override public boolean shouldSaveLog() { return false; }
		@Override public String getHostIP() { return "127.0.0.1"; }
		@Override public int describeContents() { return 0; }
		@Override public void writeToParcel(Parcel dest, int flags) { }
	}

	@Test
	public void connectsAfterRetryThenReceivesPublishesAndDisconnectsOnStop() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		int port;
		// Port zero lets the system pick a free port; the socket closes right away, so nothing
		// listens on that port until the broker starts.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		List<String> sent = Collections.synchronizedList(new ArrayList<>());
		IntentFilter filter = new IntentFilter(ACTION + "STATUS");
		filter.addAction(ACTION + "MSGRECVD");
		filter.addAction(ACTION + "MSGPUBLISHED");
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Each broadcast is recorded as its action suffix and three extras, separated by
				// spaces. An extra the intent lacks prints as null, so a status broadcast reads
				// STATUS, its message, null, null.
				sent.add(intent.getAction().substring(ACTION.length()) + " "
						+ intent.getStringExtra(ACTION + "STATUS_MSG")
						+ " " + intent.getStringExtra(ACTION + "MSGRECVD_TOPIC")
						+ " " + intent.getStringExtra(ACTION + "MSGRECVD_MSG"));
			}
		}, filter);

		// No broker yet: the connection fails, and one retry is set a minute on.
		ServiceController<MQTTService> controller = Robolectric.buildService(MQTTService.class).create();
		MQTTService service = controller.get();
		service.onStartCommand(new Intent(ACTION + "START").putExtra(ACTION + "START_PARAM", new Paras(port)), 0, 1);
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		waitFor(() -> sent.contains("STATUS Not connected - unknonwn reason null null")
				&& alarms.peekNextScheduledAlarm() != null);
		ScheduledAlarm retry = alarms.peekNextScheduledAlarm();
		// Rounds the time left to the nearest second: 59800 ms left gives (59800 + 500) / 1000 =
		// 60.
		assertEquals(60, (retry.triggerAtTime - System.currentTimeMillis() + 500) / 1000);

		List<String> broker = Collections.synchronizedList(new ArrayList<>());
		Server server = new Server();
		Properties config = new Properties();
		config.setProperty("host", "127.0.0.1");
		config.setProperty("port", String.valueOf(port));
		config.setProperty("websocket_port", "disabled");
		// Anonymous clients are let in, since the paras give no user name or password and ask for
		// no authentication.
		config.setProperty("allow_anonymous", "true");
		config.setProperty("persistence_enabled", "false");
		config.setProperty("telemetry_enabled", "false");
		server.startServer(config);
		// Records each subscribe and publish that the broker handles, with the client id it saw.
		server.addInterceptHandler(new AbstractInterceptHandler() {
			@Override public String getID() { return "test"; }
			@Override public void onSessionLoopError(Throwable error) { }
			@Override public void onSubscribe(InterceptSubscribeMessage msg) {
				broker.add("subscribed " + msg.getClientID() + " " + msg.getTopicFilter());
			}
			@Override public void onPublish(InterceptPublishMessage msg) {
				broker.add("published " + msg.getClientID() + " " + msg.getTopicName() + " "
						+ msg.getPayload().toString(StandardCharsets.UTF_8));
			}
		});
		try {
			// The retry alarm's intent reconnects; the client id is cut to 22 characters.
			service.onStartCommand(shadowOf(retry.operation).getSavedIntent(), 0, 2);
			waitFor(() -> broker.contains("subscribed pointunion.member10001 shop/notice"));

			// Published by the broker itself at QoS 1 to the subscribed topic; the service's
			// receipt shows as a MSGRECVD broadcast carrying the topic and payload.
			server.internalPublish(MqttMessageBuilders.publish().topicName("shop/notice").qos(MqttQoS.AT_LEAST_ONCE)
					.payload(Unpooled.copiedBuffer("points +200", StandardCharsets.UTF_8)).build(), "shop");
			waitFor(() -> sent.contains("MSGRECVD null shop/notice points +200"));

			service.onStartCommand(new Intent(ACTION + "PUBLISH").putExtra(ACTION + "PUBLISH_TOPIC", "shop/read")
					.putExtra(ACTION + "PUBLISH_MSG", "read 1"), 0, 3);
			waitFor(() -> broker.contains("published pointunion.member10001 shop/read read 1")
					&& sent.contains("MSGPUBLISHED null null null"));

			// STOP makes the service stop itself; the test then destroys it and waits until the
			// broker has no clients and the terminate status has been broadcast.
			service.onStartCommand(new Intent(ACTION + "STOP"), 0, 4);
			assertTrue(shadowOf(service).isStoppedBySelf());
			controller.destroy();
			waitFor(() -> server.listConnectedClients().isEmpty()
					&& sent.contains("STATUS Terminate connection null null"));
		} finally {
			// Stops the broker even when an assertion or a wait fails, so the port is released.
			server.stopServer();
		}
	}
}
