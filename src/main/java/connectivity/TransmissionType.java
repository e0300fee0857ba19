package connectivity;

/**
 * How a hit is sent: at once, or later from the disconnected store; value is the tt parameter.
 */
public enum TransmissionType {
    STANDARD("std"), DISCONNECTED("disc");

    public final String value;

    TransmissionType(String value) {
        this.value = value;
    }
}
