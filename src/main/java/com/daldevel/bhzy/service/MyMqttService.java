package com.daldevel.bhzy.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.util.Log;

import com.daldevel.bhzy.C;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.nio.charset.StandardCharsets;

import xin.hoo.common.utils.SPUtils;

/**
 * Keeps one MQTT connection to the broker given at login and subscribes to the organisation's
 * topic ("zy" + orgcode). Every message is handed to SaveDataService, which stores it and tells
 * the pages by EventBus. MainActivity starts it whenever it finds it not running.
 */
public class MyMqttService extends Service {
    private static final String TAG = "MQTT===>init";
    private static final int QOS = 1;

    private static MqttAsyncClient client;
    private static String topic;

    private final MyBinder binder = new MyBinder();

    public class MyBinder extends Binder {
        public MyMqttService getService() {
            return MyMqttService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (client == null) {
            connect();
        }
        return START_STICKY;
    }

    /**
     * Broker, user, password and topic are read now, so each start uses the latest login. The
     * async client connects on its own thread.
     */
    private void connect() {
        topic = (String) SPUtils.get(C.User.SP_TOPIC_ORGCODE, "");
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName((String) SPUtils.get(C.Mqtt.SP_USERNAME, ""));
        options.setPassword(((String) SPUtils.get(C.Mqtt.SP_PWD, "")).toCharArray());
        options.setCleanSession(true);
        options.setAutomaticReconnect(true);
        options.setKeepAliveInterval(30);
        try {
            final MqttAsyncClient c = new MqttAsyncClient("tcp://" + SPUtils.get(C.Mqtt.SP_IP, ""),
                    MqttAsyncClient.generateClientId(), new MemoryPersistence());
            client = c;
            c.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    // A clean session forgets the subscription, so it is made after every
                    // (re)connect.
                    Log.i(TAG, "connected to " + serverURI + ", subscribe " + topic);
                    try {
                        c.subscribe(topic, QOS, null, new IMqttActionListener() {
                            @Override
                            public void onSuccess(IMqttToken asyncActionToken) {
                                Log.i(TAG, "subscribed " + topic);
                            }

                            @Override
                            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                                Log.e(TAG, "subscribe failed: " + exception);
                            }
                        });
                    } catch (MqttException e) {
                        Log.e(TAG, "subscribe: " + e);
                    }
                }

                @Override
                public void connectionLost(Throwable cause) {
                    Log.e(TAG, "connection lost: " + cause);
                }

                @Override
                public void messageArrived(String t, MqttMessage message) {
                    String payload = new String(message.getPayload(), StandardCharsets.UTF_8);
                    // saveData throws on anything but its JSON (e.g. our own "tourist enter");
                    // an exception escaping here would drop the connection.
                    try {
                        new SaveDataService().saveData(payload);
                    } catch (Exception e) {
                        Log.e(TAG, "saveData failed for " + payload + ": " + e);
                    }
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            c.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.i(TAG, "connect ok");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // Automatic reconnect covers only lost connections. Stopping lets MainActivity,
                    // which starts the service when it is not running, try again later.
                    Log.e(TAG, "connect failed: " + exception);
                    stopSelf();
                }
            });
        } catch (MqttException e) {
            Log.e(TAG, "connect: " + e);
            stopSelf();
        }
    }

    /**
     * Publishes on the subscribed topic; does nothing before the service has started.
     */
    public static void publish(String msg) {
        if (client == null) {
            return;
        }
        try {
            client.publish(topic, msg.getBytes(StandardCharsets.UTF_8), QOS, false);
        } catch (MqttException e) {
            Log.e(TAG, "publish: " + e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (client == null) {
            return;
        }
        final MqttAsyncClient old = client;
        client = null;
        // Waiting for the broker to take the disconnect is network work: not on the main thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    if (old.isConnected()) {
                        old.disconnect().waitForCompletion();
                    }
                    old.close(true);
                } catch (MqttException e) {
                    Log.e(TAG, "disconnect: " + e);
                }
            }
        }.start();
    }
}
