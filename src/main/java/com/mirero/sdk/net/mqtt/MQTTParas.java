/*
 * Abstract parcelable set of MQTT connection settings that the service reads: broker host and
 * port, credentials, client id, topics with their QoS levels, and log switches. The Parcel
 * constructor reads nothing from the parcel.
 */
package com.mirero.sdk.net.mqtt;

import android.os.Parcel;
import android.os.Parcelable;

public abstract class MQTTParas implements Parcelable {

    public MQTTParas(Parcel in) {
    }
    
    /**
     * clientId
     */
    public abstract String getClientId();

    public abstract String getUserName();

    /**
     * password
     */
    public abstract String getPassword();

    public abstract int getPortNumber();

    public abstract int[] getTopicsQOS();

    public abstract String[] getTopics();

    public abstract boolean isRequireAuthenticate();

    public abstract boolean shouldOutputLog();

    public abstract boolean shouldSaveLog();
    
    public abstract String getHostIP();
}
