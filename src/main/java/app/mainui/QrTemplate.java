/*
 * Lists the QR content types, each with its display label; the ordinals double as template spinner
 * positions.
 */
package app.mainui;

public enum QrTemplate {
    TEXT("Text"), URL("Link"), WIFI("Wi-Fi"), CONTACT("Contact"), EMAIL("E-mail"), SMS("SMS"), PHONE("Phone"), GEO("Location"), EVENT("Event");

    public final String label;

    QrTemplate(String label) {
        this.label = label;
    }
}
