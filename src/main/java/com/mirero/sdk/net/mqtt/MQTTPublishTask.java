/*
 * Runnable that captures a topic and payload and passes both to the service's sendMessage when
 * run.
 */
package com.mirero.sdk.net.mqtt;

class MQTTPublishTask implements Runnable {
  final MQTTService service;
  private final String topic;
  private final byte[] payload;

  MQTTPublishTask(MQTTService service, String topic, byte[] payload) {
    this.service = service;
    this.topic = topic;
    this.payload = payload;
  }

  public void run() {
    service.sendMessage(topic, payload);
  }
}
