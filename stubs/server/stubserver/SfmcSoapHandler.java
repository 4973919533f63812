/*
 * Stand-in for the marketing cloud's SOAP API (sfmc-soap.example, the app's R.string.sfmc_data_extension_endpoint):
 * POST /Service.asmx with SOAPAction Retrieve and a RetrieveRequestMsg for DataExtensionObject[name], its Properties
 * and an optional SimpleFilterPart (equals / notEquals). Checks the WS-Security UsernameToken, finds the data
 * extension and answers the rows that pass the filter, each with the requested properties only, from
 * stubs/server-data/sfmc/sfmc.json (a row's 日時 is made at start, 日時_days_ago days before the day the stand-in starts).
 * A failed log-in is a SOAP fault; an unknown object an error status without results.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

public final class SfmcSoapHandler implements HttpHandler {
    private static final Pattern OBJECT_TYPE = Pattern.compile("DataExtensionObject\\[(.+)]");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US);

    private final JsonObject seed;

    public SfmcSoapHandler() {
        try {
            seed = JsonParser.parseString(Http.seed("sfmc/sfmc.json")).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // 日時 is relative to the day the stand-in starts (the app's push box keeps the last 90 days only)
        LocalDate today = LocalDate.now(ZoneId.of("Asia/Tokyo"));
        for (JsonElement e : seed.getAsJsonArray("data_extensions")) {
            for (JsonElement row : e.getAsJsonObject().getAsJsonArray("rows")) {
                JsonObject r = row.getAsJsonObject();
                r.addProperty("日時", today.minusDays(r.remove("日時_days_ago").getAsLong()).format(DAY) + " " + r.remove("日時_time").getAsString());
            }
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String action = exchange.getRequestHeaders().getFirst("SOAPAction");
        if (!"POST".equals(exchange.getRequestMethod()) || !"/Service.asmx".equals(exchange.getRequestURI().getPath())) {
            Http.send(exchange, 404, "text/plain", "not found");
            return;
        }
        Document request;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            request = factory.newDocumentBuilder().parse(new ByteArrayInputStream(Http.body(exchange).getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            fault(exchange, "Client", "The request is not valid XML");
            return;
        }
        if (!"Retrieve".equals(action == null ? null : action.replace("\"", ""))) {
            fault(exchange, "Client", "Unsupported SOAPAction " + action);
            return;
        }
        if (!seed.get("username").getAsString().equals(text(request.getDocumentElement(), "Username"))
                || !seed.get("password").getAsString().equals(text(request.getDocumentElement(), "Password"))) {
            fault(exchange, "Security", "Login Failed");
            return;
        }
        Element retrieve = first(request.getDocumentElement(), "RetrieveRequest");
        Matcher type = OBJECT_TYPE.matcher(retrieve == null ? "" : text(retrieve, "ObjectType"));
        JsonObject extension = type.matches() ? extension(type.group(1)) : null;
        if (extension == null) {
            respond(exchange, "Error: Unable to find the specified object", "");
            return;
        }
        List<String> properties = new ArrayList<>();
        NodeList nodes = retrieve.getElementsByTagNameNS("*", "Properties");
        for (int i = 0; i < nodes.getLength(); i++) properties.add(nodes.item(i).getTextContent().trim());
        // A ComplexFilterPart is not combined with AND or OR as the marketing cloud does. The
        // descendant lookups below use only its first SimpleOperator, Property and Value, so the
        // other parts are ignored.
        Element filter = first(retrieve, "Filter");
        String operator = filter == null ? null : text(filter, "SimpleOperator");
        // Only equals and notEquals are served, unlike the marketing cloud's SOAP API, which also
        // takes operators such as greaterThan, lessThan, like and isNull. Any other operator gets
        // an error status here.
        if (operator != null && !operator.equals("equals") && !operator.equals("notEquals")) {
            respond(exchange, "Error: Unsupported operator " + operator, "");
            return;
        }
        StringBuilder results = new StringBuilder();
        for (JsonElement e : extension.getAsJsonArray("rows")) {
            JsonObject row = e.getAsJsonObject();
            if (filter != null) {
                JsonElement value = row.get(text(filter, "Property"));
                boolean equal = value != null && value.getAsString().equals(text(filter, "Value"));
                if (equal != operator.equals("equals")) continue;
            }
            results.append("<Results xsi:type=\"DataExtensionObject\"><PartnerKey xsi:nil=\"true\"/><ObjectID xsi:nil=\"true\"/>")
                    .append("<Type>DataExtensionObject</Type><Properties>");
            for (String name : properties) {
                JsonElement value = row.get(name);
                results.append("<Property><Name>").append(escape(name)).append("</Name><Value>")
                        .append(value == null ? "" : escape(value.getAsString())).append("</Value></Property>");
            }
            results.append("</Properties></Results>");
        }
        respond(exchange, "OK", results.toString());
    }

    /** The seed's data extension of that name (a * in a seed name stands for any run of characters). */
    private JsonObject extension(String name) {
        for (JsonElement e : seed.getAsJsonArray("data_extensions")) {
            String pattern = e.getAsJsonObject().get("name").getAsString();
            if (name.matches(Pattern.quote(pattern).replace("*", "\\E.*\\Q"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static void respond(HttpExchange exchange, String status, String results) throws IOException {
        Http.send(exchange, 200, "text/xml", envelope("<RetrieveResponseMsg xmlns=\"http://exacttarget.com/wsdl/partnerAPI\">"
                + "<OverallStatus>" + escape(status) + "</OverallStatus><RequestID>" + UUID.randomUUID() + "</RequestID>"
                + results + "</RetrieveResponseMsg>"));
    }

    private static void fault(HttpExchange exchange, String code, String message) throws IOException {
        Http.send(exchange, 500, "text/xml", envelope("<soap:Fault><faultcode>soap:" + code + "</faultcode><faultstring>"
                + escape(message) + "</faultstring></soap:Fault>"));
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    private static Element first(Element parent, String localName) {
        NodeList nodes = parent.getElementsByTagNameNS("*", localName);
        return nodes.getLength() == 0 ? null : (Element) nodes.item(0);
    }

    private static String text(Element parent, String localName) {
        Element e = first(parent, localName);
        return e == null ? "" : e.getTextContent().trim();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
