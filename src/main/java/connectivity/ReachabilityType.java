package connectivity;

/**
 * The network a hit can reach the collector through; value is the m_ntwk parameter.
 */
public enum ReachabilityType {
    WIFI("wifi"), CELLULAR("cellular"), ETHERNET("ethernet"), OTHER("other"), NOT_REACHABLE("notReachable");

    public final String value;

    ReachabilityType(String value) {
        this.value = value;
    }
}
