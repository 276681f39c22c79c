// Stand-in for ksoap2-android's PropertyInfo (ksoap2-android is not served on Maven Central): one
// named, typed value of a SoapObject.
package org.ksoap2.serialization;

public class PropertyInfo {
    public static final Class STRING_CLASS = String.class;

    String name;
    Object value;
    public Object type = Object.class;

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    public void setType(Object type) {
        this.type = type;
    }
}
