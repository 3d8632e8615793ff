/*
 * Thread body that connects the given service, using the settings held in the service's params
 * field.
 */
package com.mirero.sdk.net.mqtt;

class ConnectTask implements Runnable {
        final MQTTService service;

        ConnectTask(MQTTService service) {
            this.service = service;
        }

        @Override
        public void run() {
            service.doConnect(service.params);
        }
    }
