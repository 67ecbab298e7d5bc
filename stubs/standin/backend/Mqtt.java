// Part of the backend stand-in (the app's real backend is not served): the MQTT broker for the live pushes.
package standin.backend;

import com.google.gson.GsonBuilder;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.moquette.broker.security.IAuthorizatorPolicy;
import io.moquette.broker.subscriptions.Topic;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Moquette on 127.0.0.1, in memory, no anonymous clients: each organisation's MQTT user (handed
 * out at login) may read and write only its own topic "zy"+orgcode.
 */
class Mqtt {
    private final Store store;
    private final Server server = new Server();
    /** Publishing happens off the caller's thread, which holds the store's lock. */
    private final ExecutorService out = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "standin-mqtt");
        t.setDaemon(true);
        return t;
    });

    Mqtt(Store store) {
        this.store = store;
    }

    int start(int port) throws IOException {
        if (port == 0) {
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
        }
        Properties p = new Properties();
        p.setProperty("host", "127.0.0.1");
        p.setProperty("port", String.valueOf(port));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "false");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("telemetry_enabled", "false");
        IAuthenticator auth = (clientId, user, password) -> {
            synchronized (store) {
                Store.Org org = user == null ? null : store.orgByMqttUser(user);
                return org != null && password != null && org.mqttPwd.equals(new String(password, StandardCharsets.UTF_8));
            }
        };
        IAuthorizatorPolicy policy = new IAuthorizatorPolicy() {
            @Override
            public boolean canWrite(Topic topic, String user, String client) {
                return canRead(topic, user, client);
            }

            @Override
            public boolean canRead(Topic topic, String user, String client) {
                synchronized (store) {
                    Store.Org org = user == null ? null : store.orgByMqttUser(user);
                    return org != null && topic.toString().equals("zy" + org.code);
                }
            }
        };
        server.startServer(new MemoryConfig(p), Collections.emptyList(), null, auth, policy);
        return port;
    }

    void stop() {
        out.shutdownNow();
        server.stopServer();
    }

    /** Publishes a message as JSON on the organisation's topic. */
    void publish(Store.Org org, Map<String, Object> message) {
        byte[] json = new GsonBuilder().disableHtmlEscaping().create().toJson(message).getBytes(StandardCharsets.UTF_8);
        String topic = "zy" + org.code;
        out.execute(() -> server.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false)
                .qos(MqttQoS.AT_LEAST_ONCE).payload(Unpooled.copiedBuffer(json)).build(), "standin-backend"));
    }
}
