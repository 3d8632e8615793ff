/*
 * Runnable that rebuilds the service's MQTT client. It logs, disconnects the old client, then
 * creates a new one. On MqttException it logs the error, sets status to NOTCONNECTED_UNKNOWNREASON
 * and broadcasts it. resume is called after either outcome.
 */
package com.mirero.sdk.net.mqtt;

import org.eclipse.paho.client.mqttv3.MqttException;

class MQTTReconnectTask implements Runnable {
    final MQTTService service;

    MQTTReconnectTask(MQTTService service) {
        this.service = service;
    }

    public void run() {
        service.log("mqtt reconnection", false);
        service.disconnectClient();
        try {
            service.createClient();
        } catch (MqttException e) {
            service.log("mqtt config error, exception message = " + e.toString(), true);
            service.status = MQTTService.MQTTConnectionStatus.NOTCONNECTED_UNKNOWNREASON;
            service.broadcastStatus();
        }
        service.resume();
    }
}
