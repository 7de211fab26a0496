/*
 * Stand-in for the analytics server: listens on 127.0.0.1 at the port given as its argument,
 * prints each record of each upload on a line of its own and answers 200; a body that is not an
 * upload's JSON gets 400.
 */
package receiver;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class AnalyticsReceiver {
    public static void main(String[] args) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            int status = 200;
            try {
                JSONObject upload = new JSONObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                JSONArray data = upload.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    System.out.println(upload.getString("app_id") + " " + data.get(i));
                }
            } catch (JSONException e) {
                status = 400;
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        System.out.println("analytics receiver on " + server.getAddress());
    }
}
