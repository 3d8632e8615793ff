/*
 * Android service that keeps one Paho MQTT client connected to a broker, subscribes to the
 * configured topics, and relays received messages and status changes as broadcasts limited to this
 * package. Start, publish, stop and reconnect requests arrive as intents in onStartCommand. A
 * start builds the client from the parcelled MQTTParas, then connects and subscribes on a worker
 * thread. Failures set a status, broadcast it and arm an alarm whose wait doubles from one minute
 * up to twenty minutes, resetting after a successful connect. A five-minute ping alarm and
 * network-change broadcasts check the link and send a reconnect intent back to the service.
 */
package com.mirero.sdk.net.mqtt;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.os.PowerManager;
import android.text.format.DateUtils;
import android.util.Log;

import com.mirero.sdk.util.NetworkUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.List;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.MqttPersistenceException;
import org.eclipse.paho.client.mqttv3.MqttTopic;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class MQTTService extends Service implements
        MqttCallback {

    /**
     * Connection states, reported to listeners as text through broadcastStatus.
     */
    public enum MQTTConnectionStatus {

        INITIAL,

        CONNECTING,

        CONNECTED,

        NOTCONNECTED_WAITINGFORINTERNET,

        NOTCONNECTED_USERDISCONNECT,

        NOTCONNECTED_UNKNOWNREASON,
        
        NOTCONNECTED_TERMINATE
    }

    /**
     * Intent actions and extra keys accepted by onStartCommand; START_PARAM carries a parcelled
     * MQTTParas.
     */
    private static final String MQTT_START = "com.mirero.sdk.net.mqtt.START";

    private static final String MQTT_START_PARAM = "com.mirero.sdk.net.mqtt.START_PARAM";

    private static final String MQTT_PUBLISH = "com.mirero.sdk.net.mqtt.PUBLISH";

    private static final String MQTT_PUBLISH_TOPIC = "com.mirero.sdk.net.mqtt.PUBLISH_TOPIC";

    private static final String MQTT_PUBLISH_MSG = "com.mirero.sdk.net.mqtt.PUBLISH_MSG";

    private static final String MQTT_STOP = "com.mirero.sdk.net.mqtt.STOP";

    private static final String MQTT_RECONNECTION = "com.mirero.sdk.net.mqtt.RECONNECTION";

    /**
     * Actions and extra keys of the broadcasts this service sends out.
     */
    private static final String MQTT_MSGRECVD_INTENT = "com.mirero.sdk.net.mqtt.MSGRECVD";

    private static final String MQTT_MSGRECVD_MSG = "com.mirero.sdk.net.mqtt.MSGRECVD_MSG";

    private static final String MQTT_MSGRECVD_TOPIC = "com.mirero.sdk.net.mqtt.MSGRECVD_TOPIC";
    
    private static final String MQTT_STATUS_INTENT = "com.mirero.sdk.net.mqtt.STATUS";

    private static final String MQTT_STATUS_MSG = "com.mirero.sdk.net.mqtt.STATUS_MSG";
    
    private static final String MQTT_PUBLISH_SUCCESSFULLY = "com.mirero.sdk.net.mqtt.MSGPUBLISHED";

    /**
     * Used as both the broker keep-alive and the ping alarm delay, in seconds: 5 * 60 = 300.
     */
    private static final short pingIntervalSec = 5 * 60;

    private static final String MQTT_PING_ACTION = "com.mirero.sdk.net.mqtt.PING";

    private PingSender pingSender;

    private static final String TAG = "wanda_mqtt";

    private ConnectivityReceiver connectivityReceiver;

    /**
     * Holds non-important log lines until log flushes them; also serves as the lock for that
     * buffer.
     */
    private List logBuffer;

    private SharedPreferences prefs;

    private LocalBinder binder;

    /**
     * Current connection state, turned into text by broadcastStatus.
     */
    MQTTConnectionStatus status = MQTTConnectionStatus.INITIAL;

    /**
     * Passed to the connect options; false asks the broker to keep the session, with its
     * subscriptions and queued QoS 1 messages, across reconnects.
     */
    private boolean cleanSession = false;

    /**
     * Filled by resolveClientId on first use, then kept for the life of the service even if later
     * params carry another id.
     */
    private String clientId = null;

    private MqttClient mqttClient = null;

    private MqttConnectOptions connectOptions = null;

    /**
     * Latest connection settings, set from start or reconnect intents and read by ConnectTask and
     * the receivers.
     */
    MQTTParas params = null;

    private Hashtable table = new Hashtable();

    /**
     * Asks the service to reconnect through startService; the literal action and extra key equal
     * MQTT_RECONNECTION and MQTT_START_PARAM. A null param is allowed, in which case
     * onStartCommand keeps whatever params the service already holds.
     */
    public static void reconnect(Context context, MQTTParas param) {
        Intent intent = new Intent(context, MQTTService.class);
        intent.setAction("com.mirero.sdk.net.mqtt.RECONNECTION");
        intent.putExtra("com.mirero.sdk.net.mqtt.START_PARAM", param);
        context.startService(intent);
    }

    /**
     * Registers the ping-alarm and network-change receivers, which onDestroy unregisters; the MQTT
     * client itself is only built on a start intent.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        this.logBuffer = new ArrayList();
        this.status = MQTTConnectionStatus.INITIAL;
        // Listeners hear INITIAL as soon as the service exists.
        broadcastStatus();
        // Stores retryInterval, the current backoff in milliseconds, so it outlives this service
        // instance.
        this.prefs = getSharedPreferences("wanda_mqtt", 0);
        this.binder = new LocalBinder(this);
        this.connectOptions = new MqttConnectOptions();
        
        if (pingSender == null) {
            pingSender = new PingSender();
            registerReceiver(pingSender, new IntentFilter(
                    MQTT_PING_ACTION));
        }
        
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiver();
            registerReceiver(connectivityReceiver, new IntentFilter(
                    "android.net.conn.CONNECTIVITY_CHANGE"));
        }
    }

    /**
     * Dispatches on the intent action. It returns START_STICKY, so the system may restart the
     * service with a null intent, which this method ignores.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        
        if (intent != null) {
            String action = intent.getAction();

            // A START while a client exists falls through to the other checks, none of which
            // match, so it is ignored and no second connection opens.
            if (MQTT_START.equals(action)
                    && mqttClient == null) {

                // A start intent without params reuses those from an earlier start.
                if (intent.getParcelableExtra(MQTT_START_PARAM) != null) {
                    params = (MQTTParas) intent
                            .getParcelableExtra(MQTT_START_PARAM);
                }

                if (params != null) {
                    startConnection(params);
                }
            } else {
                
                if (MQTT_PUBLISH.equals(action)) {
                    String topic = intent.getStringExtra(MQTT_PUBLISH_TOPIC);
                    // The message text is turned into bytes with the platform default charset.
                    byte[] msg = intent.getStringExtra(MQTT_PUBLISH_MSG).getBytes();
                    publish(topic, msg);
                } else {
                    
                    if (MQTT_STOP.equals(action)) {
                        stopSelf();
                    } else {
                        
                        if (MQTT_RECONNECTION.equals(action)) {
                            // Held params win; the intent's params are only taken when none are
                            // held yet, as in a freshly created service instance.
                            if (params == null
                                    && intent.getParcelableExtra(MQTT_START_PARAM) != null) {
                                params = (MQTTParas) intent
                                        .getParcelableExtra(MQTT_START_PARAM);
                            }

                            if (params != null) {        
                                // sendKeepAlive still does nothing unless a client exists and the
                                // network is up.
                                sendKeepAlive();
                            }
                        }
                    }
                }
            }
        }
        
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Teardown order is receivers, client, pending retry alarm, TERMINATE broadcast, binder.
        // An unregister failure is only logged, and the remaining steps still run.
        super.onDestroy();
        
        try {
            if (pingSender != null) {
                unregisterReceiver(pingSender);
                pingSender = null;
            }
            
            if (connectivityReceiver != null) {
                unregisterReceiver(connectivityReceiver);
                connectivityReceiver = null;
            }
        } catch (Exception e) {
            log("mqtt unregister failed" + e.toString(), true);
        }
        
        disconnectClient();
        ((AlarmManager) getSystemService("alarm")).cancel(buildRetryIntent());
        // The retry alarm is cancelled through buildRetryIntent, which matches the PendingIntent
        // scheduleRetry set.
        this.status = MQTTConnectionStatus.NOTCONNECTED_TERMINATE;
        broadcastStatus();
        
        if (this.binder != null) {
            this.binder.release();
            binder = null;
        } 
    }

    final synchronized void createClient() throws MqttException {
        if (this.mqttClient == null) {
            String serverURL = "tcp://" + params.getHostIP() + ":" + params.getPortNumber();
            connectOptions.setCleanSession(this.cleanSession);
            connectOptions.setKeepAliveInterval(pingIntervalSec);
            connectOptions.setUserName(params.getUserName());
            connectOptions
                    .setPassword(params.getPassword() == null ? null : params
                            .getPassword().toCharArray());

            log("mqtt serverURL = " + serverURL + ", clientId = "
                    + resolveClientId(params), false);

            // Session state lives only in memory, so it is lost with the process.
            mqttClient = new MqttClient(
                    serverURL, resolveClientId(params), new MemoryPersistence());
            // Routes connectionLost, messageArrived and deliveryComplete to this service.
            mqttClient.setCallback(this);
        }
    }

    /**
     * Refreshes keep-alive and credentials from the current params, then makes the blocking
     * connect call. cleanSession keeps the value set at creation. Does nothing when no client
     * exists.
     */
    private synchronized void configureClient() throws MqttException {
        if (mqttClient != null) {
            connectOptions.setKeepAliveInterval(pingIntervalSec);
            connectOptions.setUserName(params.getUserName());
            connectOptions
                    .setPassword(params.getPassword() == null ? null : params
                            .getPassword().toCharArray());
            mqttClient.connect(connectOptions);
        }
    }

    /**
     * Disconnects with a zero quiesce timeout when connected. In every case it drops the client,
     * so the next start builds a fresh one. Errors are only logged.
     */
    final synchronized void disconnectClient() {

        try {
            if (isConnected()) {
                this.mqttClient.disconnect(0L);
            }
        } catch (MqttPersistenceException e) {
            log("mqtt exception, exception message = " + e.toString(), false);
        } catch (MqttException e) {
            log("mqtt exception, exception message = " + e.toString(), false);
        } finally {
            this.mqttClient = null;
        }
    }

    /**
     * Stores params and builds the client if none exists. If a client then exists, the blocking
     * connect runs on a new thread through ConnectTask, keeping it off the caller's thread. A
     * build failure is reported as NOTCONNECTED_UNKNOWNREASON, and no retry alarm is armed.
     */
    public void startConnection(MQTTParas params) {
        this.params = params;

        try {
            createClient();
        } catch (MqttException e) {
            log("mqtt config error, exception message = " + e.toString(), true);
            this.status = MQTTConnectionStatus.NOTCONNECTED_UNKNOWNREASON;
            broadcastStatus();    
        }

        if (this.mqttClient != null) {
            new Thread(new ConnectTask(this),
                    "MQTTservice_task_thread").start();
        }
    }

    /**
     * Reached from reconnect intents. It hands the work to MQTTReconnectTask on its own thread,
     * but only when the network is up and a client exists; otherwise nothing is scheduled.
     */
    public void sendKeepAlive() {

        if (NetworkUtil.isNetworkAvailable(getApplicationContext()) && mqttClient != null) {
                new Thread(new MQTTReconnectTask(this),
                        "MQTTservice_task_thread").start();
        }
    }

    /**
     * Drops the message without notice when topic or message is null, the network is down or the
     * client is not connected. Otherwise it sends the message on a worker thread through
     * MQTTPublishTask.
     */
    public void publish(String topic, byte[] msg) {          

        if ((topic != null) && (msg != null)) { 
            if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                return;
            }
            
            if (!isConnected()) {
                return;
            }

           new Thread(
                  new MQTTPublishTask(this, topic, msg),
                    "MQTTservice_task_thread").start();
        }
    }

    /**
     * When already connected, nothing happens. With no network the state becomes
     * WAITINGFORINTERNET and no retry alarm is set, so ConnectivityReceiver triggers the reconnect
     * once the network returns. Otherwise it connects and subscribes only if the connect
     * succeeded.
     */
    final void doConnect(MQTTParas params) {

        if (!isConnected()) {
            this.status = MQTTConnectionStatus.CONNECTING;
            broadcastStatus();

            if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                if (tryConnect()) {
                    subscribeTopics();
                }
            } else {
                this.status = MQTTConnectionStatus.NOTCONNECTED_WAITINGFORINTERNET;
                broadcastStatus();
            }
        }
    }

    /**
     * Backoff: arms a one-shot alarm after the stored interval (default 60 s), then stores double
     * that value, capped at 1 200 000 ms, for the next failure. The waits run 60, 120, 240, 480
     * and 960 s, then 1200 s each time until tryConnect resets the value to 60 s. Nothing happens
     * while connected.
     */
    protected void scheduleRetry() {
        if (!isConnected()) {
            long timeout = this.prefs.getLong("retryInterval", 60L * 1000L);
            long when = System.currentTimeMillis() + timeout;
            PendingIntent pi = buildRetryIntent();
            AlarmManager am = (AlarmManager) getSystemService("alarm");
            // Type 0 is RTC, wall-clock time that does not wake the device. Reusing the same
            // PendingIntent makes a new alarm replace any retry still pending.
            am.set(0, when, pi);
            timeout *= 2L;

            if (timeout > 1200000L) {
                timeout = 1200000L;
            }
            this.prefs.edit().putLong("retryInterval", timeout).commit();
        }
    }

    /**
     * The reconnect alarm's intent, the same for setting and cancelling it.
     */
    private PendingIntent buildRetryIntent() {
        Intent i = new Intent();
        i.setClass(this, MQTTService.class);
        i.setAction(MQTT_RECONNECTION);
        return PendingIntent.getService(this, 0, i, 0);
    }

    /**
     * Connect-and-subscribe without doConnect's network and already-connected checks, and without
     * the CONNECTING broadcast.
     */
    final void resume() {

        if (tryConnect()) {
            subscribeTopics();
        }
    }

    /**
     * Publishes and waits for completion. Any failure, including no network or no connection, arms
     * a retry alarm. The message itself is not kept, so the retry does not resend it.
     */
    final void sendMessage(String topic, byte[] msg) {
        boolean isPMsgSuccess;
        try {
            if (NetworkUtil.isNetworkAvailable(getApplicationContext()) && isConnected()) {
                publishMessage(topic, msg);
                isPMsgSuccess = true;
            } else {
                isPMsgSuccess = false;
            }
        } catch (MqttPersistenceException e) {
            e.printStackTrace();
            isPMsgSuccess = false;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            isPMsgSuccess = false;
        } catch (MqttException e) {
            e.printStackTrace();
            isPMsgSuccess = false;
        }
        // A delivered message is broadcast by deliveryComplete.
        if (!isPMsgSuccess) {
            scheduleRetry();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {     
        // Returns null once onDestroy has released the binder.
        return binder;
    }

    @SuppressWarnings("unchecked")
    void log(String message, boolean isImportant) {

        // Writes only when no params are set yet or the params allow output.
        if ((this.params == null) || (this.params.shouldOutputLog())) {

            String timestamp = DateUtils.formatDateTime(this,
                    System.currentTimeMillis(), 524305);
            message = timestamp + "  " + message;

            synchronized (this.logBuffer) {
                // When 50 lines are held, the next ordinary line flushes those 50 and then waits
                // in the buffer. An important line flushes the buffer and then prints itself, so
                // older lines always come out first.
                if ((this.logBuffer.size() >= 50) || (isImportant)) {

                    for (String bufMsg : (List<String>) this.logBuffer) {
                        Log.w(TAG, bufMsg);
                    }
                    this.logBuffer.clear();
                }

                if (isImportant) {
                    Log.w(TAG, message);
                } else {
                    this.logBuffer.add(message);
                }
            }
        }
    }

    /**
     * Maps the status to fixed text and sends it under MQTT_STATUS_MSG to this package only.
     * Listeners get the text, not the enum value.
     */
    public void broadcastStatus() {
        String status = "";
        
        switch (this.status) {
            
            case INITIAL:
                status = "Init, Please wait";
                break;
           
            case CONNECTING:
                status = "Connecting...";
                break;
            
            case CONNECTED:
                status = "Connected";
                break;
            
            case NOTCONNECTED_WAITINGFORINTERNET:
                status = "Not connected - waiting for network connection";
                break;
            
            case NOTCONNECTED_USERDISCONNECT:
                status = "Not connected - user disconnected";
                break;
            
            case NOTCONNECTED_UNKNOWNREASON:
                status = "Not connected - unknonwn reason";
                break;
                
            case NOTCONNECTED_TERMINATE:
                status = "Terminate connection";
                break;
                
            default:
                break;
        }

        Intent intent = new Intent();
        intent.setAction(MQTT_STATUS_INTENT);
        intent.setPackage(getPackageName());
        intent.putExtra(MQTT_STATUS_MSG, status);
        sendBroadcast(intent);
        Log.i(MQTTService.class.getSimpleName(),  status);
    }

    /**
     * Delivers topic and text only within this package; the text was decoded with the platform
     * default charset in messageArrived.
     */
    private void broadcastMessage(String topic, String data) {
        Intent intent = new Intent();
        intent.setAction(MQTT_MSGRECVD_INTENT);
        intent.setPackage(getPackageName());
        intent.putExtra(MQTT_MSGRECVD_TOPIC, topic);
        intent.putExtra(MQTT_MSGRECVD_MSG, data);
        sendBroadcast(intent);
        Log.i(MQTTService.class.getSimpleName(),
                "New data received:topic = " + topic + ", body = " + data);
    }

    @Override
    public void connectionLost(Throwable cause) {
        // Level 1 is a partial wake lock, which keeps the CPU running while the new state is
        // decided; it is released in finally.
        PowerManager pm = (PowerManager) getSystemService("power");
        PowerManager.WakeLock wl = pm.newWakeLock(1, "MQTT");

        try {
            wl.acquire();
            log("mqtt connection lost", true);

            // Without network the state becomes WAITINGFORINTERNET and no alarm is set, leaving
            // recovery to ConnectivityReceiver. With network a backoff retry is armed. The client
            // is kept either way, so reconnects can reuse it.
            if (!NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                this.status = MQTTConnectionStatus.NOTCONNECTED_WAITINGFORINTERNET;
                broadcastStatus();
            } else {
                this.status = MQTTConnectionStatus.NOTCONNECTED_UNKNOWNREASON;
                broadcastStatus();
                scheduleRetry();
            }
        } finally {
            wl.release();
        }
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        PowerManager pm = (PowerManager) getSystemService("power");
        PowerManager.WakeLock wl = pm.newWakeLock(1, "MQTT");
        try {
            wl.acquire();
            String data = new String(message.getPayload());
            broadcastMessage(topic, data);

            // Re-arms the ping alarm, which replaces the pending one and moves the next link check
            // to 300 s after this message.
            schedulePing();
        } finally {
            wl.release();
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        // Unlike the status and message broadcasts, this one has no package set and carries no
        // token details.
        Intent intent = new Intent();
        intent.setAction(MQTT_PUBLISH_SUCCESSFULLY);
        sendBroadcast(intent);
    }

    /**
     * Returns true only when connect succeeded. On success the state becomes CONNECTED, the ping
     * alarm is armed and the backoff resets to 60 s. Any exception, runtime ones included, gives
     * UNKNOWNREASON and a retry alarm. Without a client it returns false with no status change and
     * no retry.
     */
    private boolean tryConnect() {
        boolean isConnnected = false;

        if (mqttClient != null) {
            try {
                configureClient();
                log("mqtt connected successful", false);
                this.status = MQTTConnectionStatus.CONNECTED;
                broadcastStatus();
                schedulePing();
                prefs.edit().putLong("retryInterval", 60L * 1000L).commit();
                isConnnected = true;
            } catch (Exception e) {
                log("mqtt connect error, exception message = " + e.toString(),
                        true);
                this.status = MQTTConnectionStatus.NOTCONNECTED_UNKNOWNREASON;
                broadcastStatus();
                scheduleRetry();
            }
        }

        return isConnnected;
    }

    /**
     * Subscribes every topic in one call, with the QoS array matched to the topics index by index.
     * Any failure, including not being connected, is handled like a lost connection: UNKNOWNREASON
     * plus a retry alarm.
     */
    private synchronized void subscribeTopics() {
        boolean subFailed = false;

        if (!isConnected()) {
            Log.e(MQTTService.class.getSimpleName(),
                    "Unable to subscribe as we are not connected");
            subFailed = true;
        } else {
            try {
                mqttClient
                        .subscribe(params.getTopics(), params.getTopicsQOS());
            } catch (IllegalArgumentException e) {
                Log.e(MQTTService.class.getSimpleName(),
                        "subscribe failed - illegal argument", e);
                subFailed = true;
            } catch (MqttException e) {
                Log.e(MQTTService.class.getSimpleName(),
                        "subscribe failed - MQTT exception", e);
                subFailed = true;
                log("mqtt subscribe topic error, exception message = "
                        + e.toString(), true);
            }
        }

        if (subFailed) {
            this.status = MQTTConnectionStatus.NOTCONNECTED_UNKNOWNREASON;
            broadcastStatus();
            scheduleRetry();
        }
    }

    /**
     * QoS 1 means at least once delivery. The call blocks until the delivery token completes and
     * throws on failure, so sendMessage can arm a retry.
     */
    private synchronized void publishMessage(String publishTopic, byte[] msg)
            throws MqttException {
        MqttTopic realTopic = mqttClient.getTopic(publishTopic);
        MqttMessage message = new MqttMessage(msg);
        message.setQos(1);
        realTopic.publish(message).waitForCompletion();
    }

    /**
     * False whenever the client was never built or was dropped by disconnectClient.
     */
    private boolean isConnected() {
        return (mqttClient != null) && (mqttClient.isConnected());
    }

    private void schedulePing() {
        // Request code 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent each time, so each
        // call replaces the earlier ping alarm instead of adding one.
        Intent pingIntent = new Intent(MQTT_PING_ACTION);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0,
                pingIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        
        Calendar wakeTime = Calendar.getInstance();
        // Field 13 is Calendar.SECOND, so the alarm fires 300 s from now, and RTC_WAKEUP wakes the
        // device for it.
        wakeTime.add(13, pingIntervalSec);
        AlarmManager aMgr = (AlarmManager) getSystemService("alarm");
        aMgr.set(AlarmManager.RTC_WAKEUP, wakeTime.getTimeInMillis(),
                pendingIntent);
    }

    /**
     * Truncates the id to at most 22 characters, so a 30-character id keeps its first 22. Later
     * calls return the cached value regardless of param.
     */
    private String resolveClientId(MQTTParas param) {
        
        if (clientId == null) {
            clientId = param.getClientId();
            
            if (clientId.length() > 22) {
                clientId = clientId.substring(0, 22);
            }
        }
        return clientId;
    }
    
    /**
     * Binder handed to bound clients. It holds the service only weakly, drops even that on
     * release, which onDestroy calls, and exposes no accessor for it.
     */
    public class LocalBinder extends Binder {
        private WeakReference serviceRef;

        public LocalBinder(Object service) {
            serviceRef = new WeakReference(service);
        }

        public void release() {
            serviceRef = null;
        }
    }

    /**
     * Handles the five-minute ping alarm. If connected, it re-arms the alarm. If not connected but
     * the network is up, it sends a reconnect intent. If the network is down, it does nothing and
     * stops re-arming, leaving recovery to ConnectivityReceiver.
     */
    public class PingSender extends BroadcastReceiver {

        public PingSender() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {        
            boolean isSendPing = false;
            
            // paho 1.0.2 has no public ping: the client pings the broker by itself at the
            // keep-alive interval set on connectOptions, so only the connection is checked here.
            if (!NetworkUtil.isNetworkAvailable(getApplicationContext())
                    || !isConnected()) {
                isSendPing = true;
            }

            if (isSendPing) {
                if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                    reconnect(context, params);   
                }
            } else {
                schedulePing();
            }
        }
    }
    
    /**
     * Reacts to network changes only after a client has been built, and only when the network is
     * up. If connected, it fires the ping action so PingSender re-arms the alarm; if not, it sends
     * a reconnect intent. Losing the network triggers nothing here.
     */
    private class ConnectivityReceiver extends BroadcastReceiver {
        public ConnectivityReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (mqttClient != null) {
                PowerManager pm = (PowerManager) getSystemService("power");
                PowerManager.WakeLock wl = pm.newWakeLock(1, "MQTT");

                try {
                    wl.acquire();
                    if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
                        if (isConnected()) {
                            sendBroadcast(new Intent(MQTT_PING_ACTION));
                        } else {
                            reconnect(context, params);
                        }
                    }
               } finally {
                    wl.release();
                }
            }
        }
    }
}
