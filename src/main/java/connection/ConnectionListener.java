package connection;

/**
 * A listener of the environment that is told (through a FlushTask) when the network comes back
 * after a disconnection.
 */
public interface ConnectionListener {
}
