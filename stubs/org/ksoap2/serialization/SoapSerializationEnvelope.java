// Stand-in for ksoap2-android's SoapSerializationEnvelope (ksoap2-android is not served on Maven
// Central): writes a SOAP 1.1 envelope around the outgoing SoapObject and reads the reply's
// <...Result> element back as a SoapPrimitive.
package org.ksoap2.serialization;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapSerializationEnvelope {
    private static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /**
     * The app sets it for its .NET services; the operation element always declares its namespace
     * as the default one, so its children are in it too, as .NET services expect.
     */
    public boolean dotNet;
    private Object bodyOut;
    private Object response;

    /**
     * Only SOAP 1.1 (version 110) is written.
     */
    public SoapSerializationEnvelope(int version) {
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    public Object getResponse() {
        return response;
    }

    /**
     * The request document for the transport to send.
     */
    public String write() {
        SoapObject request = (SoapObject) bodyOut;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>")
                .append("<v:Envelope xmlns:i=\"http://www.w3.org/2001/XMLSchema-instance\"")
                .append(" xmlns:d=\"http://www.w3.org/2001/XMLSchema\" xmlns:v=\"").append(ENV).append("\">")
                .append("<v:Header /><v:Body>");
        xml.append('<').append(request.name).append(" xmlns=\"").append(escape(request.namespace)).append("\">");
        for (PropertyInfo property : request.properties) {
            xml.append('<').append(property.name);
            String type = xsdType(property.type);
            if (type != null) xml.append(" i:type=\"d:").append(type).append('"');
            if (property.value == null) {
                xml.append(" i:nil=\"true\" />");
            } else {
                xml.append('>').append(escape(property.value.toString())).append("</").append(property.name).append('>');
            }
        }
        xml.append("</").append(request.name).append("></v:Body></v:Envelope>");
        return xml.toString();
    }

    /**
     * Reads a reply. A Fault in the body is thrown with its faultstring; otherwise the response is
     * the first element whose name ends in "Result", or null when there is none.
     */
    public void parse(InputStream in) throws IOException {
        Document document;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            document = factory.newDocumentBuilder().parse(in);
        } catch (Exception e) {
            throw new IOException("unreadable SOAP reply", e);
        }
        NodeList bodies = document.getElementsByTagNameNS(ENV, "Body");
        if (bodies.getLength() == 0) throw new IOException("SOAP reply without a Body");
        NodeList elements = ((Element) bodies.item(0)).getElementsByTagName("*");
        response = null;
        for (int n = 0; n < elements.getLength(); n++) {
            Node node = elements.item(n);
            String name = node.getLocalName();
            if ("Fault".equals(name) && ENV.equals(node.getNamespaceURI())) {
                NodeList fault = ((Element) node).getElementsByTagName("faultstring");
                throw new IOException("SOAP fault: " + (fault.getLength() > 0 ? fault.item(0).getTextContent() : ""));
            }
            if (name != null && name.endsWith("Result")) {
                response = new SoapPrimitive(node.getTextContent());
                return;
            }
        }
    }

    private static String xsdType(Object type) {
        if (type == String.class) return "string";
        if (type == Integer.class) return "int";
        return null;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
