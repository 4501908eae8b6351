/*
 * Stand-in for the company's web service, which cannot be had here. A small HTTP server on the
 * JDK's com.sun.net.httpserver that answers the app's nine calls as an ASMX service answers HTTP
 * GET (<address>/<Call>?<Param>=<value>&...), from tab-separated files in a data folder: one file
 * a call, named after it, with a header row of the field names, read at each request.
 * GetDataSetLogin answers from Users.tsv (UserName, Password, then the seven session values);
 * GetUpdateComplaint answers the rows of GetUpdateComplaint.tsv whose Engineer is the Engineer
 * parameter; every other call answers its whole file. The app's default address expects it on
 * port 8085; the start and the tests start it on a free port and point the app at it.
 */
package servicestub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class ServiceStub {
    private final HttpServer server;
    private final File dataFolder;

    private ServiceStub(int port, File dataFolder) throws IOException {
        this.dataFolder = dataFolder;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
    }

    /**
     * Starts the service on this machine's loopback; port 0 takes a free port.
     */
    public static ServiceStub start(int port, File dataFolder) throws IOException {
        ServiceStub stub = new ServiceStub(port, dataFolder);
        stub.server.start();
        return stub;
    }

    /**
     * The address to give the app's service-address setting.
     */
    public String getAddress() {
        return "http://localhost:" + server.getAddress().getPort() + "/Service.asmx";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String call = path.substring(path.lastIndexOf('/') + 1);
        HashMap<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] nameValue = pair.split("=", 2);
                params.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
            }
        }
        File file = new File(dataFolder, (call.equals("GetDataSetLogin") ? "Users" : call) + ".tsv");
        if (!file.isFile()) {
            send(exchange, 404, "text/plain", "No such call: " + call);
        } else if (call.equals("GetDataSetLogin")) {
            send(exchange, 200, "text/xml; charset=utf-8", login(read(file), params.get("UserName"), params.get("Password")));
        } else {
            send(exchange, 200, "text/xml; charset=utf-8",
                    dataSet(read(file), call.equals("GetUpdateComplaint") ? params.get("Engineer") : null));
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static List<String[]> read(File file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (!line.isEmpty()) {
                rows.add(line.split("\t", -1));
            }
        }
        return rows;
    }

    /**
     * The seven session values joined by commas for a matching user, else a refusal text.
     */
    private static String login(List<String[]> users, String userName, String password) {
        String result = "Invalid user name or password";
        for (String[] user : users.subList(1, users.size())) {
            if (user[0].equals(userName) && user[1].equals(password)) {
                result = String.join(",", Arrays.asList(user).subList(2, user.length));
            }
        }
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<string>" + escape(result) + "</string>";
    }

    /**
     * One Table a row and one element a field; with an engineer, only the rows assigned to them.
     */
    private static String dataSet(List<String[]> rows, String engineer) {
        String[] header = rows.get(0);
        int engineerColumn = Arrays.asList(header).indexOf("Engineer");
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<NewDataSet>\n");
        for (String[] row : rows.subList(1, rows.size())) {
            if (engineer != null && !row[engineerColumn].equals(engineer)) {
                continue;
            }
            xml.append("  <Table>\n");
            for (int i = 0; i < header.length; i++) {
                xml.append("    <").append(header[i]).append('>').append(escape(row[i]))
                        .append("</").append(header[i]).append(">\n");
            }
            xml.append("  </Table>\n");
        }
        return xml.append("</NewDataSet>\n").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
