package main.corporateserve.yashvirsingh.webservice;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Calls the company's web service the way an ASMX service answers HTTP GET:
 * address/Call?Param=value&amp;... answered with XML. A plain answer is &lt;string&gt;text&lt;/string&gt;;
 * a list is &lt;NewDataSet&gt;&lt;Table&gt;...&lt;/Table&gt;&lt;/NewDataSet&gt;, one Table a row and one element a
 * field.
 */
public class WebServiceClient {

    /**
     * The service's address. The default is this machine, at the stand-in service's default port.
     */
    public static String serviceAddress = "http://localhost:8085/Service.asmx";

    /**
     * Sends the call with its parameters given as name, value, name, value...
     */
    private static InputStream open(String call, String... params) throws IOException {
        // The call name becomes a path segment. Parameters must come in pairs, because an odd
        // count throws at params[i + 1].
        StringBuilder url = new StringBuilder(serviceAddress).append('/').append(call);
        for (int i = 0; i < params.length; i += 2) {
            // A null value is sent as an empty parameter, not as the text "null".
            String value = params[i + 1] == null ? "" : params[i + 1];
            // Only values are URL-encoded, names go as given. For example, UserName "a b" becomes
            // ".../GetDataSetLogin?UserName=a+b&Password=...".
            url.append(i == 0 ? '?' : '&').append(params[i]).append('=').append(URLEncoder.encode(value, "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        // The timeouts are in milliseconds: 15 s to connect and 30 s per read. Either one ends in
        // an IOException, which the callers turn into an empty answer.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        // Any status other than 200 fails the request, so an error page is never parsed.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new IOException(call + " answered " + connection.getResponseCode());
        }
        return connection.getInputStream();
    }

    /**
     * The text of a &lt;string&gt; answer, or "" when the request fails.
     */
    static String requestString(String call, String... params) {
        try (InputStream in = open(call, params)) {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the parser take the encoding from the XML declaration.
            parser.setInput(in, null);
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                // The first string element found wins. Without one, the loop falls through to "".
                if (parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals("string")) {
                    return parser.nextText();
                }
            }
        } catch (Exception e) {
            // Network and parse failures both give "", which callers cannot tell from an empty
            // answer.
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The rows of a NewDataSet answer, each a map from element name to its text: an absent element
     * reads as null, an empty one as "". Empty when the request fails.
     */
    static ArrayList<HashMap<String, String>> requestTable(String call, String... params) {
        ArrayList<HashMap<String, String>> rows = new ArrayList<>();
        try (InputStream in = open(call, params)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, null);
            HashMap<String, String> row = null;
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG) {
                    if (parser.getName().equals("Table")) {
                        // Each Table start opens a row. Elements outside a Table, such as
                        // NewDataSet itself, are skipped.
                        row = new HashMap<>();
                        rows.add(row);
                    } else if (row != null) {
                        // nextText reads a leaf's text. An element with child elements throws and
                        // fails the whole request.
                        row.put(parser.getName(), parser.nextText());
                    }
                } else if (parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals("Table")) {
                    // Closing the row keeps elements between Tables out of the last row.
                    row = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A partly read answer is discarded, so callers see either every row or none.
            rows.clear();
        }
        return rows;
    }
}
